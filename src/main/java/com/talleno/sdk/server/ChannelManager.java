/*
 * Single point where SDK calls reach the active channel. register creates a HuaweiChannel and
 * every other method forwards to it, so register must run first or the other methods throw
 * NullPointerException. Only init and login do more than forward: init records success in
 * Constants.isInit, and login turns the channel's UserInfo into an XgLoginInfo.
 */
package com.talleno.sdk.server;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.talleno.channel.HuaweiChannel;
import com.talleno.sdk.common.bean.RoleData;
import com.talleno.sdk.common.bean.UserInfo;
import com.talleno.sdk.common.bean.XgLoginInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.common.constants.Constants;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.interfaces.XgExitCallback;
import com.talleno.sdk.utils.XgLog;

import java.util.Map;

import org.json.JSONObject;

/**
 * 管理渠道：XgSdk的调用都转给当前渠道
 */
public class ChannelManager {

    private static final ChannelManager ourInstance = new ChannelManager();

    public static ChannelManager getInstance() {
        return ourInstance;
    }

    /**
     * Null until register is called. Each register call replaces it, dropping the logout callback
     * and any other state held by the previous instance.
     */
    private ChannelSdk channel;

    private ChannelManager() {

    }

    public void register() {
        channel = new HuaweiChannel();
        XgLog.d("ChannelManager register " + channel.getClass().getName());
    }

    /**
     * The channel hook takes no parameters. ChannelSdk's default implementation does nothing.
     */
    public void setApplicationOnCreate(Application application) {
        channel.setApplicationOnCreate();
    }

    /**
     * Stored on the current channel instance, so it must be set after register, and again after
     * any later register.
     */
    public void setLogoutCallback(XgCallback logoutCallback) {
        channel.setLogoutCallback(logoutCallback);
    }

    /**
     * Wraps the game's callback so Constants.isInit becomes true before the game hears of success.
     * Failures pass straight through and leave the flag as it was.
     */
    public void init(Activity activity, final XgCallback callback) {
        channel.init(activity, new XgCallback() {
            @Override
            public void onSuccess(Object o) {
                Constants.isInit = true;
                callback.onSuccess(o);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * The wrapper copies the channel's UserInfo into an XgLoginInfo, sharing its extend map,
     * before calling the game. Failure messages pass through unchanged.
     */
    public void login(Activity activity, final XgCallback<XgLoginInfo> callback) {
        channel.login(activity, new XgCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                callback.onSuccess(new XgLoginInfo(userInfo));
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }

    public void onLoginResult(Activity activity, Object loginResult) {
        channel.onLoginResult(activity, loginResult);
    }

    /**
     * Unless the channel overrides it, this ends in CoreFlashHelper.uploadRoleData, whose callback
     * runs later on the main thread.
     */
    public void uploadData(Activity activity, RoleData roleData, XgCallback callback) {
        channel.uploadData(activity, roleData, callback);
    }

    public void logout(Activity activity) {
        channel.logout(activity);
    }

    public void pay(Activity activity, XgPayInfo payInfo, XgCallback callback) {
        channel.pay(activity, payInfo, callback);
    }

    /**
     * Whether onNoUi is called is decided entirely by the channel.
     */
    public void exit(Activity activity, XgExitCallback callback) {
        channel.exit(activity, callback);
    }

    public void invoke(Activity activity, Map<String, Object> params) {
        channel.invoke(activity, params);
    }

    /**
     * With ChannelSdk's defaults, this overload reports a not-supported failure, while the map
     * overload does nothing at all.
     */
    public void invoke(Activity activity, XgCallback callback) {
        channel.invoke(activity, callback);
    }

    public void showUserCenter(Activity activity, XgCallback callback) {
        channel.showUserCenter(activity, callback);
    }

    public void accountCenter(Activity activity) {
        channel.accountCenter(activity);
    }

    public void bindIdCard(Activity activity, XgCallback callback) {
        channel.bindIdCard(activity, callback);
    }

    public void customerService(Activity activity, JSONObject extraData) {
        channel.customerService(activity, extraData);
    }

    public void onCreate(Activity activity, Bundle bundle) {
        channel.onCreate(activity, bundle);
    }

    public void onStart(Activity activity) {
        channel.onStart(activity);
    }

    public void onResume(Activity activity) {
        channel.onResume(activity);
    }

    public void onPause(Activity activity) {
        channel.onPause(activity);
    }

    public void onStop(Activity activity) {
        channel.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        channel.onDestroy(activity);
    }

    public void onRestart(Activity activity) {
        channel.onRestart(activity);
    }

    /**
     * Channels that start screens for a result, such as sign-in and payment in ExampleGame, only
     * learn the outcome if the game's Activity forwards this call.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        channel.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        channel.onSaveInstanceState(activity, outState);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        channel.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        channel.onNewIntent(activity, intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        channel.onConfigurationChanged(newConfig);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        channel.onRestoreInstanceState(savedInstanceState);
    }
}
