package l4;

import android.os.Bundle;

/**
 * Stand-in for Crashlytics' analytics event listener: told of an app exception event.
 */
public interface b_2 {
    void m(Bundle params);
}
