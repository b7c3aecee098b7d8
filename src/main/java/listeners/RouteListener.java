package listeners;

import android.app.Activity;

import com.bratafen.heca.grand.activity.ActivityRoute;

import app.tanto.util.TantoUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import n9.ServerEntry;

/**
 * A chosen route (kind 4): the entry becomes the stored service as the remote settings' pick stores
 * it, and the route screen returns OK.
 */
public final class RouteListener extends Lambda implements Function1 {
    public final int kind;
    public final ActivityRoute activity;

    public RouteListener(int kind, ActivityRoute activity) {
        // Arity 1: the lambda takes one argument, the chosen ServerEntry.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // A value of any other type throws ClassCastException.
        ServerEntry entry = (ServerEntry) value;
        // The entry is stored before the screen finishes, so whoever gets RESULT_OK already sees
        // the new service.
        TantoUtilsKt.storeService(entry.id, entry.type, entry.host, entry.pass, entry.method, entry.start, entry.end);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return Unit.INSTANCE;
    }
}
