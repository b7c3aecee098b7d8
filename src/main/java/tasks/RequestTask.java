package tasks;

import billing.BillingClientWrapper;

/**
 * A billing service request; kind 16 queries the purchase history and then runs the callback.
 */
public final class RequestTask implements Runnable {
    public final BillingClientWrapper wrapper;
    public final int kind;
    public final Runnable callback;

    public RequestTask(BillingClientWrapper wrapper, int kind, Runnable callback) {
        this.wrapper = wrapper;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only kind 16 does anything; for other kinds run() does nothing and the callback is not
        // used.
        if (kind == 16) {
            wrapper.queryHistory(callback);
        }
    }
}
