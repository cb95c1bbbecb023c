/*
 * Keeps the app ID and key given at init in static fields. Channel number, package ID and game
 * code are read from manifest meta-data on each call, so each is null when its key is missing.
 */
package com.talleno.sdk.common.base;

import com.talleno.sdk.utils.MetaDataUtils;

/**
 * 应用在SDK平台的信息：初始化传入的应用ID、Key，清单里的渠道包信息
 */
public class SdkInfo {

    private static final String SDK_VERSION = "1.0.0";

    /**
     * Null until setAppId is called.
     */
    private static Long appId;
    private static String appKey;

    public static void setAppId(Long id) {
        appId = id;
    }

    public static Long getAppId() {
        return appId;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getChannelNo() {
        return MetaDataUtils.getMetaDataInApp("xg_channel_no");
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getPackageId() {
        return MetaDataUtils.getMetaDataInApp("xg_package_id");
    }

    public static String getGameCode() {
        return MetaDataUtils.getMetaDataInApp("xg_game_code");
    }
}
