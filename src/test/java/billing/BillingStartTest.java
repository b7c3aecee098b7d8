/*
 * Checks BillingInitializer.initialize against the static fakes in BillingClient, which hold owned
 * purchases and product details. It covers concurrent first starts, the effect of connection state
 * on purchase logging, and failure handling through CrashShield. ProxyHandler stands in for the
 * state listener: invoking onBillingSetupFinished or onBillingServiceDisconnected through it sets
 * BillingState.getServiceConnected. All of this state is static, so clear empties it after each
 * test.
 */
package billing;

import static org.junit.Assert.*;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;

import crashshield.CrashShield;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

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
        // The initialized flag is not reset here, so the test sets it at its start and end.
        BillingClient.owned.clear();
        BillingClient.productDetails.clear();
        BillingClientWrapper.detailsMap.clear();
        BillingState.getPendingDetails().clear();
    }

    private static List<String> purchaseLogs() {
        // Messages are sorted so the comparison does not depend on the order purchases are queried
        // in.
        return ShadowLog.getLogsForTag("PurchaseLogger").stream().map(l -> l.msg).sorted().collect(Collectors.toList());
    }

    @Test
    public void startsOnceQueriesWhileConnectedAndShieldsFailures() throws Exception {
        BillingClientWrapper.initialized.set(false);
        // Six threads call initialize together; a single wrapper instance in the set shows it was
        // created once.
        ExecutorService pool = Executors.newFixedThreadPool(6);
        Set<Object> wrappers = new HashSet<>();
        for (Future<Object> f : pool.invokeAll(Collections.nCopies(6, () -> {
            BillingInitializer.initialize(context);
            return BillingClientWrapper.getInstance();
        }))) {
            wrappers.add(f.get());
        }
        pool.shutdown();
        assertEquals(1, wrappers.size());
        assertTrue(BillingClientWrapper.initialized.get());

        // The service connection decides whether purchases are queried (history path, then logged
        // with the details the client answers; a purchase without details is not logged).
        BillingClient.owned.add(new Purchase("gold", "{g}"));
        BillingClient.owned.add(new Purchase("silver", "{s}"));
        BillingClient.owned.add(new Purchase("bronze", "{b}"));
        BillingClient.productDetails.put("gold", "{dg}");
        BillingClient.productDetails.put("silver", "{ds}");
        ProxyHandler handler = new ProxyHandler(0);
        Object proxy = new Object();
        // Listener callbacks return null through the handler, since the listener methods return
        // nothing.
        assertNull(handler.invoke(proxy, BillingClientStateListener.class.getMethod("onBillingServiceDisconnected"), null));
        assertFalse(BillingState.getServiceConnected().get());
        // While disconnected, nothing is logged. After setup finishes, gold and silver are logged
        // with their details, bronze is skipped because it has none, and the pending details end
        // empty.
        BillingInitializer.initialize(context);
        assertEquals(Collections.emptyList(), purchaseLogs());
        assertNull(handler.invoke(proxy, BillingClientStateListener.class.getMethod("onBillingSetupFinished"), null));
        assertTrue(BillingState.getServiceConnected().get());
        BillingInitializer.initialize(context);
        assertEquals(Arrays.asList("purchase gold {g} details {dg}", "purchase silver {s} details {ds}"), purchaseLogs());
        assertTrue(BillingState.getPendingDetails().isEmpty());
        // A handler built with 1 also answers null to toString.
        assertNull(new ProxyHandler(1).invoke(proxy, Object.class.getMethod("toString"), null));

        // A failing start (no context) is recorded by CrashShield, never thrown, and retried never.
        BillingClientWrapper.initialized.set(false);
        BillingInitializer.initialize(null);
        assertFalse(BillingClientWrapper.initialized.get());
        assertTrue(CrashShield.isObjectCrashing(BillingInitializer.class));
        // Once CrashShield has marked the class, initialize does nothing even when given a
        // context.
        BillingInitializer.initialize(context);
        assertFalse(BillingClientWrapper.initialized.get());
        BillingClientWrapper.initialized.set(true);
    }
}
