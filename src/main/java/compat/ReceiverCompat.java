package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers a receiver for this app's own broadcasts: not exported where the platform asks for the choice (API 33+). */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // API 33 added the flag form. From API 34 a receiver for non-system broadcasts must pass
        // an export flag or registration throws.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Releases before API 33 take no flag.
            context.registerReceiver(receiver, filter);
        }
    }
}
