// Stand-in for an HMS Ads rewarded ad: loads for a non-empty ad id; shown, it opens, rewards one coin and closes.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.AdParam;

public class RewardAd {

    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    /**
     * Reports at once; HMS Ads loads the ad over the network and reports later.
     */
    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        loaded = !TextUtils.isEmpty(adId);
        if (loaded) {
            listener.onRewardedLoaded();
        } else {
            listener.onRewardAdFailedToLoad(1);
        }
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(2);
            return;
        }
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward(1, "coin"));
        listener.onRewardAdClosed();
    }
}
