package com.xm.ark.base.services;

/** Stand-in for the ad SDK's config service (no config server: no city known). */
public interface ISdkConfigService {
    String getCity();

    class EmptyService implements ISdkConfigService {
        @Override
        public String getCity() {
            return "";
        }
    }
}
