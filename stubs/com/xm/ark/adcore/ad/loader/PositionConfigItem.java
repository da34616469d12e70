/*
 * Stand-in for the ad SDK's configuration of one layer of an ad position (no ad config server:
 * plain values, no special pool).
 */
package com.xm.ark.adcore.ad.loader;

public class PositionConfigItem {
    private final String positionId;
    private final int index;

    public PositionConfigItem(String positionId, int index) {
        this.positionId = positionId;
        this.index = index;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getIndex() {
        return index;
    }

    public boolean isHighEcpmPool() {
        return false;
    }

    public boolean isGlobalCachePool() {
        return false;
    }

    public boolean isVadPool() {
        return false;
    }

    public boolean isBackupPool() {
        return false;
    }
}
