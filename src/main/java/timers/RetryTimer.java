package timers;

import android.os.CountDownTimer;

import app.ads.util.AdUtils;
import kotlin.jvm.functions.Function0;
import state.AppState;
import state.ConnectTimer;

/**
 * Waits for an interstitial before a flow goes on: ticks once a second, counting seconds in its
 * holder (kind 0: AppState, waiting for CONNECT_NAME; kind 1: ConnectTimer, waiting for
 * DISCON_NAME), and once the ad can show after MIN_SECONDS, or after MAX_SECONDS in any case,
 * stops, clears its holder and runs the callback.
 */
public final class RetryTimer extends CountDownTimer {
    public static final long MIN_SECONDS = 2;
    public static final long MAX_SECONDS = 10;
    public final Function0 callback;
    public final int kind;
    private boolean started;

    public RetryTimer(Function0 callback, int kind) {
        // Long.MAX_VALUE keeps it counting for good; it ends only through onFinish from onTick.
        super(Long.MAX_VALUE, 1000L);
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // CountDownTimer ticks once at once on start; only the ticks after it count a second.
        if (!started) {
            started = true;
            return;
        }
        long elapsed = kind == 0 ? ++AppState.elapsed : ++ConnectTimer.elapsed;
        boolean ready = AdUtils.canShow(kind == 0 ? "CONNECT_NAME" : "DISCON_NAME");
        // Example: an ad ready at second 1 waits until second 2; with no ad ready, the callback
        // runs at second 10.
        if ((ready && elapsed >= MIN_SECONDS) || elapsed >= MAX_SECONDS) {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        // Cancel first so no tick follows; the holder is cleared before the callback, so the
        // callback may start a new timer.
        cancel();
        if (kind == 0) {
            AppState.timer = null;
        } else {
            ConnectTimer.timer = null;
        }
        callback.invoke();
    }
}
