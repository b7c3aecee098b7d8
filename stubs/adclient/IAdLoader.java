package adclient;

import android.os.RemoteException;

import adrequest.AdRequest;

/**
 * Stand-in for the remote side of the ads SDK's native ad loader, which takes the ad request.
 */
public interface IAdLoader {
    void loadAd(AdRequest request) throws RemoteException;
}
