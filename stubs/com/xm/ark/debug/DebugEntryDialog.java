/* Stand-in for the ad SDK's floating debug entry: a plain dialog with its title. */
package com.xm.ark.debug;

import android.app.Activity;
import android.app.Dialog;

import com.xm.ark.R;

public class DebugEntryDialog extends Dialog {
    public DebugEntryDialog(Activity activity) {
        super(activity);
        setTitle(R.string.sdk_ark_debug_entry);
    }
}
