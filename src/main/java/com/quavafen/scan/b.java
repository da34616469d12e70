/*
 * Returns the string it is given, unchanged.
 */
package com.quavafen.scan;

/**
 * Second reader of hidden strings. It decodes nothing: it hands back its argument.
 */
public final class b {

    public static String a(String encoded) {
        return encoded;
    }
}
