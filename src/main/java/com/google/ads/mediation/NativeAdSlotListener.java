package com.google.ads.mediation;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import config.Config;
import ga.EventLogger;
import nativeads.AdRecord;

/**
 * The native ad listener of one slot's load: a failed load ends the slot's load; impressions and
 * clicks are counted under the keys the caps read.
 */
public final class NativeAdSlotListener extends AdListener {
    private final AdRecord record;
    private final FrameLayout layout;

    public NativeAdSlotListener(AdRecord record, FrameLayout layout) {
        this.record = record;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(String error) {
        // Only the loading flag is cleared. The record keeps whatever ad it had, and no queued
        // show is run from here.
        EventLogger.setLoading(record.name, false);
    }

    @Override
    public void onAdImpression() {
        // Counted on impression, not on load, so a loaded ad that never appears adds nothing.
        increment("tanto_" + record.name + "_show");
        increment("TOTAL_SHW_COUNT");
    }

    @Override
    public void onAdClicked() {
        increment("tanto_" + record.name + "_click");
        increment("TOTAL_CLK_COUNT");
    }

    private static void increment(String key) {
        // A missing key counts as 0, so the first call stores 1. Each call commits at once.
        Config.putInt(key, Config.getInt(key, 0) + 1);
    }
}
