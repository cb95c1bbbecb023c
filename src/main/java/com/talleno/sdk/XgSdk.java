/*
 * XgSdk is the game-facing entry point: one eagerly created instance that forwards nearly every
 * call (login, payment, role upload, exit, Activity lifecycle events) to the ChannelManager
 * singleton, usually logging first. Initialization is the one multi-step path. init may read a
 * per-package certificate from assets to start the MdidSdkHelper identifier lookup and cache a
 * usable OAID. Then sdkInit stores the app id and key, resolves a domain through JtDomain, saves
 * it, and only after that calls ChannelManager.init. login forwards only while Constants.isInit is
 * set. The class also keeps real-name fields supplied by setters and serialises them into JSON on
 * request.
 */
package com.talleno.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.jt.domain.JtDomain;
import com.jt.domain.JtDomainCallback;
import com.talleno.sdk.common.base.SdkInfo;
import com.talleno.sdk.common.bean.RoleData;
import com.talleno.sdk.common.bean.XgLoginInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.common.constants.Constants;
import com.talleno.sdk.common.constants.XgLocalSaveHelper;
import com.talleno.sdk.interfaces.IActivityLifecycle;
import com.talleno.sdk.interfaces.ISdk;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.interfaces.XgExitCallback;
import com.talleno.sdk.server.ChannelManager;
import com.talleno.sdk.utils.EncryptUtil;
import com.talleno.sdk.utils.XgLog;
import com.talleno.sdk.utils.XgUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONObject;

/**
 * 西瓜SDK接入开放API
 *
 */
public class XgSdk implements IActivityLifecycle, ISdk {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking; the
     * private constructor keeps this the only instance.
     */
    private static final XgSdk ourInstance = new XgSdk();

    public static XgSdk getInstance() {
        return ourInstance;
    }

    private XgSdk() {

    }

    @Override
    public void setLogoutCallback(XgCallback logoutCallback) {
        XgLog.d("XgSdk setLogoutCallback");
        ChannelManager.getInstance().setLogoutCallback(logoutCallback);
    }


    /**
     * 初始化
     *
     * @param context  传入当前Activity对象
     * @param callback 初始化的回调
     */
    @Override
    @Deprecated
    public void init(final Activity context, final XgCallback callback) {
        // This overload always throws; callers must use the one that takes app_id and app_key.
        throw new RuntimeException("废弃接口");
    }

