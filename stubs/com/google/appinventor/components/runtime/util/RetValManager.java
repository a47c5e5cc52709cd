// Stand-in for App Inventor's RetValManager, the companion's result channel. A packaged app has no
// companion, so an error sent there is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
