/*
 * Requests VPN permission through the Activity Result API and reports true when it was refused.
 * getSynchronousResult runs first and answers false at once when no consent dialog is needed.
 * Otherwise it keeps the prepare intent for createIntent, which launches that intent and clears
 * it.
 */
package e4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The VPN-permission contract: asks the system for VPN permission when it isn't held yet; its
 * result is true when permission was refused.
 */
public final class VpnPermissionContract extends ActivityResultContract<Void, Boolean> {
    public final int kind;
    private Intent cachedIntent;

    public VpnPermissionContract(int kind) {
        this.kind = kind;
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        Intent intent = VpnService.prepare(context);
        if (intent == null) {
            return new SynchronousResult<>(false);
        }
        // Returning null makes the launcher go on to createIntent, which reuses this intent
        // instead of preparing again.
        cachedIntent = intent;
        return null;
    }

    @Override
    public Intent createIntent(Context context, Void input) {
        Intent intent = cachedIntent != null ? cachedIntent : VpnService.prepare(context);
        cachedIntent = null;
        return intent;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // A dismissed or cancelled dialog also counts as refused.
        return resultCode != Activity.RESULT_OK;
    }
}
