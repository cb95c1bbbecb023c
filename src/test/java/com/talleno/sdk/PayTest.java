/*
 * Drives a Huawei in-app purchase through XgSdk against a local SdkServer and checks what reaches
 * the server and what stays owned. Each test starts a new server and activity. init points
 * jt.domain at a domain, and pay catches the payment activity XgSdk starts and hands its intent
 * back through onActivityResult. owned() reads the purchases IapClient keeps in shared
 * preferences, so an empty list means the purchase was consumed and a non-empty one means it still
 * waits for delivery. The last two tests check the deviceId that BaseInfo reports and where it is
 * kept.
 */
package com.talleno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.Settings;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.talleno.example.GameCallback;
import com.talleno.sdk.common.bean.BaseInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.common.constants.FileHelper;
import com.talleno.sdk.common.constants.XgLocalSaveHelper;
import com.talleno.sdk.utils.EncryptUtil;
import com.talleno.sdk.utils.XgUtils;
import com.talleno.sdkserver.SdkServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Huawei payment through XgSdk, delivery by the SDK server, and the device info sent with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private final XgSdk sdk = XgSdk.getInstance();
    private final SdkServer server = new SdkServer();
    private String domain;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        domain = server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void init(String jtDomain) {
        // Set before sdk.init, so that the init in each test reads this test's domain.
        System.setProperty("jt.domain", jtDomain);
        sdk.init(activity, "10086", "key", new GameCallback<>("init"));
    }

    private void pay(String orderId, boolean paid) {
        // paid is static in IapClient, so every pay sets it again rather than inherit the value
        // from the previous test.
        IapClient.setPaid(paid);
        XgPayInfo order = new XgPayInfo();
        order.setOrderId(orderId);
        // Every pay buys this same product, so a second purchase while the first is still owned is
        // answered 60051 by IapClient.
        order.setProductID("gem.60");
        order.setPayment(600);
        sdk.pay(activity, order, new GameCallback<>("pay"));
        // The started intent carries productId and developerPayload; sending it back with
        // RESULT_OK lets IapClient read the product from it, while the outcome follows the paid
        // flag.
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        // 6666 is the request code the test expects XgSdk to use for the payment activity.
        assertEquals(6666, payment.requestCode);
        sdk.onActivityResult(activity, 6666, Activity.RESULT_OK, payment.intent);
    }

    private List<String> owned() {
        // A new IapClient on each call still sees the same purchases, since they live in the
        // hms_iap_owned preferences, which Robolectric clears between tests.
        return Iap.getIapClient(activity).obtainOwnedPurchases(new OwnedPurchasesReq()).getResult().getInAppPurchaseDataList();
    }

    private void payWithoutServer(String orderId) {
        init("");
        pay(orderId, true);
        // The condition never holds, so this always waits the full five seconds, giving delivery
        // its chance to happen before the checks.
        GameCallback.idleUntil(() -> false);
        assertEquals(1, owned().size());
        assertTrue(server.deliveredOrders.isEmpty());
    }

    @Test
    public void unpaidDeliversAndConsumesNothing() {
        init(domain);
        pay("o-1", false);
        // Waits for a delivery that should not come; unpaid, IapClient stores nothing, so owned()
        // must stay empty as well.
        GameCallback.idleUntil(() -> !server.deliveredOrders.isEmpty());
        assertTrue(server.deliveredOrders.isEmpty());
        assertTrue(owned().isEmpty());
    }

    @Test
    public void paidIsDeliveredThenConsumed() {
        init(domain);
        pay("o-2", true);
        GameCallback.idleUntil(() -> owned().isEmpty());
        assertTrue(owned().isEmpty());
        // The map's values are order ids, so this lists exactly which orders the server was told
        // about.
        assertEquals("[o-2]", server.deliveredOrders.values().toString());
    }

    @Test
    public void undeliveredPurchaseIsResentOnNextInit() {
        payWithoutServer("o-3");
        // Init with a working domain is expected to find the still owned o-3 purchase, deliver it
        // and then consume it.
        init(domain);
        GameCallback.idleUntil(() -> owned().isEmpty());
        assertTrue(owned().isEmpty());
        assertEquals("[o-3]", server.deliveredOrders.values().toString());
    }

    @Test
    public void ownedProductAnswer60051ResendsIt() {
        payWithoutServer("o-4");
        // Sets the domain directly instead of calling init again, so only the 60051 answer to the
        // next pay can trigger the resend.
        XgLocalSaveHelper.getInstance().setDomainUrl("http://" + domain);
        pay("o-5", true);
        GameCallback.idleUntil(() -> owned().isEmpty());
        assertTrue(owned().isEmpty());
        // o-5 is never bought: IapClient answers 60051 without storing anything, so only the owned
        // o-4 is delivered.
        assertEquals("[o-4]", server.deliveredOrders.values().toString());
    }

    @Test
    public void deviceIdIsTheStoredOaidsMd5() {
        init(domain);
        // Clears the stored id so BaseInfo has to derive it again from the OAID cached by init.
        XgUtils.setSpfXiguaDeviceConfig("");
        String md5 = EncryptUtil.md5ToChannel(XgLocalSaveHelper.getInstance().getOaid());
        assertTrue(new BaseInfo().toString().contains("deviceId='" + md5 + "'"));
        assertEquals(md5, XgUtils.getSpfXiguaDeviceConfig());
    }

    @Test
    public void deviceIdWithoutPermissionsIsKeptInPreferencesOnly() {
        // Runs without init and with both permissions denied; the test expects BaseInfo to use the
        // ANDROID_ID set below, keep it in preferences and write no file.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-9");
        assertTrue(new BaseInfo().toString().contains("deviceId='android-id-9'"));
        assertEquals("android-id-9", XgUtils.getSpfXiguaDeviceConfig());
        assertFalse(FileHelper.xiguaFileIsExists());
    }
}
