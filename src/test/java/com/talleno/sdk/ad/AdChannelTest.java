/*
 * Checks the order in which AdChannel reports a rewarded ad's events to an AdCallback. Each
 * callback method appends a line to events, so one string comparison covers both which events
 * fired and their order. The first test runs the whole flow with the app's adid metadata present;
 * the second removes it first, and then only the init event and one load error are expected.
 */
package com.talleno.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdChannelTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdInitSuccess() {
            events.add("init");
        }

        @Override
        public void onAdError(int code, String msg) {
            events.add("error " + code + " " + msg);
        }

        @Override
        public void onAdClose() {
            events.add("close");
        }

        @Override
        public void onReward(String rewardData) {
            events.add("reward " + rewardData);
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardedAdShowsRewardsAndCloses() {
        AdChannel.getInstance().init(activity, callback);
        AdChannel.getInstance().showAd(activity);
        // Reward(1, "coin") from RewardAd is expected back as JSON under rewardData, wrapped with
        // a channelId.
        assertEquals("[init, show, reward {\"channelId\":4,\"rewardData\":{\"amount\":1,\"name\":\"coin\"}}, close]", events.toString());
    }

    @Test
    public void noAdIdReachesOnAdError() {
        // Edits the package info Robolectric serves, so the adid metadata the test expects
        // AdChannel to read is gone before init.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData.remove("adid");
        AdChannel.getInstance().init(activity, callback);
        AdChannel.getInstance().showAd(activity);
        // Error code 1 matches RewardAd's load failure; no show, reward or close is expected after
        // it.
        assertEquals("[init, error 1 广告加载失败！]", events.toString());
    }
}
