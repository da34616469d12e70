/* Stand-in for the ad SDK's hook run before its logout hint. */
package com.xm.ark.adcore.logout;

public interface IBeforeLogoutHint {
    void run();
}
