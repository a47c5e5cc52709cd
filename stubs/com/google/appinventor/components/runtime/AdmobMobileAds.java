// Stand-in for App Inventor's AdmobMobileAds, which sets up the ads SDK. The ad service is not
// rebuilt, so there is nothing to set up.
package com.google.appinventor.components.runtime;

public class AdmobMobileAds {
    public AdmobMobileAds(ComponentContainer container) {
    }
}
