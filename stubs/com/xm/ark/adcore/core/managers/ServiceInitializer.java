/* Stand-in for the ad SDK's start of its own services (none run here). */
package com.xm.ark.adcore.core.managers;

public class ServiceInitializer {
    public void init() {
    }
}
