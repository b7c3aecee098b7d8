package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's purchase-history record; its presence marks the newer billing API
 * (purchase history). A record is its product id and its JSON.
 */
public final class PurchaseHistoryRecord {
    public final String productId;
    public final String originalJson;

    public PurchaseHistoryRecord(String productId, String originalJson) {
        this.productId = productId;
        this.originalJson = originalJson;
    }
}
