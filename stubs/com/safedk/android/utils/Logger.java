/*
 * Stand-in for SafeDK's Logger (com.safedk.android.utils, injected into apps by AppLovin's
 * build plugin, with no public artifact): writes its messages to the Android log.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
