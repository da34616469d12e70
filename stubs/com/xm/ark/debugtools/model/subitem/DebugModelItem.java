/* Stand-in for the ad SDK's debug page item. */
package com.xm.ark.debugtools.model.subitem;

public class DebugModelItem {
}
