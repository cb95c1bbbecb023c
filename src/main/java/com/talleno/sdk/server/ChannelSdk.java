/*
 * Base class every channel extends. init, login, logout, pay and exit are abstract; the other
 * methods default to a no-op, a server upload or a failure message. ChannelManager calls these
 * methods one to one. The logout callback is kept per instance so a subclass can read it through
 * getLogoutCallback.
 */
package com.talleno.sdk.server;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.talleno.sdk.common.bean.RoleData;
import com.talleno.sdk.common.bean.UserInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.http.CoreFlashHelper;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.interfaces.XgExitCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道基类：渠道必须实现初始化、登录、登出、支付、退出，其余接口有默认实现
 */
public abstract class ChannelSdk {

    /**
     * Null until setLogoutCallback is called, so a subclass reading it must handle null.
     */
    private XgCallback logoutCallback;

    /**
     * Parameterless hook for application-start setup; empty by default.
     */
    public void setApplicationOnCreate() {

    }

    public abstract void init(Activity activity, XgCallback callback);

    /**
     * Implementations report a filled UserInfo, which ChannelManager converts into an XgLoginInfo.
     */
    public abstract void login(Activity activity, XgCallback<UserInfo> callback);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, XgPayInfo xgPayInfo, XgCallback callback);

    public abstract void exit(Activity activity, XgExitCallback callback);

    public XgCallback getLogoutCallback() {
        return logoutCallback;
    }

    public void setLogoutCallback(XgCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    /**
     * 上传角色数据到SDK服务端
     */
    public void uploadData(Activity activity, RoleData roleData, XgCallback callback) {
        // The callback fires later on the main thread with the server's msg. The activity is only
        // passed along.
        CoreFlashHelper.getInstance().uploadRoleData(activity, roleData, callback);
    }

    /**
     * Gives callback-taking defaults a definite answer, for example "HuaweiChannel does not
     * support bindIdCard". With a null callback nothing happens.
     */
    private void notSupported(XgCallback callback, String method) {
        if (callback != null) {
            callback.onFailure(getClass().getSimpleName() + " does not support " + method);
        }
    }

    /**
     * Defaults that take no callback are empty, so an unsupported call silently does nothing,
     * unlike the callback-taking defaults, which report failure.
     */
    public void onLoginResult(Activity activity, Object loginResult) {

    }

    public void invoke(Activity activity, Map<String, Object> params) {

    }

    public void invoke(Activity activity, XgCallback callback) {
        notSupported(callback, "invoke");
    }

    public void showUserCenter(Activity activity, XgCallback callback) {
        notSupported(callback, "showUserCenter");
    }

    public void accountCenter(Activity activity) {

    }

    public void bindIdCard(Activity activity, XgCallback callback) {
        notSupported(callback, "bindIdCard");
    }

    public void customerService(Activity activity, JSONObject extraData) {

    }

    /**
     * Lifecycle hooks are empty, so a channel overrides only the events it needs.
     */
    public void onCreate(Activity activity, Bundle bundle) {

    }

    public void onStart(Activity activity) {

    }

    public void onResume(Activity activity) {

    }

    public void onPause(Activity activity) {

    }

    public void onStop(Activity activity) {

    }

    public void onDestroy(Activity activity) {

    }

    public void onRestart(Activity activity) {

    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    public void onNewIntent(Activity activity, Intent intent) {

    }

    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }
}
