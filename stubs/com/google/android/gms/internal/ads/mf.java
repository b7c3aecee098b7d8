package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's renderer flags: the switch and one flag per group of ad formats.
 */
public final class mf {
    public static final ff a = new ff("gads:renderer:enabled", true);
    public static final ff b = new ff("gads:renderer:format_group_b", false);
    public static final ff c = new ff("gads:renderer:format_group_c", false);
    public static final ff d = new ff("gads:renderer:format_group_d", false);
    public static final ff e = new ff("gads:renderer:format_group_e", false);

    private mf() {
    }
}
