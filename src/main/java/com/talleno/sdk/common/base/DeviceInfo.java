/*
 * Gathers device facts for reports: maker, OS name and release, model, network type, ANDROID_ID
 * and IMEI. The network and ID lookups go through the Application held by XgUtils, so that
 * Application must be set first. getImei falls back to getDeviceId whenever no IMEI can be read.
 */
package com.talleno.sdk.common.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talleno.sdk.utils.XgLog;
import com.talleno.sdk.utils.XgUtils;

public class DeviceInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSystemName() {
        return "Android";
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * 网络状态：WIFI、MOBILE或NONE
     */
    public static String getsNetWorkType() {
        ConnectivityManager manager = (ConnectivityManager) XgUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and an active network that is not connected both count as NONE. Any
        // connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(XgUtils.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 没有读取权限或没有IMEI时用ANDROID_ID
     */
    public static String getImei() {
        // A SecurityException for a missing phone-state permission is logged and swallowed. An
        // empty IMEI also falls through, so both cases end at ANDROID_ID.
        try {
            TelephonyManager manager = (TelephonyManager) XgUtils.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getImei();
            if (!TextUtils.isEmpty(imei)) {
                return imei;
            }
        } catch (SecurityException e) {
            XgLog.e("getImei", e.getMessage());
        }
        return getDeviceId();
    }
}