    /**
     * 初始化
     *
     * @param context  传入当前Activity对象
     * @param app_id   应用ID
     * @param app_key  应用Key
     * @param callback 初始化的回调
     */
    public void init(final Activity context, final String app_id, final String app_key, final XgCallback callback) {
        XgLog.d("XgSdk init");
        // The certificate asset is named after the package, e.g. package com.example.game looks
        // for com.example.game.cert.pem.
        String fileName = context.getPackageName() + ".cert.pem";
        String cert = loadPemFromAssetFile(context, fileName);
        // loadPemFromAssetFile returns an empty string when the asset is missing or unreadable, so
        // without a certificate the identifier lookup is skipped and initialization goes straight
        // to sdkInit.
        if(TextUtils.isEmpty(cert)) {
            sdkInit(context, app_id, app_key, callback);
        } else {
            MdidSdkHelper.InitCert(context, cert);
            // Both branches of onSupport call sdkInit, so initialization continues only after the
            // identifier SDK reports back, whether or not an OAID is supported.
            MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void onSupport(IdSupplier idSupplier) {
                    if(idSupplier != null && idSupplier.isSupported()) {
                        XgLog.d("oaid = " + idSupplier.getOAID());
                        // An OAID equal to this constant is neither saved nor written to the
                        // device config; any other value is stored as is through XgLocalSaveHelper
                        // and, after md5ToChannel, through XgUtils.
                        if(!idSupplier.getOAID().equals("00000000-0000-0000-0000-000000000000")) { //如果获取的不是0的OAID则进行缓存
                            XgLocalSaveHelper.getInstance().setOaid(idSupplier.getOAID());
                            XgUtils.setSpfXiguaDeviceConfig(EncryptUtil.md5ToChannel(idSupplier.getOAID()));
                        }
                        sdkInit(context, app_id, app_key, callback);
                    } else {
                        sdkInit(context, app_id, app_key, callback);
                    }
                }
            });
        }
    }

    /**
     * Long.valueOf throws NumberFormatException for a null or non-numeric app_id, which ends
     * initialization before the domain request and before the callback is ever called.
     */
    private void sdkInit(final Activity context, final String app_id, final String app_key, final XgCallback callback) {
        /**
         * 获取域名
         */
        SdkInfo.setAppId(Long.valueOf(app_id));
        SdkInfo.setAppKey(app_key);
        JtDomain.getInstance().getDomain(1, new JtDomainCallback() {
            @Override
            public void onResult(String domainUrl) {
                if(TextUtils.isEmpty(domainUrl)) {
                    XgLocalSaveHelper.getInstance().setDomainUrl("");
                } else {
                    XgLocalSaveHelper.getInstance().setDomainUrl("http://" + domainUrl);
                }
                ChannelManager.getInstance().init(context, callback);
            }
        });
    }

    /**
     * 调起登录
     *
     * @param activity 传入当前Activity对象
     * @param callback 登录结果的回调
     */
    public void login(final Activity activity, XgCallback<XgLoginInfo> callback) {
        XgLog.d("XgSdk login");
        // When the flag is false the callback is never invoked and the user only sees a long
        // toast. runOnUiThread posts the toast to the main thread, whichever thread login was
        // called from.
        if(Constants.isInit) {
            ChannelManager.getInstance().login(activity, callback);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "初始化失败!", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Still forwards to ChannelManager despite being deprecated.
     */
    @Deprecated
    @Override
    public void onLoginResult(Activity activity, Object loginResult) {
        XgLog.d("XgSdk onLoginResult : " + loginResult);
        ChannelManager.getInstance().onLoginResult(activity, loginResult);
    }

    /**
     * 上传角色数据
     *
     * @param activity 当前Activity对象
     * @param roleData 角色数据
     * @param callback 上传结果的回调
     */
    @Override
    public void uploadData(Activity activity, RoleData roleData, XgCallback callback) {
        XgLog.d("XgSdk uploadData : " + roleData);
        ChannelManager.getInstance().uploadData(activity, roleData, callback);
    }

    @Override
    public void logout(Activity activity) {
        XgLog.d("XgSdk logout");
        ChannelManager.getInstance().logout(activity);
    }

    /**
     * 调起支付
     *
     * @param activity 当前Activity对象
     * @param payInfo  支付订单数据
     * @param callback 支付结果的回调
     */
    @Override
    public void pay(Activity activity, XgPayInfo payInfo, final XgCallback callback) {
        XgLog.d("XgSdk pay : " + payInfo);
        ChannelManager.getInstance().pay(activity, payInfo, callback);
    }

    @Override
    public void exit(Activity activity, final XgExitCallback callback) {
        XgLog.d("XgSdk exit");
        ChannelManager.getInstance().exit(activity, callback);
    }

    @Override
    public void invoke(Activity activity, Map<String, Object> params) {
        XgLog.d("XgSdk invoke : " + params);
        ChannelManager.getInstance().invoke(activity, params);
    }

    @Override
    public void invoke(Activity activity, XgCallback callback) {
        ChannelManager.getInstance().invoke(activity, callback);
    }

    @Override
    public void showUserCenter(Activity activity, XgCallback callback) {
        ChannelManager.getInstance().showUserCenter(activity, callback);
    }

    /**
     * 切换账号
     *
     * @param activity 当前Activity对象
     */
    @Override
    public void accountCenter(Activity activity) {
        XgLog.d("XgSdk accountCenter");
        ChannelManager.getInstance().accountCenter(activity);
    }

    @Override
    public void bindIdCard(Activity activity, XgCallback callback) {
        ChannelManager.getInstance().bindIdCard(activity, callback);
    }

    @Override
    public void customerService(Activity activity, JSONObject extraData) {
        XgLog.d("XgSdk customerService");
        ChannelManager.getInstance().customerService(activity, extraData);
    }

    /**
     * Each lifecycle method is meant to be called from the matching Activity callback and passes
     * its arguments to ChannelManager unchanged.
     */
    @Override
    public void onCreate(Activity activity, Bundle bundle) {
        XgLog.d("XgSdk onCreate");
        ChannelManager.getInstance().onCreate(activity, bundle);
    }

    @Override
    public void onStart(Activity activity) {
        XgLog.d("XgSdk onStart");
        ChannelManager.getInstance().onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        XgLog.d("XgSdk onResume");
        ChannelManager.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        XgLog.d("XgSdk onPause");
        ChannelManager.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        XgLog.d("XgSdk onStop");
        ChannelManager.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        XgLog.d("XgSdk onDestroy");
        ChannelManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        XgLog.d("XgSdk onRestart");
        ChannelManager.getInstance().onRestart(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        XgLog.d("XgSdk onActivityResult");
        ChannelManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        ChannelManager.getInstance().onSaveInstanceState(activity, outState);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        ChannelManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        XgLog.d("XgSdk onNewIntent");
        ChannelManager.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ChannelManager.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Unlike the other lifecycle hooks, this one does nothing and is not forwarded.
     */
    @Override
    public void onBackPressed(Activity context) {

    }

    /**
     * This and the next three input hooks always return false, so the host Activity handles every
     * key and touch event itself and none reach ChannelManager.
     */
    @Override
    public boolean onKeyDown(Activity context, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(Activity context, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(Activity context, KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(Activity context, MotionEvent ev) {
        return false;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        ChannelManager.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    /**
     * idcardkey, age and birthDate are set only through their setters and read back together in
     * getRealNameInfo.
     */
    private String idcardkey;

    public void setIdcardkey(String idcardkey) {
        this.idcardkey = idcardkey;
    }

    private String getIdcardkey() {
        return idcardkey;
    }

    private String age;

    public void setAge(String age) {
        this.age = age;
    }

    private String getAge() {
        return age;
    }

    private String birthDate;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Real-name status depends only on idcardkey. If it is null or empty the result is just
     * {"isRealName":false}. Otherwise age, idCardKey and birthDate are added, e.g. key "k1" and
     * age "20" give {"isRealName":true,"age":"20","idCardKey":"k1",...}. JSONObject.put with a
     * null value drops that key, so an unset age or birthDate is left out.
     */
    public String getRealNameInfo() {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(getIdcardkey())) {
                json.put("isRealName", false);
            } else {
                json.put("isRealName", true);
                json.put("age", getAge());
                json.put("idCardKey", getIdcardkey());
                json.put("birthDate", getBirthDate());
            }
        } catch (Exception e) {
            // After a JSON error the keys already put are still returned.
            e.printStackTrace();
        }
        XgLog.d("getRealNameInfo = " + json.toString());
        return json.toString();
    }

    private String realNameInfo;

    public void setRealNameInfo(String realNameInfo) {
        this.realNameInfo = realNameInfo;
    }

    /**
     * Reads the asset line by line and appends '\n' after every line, so a non-empty result always
     * ends in a newline and CRLF endings become LF. Try-with-resources closes the reader and the
     * stream. Any IOException, including a missing asset, is logged and an empty string is
     * returned.
     */
    public static String loadPemFromAssetFile(Context context, String assetName) {
        String pem = "";
        try (InputStream in = context.getAssets().open(assetName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = reader.readLine()) != null) {
                sb.append(readLine).append('\n');
            }
            pem = sb.toString();
        } catch (IOException e) {
            XgLog.e("loadPemFromAssetFile failed");
        }
        return pem;
    }
}
