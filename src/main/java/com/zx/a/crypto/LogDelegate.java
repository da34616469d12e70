/*
 * Writes log lines straight to the Android system log at the given level.
 */
package com.zx.a.crypto;

import android.util.Log;

public class LogDelegate implements LogOutput {
    @Override
    public void print(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
