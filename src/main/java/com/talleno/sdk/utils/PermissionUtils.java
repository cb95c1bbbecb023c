/*
 * Singleton that checks whether the app already holds a permission, using checkSelfPermission on
 * the XgUtils Application. It never requests one.
 */
package com.talleno.sdk.utils;

import android.content.pm.PackageManager;

public class PermissionUtils {

    private static final PermissionUtils ourInstance = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return ourInstance;
    }

    private PermissionUtils() {

    }

    public boolean checkSelfPermission(String permission) {
        return XgUtils.getApplication().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
