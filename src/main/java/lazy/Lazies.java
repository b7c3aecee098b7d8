package lazy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

import appcontext.AppContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Listens once for an installed or removed package and then runs the callback (a cache built from
 * the installed packages uses it to drop itself). The receiver goes when the scope's job ends.
 */
public final class Lazies {
    private Lazies() {
    }

    public static BroadcastReceiver lazyOf(CoroutineScope scope, Function0<?> onChange) {
        Context context = AppContext.getApplication();
        // Starts true because the receiver is registered before anything can fire. Whichever of
        // onReceive or job completion flips it first does the unregistering, so unregisterReceiver
        // runs at most once.
        AtomicBoolean registered = new AtomicBoolean(true);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (registered.getAndSet(false)) {
                    context.unregisterReceiver(this);
                    // onChange runs at most once, on the first package change, after the receiver
                    // is gone.
                    onChange.invoke();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and without this scheme the filter matches
        // none of them.
        filter.addDataScheme("package");
        context.registerReceiver(receiver, filter);
        Job job = scope.getCoroutineContext().get(Job.Key);
        // When the scope has no Job, the receiver stays until the first package change.
        if (job != null) {
            job.invokeOnCompletion(cause -> {
                if (registered.getAndSet(false)) {
                    context.unregisterReceiver(receiver);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
        return receiver;
    }
}
