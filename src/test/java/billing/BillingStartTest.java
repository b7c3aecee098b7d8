package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;

import crashshield.CrashShield;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import state.BillingState;

@RunWith(RobolectricTestRunner.class)
public class BillingStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        BillingClient.owned.clear();
        BillingClientWrapper.detailsMap.clear();
        BillingState.getPendingDetails().clear();
    }

    private static long purchaseLogs() {
        return ShadowLog.getLogsForTag("PurchaseLogger").stream().filter(l -> l.msg.startsWith("purchase gold {g} details {d}")).count();
    }

    @Test
    public void startsOnceQueriesWhileConnectedAndShieldsFailures() throws Exception {
        BillingClientWrapper.initialized.set(false);
        Set<Object> wrappers = ConcurrentHashMap.newKeySet();
        CountDownLatch go = new CountDownLatch(1);
        Thread[] threads = new Thread[6];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    return;
                }
                BillingInitializer.initialize(context);
                wrappers.add(BillingClientWrapper.getInstance());
            });
            threads[i].start();
        }
        go.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(1, wrappers.size());
        assertTrue(BillingClientWrapper.initialized.get());

        // The service connection decides whether purchases are queried (history path, then logged).
        BillingClient.owned.add(new Purchase("gold", "{g}"));
        BillingClientWrapper.detailsMap.put("gold", "{d}");
        ProxyHandler handler = new ProxyHandler(0);
        Object proxy = new Object();
        assertNull(handler.invoke(proxy, BillingClientStateListener.class.getMethod("onBillingServiceDisconnected"), null));
        assertFalse(BillingState.getServiceConnected().get());
        BillingInitializer.initialize(context);
        assertEquals(0, purchaseLogs());
        assertNull(handler.invoke(proxy, BillingClientStateListener.class.getMethod("onBillingSetupFinished"), null));
        assertTrue(BillingState.getServiceConnected().get());
        BillingInitializer.initialize(context);
        assertEquals(1, purchaseLogs());
        assertTrue(BillingState.getPendingDetails().isEmpty());
        assertNull(new ProxyHandler(1).invoke(proxy, Object.class.getMethod("toString"), null));

        // A failing start (no context) is recorded by CrashShield, never thrown, and retried never.
        BillingClientWrapper.initialized.set(false);
        BillingInitializer.initialize(null);
        assertFalse(BillingClientWrapper.initialized.get());
        assertTrue(CrashShield.isObjectCrashing(BillingInitializer.class));
        BillingInitializer.initialize(context);
        assertFalse(BillingClientWrapper.initialized.get());
        BillingClientWrapper.initialized.set(true);
    }

    @Test
    public void clearCacheLogsPendingAgainstDetailsThenClears() {
        BillingState.getPendingDetails().put("gold", "{g}");
        BillingState.getPendingDetails().put("silver", "{s}");
        BillingClientWrapper.detailsMap.put("gold", "{d}");
        BillingInitializer.primary.clearCache();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PurchaseLogger");
        assertEquals(1, logs.size());
        assertEquals(1, purchaseLogs());
        assertTrue(BillingState.getPendingDetails().isEmpty());
    }
}
