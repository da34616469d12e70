/* Stand-in for the ad SDK's factory of debug page buttons. */
package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

public class DebugModelItemButtonFac {

    /** A button with its label, and what a click does. */
    public abstract static class MISettingButton {
        private final String label;

        public MISettingButton(String label) {
            this.label = label;
        }

        public abstract void onClick(Context context);
    }

    /** An item holding the button. */
    public static class ButtonItem extends DebugModelItem {
        private final MISettingButton button;

        ButtonItem(MISettingButton button) {
            this.button = button;
        }
    }

    public DebugModelItem create(MISettingButton button) {
        return new ButtonItem(button);
    }
}
