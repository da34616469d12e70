/* Stand-in for the ad SDK's config service (no config server: no city known). */
package com.xm.ark.base.services;

public interface ISdkConfigService {
    String getCity();

    class EmptyService implements ISdkConfigService {
        @Override
        public String getCity() {
            return "";
        }
    }
}
