package com.xm.ark.adcore.core;

/** Stand-in for the ad SDK's session processor type. */
public interface SessionProcessor {
}
