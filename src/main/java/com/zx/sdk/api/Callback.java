package com.zx.sdk.api;

/**
 * Answer of the load and refresh calls: the same two outcomes as a query.
 */
public interface Callback extends ZXIDListener {
}
