package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement flags holder: b.a.a() hands out the one flags object (o7_2).
 */
public final class n7_2 {
    public static final n7_2 b = new n7_2();

    public final Supplier a = new Supplier();

    public static final class Supplier {
        private final o7_2 flags = new o7_2();

        public Object a() {
            return flags;
        }
    }
}
