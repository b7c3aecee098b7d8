package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement flags object (none of its flags are read here).
 */
public final class o7_2 {
}
