/*
 * Holds the string keys and small integer codes that the statistics code reads, grouped into
 * nested interfaces by area. Every String field is filled in by a call to ScanStrings.decodeText
 * while its enclosing interface is initialized, so its value exists only at run time and is never
 * a compile-time constant. The int fields in StatusCodes are plain literals instead. Each
 * interface, outer or nested, initializes on its own on the first read of one of its String
 * fields, and runs its decodeText calls once each in declaration order. The JVM runs that step
 * once per interface, even when several threads read at the same moment.
 */
package com.xm.ark.statistics;

/**
 * xm-ark 字符串常量，取值在类加载时解码
 */
public interface StringConstants {
    /**
     * Belongs to the outer interface alone, so reading it initializes StringConstants but none of
     * the nested interfaces. Inside a nested interface's body, that interface's own text1 hides
     * this one, so code elsewhere should write StringConstants.text1 to make clear which is meant.
     */
    String text1 = com.quavafen.scan.ScanStrings.decodeText("");

    /**
     * Eight event keys, text1 to text8. Their initializers are method calls, so none of them can
     * be a switch case label or an annotation element value, and callers have to compare them at
     * run time.
     */
    interface EventKeys {
        /**
         * If decodeText throws for any field of EventKeys, the first access fails with
         * ExceptionInInitializerError. Every later access to EventKeys then fails with
         * NoClassDefFoundError, so one failing initializer disables all eight keys, not just its
         * own.
         */
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
        String text5 = com.quavafen.scan.ScanStrings.decodeText("");
        String text6 = com.quavafen.scan.ScanStrings.decodeText("");
        String text7 = com.quavafen.scan.ScanStrings.decodeText("");
        String text8 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * Three report keys, initialized apart from EventKeys: touching ReportKeys.text1 runs only
     * these three decodeText calls.
     */
    interface ReportKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * Five config keys. These fields are not constant expressions, so callers compile to a field
     * read rather than a copied value, and a change to an initializer here takes effect without
     * recompiling the code that reads it.
     */
    interface ConfigKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
        String text5 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * Four track keys. Names are numbered from 1 with no gaps, so TrackKeys.text4 is the last and
     * a key added here would be text5.
     */
    interface TrackKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * Four session keys. Like the other String groups, these fields are implicitly public static
     * final, so callers can read them but never reassign them.
     */
    interface SessionKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * Six integer codes that, unlike every String field in this interface tree, are compile-time
     * constants. javac copies their values into each class that reads them, and reading them never
     * initializes StatusCodes, so a change here reaches only callers that are recompiled.
     */
    interface StatusCodes {
        /**
         * The values start at 0 and rise by 1 in declaration order, so valueN equals N minus 1:
         * value4 is 3, and value6, the largest, is 5. Because they are constants, they may be used
         * as switch case labels.
         */
        int value1 = 0;
        int value2 = 1;
        int value3 = 2;
        int value4 = 3;
        int value5 = 4;
        int value6 = 5;
    }

