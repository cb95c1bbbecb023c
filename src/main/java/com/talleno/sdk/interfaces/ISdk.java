/*
 * Game-facing SDK operations: setup, role upload, logout, payment, exit, generic invoke calls and
 * account screens. Results come back through XgCallback or XgExitCallback.
 */
package com.talleno.sdk.interfaces;

import android.app.Activity;

import com.talleno.sdk.common.bean.RoleData;
import com.talleno.sdk.common.bean.XgPayInfo;

import java.util.Map;

import org.json.JSONObject;

public interface ISdk {

    void setLogoutCallback(XgCallback logoutCallback);

    /**
     * Deprecated, like onLoginResult below. The interface declares no login method of its own.
     */
    @Deprecated
    void init(Activity context, XgCallback callback);

    @Deprecated
    void onLoginResult(Activity activity, Object loginResult);

    void uploadData(Activity activity, RoleData roleData, XgCallback callback);

    void logout(Activity activity);

    void pay(Activity activity, XgPayInfo payInfo, XgCallback callback);

    void exit(Activity activity, XgExitCallback callback);

    /**
     * Two invoke overloads: this one pushes a parameter map and expects no answer, and the next
     * one asks for a result through a callback.
     */
    void invoke(Activity activity, Map<String, Object> params);

    void invoke(Activity activity, XgCallback callback);

    void showUserCenter(Activity activity, XgCallback callback);

    void accountCenter(Activity activity);

    void bindIdCard(Activity activity, XgCallback callback);

    void customerService(Activity activity, JSONObject extraData);
}
