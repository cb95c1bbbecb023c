/*
 * Sends JSON POST requests to the server domain cached in XgLocalSaveHelper and reports each
 * answer to an XgCallback. The public methods only build a parameter map. post adds a BaseInfo,
 * serializes the map with Gson and runs the blocking HTTP call on a new thread. The result comes
 * back on the main looper, and it counts as success only when the reply is JSON whose code is 0.
 */
package com.talleno.sdk.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talleno.sdk.common.bean.BaseInfo;
import com.talleno.sdk.common.bean.RoleData;
import com.talleno.sdk.common.constants.XgLocalSaveHelper;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.utils.XgLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK服务端接口：JSON POST到初始化得到的域名，在子线程请求，回到主线程回调
 */
public class CoreFlashHelper {

    private static final CoreFlashHelper ourInstance = new CoreFlashHelper();

    public static CoreFlashHelper getInstance() {
        return ourInstance;
    }

    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread issued
     * the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CoreFlashHelper() {

    }

    /**
     * 华为支付发货，服务端确认后回调onSuccess
     */
    public void huaweiCallback(Activity activity, String inAppPurchaseData, String inAppDataSignature, XgCallback callback) {
        // Both strings go into the body unchanged. On success the callback receives the server's
        // msg.
        Map<String, Object> params = new HashMap<>();
        params.put("inAppPurchaseData", inAppPurchaseData);
        params.put("inAppDataSignature", inAppDataSignature);
        post("/pay/huawei/callback", params, callback);
    }

    /**
     * 上报角色数据
     */
    public void uploadRoleData(Activity activity, RoleData roleData, XgCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roleData", roleData);
        post("/role/upload", params, callback);
    }

    private void post(final String path, Map<String, Object> params, final XgCallback callback) {
        // Adds baseInfo to the caller's own map, replacing any entry already stored under that
        // key.
        params.put("baseInfo", new BaseInfo());
        final String body = new Gson().toJson(params);
        // The domain is read once on the calling thread, before the worker starts, so a later
        // setDomainUrl does not change this request.
        final String domainUrl = XgLocalSaveHelper.getInstance().getDomainUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String msg;
                try {
                    // An empty domain is turned into an IOException so it takes the same failure
                    // path as a network error.
                    if (TextUtils.isEmpty(domainUrl)) {
                        throw new IOException("no server domain");
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(domainUrl + path).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    // A status of 400 or above makes getInputStream throw, and a body that is not
                    // JSON makes the JSONObject constructor throw. Both end in the catch and are
                    // reported as failures.
                    JSONObject result = new JSONObject(read(connection.getInputStream()));
                    // A missing code defaults to -1. So {"msg":"ok"} fails, while
                    // {"code":0,"msg":"ok"} calls onSuccess("ok").
                    success = result.optInt("code", -1) == 0;
                    msg = result.optString("msg");
                } catch (Exception e) {
                    msg = "request " + path + " failed: " + e.getMessage();
                }
                XgLog.d(path + " -> " + msg);
                // Copied into final locals because the anonymous Runnable can only capture
                // effectively final variables, and msg is assigned in two branches.
                final boolean ok = success;
                final String answer = msg;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailure(answer);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * All bytes are gathered before decoding, so a UTF-8 character split across two 4096-byte
     * reads still decodes correctly.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
