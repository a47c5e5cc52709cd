// Stand-in for App Inventor's AdmobBannerAd. The ad service is not rebuilt: a request is logged and
// gets no answer by itself, as with no ad network. AdLoaded and AdFailedToLoad raise the events that
// the ad SDK's callbacks would. The banner stays hidden until the blocks show it.
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.common.AdmobAdSize;

public class AdmobBannerAd extends VisibleComponent {
    public AdmobBannerAd(ComponentContainer container) {
        super(container, new TextView(container.getForm()));
        ((TextView) view).setText("Ad");
        view.setVisibility(View.GONE);
    }

    public void LoadBannerAd(String adUnitId, AdmobAdSize size) {
        Log.i("AdmobBannerAd", "LoadBannerAd " + adUnitId + " " + size);
    }

    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    public void AdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", error);
    }
}
