// Stand-in for App Inventor's AdmobAdSize: the sizes a banner ad can be requested in.
package com.google.appinventor.components.common;

public enum AdmobAdSize {
    Banner
}
