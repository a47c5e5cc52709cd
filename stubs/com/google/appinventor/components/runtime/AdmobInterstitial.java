// Stand-in for App Inventor's AdmobInterstitial. The ad service is not rebuilt: a request is logged
// and gets no answer by itself. AdFailedToLoad raises the event that the ad SDK's callback would.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class AdmobInterstitial implements Component {
    private final Form form;

    public AdmobInterstitial(ComponentContainer container) {
        form = container.getForm();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void LoadAndShowAd(String adUnitId) {
        Log.i("AdmobInterstitial", "LoadAndShowAd " + adUnitId);
    }

    public void AdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", error);
    }
}
