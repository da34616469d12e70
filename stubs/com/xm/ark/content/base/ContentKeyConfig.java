/* Stand-in for the ad SDK's content keys. */
package com.xm.ark.content.base;

public class ContentKeyConfig {
    private final String csjAppId;
    private final String csjSecureKey;
    private final String csjPartner;

    private ContentKeyConfig(Builder builder) {
        csjAppId = builder.csjAppId;
        csjSecureKey = builder.csjSecureKey;
        csjPartner = builder.csjPartner;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String csjAppId;
        private String csjSecureKey;
        private String csjPartner;

        public Builder csjAppId(String value) {
            csjAppId = value;
            return this;
        }

        public Builder csjSecureKey(String value) {
            csjSecureKey = value;
            return this;
        }

        public Builder csjPartner(String value) {
            csjPartner = value;
            return this;
        }

        public ContentKeyConfig build() {
            return new ContentKeyConfig(this);
        }
    }
}
