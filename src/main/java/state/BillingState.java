package state;

import android.content.Context;

import billing.BillingClientWrapper;
import billing.ProxyHandler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;

import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The billing wrapper's shared state: whether the billing service is connected, the purchase
 * details waiting to be logged, and the creation of the wrapper.
 */
public final class BillingState {
    private static final AtomicBoolean serviceConnected = new AtomicBoolean(false);
    /**
     * Both are handed out as the live objects, so callers change the shared state directly, from
     * any thread.
     */
    private static final ConcurrentHashMap<String, String> pendingDetails = new ConcurrentHashMap<>();

    public static AtomicBoolean getServiceConnected() {
        return serviceConnected;
    }

    public static ConcurrentHashMap<String, String> getPendingDetails() {
        return pendingDetails;
    }

    /**
     * Creates the billing client and its wrapper, then connects it; a ProxyHandler of kind 0 listens
     * to the connection.
     */
    public static void createInstance(Context context) {
        BillingClient client = new BillingClient(context);
        // The wrapper is set before the connection starts, so a connection callback finds it in
        // place.
        BillingClientWrapper.setInstance(new BillingClientWrapper(client));
        // A dynamic proxy: every listener method call goes to one ProxyHandler of kind 0.
        client.startConnection((BillingClientStateListener) Proxy.newProxyInstance(
                BillingClientStateListener.class.getClassLoader(),
                new Class<?>[] {BillingClientStateListener.class}, new ProxyHandler(0)));
    }
}
