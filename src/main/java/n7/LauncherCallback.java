package n7;

import androidx.activity.result.ActivityResultCallback;

import com.bratafen.heca.grand.R;

import app.vpn.service.StateNotifierKt;
import j9.BaseActivity;
import state.AppState;

/**
 * The VPN-permission result of a flow screen (19 ActivityCon, 20 ActivityDis, 21 ActivityResult,
 * 22 ActivitySpy): refused shows vpn_permission, granted applies the stored server as the profile
 * and starts the service.
 */
public final class LauncherCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final BaseActivity activity;

    public LauncherCallback(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean refused) {
        // refused is true for any result other than RESULT_OK, as the VPN-permission contract
        // parses it.
        if (refused) {
            activity.showMessage(activity.getString(R.string.vpn_permission));
        } else {
            // Permission was granted or already held, so the stored server is applied and the
            // service started.
            StateNotifierKt.applyServiceProfile(activity, AppState.connState);
        }
    }
}
