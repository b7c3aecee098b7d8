/*
 * Handles calls on dynamic proxies and always returns null. With kind 0 it reflects billing setup
 * callbacks into the shared service-connected flag that BillingInitializer.initialize reads before
 * querying. Other kinds only null-check the proxy and method. Every path first checks CrashShield,
 * and any throwable is passed to handleThrowable.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;

import crashshield.CrashShield;

import state.BillingState;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyHandler implements InvocationHandler {
    /**
     * Chosen at construction; only 0 has special handling.
     */
    public final int kind;

    public ProxyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Method method, final Object[] array) {
        // kind 0 tracks the billing service connection state
        if (kind == 0) {
            if (CrashShield.isObjectCrashing(this)) {
                return null;
            }
            try {
                // A null proxy or method throws here, is caught below, and the call still returns
                // null.
                Intrinsics.checkNotNullParameter(o, "proxy");
                Intrinsics.checkNotNullParameter(method, "m");
                // Setup-finished needs an exact name match, while disconnect matches any method
                // name ending in onBillingServiceDisconnected.
                if (Intrinsics.areEqual(method.getName(), "onBillingSetupFinished")) {
                    final BillingState s = BillingClientWrapper.companion;
                    BillingState.getServiceConnected().set(true);
                    return null;
                }
                final String name = method.getName();
                Intrinsics.checkNotNullExpressionValue(name, "m.name");
                if (name.endsWith("onBillingServiceDisconnected")) {
                    final BillingState s2 = BillingClientWrapper.companion;
                    BillingState.getServiceConnected().set(false);
                }
            }
            catch (Throwable throwable) {
                CrashShield.handleThrowable(this, throwable);
            }
            return null;
        }
        if (CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            Intrinsics.checkNotNullParameter(o, "proxy");
            Intrinsics.checkNotNullParameter(method, "m");
        }
        catch (Throwable throwable) {
            CrashShield.handleThrowable(this, throwable);
        }
        return null;
    }
}
