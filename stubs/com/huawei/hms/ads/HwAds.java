// Stand-in for HMS Ads' entry point.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {

    /**
     * Empty body here, while HMS Ads' HwAds.init initializes the ads SDK.
     */
    public static void init(Context context) {

    }
}
