/*
 * Reads the host app's package name, label and version name through the Application that XgUtils
 * holds, so XgUtils.init must run before any of these calls.
 */
package com.talleno.sdk.common.base;

import android.content.Context;
import android.content.pm.PackageManager;

import com.talleno.sdk.utils.XgUtils;

public class AppInfo {

    public static String getPackageName() {
        return XgUtils.getApplication().getPackageName();
    }

    public static String getAppName() {
        Context context = XgUtils.getApplication();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersionName() {
        try {
            return XgUtils.getApplication().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
