package billing;

import android.util.Log;

import java.util.Map;

/**
 * Logs purchases against their product details.
 */
public final class PurchaseLogger {
    public static final PurchaseLogger INSTANCE = new PurchaseLogger();

    private PurchaseLogger() {
    }

    /** The newer billing API (purchase history) is there when its record class is. */
    public static boolean isNewApi() {
        // Looked up on every call; the result is not cached.
        return ReflectionUtils.findClass("com.android.billingclient.api.PurchaseHistoryRecord") != null;
    }

    /** Logs each pending purchase that has product details; one without details is skipped. */
    public static void logPurchases(Map<?, ?> pending, Map<?, ?> details) {
        for (Map.Entry<?, ?> entry : pending.entrySet()) {
            // Both maps must use the same key, e.g. the product id.
            Object productDetails = details.get(entry.getKey());
            if (productDetails != null) {
                // Logs at info level, with the raw pending value next to its details.
                Log.i("PurchaseLogger", "purchase " + entry.getKey() + " " + entry.getValue() + " details " + productDetails);
            }
        }
    }
}
