package com.google.ads.mediation;

import app.ads.util.AdUtils;

import config.Config;

import kotlin.jvm.functions.Function0;

/**
 * The interstitial show callback: counts shows and clicks under the keys the caps read; when the
 * ad is dismissed its slot is cleared (a shown ad is used up) and the listener is called.
 */
public final class InterstitialShowCallback {
    private final String name;
    private final Function0 listener;

    public InterstitialShowCallback(String name, Function0 listener) {
        this.name = name;
        this.listener = listener;
    }

    public void onAdShowedFullScreenContent() {
        // The per-slot and total counters are separate keys. For slot "X" a show bumps
        // "tanto_X_show" and "TOTAL_SHW_COUNT".
        increment("tanto_" + name + "_show");
        increment("TOTAL_SHW_COUNT");
    }

    public void onAdClicked() {
        increment("tanto_" + name + "_click");
        increment("TOTAL_CLK_COUNT");
    }

    public void onAdDismissedFullScreenContent() {
        // Cleared before the listener runs, so anything the listener does finds this slot empty.
        AdUtils.clearAd(name);
        listener.invoke();
    }

    private static void increment(String key) {
        // A missing key counts as 0, so the first show stores 1.
        Config.putInt(key, Config.getInt(key, 0) + 1);
    }
}
