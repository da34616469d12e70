/*
 * Holds a Content-Type value and reads its charset parameter.
 */
package com.zx.a.crypto;

/**
 * A media type, the value of a Content-Type header, such as "text/plain; charset=utf-8".
 */
public class MediaType {
    public final String value;

    public MediaType(String value) {
        this.value = value;
    }

    public static MediaType parse(String value) {
        // Only trims the value and does not check it; a null value throws NullPointerException.
        return new MediaType(value.trim());
    }

    /**
     * @return the charset parameter, or null when the type names none
     */
    public String charset() {
        // For example, "text/plain; Charset=\"utf-8\"" is split at semicolons, the type part has
        // no '=' and is skipped, the name matches ignoring case, and utf-8 is returned.
        for (String parameter : value.split(";")) {
            String[] pair = parameter.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                return pair[1].trim().replace("\"", "");
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return value;
    }
}
