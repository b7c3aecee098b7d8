package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/**
 * Stand-in for an obfuscated two-field holder: kind 20 is a config builder (b: the clock, c: a map
 * of values by priority); otherwise c holds the object it was made for.
 */
public final class m3_2 {
    public final int kind;
    public Object b;
    public Object c;

    public m3_2(int kind, Object obj) {
        this.kind = kind;
        this.c = kind == 20 ? new HashMap<>() : obj;
    }
}
