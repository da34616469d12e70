/* Stand-in for the ad SDK's debug page model: a title and its items. */
package com.xm.ark.debugtools.model;

import android.content.Context;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModel {
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(String title) {
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }
}
