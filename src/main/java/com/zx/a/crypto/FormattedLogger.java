/*
 * Formats log records before handing them to a wrapped LogOutput. It builds a tag from the calling
 * class and method, folds any throwable's stack trace into the message, and pretty-prints text
 * that parses as JSON. When there is no throwable it also appends the caller's location. The
 * caller is found at a fixed index of the current thread's stack, so stackDepth must match the
 * number of frames between the call site and log().
 */
package com.zx.a.crypto;

import android.text.TextUtils;

import com.quavafen.scan.ScanStrings;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

public class FormattedLogger implements LogPrinter {

    public LogOutput delegate;

    public String tagPrefix = "";
    /**
     * Index into Thread.getStackTrace(). If the stack is shorter, the lookup throws and the tag
     * and location silently stay empty.
     */
    public int stackDepth = 8;

    public static String getStackTraceString(Throwable tr) {
        for (Throwable t = tr; t != null; t = t.getCause()) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintWriter pw = new PrintWriter(baos, false);
        tr.printStackTrace(pw);
        pw.flush();
        return baos.toString();
    }

    public FormattedLogger(LogOutput delegate) {
        this.delegate = LogOutputs.wrap(delegate);
    }


    @Override
    public void log(int level, String tag, String message, Throwable throwable) {
        String location = "";
        String logTag = "";
        try {
            StackTraceElement stack = Thread.currentThread().getStackTrace()[stackDepth];
            logTag = String.format(ScanStrings.decodeText(""), stack.getClassName().substring(stack
                    .getClassName().lastIndexOf(ScanStrings.decodeText("")) + 1), stack.getMethodName());
        } catch (Throwable ignored) {
        }

        // An explicit tag wins and tagPrefix is the fallback. Only when both are empty does logTag
        // remain the bare class-and-method string.
        tag = TextUtils.isEmpty(tag) ?
                tagPrefix : tag;

        logTag = TextUtils.isEmpty(tag) ? logTag : tag + ScanStrings.decodeText("") + logTag;

        // With both message and throwable, the trace is appended after a separator. With only a
        // throwable, the trace becomes the whole message.
        if (throwable != null && message != null) {
            message += ScanStrings.decodeText("") + getStackTraceString(throwable);
        }

        if (throwable != null && message == null) {
            message = getStackTraceString(throwable);
        }

        String content = (TextUtils.isEmpty(message) ? ScanStrings.decodeText("") : message).trim();
        // Text that starts and ends with the expected delimiters is parsed and re-indented by two
        // spaces; if parsing fails, the text is left unchanged.
        if (content.startsWith(ScanStrings.decodeText("")) && content.endsWith(ScanStrings.decodeText(""))) {
            try {
                JSONObject obj = new JSONObject(content);
                content = obj.toString(2);
            } catch (Throwable ignored) {
            }
        }

        if (content.startsWith(ScanStrings.decodeText("")) && content.endsWith(ScanStrings.decodeText(""))) {
            try {
                JSONArray arr = new JSONArray(content);
                content = arr.toString(2);
            } catch (Throwable ignored) {
            }
        }

        try {
            StackTraceElement stack = Thread.currentThread().getStackTrace()[stackDepth];
            location = String.format(ScanStrings.decodeText(""), stack.getClassName().substring(stack.getClassName()
                    .lastIndexOf(ScanStrings.decodeText("")) + 1) + ScanStrings.decodeText(""), stack.getLineNumber());
        } catch (Throwable ignored) {
        }

        // Only records without a throwable get the location appended after a space.
        if (throwable == null) {
            content = content + " " + location;
        }

        delegate.print(
                level,
                logTag,
                content
        );
    }
}
