/*
 * Robolectric test that starts a local SdkServer, points the SDK at it and drives XgSdk through a
 * game session. The session covers init, login through a sign-in result, role upload, a payment,
 * pause, logout and exit, then an ad init and show. Screens the channel starts are read back from
 * the shadow Activity, and their results are fed back through onActivityResult. The test asserts
 * nothing.
 */
package com.talleno.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.jos.games.player.Player;
import com.talleno.sdk.XgSdk;
import com.talleno.sdk.ad.AdCallback;
import com.talleno.sdk.ad.AdChannel;
import com.talleno.sdk.common.bean.RoleData;
import com.talleno.sdk.common.bean.XgLoginInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.interfaces.XgExitCallback;
import com.talleno.sdkserver.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Plays a game that uses the SDK, in a game's order, and prints what each call answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() throws Exception {
        SdkServer server = new SdkServer();
        // The address start returns goes into the jt.domain system property before any SDK call,
        // so it is in place when init runs.
        System.setProperty("jt.domain", server.start());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XgSdk sdk = XgSdk.getInstance();

        sdk.setLogoutCallback(new GameCallback<>("logout"));
        sdk.init(activity, "10086", "example-app-key", new GameCallback<>("init"));
        // Forwarded as the game's Activity would after init.
        sdk.onResume(activity);

        sdk.login(activity, new GameCallback<XgLoginInfo>("login"));
        // The player signs in to Huawei; the sign-in screen hands its result back to the game.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The requestCode is taken from the started screen so the channel can match its own
        // result. The Player extra carries the signed-in player.
        sdk.onActivityResult(activity, signIn.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("player", new Player("player-2718", 12, "sign-of-player-2718", "1765000000")));

        RoleData role = new RoleData();
        role.setRoleId("role-31");
        role.setRoleName("Knight");
        role.setRoleLevel("12");
        role.setServerId("s1");
        role.setServerName("Server One");
        GameCallback<Object> upload = new GameCallback<>("uploadData");
        sdk.uploadData(activity, role, upload);
        // The test waits on the callback before reading server.roles, so the upload has been
        // answered first.
        upload.await();
        System.out.println("server keeps roles: " + server.roles.keySet());

        XgPayInfo order = new XgPayInfo();
        order.setOrderId("order-1001");
        order.setProductID("gem.pack.60");
        // 600 in the smallest currency unit, which is 6.00.
        order.setPayment(600);
        sdk.pay(activity, order, new GameCallback<>("pay"));
        // The payment screen closes without payment: the billing stand-in answers unpaid.
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent is handed back unchanged as the result data.
        sdk.onActivityResult(activity, payment.requestCode, Activity.RESULT_OK, payment.intent);
        System.out.println("pay: product " + payment.intent.getStringExtra("productId") + ", server delivered orders: " + server.deliveredOrders.values());

        System.out.println("realNameInfo: " + sdk.getRealNameInfo());
        sdk.onPause(activity);
        sdk.logout(activity);
        // The anonymous XgExitCallback prints only if the channel calls onNoUi.
        sdk.exit(activity, new XgExitCallback() {
            @Override
            public void onNoUi() {
                System.out.println("exit onNoUi: the game shows its own exit");
            }
        });

        // Ads are set up through AdChannel after the account flow, and this callback only prints
        // each event.
        AdChannel.getInstance().init(activity, new AdCallback() {
            @Override
            public void onAdInitSuccess() {
                System.out.println("ad onAdInitSuccess");
            }

            @Override
            public void onAdError(int code, String msg) {
                System.out.println("ad onAdError: " + code + " " + msg);
            }

            @Override
            public void onAdClose() {
                System.out.println("ad onAdClose");
            }

            @Override
            public void onReward(String rewardData) {
                System.out.println("ad onReward: " + rewardData);
            }

            @Override
            public void onAdShow() {
                System.out.println("ad onAdShow");
            }
        });
        AdChannel.getInstance().showAd(activity);
        // The server is stopped only at the end, after every call that could reach it.
        server.stop();
    }
}
