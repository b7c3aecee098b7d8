package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import state.BillingState;

/**
 * The one wrapper of the billing client: runs purchase queries, puts each purchase found into the
 * pending details (product id to purchase JSON), asks the client for the product details of the
 * pending ids into {@link #detailsMap} and then runs the query's callback.
 */
public final class BillingClientWrapper {
    public static final BillingState companion = new BillingState();
    /** Set once the wrapper has been created. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** Product details by product id, against which pending purchases are logged. */
    public static final ConcurrentHashMap<String, String> detailsMap = new ConcurrentHashMap<>();
    /**
     * Volatile so a wrapper set on one thread is seen by others; null until setInstance runs.
     */
    static volatile BillingClientWrapper instance;

    public final BillingClient client;

    public BillingClientWrapper(BillingClient client) {
        this.client = client;
    }

    public static BillingClientWrapper getInstance() {
        return instance;
    }

    public static void setInstance(BillingClientWrapper wrapper) {
        instance = wrapper;
    }

    /** Runs a service request now. */
    public void runTask(Runnable task) {
        // Runs on the caller's thread and returns only when the task has finished.
        task.run();
    }

    /** Queries the owned in-app purchases (the older API), then runs the callback. */
    public void query(Runnable callback) {
        for (Purchase purchase : client.queryPurchases("inapp")) {
            // Keyed by product id, so a later purchase of the same product replaces the earlier
            // JSON.
            BillingState.getPendingDetails().put(purchase.productId, purchase.originalJson);
        }
        // Asks for the details of every pending id, including ids left from earlier queries;
        // putAll overwrites details by id.
        detailsMap.putAll(client.queryProductDetails(BillingState.getPendingDetails().keySet()));
        // Runs only after the details are merged; if a query throws, the callback never runs.
        callback.run();
    }

    /** Queries the in-app purchase history (the newer API), then runs the callback. */
    public void queryHistory(Runnable callback) {
        for (PurchaseHistoryRecord record : client.queryPurchaseHistory("inapp")) {
            // History records share the pending map with owned purchases and replace entries the
            // same way.
            BillingState.getPendingDetails().put(record.productId, record.originalJson);
        }
        detailsMap.putAll(client.queryProductDetails(BillingState.getPendingDetails().keySet()));
        callback.run();
    }
}
