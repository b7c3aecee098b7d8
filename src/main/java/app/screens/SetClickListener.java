/*
 * Handles the settings screen's two buttons by classId. Id 0 runs the step-2 back action, which
 * shows the ad and then finishes. Any other id opens a chooser to share plain text with the app's
 * store page.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.bratafen.heca.grand.R;
import com.bratafen.heca.grand.activity.ActivitySet;

/**
 * The settings screen's two buttons: 0 goes back (the screen's back action), 1 shares the app's
 * store link.
 */
public final class SetClickListener implements View.OnClickListener {
    public final ActivitySet activity;
    public final int classId;

    public SetClickListener(ActivitySet activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            new SetActionRunner(activity, 2).invoke();
            return;
        }
        // The link is the store's details page with id set to this app's package name, read when
        // the click happens.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in a chooser titled with the share string lets the user pick the
        // target app every time.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }
}
