package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (not served here): a generated binding and its root view.
 */
public interface ViewBinding {
    View getRoot();
}
