package com.xm.ark.adcore.core.managers;

/** Stand-in for the ad SDK's start of its own services (none run here). */
public class ServiceInitializer {
    public void init() {
    }
}
