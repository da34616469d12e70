package com.xm.ark.debugtools.model.subitem;

/** Stand-in for the ad SDK's debug page item. */
public class DebugModelItem {
}
