/*
 * Reads values from the app's own manifest meta-data through the Application held by XgUtils.
 */
package com.talleno.sdk.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaDataUtils {

    /**
     * 读取应用的meta-data，没有时返回null
     */
    public static String getMetaDataInApp(String key) {
        try {
            Bundle metaData = XgUtils.getApplication().getPackageManager()
                    .getApplicationInfo(XgUtils.getApplication().getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data gives a null Bundle and therefore null. Values that are
            // not strings, such as integers, become text through toString, so a numeric entry 123
            // comes back as "123".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            XgLog.e("MetaDataUtils", e.getMessage());
            return null;
        }
    }
}
