package listeners;

import android.app.Activity;

import java.util.Random;

import com.bratafen.heca.grand.activity.ActivityRoute;

import config.Config;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import n9.ServerEntry;

/**
 * A chosen route (kind 4): the entry becomes the stored service as the remote settings' pick stores
 * it (id, type, host, password, pri, a port drawn from [start, end), start when end is not above
 * it) and the route screen returns OK.
 */
public final class RouteListener extends Lambda implements Function1 {
    public final int kind;
    public final ActivityRoute activity;

    public RouteListener(int kind, ActivityRoute activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        ServerEntry entry = (ServerEntry) value;
        Config.putInt("TANTO_SERVICE_ID", entry.id);
        Config.putInt("TANTO_SERVICE_TYPE", entry.type);
        Config.putString("TANTO_SERVICE_HOST", entry.host);
        Config.putString("TANTO_SERVICE_PASS", entry.pass);
        Config.putString("TANTO_SERVICE_PRI", entry.pri);
        Config.putInt("TANTO_SERVICE_PORT", entry.start < entry.end ? entry.start + new Random().nextInt(entry.end - entry.start) : entry.start);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return Unit.INSTANCE;
    }
}
