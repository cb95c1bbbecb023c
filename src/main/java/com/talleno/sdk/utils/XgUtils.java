/*
 * Holds the Application that the helpers shown read through getApplication. Also gives access to
 * the xigua_sdk shared preferences, a cached device ID stored there, and the OAID kept by
 * XgLocalSaveHelper.
 */
package com.talleno.sdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.talleno.sdk.common.constants.XgLocalSaveHelper;

public class XgUtils {

    private static final String SPF_DEVICE_CONFIG = "xigua_device_config";

    private static Application application;

    /**
     * Must run first: until then getApplication returns null and getSpf throws
     * NullPointerException.
     */
    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static SharedPreferences getSpf() {
        return application.getSharedPreferences("xigua_sdk", Context.MODE_PRIVATE);
    }

    public static String getSpfXiguaDeviceConfig() {
        return getSpf().getString(SPF_DEVICE_CONFIG, "");
    }

    public static void setSpfXiguaDeviceConfig(String deviceId) {
        getSpf().edit().putString(SPF_DEVICE_CONFIG, deviceId).apply();
    }

    /**
     * 广告标识，即缓存的OAID
     */
    public static String getAdvertisingLogo() {
        return XgLocalSaveHelper.getInstance().getOaid();
    }
}
