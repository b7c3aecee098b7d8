package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote native ad assets: headline t(), body a(), call to action q(),
 * and the icon image.
 */
public final class fi {
    private final String headline;
    private final String body;
    private final String callToAction;
    public final Drawable icon;

    public fi(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String t() throws RemoteException {
        return headline;
    }

    public String a() throws RemoteException {
        return body;
    }

    public String q() throws RemoteException {
        return callToAction;
    }
}
