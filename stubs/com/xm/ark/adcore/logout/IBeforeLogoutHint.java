package com.xm.ark.adcore.logout;

/** Stand-in for the ad SDK's hook run before its logout hint. */
public interface IBeforeLogoutHint {
    void run();
}
