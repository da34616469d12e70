/* Stand-in for the ad SDK's content statistics: a request gathers its properties as JSON. */
package com.xm.ark.content.base.network.stat;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentStatistics {
    private ContentStatistics() {
    }

    public static class ContentStatisticsRequest {
        private final JSONObject properties = new JSONObject();

        public ContentStatisticsRequest put(String key, Object value) {
            try {
                properties.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }
    }
}
