package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Button listener of the message dialog; kind 2 (the dialog's Learn More) opens the help page in a
 * browser from the dialog's context.
 */
public final class LearnMoreListener implements DialogInterface.OnClickListener {
    /** The help page behind Learn More. */
    public static final String HELP_URL = "https://support.google.com/admob/";

    public final int kind;
    public final Object owner;

    public LearnMoreListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 2 acts, and then owner must be a ShowMessageDialog or the cast throws.
        if (kind == 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HELP_URL));
            // Needed because the context may not be an activity, and starting an activity from one
            // requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((ShowMessageDialog) owner).context.startActivity(intent);
        }
    }
}
