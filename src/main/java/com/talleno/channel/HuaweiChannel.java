/*
 * Connects the shared channel SDK base class to Huawei Mobile Services (HMS) for game start-up,
 * sign-in, in-app payment and update prompts. init runs an update check, initialises the HMS game
 * SDK and, if that succeeds, shows the floating buoy and answers the caller. It also starts a
 * sweep of owned consumable purchases. login and pay open HMS screens whose results come back
 * through onActivityResult under request codes 8888 and 6666, so the host activity must forward
 * its activity results to this class. Each paid purchase, whether from a fresh payment or from the
 * sweep, is first reported to the backend through huaweiCallback and is consumed only after the
 * backend reports success. The fields loginCallback and updateClient hold the state these calls
 * share.
 */
package com.talleno.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.talleno.sdk.common.bean.UserInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.http.CoreFlashHelper;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.interfaces.XgExitCallback;
import com.talleno.sdk.server.ChannelSdk;
import com.talleno.sdk.utils.XgLog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 华为渠道
 */
public class HuaweiChannel extends ChannelSdk {

    /**
     * Set by login and read later by onActivityResult and loginSucc, so a sign-in result only
     * reaches the callback from the most recent login call.
     */
    private XgCallback<UserInfo> loginCallback;
    /**
     * Assigned in init, reused by the install button in exitDialog and released in onDestroy; it
     * is null until init runs.
     */
    private AppUpdateClient updateClient;//应用更新

    @Override
    public void setApplicationOnCreate() {
        super.setApplicationOnCreate();
    }

    /**
     * 初始化
     */
    @Override
    public void init(final Activity activity, final XgCallback callback) {
        //JosAppsClient对象用于管理游戏维度信息，如初始化HMSSDK、设置防沉迷回调等。
        final JosAppsClient appsClient = JosApps.getJosAppsClient(activity);

        // Gives the HMS resource loader the activity before any of the HMS calls below are made.
        ResourceLoaderUtil.setmContext(activity);

        // Kept in the field so that the anonymous update callback, exitDialog and onDestroy all
        // use the same client.
        updateClient = JosApps.getAppUpdateClient(activity);

        CheckUpdateCallBack checkUpdateCallBack = new CheckUpdateCallBack() {
            /**
             * 更新信息报告回调函数，intent携带检查结果与版本信息
             * @param intent 系统回传的Intent对象
             */
            @Override
            public void onUpdateInfo(Intent intent) {
                // When the intent is null there is nothing to report, and the callback does
                // nothing.
                if (intent != null) {
                    // The weak reference only decides whether the log line below is written; the
                    // update dialog uses the captured activity directly.
                    Activity apiActivity = null;
                    WeakReference<Activity> weakReference;
                    weakReference = new WeakReference<Activity>(activity);
                    if (weakReference.get() != null) {
                        apiActivity = weakReference.get();
                    }
                    // 11000 and 11001 are the values used when the intent lacks the "status" or
                    // "failcause" extras.
                    int status = intent.getIntExtra("status", 11000);
                    int rtnCode = intent.getIntExtra("failcause", 11001);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // The update dialog appears only when the intent carries ApkUpgradeInfo; any
                    // other result is only logged.
                    if (info instanceof ApkUpgradeInfo) {
                        XgLog.d("showUpdateDialog");
                        //更新弹框
                        updateClient.showUpdateDialog(
                                activity, (ApkUpgradeInfo) info, false);
                    }
                    if (apiActivity != null) {
                        XgLog.d(
                                "onUpdateInfo status: "
                                        + status
                                        + ", rtnCode: "
                                        + rtnCode
                                        + ", rtnMessage: "
                                        + rtnMessage);
                    }
                }
            }

            // The market-install event and both store-error events are received but ignored.
            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int i) {

            }

            @Override
            public void onUpdateStoreError(int i) {

            }


        };

