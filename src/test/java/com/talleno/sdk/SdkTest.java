/*
 * Checks the calls a game makes through XgSdk other than payment: init, login, logout, exit,
 * resume and pause, role upload, calls the channel lacks, and real-name info. Each test resets
 * Constants.isInit, starts a fresh SdkServer and sets jt.domain before building the activity.
 * Sign-in works like payment in PayTest: login catches the activity XgSdk starts and returns the
 * given intent through onActivityResult. Most answers are read straight after the call, since the
 * HMS tasks here complete at once; only uploadData, which goes to the server, needs await.
 */
package com.talleno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.talleno.example.GameCallback;
import com.talleno.sdk.common.bean.RoleData;
import com.talleno.sdk.common.bean.XgLoginInfo;
import com.talleno.sdk.common.constants.Constants;
import com.talleno.sdk.common.constants.XgLocalSaveHelper;
import com.talleno.sdk.interfaces.XgExitCallback;
import com.talleno.sdk.utils.EncryptUtil;
import com.talleno.sdk.utils.XgUtils;
import com.talleno.sdkserver.SdkServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's calls through XgSdk, with the example's Application started (AppLifecycle registers the channel).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    private final XgSdk sdk = XgSdk.getInstance();
    private final SdkServer server = new SdkServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Static and kept between tests, so it is reset here; otherwise an earlier test's init
        // would spoil loginBeforeInitOnlyShowsToast, which needs it false.
        Constants.isInit = false;
        System.setProperty("jt.domain", server.start());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns without waiting; tests read the answer at once because JosAppsClient.init hands back
     * an already finished task.
     */
    private GameCallback<Object> init() {
        GameCallback<Object> init = new GameCallback<>("init");
        sdk.init(activity, "10086", "key", init);
        return init;
    }

    private GameCallback<XgLoginInfo> login(Intent signInResult) {
        GameCallback<XgLoginInfo> login = new GameCallback<>("login");
        sdk.login(activity, login);
        // 8888 is the request code the test expects for the sign-in activity; signInResult, or
        // null, then goes back with RESULT_OK.
        assertEquals(8888, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        sdk.onActivityResult(activity, 8888, Activity.RESULT_OK, signInResult);
        return login;
    }

    @Test
    public void initCachesOaidAndDomainThenLoginReachesThePlayer() {
        assertEquals("", init().success);
        String oaid = XgLocalSaveHelper.getInstance().getOaid();
        assertFalse(oaid.isEmpty());
        assertEquals(EncryptUtil.md5ToChannel(oaid), XgUtils.getSpfXiguaDeviceConfig());
        assertEquals("http://" + System.getProperty("jt.domain"), XgLocalSaveHelper.getInstance().getDomainUrl());

        // The player's level 12 is expected back in extend as the string "12", and the timestamp
        // exactly as given.
        XgLoginInfo info = login(new Intent().putExtra("player", new Player("p-7", 12, "sign-7", "1700000000"))).success;
        assertEquals("p-7", info.getUserId());
        assertEquals("sign-7", info.getToken());
        assertEquals("12", info.getExtend().get("playerLevel"));
        assertEquals("1700000000", info.getExtend().get("timeStamp"));
    }

    @Test
    public void loginBeforeInitOnlyShowsToast() {
        sdk.login(activity, new GameCallback<XgLoginInfo>("login"));
        assertEquals("初始化失败!", ShadowToast.getTextOfLatestToast());
        // Before init no sign-in activity may start; the toast is the only effect.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void cancelledSignInReachesOnFailure() {
        init();
        // A null intent plays a cancelled sign-in; only onFailure is expected, with 2012 in its
        // message.
        GameCallback<XgLoginInfo> login = login(null);
        assertNull(login.success);
        assertTrue(login.failure.contains("2012"));
    }

    @Test
    public void initFailureOpensHmsDialogAnd7401StartsInitAgain() {
        // JosAppsClient clears the code after one init, so only the next init fails; the test
        // expects an error dialog and isInit left false.
        JosAppsClient.failNextInit(907135000);
        GameCallback<Object> init = init();
        assertEquals("hmssdk初始化失败", init.failure);
        assertFalse(Constants.isInit);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // With 7401 init is expected to still end in one success, and the dialog count stays 1
        // because getShownDialogs counts every dialog shown in this test.
        JosAppsClient.failNextInit(7401);
        init = init();
        assertEquals("", init.success);
        assertNull(init.failure);
        assertEquals(1, init.answers);
        assertTrue(Constants.isInit);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logoutAndAntiAddictionExitTellTheLogoutCallback() {
        GameCallback<Object> logout = new GameCallback<>("logout");
        sdk.setLogoutCallback(logout);
        init();
        // endPlayTime calls the anti-addiction callback given to the latest JosAppsClient.init, so
        // init must run first; both logout and that exit are expected to answer this callback with
        // an empty success.
        sdk.logout(activity);
        assertEquals(1, logout.answers);
        JosAppsClient.endPlayTime();
        assertEquals(2, logout.answers);
        assertEquals("", logout.success);
    }

    @Test
    public void exitLeavesTheExitToTheGame() {
        final boolean[] noUi = {false};
        // No init needed; onNoUi is expected to be called before exit returns, so a plain array
        // flag is enough.
        sdk.exit(activity, new XgExitCallback() {
            @Override
            public void onNoUi() {
                noUi[0] = true;
            }
        });
        assertTrue(noUi[0]);
    }

    @Test
    public void floatWindowFollowsResumeAndPause() {
        sdk.onResume(activity);
        assertTrue(BuoyClient.isFloatWindowShown());
        sdk.onPause(activity);
        assertFalse(BuoyClient.isFloatWindowShown());
    }

    @Test
    public void uploadDataReachesTheServerAndRoleWithoutIdIsRefused() {
        init();
        RoleData role = new RoleData();
        role.setRoleName("Knight");
        GameCallback<Object> refused = new GameCallback<>("upload");
        // A role without an id is expected to be refused with a message naming roleId; await is
        // needed because both answers come back through the main looper.
        sdk.uploadData(activity, role, refused);
        assertTrue(refused.await().failure.contains("roleId"));

        role.setRoleId("r-1");
        GameCallback<Object> upload = new GameCallback<>("upload");
        sdk.uploadData(activity, role, upload);
        assertEquals("saved role r-1", upload.await().success);
        // The server keeps each uploaded role as JSON under its id, so the stored name can be
        // checked.
        assertEquals("Knight", server.roles.get("r-1").optString("roleName"));
    }

    @Test
    public void callsHuaweiLacksAnswerNotSupported() {
        GameCallback<Object> userCenter = new GameCallback<>("showUserCenter");
        sdk.showUserCenter(activity, userCenter);
        // Answered at once, without await, with a message naming the channel and the call.
        assertEquals("HuaweiChannel does not support showUserCenter", userCenter.failure);
    }

    @Test
    public void realNameInfoWithAndWithoutIdCardKey() throws Exception {
        // Cleared first and again at the end, so a key set elsewhere does not change this test or
        // later ones.
        sdk.setIdcardkey(null);
        // Without a key only isRealName false is expected; age and birth date are left out.
        assertEquals("{\"isRealName\":false}", sdk.getRealNameInfo());
        sdk.setIdcardkey("key-1");
        sdk.setAge("20");
        sdk.setBirthDate("2006-01-02");
        JSONObject info = new JSONObject(sdk.getRealNameInfo());
        assertTrue(info.getBoolean("isRealName"));
        assertEquals("key-1", info.getString("idCardKey"));
        assertEquals("20", info.getString("age"));
        assertEquals("2006-01-02", info.getString("birthDate"));
        sdk.setIdcardkey(null);
    }
}
