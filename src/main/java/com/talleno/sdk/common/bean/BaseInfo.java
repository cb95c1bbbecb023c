/*
 * Gathers app, SDK and device values into one object, mainly to settle a device identifier from
 * several sources in a fixed order. A stored OAID comes first. Without one, setDeviceId chooses
 * among an external config file, shared preferences and phone identifiers, depending on granted
 * permissions. The constructor then falls back once more to preferences and IMEI. Preferences and
 * the file are written along the way, so the outcome of one run shapes the path taken by the next.
 * toString renders every field for logging or sending.
 */
package com.talleno.sdk.common.bean;

import android.Manifest;
import android.text.TextUtils;

import com.talleno.sdk.common.base.AppInfo;
import com.talleno.sdk.common.base.DeviceInfo;
import com.talleno.sdk.common.base.SdkInfo;
import com.talleno.sdk.common.constants.FileHelper;
import com.talleno.sdk.common.constants.XgLocalSaveHelper;
import com.talleno.sdk.utils.EncryptUtil;
import com.talleno.sdk.utils.PermissionUtils;
import com.talleno.sdk.utils.XgUtils;

/**
 * 设备的基本信息，这里包括应用信息、设备信息、渠道信息、渠道包信息
 */
public class BaseInfo {

    /**
     * Field initializers run once per object, before the constructor body, so these values are
     * snapshots taken when the object is created.
     */
    private String channelNo = SdkInfo.getChannelNo();//渠道编号
    private String advertisingLogo = XgUtils.getAdvertisingLogo();//广告标识
    private Long appId = SdkInfo.getAppId();//应用id

    private String sdkVersion = SdkInfo.getSdkVersion();//SDK版本号
    private String packageId = SdkInfo.getPackageId();//平台app编号

    private String packageName = AppInfo.getPackageName();//app 包名
    private String appName = AppInfo.getAppName();//app的名字
    private String appVersion = AppInfo.getAppVersionName();//版本号
    private String vendor = DeviceInfo.getManufacturer();//手机生产厂商
    private String osName = DeviceInfo.getSystemName();//操作系统名称
    private String osVersion = DeviceInfo.getSystemVersion();//操作系统版本

    /**
     * Set by the constructor and again by any call to setDeviceId.
     */
    private String deviceId;//手机的唯一识别码
    private String deviceName;//手机型号

    private String extend1;//游戏编号
    private String extend2;//网络状态
    private String extend3;

    private String currNation;//国家
    private String currProvince;//省
    private String currCity;//城市
    private String currDistrict;//区
    private String location;//定位信息
    private String longitude;//定位经度
    private String latitude;//定位纬度

    /**
     * The only field with a setter; it stays null until setUserMD5ID is called.
     */
    private String userMD5ID;

    /**
     * A stored OAID wins: its md5ToChannel hash becomes deviceId and is also saved to preferences.
     * Otherwise setDeviceId decides, and preferences then IMEI fill any gap.
     */
    public BaseInfo() {
        if (!TextUtils.isEmpty(XgLocalSaveHelper.getInstance().getOaid())) {
            // The hash, not the raw OAID, is saved to preferences, so a later path that reads
            // preferences gets this hash back.
            deviceId = EncryptUtil.md5ToChannel(XgLocalSaveHelper.getInstance().getOaid());
            XgUtils.setSpfXiguaDeviceConfig(EncryptUtil.md5ToChannel(XgLocalSaveHelper.getInstance().getOaid()));
        } else {
            setDeviceId();
            // setDeviceId can leave deviceId empty, e.g. when the external file reads back empty
            // and preferences hold nothing. Then fall back to preferences, then IMEI, and save
            // that.
            if (TextUtils.isEmpty(deviceId)) {
                this.deviceId = XgUtils.getSpfXiguaDeviceConfig();
                if (TextUtils.isEmpty(this.deviceId)) {
                    this.deviceId = DeviceInfo.getImei();
                    XgUtils.setSpfXiguaDeviceConfig(deviceId);
                }
            }
        }

        // These are read after deviceId is settled, so they do not depend on which identifier
        // source won.
        deviceName = DeviceInfo.getDeviceName();
        extend1 = SdkInfo.getGameCode();
        extend2 = DeviceInfo.getsNetWorkType();
        // The remaining fields get empty strings rather than null, and no code here sets them to
        // anything else.
        extend3 = "";
        currNation = "";
        currProvince = "";
        currCity = "";
        currDistrict = "";
        location = "";
        longitude = "";
        latitude = "";
    }

