package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Adjust attribution SDK (not served): records the config it was started with
 * and the session callback parameters; nothing is sent.
 */
public final class Adjust {
    public static AdjustConfig config;
    public static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();

    private Adjust() {
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }
}
