package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/**
 * Stand-in for an obfuscated two-field holder: kind 20 is a config builder (b: the clock, c: a map
 * of values by priority); otherwise c holds the object it was made for. As a card view's delegate
 * (c: the card view, b: its background), i(...) keeps the shadow padding it is given.
 */
public final class m3_2 {
    public final int kind;
    public Object b;
    public Object c;
    /** Shadow padding: left, top, right, bottom. */
    public final int[] padding = new int[4];

    public m3_2(int kind, Object obj) {
        this.kind = kind;
        this.c = kind == 20 ? new HashMap<>() : obj;
    }

    public void i(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }
}
