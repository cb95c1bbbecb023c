/*
 * AdChannel wraps HMS reward ads. init stores the game's AdCallback, reads the ad slot id from the
 * "adid" app metadata, initializes HwAds and reports success at once. showAd builds a RewardAd,
 * loads it and shows it as soon as it loads. Load failures, show failures, openings, rewards and
 * closes go to AdCallback through one shared status listener. init must run before showAd, because
 * every event is sent to mAdCallback.
 */
package com.talleno.sdk.ad;

import android.app.Activity;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.talleno.sdk.utils.MetaDataUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdChannel {
    private static AdChannel adChannel;

    public static AdChannel getInstance() {
        if(adChannel == null) {
            adChannel = new AdChannel();
        }
        return adChannel;
    }

    /**
     * Replaced in init by the "adid" metadata value.
     */
    private String AD_ID = "testx9dtjwj8hp";
    private AdCallback mAdCallback;

    public void init(Activity activity, AdCallback adCallback) {
        mAdCallback = adCallback;
        AD_ID = MetaDataUtils.getMetaDataInApp("adid");
        //Huawei SDK 初始化
        HwAds.init(activity);
        // Success is reported right after HwAds.init returns, without waiting for any
        // confirmation.
        adCallback.onAdInitSuccess();
    }

    public void showAd(Activity activity) {
        // A new RewardAd is made on every call, so each showAd loads a fresh ad, while the status
        // listener field is shared by all of them.
        final RewardAd rewardAd = new RewardAd(activity, AD_ID);
        // Set an ad listener.
        RewardAdLoadListener adListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                // Display the ad.
                rewardAd.show(activity, rewardAdStatusListener);
            }
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                AdLog.d("onRewardAdFailedToLoad errorCode = " + errorCode);
                mAdCallback.onAdError(errorCode, "广告加载失败！");
            }
        };
        // Load an ad.
        rewardAd.loadAd(new AdParam.Builder().build(), adListener);
    }

    private RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {
        @Override
        public void onRewardAdFailedToShow(int errorCode) {
            super.onRewardAdFailedToShow(errorCode);
            // Display failed.
            mAdCallback.onAdError(errorCode, "广告展示失败！");
        }
        @Override
        public void onRewardAdClosed() {
            super.onRewardAdClosed();
            // Close the reward ad.
            mAdCallback.onAdClose();
        }

        @Override
        public void onRewarded(Reward reward) {
            super.onRewarded(reward);
            // Issue a reward to a user.
            JSONObject result = new JSONObject();
            JSONObject rewardJson = new JSONObject();
            try {
                rewardJson.put("amount", reward.getAmount());
                rewardJson.put("name", reward.getName());
                // The reward is sent as JSON, e.g.
                // {"channelId":4,"rewardData":{"amount":1,"name":"coin"}}.
                result.put("channelId", 4);
                result.put("rewardData", rewardJson);
            } catch (JSONException e) {
                // A JSON failure is rethrown unchecked, so onReward is never called with partial
                // data.
                throw new RuntimeException(e);
            }
            mAdCallback.onReward(result.toString());
        }

        @Override
        public void onRewardAdOpened() {
            super.onRewardAdOpened();
            mAdCallback.onAdShow();
        }
    };
}
