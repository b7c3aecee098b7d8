package pendingads;

import android.app.Activity;
import android.widget.FrameLayout;

import ga.EventLogger;

/**
 * The one show that waits for its slot's native ad to load; show() puts the ad into the frame.
 */
public final class PendingAdLoader {
    public final Activity activity;
    public final FrameLayout layout;
    public final String name;

    public PendingAdLoader(Activity activity, FrameLayout layout, String name) {
        this.activity = activity;
        this.layout = layout;
        this.name = name;
    }

    /**
     * Call this once the slot's native ad has loaded. The ad goes into the layout under this name.
     */
    public void show() {
        EventLogger.showNativeAd(activity, layout, name);
    }
}
