/*
 * Declares a single no-argument callback, onFinished, for implementers.
 */
package com.quavafen.scan.module.launch.widgets;

public interface StartupListener {
    void onFinished();
}
