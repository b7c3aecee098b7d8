package common;

import billing.BillingInitializer;

/**
 * Runs after a purchase query; kinds 7 (purchase history) and 8 (owned purchases) both log the
 * purchases found.
 */
public final class RequestCallback implements Runnable {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // run does not branch on kind, so every kind clears the primary cache.
        BillingInitializer.primary.clearCache();
    }
}
