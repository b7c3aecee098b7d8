/*
 * Supplies a process name for a given Android context.
 */
package app.runtime;

import android.content.Context;

public interface ProcessNameProvider {
  String getProcessName(Context context);
}