    public String getUserMD5ID() {
        return userMD5ID;
    }

    public void setUserMD5ID(String userMD5ID) {
        this.userMD5ID = userMD5ID;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getAdvertisingLogo() {
        return advertisingLogo;
    }

    public Long getAppId() {
        return appId;
    }

    /**
     * Tries sources in order: the external file, preferences, the phone's device ID, then IMEI.
     * Which branch runs depends on whether the file exists and on two permissions.
     */
    public void setDeviceId() {

        // File present: with WRITE_EXTERNAL_STORAGE the file content is used, and preferences only
        // fill an empty read. Without that permission the file is skipped. Nothing is written in
        // this branch.
        if (FileHelper.xiguaFileIsExists()) {
            if (PermissionUtils.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                deviceId = FileHelper.readXiguaConfigFile();
                if (TextUtils.isEmpty(deviceId)){
                    deviceId = XgUtils.getSpfXiguaDeviceConfig();
                }
            } else {
                deviceId = XgUtils.getSpfXiguaDeviceConfig();
            }
        } else {
            // File absent but preferences hold a value: that value is reused. With
            // READ_PHONE_STATE it is also written out as the file, so a later call takes the file
            // branch.
            if (!TextUtils.isEmpty(XgUtils.getSpfXiguaDeviceConfig())) {
                deviceId = XgUtils.getSpfXiguaDeviceConfig();
                if (PermissionUtils.getInstance().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) && !FileHelper.xiguaFileIsExists()) {
                    FileHelper.createDirFile(deviceId);
                }
            } else {
                // Nothing stored anywhere: with READ_PHONE_STATE the result of
                // DeviceInfo.getDeviceId() is used and not saved here. Otherwise IMEI is used and
                // saved.
                if (PermissionUtils.getInstance().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)) {
                    deviceId = DeviceInfo.getDeviceId();
                } else {
                    if (PermissionUtils.getInstance().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Preferences were found empty just above, so this read normally comes
                        // back empty too and IMEI follows. The IMEI is then stored in both the
                        // file and preferences.
                        deviceId = XgUtils.getSpfXiguaDeviceConfig();
                        if (TextUtils.isEmpty(deviceId)) {
                            deviceId = DeviceInfo.getImei();
                            FileHelper.createDirFile(deviceId);
                            XgUtils.setSpfXiguaDeviceConfig(deviceId);
                        }
                    } else {
                        // No storage permission, so the IMEI is saved only to preferences.
                        deviceId = DeviceInfo.getImei();
                        XgUtils.setSpfXiguaDeviceConfig(deviceId);
                    }
                }
            }
        }
    }

    /**
     * Lists every field in declaration order, with strings in single quotes; a null String shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "BaseInfo{" +
                "channelNo='" + channelNo + '\'' +
                ", advertisingLogo='" + advertisingLogo + '\'' +
                ", appId=" + appId +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", packageId='" + packageId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", vendor='" + vendor + '\'' +
                ", osName='" + osName + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", currNation='" + currNation + '\'' +
                ", currProvince='" + currProvince + '\'' +
                ", currCity='" + currCity + '\'' +
                ", currDistrict='" + currDistrict + '\'' +
                ", location='" + location + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", userMD5ID='" + userMD5ID + '\'' +
                '}';
    }
}
