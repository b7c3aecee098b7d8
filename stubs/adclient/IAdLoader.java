package adclient;

import android.os.RemoteException;

import adrequest.LoadCallbackWrapper;

/**
 * Stand-in for the remote side of the ads SDK's native ad loader, which takes the ad request.
 */
public interface IAdLoader {
    void loadAd(LoadCallbackWrapper request) throws RemoteException;
}
