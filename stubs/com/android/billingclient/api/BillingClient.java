package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Play Billing's client (not served): the connection is set up at once, nothing is
 * owned and no product has details, so every query answers unpaid. Only a test's own call may add
 * to {@link #owned} and {@link #productDetails}.
 */
public final class BillingClient {
    public static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    /** Product details JSON by product id. */
    public static final Map<String, String> productDetails = new ConcurrentHashMap<>();

    public final Context context;

    public BillingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Calls the listener before returning, on the caller's thread; Play Billing calls back
     * asynchronously.
     */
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

    /** The details (product id to details JSON) of those of the given products that have any. */
    public Map<String, String> queryProductDetails(Collection<String> productIds) {
        Map<String, String> found = new HashMap<>();
        for (String productId : productIds) {
            String details = productDetails.get(productId);
            if (details != null) {
                found.put(productId, details);
            }
        }
        return found;
    }
}
