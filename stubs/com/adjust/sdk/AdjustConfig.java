/*
 * Keeps the given Adjust start settings; log level defaults to INFO.
 */
package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for the Adjust SDK's start configuration: holds what it is given.
 */
public final class AdjustConfig {
    public final Context context;
    public final String appToken;
    public final String environment;
    public LogLevel logLevel = LogLevel.INFO;
    public double delayStart;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setDelayStart(double delayStart) {
        this.delayStart = delayStart;
    }
}
