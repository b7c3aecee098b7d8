/*
 * Shows an alert dialog built by the app container's dialog factory, titled by severity; the
 * dialog appears only when run() is called.
 */
package app.dialog;

import adservices.AppContainer;
import android.app.AlertDialog;
import android.content.Context;

public final class ShowMessageDialog implements Runnable {

  public final Context context;
  public final String message;
  public final boolean isError;
  public final boolean neutralOnly;

  public ShowMessageDialog(Context context, String message, boolean isError, boolean neutralOnly) {
    this.context = context;
    this.message = message;
    this.isError = isError;
    this.neutralOnly = neutralOnly;
  }

  @Override
  public void run() {
    AlertDialog.Builder builder =
        AppContainer.instance.dialogFactory.createBuilder(this.context);
    builder.setMessage(this.message);
    builder.setTitle(this.isError ? "Error" : "Info");
    // A neutral-only dialog gets one Dismiss button in place of the Learn More and Dismiss pair.
    if (this.neutralOnly) {
      builder.setNeutralButton("Dismiss", null);
    } else {
      builder.setPositiveButton("Learn More", new LearnMoreListener(2, this));
      // With a null listener, clicking the button just closes the dialog.
      builder.setNegativeButton("Dismiss", null);
    }
    builder.create().show();
  }
}