    /**
     * Sixteen error keys, text1 to text16. As with the other String groups, each is decoded once,
     * when ErrorKeys is first initialized, and the result is shared by all readers.
     */
    interface ErrorKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
        String text5 = com.quavafen.scan.ScanStrings.decodeText("");
        String text6 = com.quavafen.scan.ScanStrings.decodeText("");
        String text7 = com.quavafen.scan.ScanStrings.decodeText("");
        String text8 = com.quavafen.scan.ScanStrings.decodeText("");
        String text9 = com.quavafen.scan.ScanStrings.decodeText("");
        String text10 = com.quavafen.scan.ScanStrings.decodeText("");
        String text11 = com.quavafen.scan.ScanStrings.decodeText("");
        String text12 = com.quavafen.scan.ScanStrings.decodeText("");
        String text13 = com.quavafen.scan.ScanStrings.decodeText("");
        String text14 = com.quavafen.scan.ScanStrings.decodeText("");
        String text15 = com.quavafen.scan.ScanStrings.decodeText("");
        String text16 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * The largest group, with 121 keys from text1 to text121. Reading any one of them runs all 121
     * decodeText calls in order before the read returns, so the first access to ExtendedKeys makes
     * the most decodeText calls of any group here.
     */
    interface ExtendedKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
        String text5 = com.quavafen.scan.ScanStrings.decodeText("");
        String text6 = com.quavafen.scan.ScanStrings.decodeText("");
        String text7 = com.quavafen.scan.ScanStrings.decodeText("");
        String text8 = com.quavafen.scan.ScanStrings.decodeText("");
        String text9 = com.quavafen.scan.ScanStrings.decodeText("");
        String text10 = com.quavafen.scan.ScanStrings.decodeText("");
        String text11 = com.quavafen.scan.ScanStrings.decodeText("");
        String text12 = com.quavafen.scan.ScanStrings.decodeText("");
        String text13 = com.quavafen.scan.ScanStrings.decodeText("");
        String text14 = com.quavafen.scan.ScanStrings.decodeText("");
        String text15 = com.quavafen.scan.ScanStrings.decodeText("");
        String text16 = com.quavafen.scan.ScanStrings.decodeText("");
        String text17 = com.quavafen.scan.ScanStrings.decodeText("");
        String text18 = com.quavafen.scan.ScanStrings.decodeText("");
        String text19 = com.quavafen.scan.ScanStrings.decodeText("");
        String text20 = com.quavafen.scan.ScanStrings.decodeText("");
        String text21 = com.quavafen.scan.ScanStrings.decodeText("");
        String text22 = com.quavafen.scan.ScanStrings.decodeText("");
        String text23 = com.quavafen.scan.ScanStrings.decodeText("");
        String text24 = com.quavafen.scan.ScanStrings.decodeText("");
        String text25 = com.quavafen.scan.ScanStrings.decodeText("");
        String text26 = com.quavafen.scan.ScanStrings.decodeText("");
        String text27 = com.quavafen.scan.ScanStrings.decodeText("");
        String text28 = com.quavafen.scan.ScanStrings.decodeText("");
        String text29 = com.quavafen.scan.ScanStrings.decodeText("");
        String text30 = com.quavafen.scan.ScanStrings.decodeText("");
        String text31 = com.quavafen.scan.ScanStrings.decodeText("");
        String text32 = com.quavafen.scan.ScanStrings.decodeText("");
        String text33 = com.quavafen.scan.ScanStrings.decodeText("");
        String text34 = com.quavafen.scan.ScanStrings.decodeText("");
        String text35 = com.quavafen.scan.ScanStrings.decodeText("");
        String text36 = com.quavafen.scan.ScanStrings.decodeText("");
        String text37 = com.quavafen.scan.ScanStrings.decodeText("");
        String text38 = com.quavafen.scan.ScanStrings.decodeText("");
        String text39 = com.quavafen.scan.ScanStrings.decodeText("");
        String text40 = com.quavafen.scan.ScanStrings.decodeText("");
        String text41 = com.quavafen.scan.ScanStrings.decodeText("");
        String text42 = com.quavafen.scan.ScanStrings.decodeText("");
        String text43 = com.quavafen.scan.ScanStrings.decodeText("");
        String text44 = com.quavafen.scan.ScanStrings.decodeText("");
        String text45 = com.quavafen.scan.ScanStrings.decodeText("");
        String text46 = com.quavafen.scan.ScanStrings.decodeText("");
        String text47 = com.quavafen.scan.ScanStrings.decodeText("");
        String text48 = com.quavafen.scan.ScanStrings.decodeText("");
        String text49 = com.quavafen.scan.ScanStrings.decodeText("");
        String text50 = com.quavafen.scan.ScanStrings.decodeText("");
        String text51 = com.quavafen.scan.ScanStrings.decodeText("");
        String text52 = com.quavafen.scan.ScanStrings.decodeText("");
        String text53 = com.quavafen.scan.ScanStrings.decodeText("");
        String text54 = com.quavafen.scan.ScanStrings.decodeText("");
        String text55 = com.quavafen.scan.ScanStrings.decodeText("");
        String text56 = com.quavafen.scan.ScanStrings.decodeText("");
        String text57 = com.quavafen.scan.ScanStrings.decodeText("");
        String text58 = com.quavafen.scan.ScanStrings.decodeText("");
        String text59 = com.quavafen.scan.ScanStrings.decodeText("");
        String text60 = com.quavafen.scan.ScanStrings.decodeText("");
        String text61 = com.quavafen.scan.ScanStrings.decodeText("");
        String text62 = com.quavafen.scan.ScanStrings.decodeText("");
        String text63 = com.quavafen.scan.ScanStrings.decodeText("");
        String text64 = com.quavafen.scan.ScanStrings.decodeText("");
        String text65 = com.quavafen.scan.ScanStrings.decodeText("");
        String text66 = com.quavafen.scan.ScanStrings.decodeText("");
        String text67 = com.quavafen.scan.ScanStrings.decodeText("");
        String text68 = com.quavafen.scan.ScanStrings.decodeText("");
        String text69 = com.quavafen.scan.ScanStrings.decodeText("");
        String text70 = com.quavafen.scan.ScanStrings.decodeText("");
        String text71 = com.quavafen.scan.ScanStrings.decodeText("");
        String text72 = com.quavafen.scan.ScanStrings.decodeText("");
        String text73 = com.quavafen.scan.ScanStrings.decodeText("");
        String text74 = com.quavafen.scan.ScanStrings.decodeText("");
        String text75 = com.quavafen.scan.ScanStrings.decodeText("");
        String text76 = com.quavafen.scan.ScanStrings.decodeText("");
        String text77 = com.quavafen.scan.ScanStrings.decodeText("");
        String text78 = com.quavafen.scan.ScanStrings.decodeText("");
        String text79 = com.quavafen.scan.ScanStrings.decodeText("");
        String text80 = com.quavafen.scan.ScanStrings.decodeText("");
        String text81 = com.quavafen.scan.ScanStrings.decodeText("");
        String text82 = com.quavafen.scan.ScanStrings.decodeText("");
        String text83 = com.quavafen.scan.ScanStrings.decodeText("");
        String text84 = com.quavafen.scan.ScanStrings.decodeText("");
        String text85 = com.quavafen.scan.ScanStrings.decodeText("");
        String text86 = com.quavafen.scan.ScanStrings.decodeText("");
        String text87 = com.quavafen.scan.ScanStrings.decodeText("");
        String text88 = com.quavafen.scan.ScanStrings.decodeText("");
        String text89 = com.quavafen.scan.ScanStrings.decodeText("");
        String text90 = com.quavafen.scan.ScanStrings.decodeText("");
        String text91 = com.quavafen.scan.ScanStrings.decodeText("");
        String text92 = com.quavafen.scan.ScanStrings.decodeText("");
        String text93 = com.quavafen.scan.ScanStrings.decodeText("");
        String text94 = com.quavafen.scan.ScanStrings.decodeText("");
        String text95 = com.quavafen.scan.ScanStrings.decodeText("");
        String text96 = com.quavafen.scan.ScanStrings.decodeText("");
        String text97 = com.quavafen.scan.ScanStrings.decodeText("");
        String text98 = com.quavafen.scan.ScanStrings.decodeText("");
        String text99 = com.quavafen.scan.ScanStrings.decodeText("");
        String text100 = com.quavafen.scan.ScanStrings.decodeText("");
        String text101 = com.quavafen.scan.ScanStrings.decodeText("");
        String text102 = com.quavafen.scan.ScanStrings.decodeText("");
        String text103 = com.quavafen.scan.ScanStrings.decodeText("");
        String text104 = com.quavafen.scan.ScanStrings.decodeText("");
        String text105 = com.quavafen.scan.ScanStrings.decodeText("");
        String text106 = com.quavafen.scan.ScanStrings.decodeText("");
        String text107 = com.quavafen.scan.ScanStrings.decodeText("");
        String text108 = com.quavafen.scan.ScanStrings.decodeText("");
        String text109 = com.quavafen.scan.ScanStrings.decodeText("");
        String text110 = com.quavafen.scan.ScanStrings.decodeText("");
        String text111 = com.quavafen.scan.ScanStrings.decodeText("");
        String text112 = com.quavafen.scan.ScanStrings.decodeText("");
        String text113 = com.quavafen.scan.ScanStrings.decodeText("");
        String text114 = com.quavafen.scan.ScanStrings.decodeText("");
        String text115 = com.quavafen.scan.ScanStrings.decodeText("");
        String text116 = com.quavafen.scan.ScanStrings.decodeText("");
        String text117 = com.quavafen.scan.ScanStrings.decodeText("");
        String text118 = com.quavafen.scan.ScanStrings.decodeText("");
        String text119 = com.quavafen.scan.ScanStrings.decodeText("");
        String text120 = com.quavafen.scan.ScanStrings.decodeText("");
        /**
         * text121 is the last field of ExtendedKeys. A key appended after it would be text122, and
         * its decodeText call would run after all the existing ones.
         */
        String text121 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * Twenty-six payload keys, text1 to text26. This interface initializes on its own, so loading
     * ExtendedKeys or HeaderKeys does not run these calls, and a failure in one of these calls
     * does not affect those groups.
     */
    interface PayloadKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
        String text5 = com.quavafen.scan.ScanStrings.decodeText("");
        String text6 = com.quavafen.scan.ScanStrings.decodeText("");
        String text7 = com.quavafen.scan.ScanStrings.decodeText("");
        String text8 = com.quavafen.scan.ScanStrings.decodeText("");
        String text9 = com.quavafen.scan.ScanStrings.decodeText("");
        String text10 = com.quavafen.scan.ScanStrings.decodeText("");
        String text11 = com.quavafen.scan.ScanStrings.decodeText("");
        String text12 = com.quavafen.scan.ScanStrings.decodeText("");
        String text13 = com.quavafen.scan.ScanStrings.decodeText("");
        String text14 = com.quavafen.scan.ScanStrings.decodeText("");
        String text15 = com.quavafen.scan.ScanStrings.decodeText("");
        String text16 = com.quavafen.scan.ScanStrings.decodeText("");
        String text17 = com.quavafen.scan.ScanStrings.decodeText("");
        String text18 = com.quavafen.scan.ScanStrings.decodeText("");
        String text19 = com.quavafen.scan.ScanStrings.decodeText("");
        String text20 = com.quavafen.scan.ScanStrings.decodeText("");
        String text21 = com.quavafen.scan.ScanStrings.decodeText("");
        String text22 = com.quavafen.scan.ScanStrings.decodeText("");
        String text23 = com.quavafen.scan.ScanStrings.decodeText("");
        String text24 = com.quavafen.scan.ScanStrings.decodeText("");
        String text25 = com.quavafen.scan.ScanStrings.decodeText("");
        String text26 = com.quavafen.scan.ScanStrings.decodeText("");
    }

