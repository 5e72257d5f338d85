// Stand-in for Google Analytics' HitBuilders: builds the parameter map of a screen-view hit; the
// real SDK is not served.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    /** Hit parameter for the hit type (measurement protocol name). */
    public static final String HIT_TYPE = "&t";

    public static class ScreenViewBuilder {
        private final Map<String, String> params = new HashMap<>();

        public ScreenViewBuilder() {
            params.put(HIT_TYPE, "screenview");
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}
