package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's flag definitions that the project reads.
 */
public final class se {
    /** Keeps an overlay event's package name from being copied when on. */
    public static final ff o9 = new ff("gads:lmd_overlay:package_name_ignored", false);
    /** The pattern a request tag must fully match to be applied. */
    public static final ff A7 = new ff("gads:request_tag:pattern", "");
    /** Ad-unit patterns match ignoring case when on. */
    public static final ff U8 = new ff("gads:rtb_adapter_map:case_insensitive", false);

    private se() {
    }
}
