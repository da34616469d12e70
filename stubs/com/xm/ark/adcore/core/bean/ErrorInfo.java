/* Stand-in for the ad SDK's error of a failed ad: code and message. */
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