    /**
     * Twenty-four header keys, text1 to text24, forming the last group. The same numbering and
     * initialization rules apply here as in the groups above.
     */
    interface HeaderKeys {
        String text1 = com.quavafen.scan.ScanStrings.decodeText("");
        String text2 = com.quavafen.scan.ScanStrings.decodeText("");
        String text3 = com.quavafen.scan.ScanStrings.decodeText("");
        String text4 = com.quavafen.scan.ScanStrings.decodeText("");
        String text5 = com.quavafen.scan.ScanStrings.decodeText("");
        String text6 = com.quavafen.scan.ScanStrings.decodeText("");
        String text7 = com.quavafen.scan.ScanStrings.decodeText("");
        String text8 = com.quavafen.scan.ScanStrings.decodeText("");
        String text9 = com.quavafen.scan.ScanStrings.decodeText("");
        String text10 = com.quavafen.scan.ScanStrings.decodeText("");
        String text11 = com.quavafen.scan.ScanStrings.decodeText("");
        String text12 = com.quavafen.scan.ScanStrings.decodeText("");
        String text13 = com.quavafen.scan.ScanStrings.decodeText("");
        String text14 = com.quavafen.scan.ScanStrings.decodeText("");
        String text15 = com.quavafen.scan.ScanStrings.decodeText("");
        String text16 = com.quavafen.scan.ScanStrings.decodeText("");
        String text17 = com.quavafen.scan.ScanStrings.decodeText("");
        String text18 = com.quavafen.scan.ScanStrings.decodeText("");
        String text19 = com.quavafen.scan.ScanStrings.decodeText("");
        String text20 = com.quavafen.scan.ScanStrings.decodeText("");
        String text21 = com.quavafen.scan.ScanStrings.decodeText("");
        String text22 = com.quavafen.scan.ScanStrings.decodeText("");
        String text23 = com.quavafen.scan.ScanStrings.decodeText("");
        /**
         * text24 is the final field decoded in HeaderKeys. By the time a read of HeaderKeys.text1
         * returns, this call has already completed too, because initialization runs the whole
         * block before any field of the interface is visible to other code.
         */
        String text24 = com.quavafen.scan.ScanStrings.decodeText("");
    }
}
