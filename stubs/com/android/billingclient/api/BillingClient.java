package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Play Billing's client (not served): the connection is set up at once and nothing is
 * owned, so every query answers unpaid. Only a test's own call may add to {@link #owned}.
 */
public final class BillingClient {
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();

    public final Context context;

    public BillingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished();
    }

    public List<Purchase> queryPurchases(String skuType) {
        return new ArrayList<>(owned);
    }

    public List<PurchaseHistoryRecord> queryPurchaseHistory(String skuType) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned) {
            records.add(new PurchaseHistoryRecord(purchase.productId, purchase.originalJson));
        }
        return records;
    }
}
