package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's mediation adapter factory; the ad loader builder only keeps it.
 */
public final class jl {
}
