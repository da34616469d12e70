package com.zx.a.crypto;

/**
 * What the native DeviceInfo.d(Context) reads of the device; no Java code reads its members.
 */
public class DeviceProperties {
}
