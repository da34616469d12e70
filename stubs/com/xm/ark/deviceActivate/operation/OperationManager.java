/* Stand-in for the ad SDK's operation gate (no activation server: operations may run). */
package com.xm.ark.deviceActivate.operation;

public final class OperationManager {
    private static final OperationManager INSTANCE = new OperationManager();

    public static OperationManager getInstance() {
        return INSTANCE;
    }

    public boolean canRun() {
        return true;
    }

    public void start(OperationCallback callback) {
    }
}
