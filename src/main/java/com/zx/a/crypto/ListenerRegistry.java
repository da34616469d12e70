/*
 * Holds, per ID key, the listeners to tell when that ID changes; ModuleHost.refresh reads it.
 */
package com.zx.a.crypto;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    public final ConcurrentHashMap<String, LinkedList<ZXIDChangedListener>> listeners = new ConcurrentHashMap<>();
}
