/* Stand-in for the ad SDK's content parameters: keys and debug flag. */
package com.xm.ark.content.base;

public class ContentParams {
    private final ContentKeyConfig keyConfig;
    private final boolean debug;

    private ContentParams(Builder builder) {
        keyConfig = builder.keyConfig;
        debug = builder.debug;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ContentKeyConfig keyConfig;
        private boolean debug;

        public Builder keyConfig(ContentKeyConfig value) {
            keyConfig = value;
            return this;
        }

        public Builder debug(boolean value) {
            debug = value;
            return this;
        }

        public ContentParams build() {
            return new ContentParams(this);
        }
    }
}
