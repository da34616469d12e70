package com.zx.a.crypto;

/**
 * The client's dispatcher: calls run on the caller's thread (RealCall.execute), so it holds nothing.
 */
public class Dispatcher {
}
