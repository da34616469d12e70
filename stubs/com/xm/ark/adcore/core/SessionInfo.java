/* Stand-in for the ad SDK's session info: id and the time it runs out. */
package com.xm.ark.adcore.core;

public class SessionInfo {
    private final String sessionId;
    private final long sessionOverTime;

    public SessionInfo(String sessionId, long sessionOverTime) {
        this.sessionId = sessionId;
        this.sessionOverTime = sessionOverTime;
    }

    public String getSessionId() {
        return sessionId;
    }
}