        // The update check is started before the SDK init, but neither of them waits for the
        // other.
        updateClient.checkAppUpdate(activity, checkUpdateCallBack);
        // Routes the anti-addiction exit into the channel's logout callback, so the game handles a
        // forced exit the same way as a user logout.
        Task<Void> initTask = appsClient.init(new AppParams(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME, new AntiAddictionCallback() {
            //防沉迷回调函数，在受检测用户达到防沉迷时限时，此方法会被自动回调
            @Override
            public void onExit() {
                getLogoutCallback().onSuccess("");
            }
        }));
        // The caller receives an empty-string success only after init succeeds, and the buoy is
        // shown before that callback runs.
        initTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Games.getBuoyClient(activity).showFloatWindow();//显示悬浮窗
                callback.onSuccess("");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException failures are handled; any other exception leaves the caller's
                // callback unanswered.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int status = apiException.getStatusCode();
                    // 7401 starts init again right away, and that init answers the callback.
                    if (status == 7401) {
                        XgLog.d("huawei JOS_PRIVACY_PROTOCOL_REJECTED ");
                        init(activity, callback);
                        return;
                    }
                    // For every other status code, the blocking dialog is shown and the failure is
                    // reported to the caller right away, without waiting for the user to choose.
                    exitDialog(activity);
                    XgLog.d("huawei initfailure status = " + status);
                    callback.onFailure("hmssdk初始化失败");
                }
            }
        });
        // The purchase sweep starts as soon as init has been requested and does not wait for the
        // init result.
        huaweiConsume(activity);//华为消耗型掉单
    }

    /**
     * Builds a dialog that offers two choices: end the process, or run the update check again so
     * that HMS can offer an install or update. Neither choice retries init.
     */
    private void exitDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("需安装完成华为移动服务(HMS Core)后才可以进入游戏，否则退出游戏！");

        builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Ends the whole process at once, without returning to the caller.
                System.exit(0);
            }
        });

        builder.setNeutralButton("立即安装", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The null check stops the button from throwing if updateClient has not been
                // assigned.
                if (updateClient != null) {
                    // Handles the result the same way as the update callback in init: it logs the
                    // outcome and shows the update dialog when upgrade info is present.
                    CheckUpdateCallBack checkUpdateCallBack = new CheckUpdateCallBack() {
                        @Override
                        public void onUpdateInfo(Intent intent) {
                            if (intent != null) {
                                Activity apiActivity = null;
                                WeakReference<Activity> weakReference;
                                weakReference = new WeakReference<Activity>(activity);
                                if (weakReference.get() != null) {
                                    apiActivity = weakReference.get();
                                }
                                int status = intent.getIntExtra("status", 11000);
                                int rtnCode = intent.getIntExtra("failcause", 11001);
                                String rtnMessage = intent.getStringExtra("failreason");
                                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                                if (info instanceof ApkUpgradeInfo) {
                                    XgLog.d("showUpdateDialog");
                                    //更新弹框
                                    updateClient.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                                }
                                if (apiActivity != null) {
                                    XgLog.d("onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
                                }
                            }
                        }

                        @Override
                        public void onMarketInstallInfo(Intent intent) {

                        }

                        @Override
                        public void onMarketStoreError(int i) {

                        }

                        @Override
                        public void onUpdateStoreError(int i) {

                        }
                    };

                    // Starts a fresh update check each time the button is pressed.
                    updateClient.checkAppUpdate(activity, checkUpdateCallBack);
                }
            }
        });

        builder.show();

    }

    /**
     * 登录
     */
    @Override
    public void login(Activity activity, XgCallback<UserInfo> callback) {
        // Replaces any earlier callback; it is answered later, from onActivityResult or loginSucc.
        loginCallback = callback;

        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, authParams);
        // Request code 8888 sends the sign-in result to the first branch of onActivityResult.
        activity.startActivityForResult(service.getSignInIntent(), 8888);


    }

    /**
     * 登出
     */
    @Override
    public void logout(Activity activity) {
        // Only notifies the logout listener; no HMS sign-out call is made.
        getLogoutCallback().onSuccess("");
    }

    @Override
    public void pay(Activity activity, XgPayInfo xgPayInfo, XgCallback callback) {
        PurchaseIntentReq req = new PurchaseIntentReq();

        String produceId;

        // Integer division by 100 drops any remainder, so a payment of 650 or of 600 both give
        // "6".
        String money = String.valueOf(xgPayInfo.getPayment() / 100);

        // For this one package name, the product ID is the package name plus the whole amount; for
        // example, a payment of 600 gives "com.yangtao.zasn.huawei.6". All other packages use the
        // product ID from the pay info.
        if (activity.getPackageName().equals("com.yangtao.zasn.huawei")) {
            produceId = "com.yangtao.zasn.huawei." + money;
        } else {
            produceId = xgPayInfo.getProductID();
        }
        XgLog.d("produceId = " + produceId);
        req.setProductId(produceId);//产品ID
        req.setPriceType(0);//0消耗型商品
        // Attaches the game's order ID to the purchase as the developer payload.
        req.setDeveloperPayload(xgPayInfo.getOrderId());

        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult purchaseIntentResult) {
                Status status = purchaseIntentResult.getStatus();
                // The cashier opens only if the status has a resolution. Request code 6666 sends
                // its result to the purchase branch of onActivityResult. The callback passed to
                // pay is never called here, so results arrive only through that branch.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(activity, 6666);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Purchase-intent failures are only logged; the caller is not told.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    XgLog.d("return Code = " + returnCode + ",status = " + status);
                }
            }
        });


    }


    /**
     * 退出
     */
    @Override
    public void exit(Activity activity, XgExitCallback callback) {
        // Tells the caller there is no channel exit screen, so the caller runs its own exit flow.
        callback.onNoUi();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        if (requestCode == 8888) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            // On success the player profile is fetched; on failure the exception message goes to
            // the stored login callback, and the status code is logged by casting the exception to
            // ApiException.
            if (authHuaweiIdTask.isSuccessful()) {
                loginSucc(activity);
            } else {
                loginCallback.onFailure(authHuaweiIdTask.getException().getMessage());
                XgLog.e("sign in failed : " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }

        } else if (requestCode == 6666) {
            // If the cashier returns no intent, only a log line follows and the purchase is not
            // processed.
            if (data == null) {
                XgLog.e("onActivityResult", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
            XgLog.d("return code = " + purchaseResultInfo.getReturnCode());
            XgLog.d("return msg = " + purchaseResultInfo.getErrMsg());

            // Code 0 reports and then consumes the purchase. Codes -1 and 60051 run the same sweep
            // as init. Code 60000, and any code not listed, gets only the log lines above.
            switch (purchaseResultInfo.getReturnCode()) {
                case 0:
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                    XgLog.d("pay inAppPurchaseData = " + inAppPurchaseData);
                    // The purchase data and signature go to the backend first, and consumption
                    // happens only inside onSuccess. A backend failure leaves the purchase owned
                    // and unconsumed, so a later huaweiCallback sweep can pick it up again.
                    CoreFlashHelper.getInstance().huaweiCallback(activity, inAppPurchaseData, inAppPurchaseDataSignature, new XgCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            XgLog.d("application huaweiCallback success!");
                            //消耗商品
                            ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
                            //获取充值成功后的购买数据里面的purchaseToken
                            try {
                                // Parsing the purchase JSON can throw; the catch then skips
                                // consumption and only prints the stack trace.
                                InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                                String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                                //将InAppPurchaseData中的purchaseToken传递给req
                                req.setPurchaseToken(purchaseToken);
                                Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
                                task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                                    @Override
                                    public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                                        // A consume result, success or failure, is only logged and
                                        // never reaches the game.
                                        XgLog.d("huawei consume returnCode: " + consumeOwnedPurchaseResult.getReturnCode());
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        if (e instanceof IapApiException) {
                                            IapApiException apiException = (IapApiException) e;
                                            Status status = apiException.getStatus();
                                            int returnCode = apiException.getStatusCode();
                                            XgLog.d("status =" + status + ", returnCode = " + returnCode);
                                        } else {
                                            XgLog.d("其他外部错误");
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            // A backend rejection is only logged, and the purchase is left
                            // unconsumed.
                            XgLog.d(msg);
                        }
                    });
                    break;
                case 60000:
                    break;
                case -1:
                case 60051:
                    //补发并消耗未消耗的订单
                    huaweiConsume(activity);
                    break;
            }
        }
    }

    //登录
    private void loginSucc(Activity activity) {
        // Turns a successful sign-in into a UserInfo: the player ID becomes the user ID, the
        // player signature becomes the token, and the level and sign timestamp go into the extend
        // map.
        PlayersClient playersClient = Games.getPlayersClient(activity);

        Task<Player> playerTask = playersClient.getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                XgLog.d("login succ = " + player.toString());
                String ts = player.getSignTs();
                //玩家唯一标识
                String playerId = player.getPlayerId();
                //玩家等级
                String playerLevel = String.valueOf(player.getLevel());
                String playerSign = player.getPlayerSign();

                UserInfo info = new UserInfo();
                info.setUserId(playerId);
                info.setToken(playerSign);

                Map<String, Object> map = new HashMap<>();
                map.put("playerLevel", playerLevel);
                map.put("timeStamp", ts);
                info.setExtend(map);

                // The caller gets the UserInfo from here; on the failure side, only ApiException
                // failures are forwarded to loginCallback.
                loginCallback.onSuccess(info);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    loginCallback.onFailure(e.getMessage());
                }
            }
        });

    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Shows the buoy on every resume and hides it on every pause, so it is visible only while
        // this activity is in the foreground.
        Games.getBuoyClient(activity).showFloatWindow();//显示悬浮窗
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        Games.getBuoyClient(activity).hideFloatWindow();//隐藏悬浮窗
    }

    /**
     * Requests all owned consumables. Each one in purchase state 0 is reported to the backend,
     * then consumed once the backend succeeds; entries in any other state are skipped. It runs
     * from init and after purchase return codes -1 and 60051.
     */
    private void huaweiConsume(Activity activity) {
        // 构造OwnedPurchasesReq请求体。
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        //0表示消耗型商品，1表示非消耗型商品，2表示订阅型商品。
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {

                // 若存在未发货商品，则获取已购信息。对用户已购商品进行校验和发货。
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // Index i pairs the purchase-data list with the signature list, so the code
                    // expects both lists to have the same length.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        // 获取商品的支付信息。
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        // 获取签名数据。
                        String inAppSignature = result.getInAppSignature().get(i);
                        XgLog.d("inAppPurchaseData = " + inAppPurchaseData);
                        XgLog.d("inAppSignature = " + inAppSignature);
                        // If one entry's JSON fails to parse, only that entry is skipped, and the
                        // loop continues with the next one.
                        try {
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                            //仅当消耗型商品当前消费状态为已购买且未发货是，才需要进行发货和消耗，否则不处理。
                            XgLog.d("purchaseState = " + purchaseState);//purchaseState=0代表已支付
                            if (purchaseState == 0) {
                                // Each entry gets its own backend call and its own consume task.
                                // These run without waiting for one another.
                                CoreFlashHelper.getInstance().huaweiCallback(activity, inAppPurchaseData, inAppSignature, new XgCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        //消耗商品
                                        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
                                        //获取充值成功后的购买数据里面的purchaseToken
                                        String purchaseToken = "";
                                        // If parsing fails here, the token stays empty, and the
                                        // consume request is still sent.
                                        try {
                                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                                            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        //将InAppPurchaseData中的purchaseToken传递给req
                                        req.setPurchaseToken(purchaseToken);
                                        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
                                        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                                            @Override
                                            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                                                XgLog.d("huawei consume returnCode: " + consumeOwnedPurchaseResult.getReturnCode());
                                                XgLog.d("消耗成功！");
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(Exception e) {
                                                if (e instanceof IapApiException) {
                                                    IapApiException apiException = (IapApiException) e;
                                                    Status status = apiException.getStatus();
                                                    int returnCode = apiException.getStatusCode();
                                                    XgLog.d("status =" + status + ", returnCode = " + returnCode);
                                                } else {
                                                    XgLog.d("其他外部错误");
                                                }

                                            }
                                        });
                                    }

                                    // Here a backend failure is ignored without logging; the
                                    // purchase stays owned until a later sweep.
                                    @Override
                                    public void onFailure(String msg) {

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed ownership query reads the status and code but neither logs nor reports
                // them.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    apiException.getStatus();
                    apiException.getStatusCode();
                }
            }
        });
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // Releases the update callback when the activity is destroyed; if init never ran, the
        // client is null and this step is skipped.
        if (updateClient != null) {
            updateClient.releaseCallBack();
        }
    }
}
