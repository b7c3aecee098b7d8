package adclient;

import android.os.RemoteException;

/**
 * Stand-in for the remote side of a loaded interstitial, which takes the show callback.
 */
public interface IAdCallback {
    void setCallback(AdCallbackWrapper callback) throws RemoteException;
}
