/* Stand-in for the ad SDK's version service. */
package com.xm.ark.base.services;

public interface IModuleSceneAdService {
    int getSDKVersionCode();

    String getSDKVersionName();

    class EmptyService implements IModuleSceneAdService {
        @Override
        public int getSDKVersionCode() {
            return 0;
        }

        @Override
        public String getSDKVersionName() {
            return "";
        }
    }
}
