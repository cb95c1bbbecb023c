// Stand-in for HMS's resource loader.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {

    private static Context mContext;

    /**
     * Only stores the context and loads nothing.
     */
    public static void setmContext(Context context) {
        mContext = context;
    }
}
