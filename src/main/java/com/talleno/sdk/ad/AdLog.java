/*
 * Writes ad debug messages to Logcat under the fixed tag XgAd.
 */
package com.talleno.sdk.ad;

import android.util.Log;

public class AdLog {

    public static void d(String msg) {
        Log.d("XgAd", msg);
    }
}
