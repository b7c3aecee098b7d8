package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's purchase record (the library is not served); its presence marks the
 * billing library as present. A purchase is its product id and its JSON.
 */
public final class Purchase {
    public final String productId;
    public final String originalJson;

    public Purchase(String productId, String originalJson) {
        this.productId = productId;
        this.originalJson = originalJson;
    }
}
