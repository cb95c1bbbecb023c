// Stand-in for HMS Ads' rewarded ad status listener.
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {

    public void onRewardAdOpened() {

    }

    public void onRewarded(Reward reward) {

    }

    public void onRewardAdClosed() {

    }

    public void onRewardAdFailedToShow(int errorCode) {

    }
}
