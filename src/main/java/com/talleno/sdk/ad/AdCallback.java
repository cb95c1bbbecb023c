/*
 * Callbacks an ad channel uses to tell the game about init, display, close, reward and errors.
 */
package com.talleno.sdk.ad;

public interface AdCallback {

    void onAdInitSuccess();

    void onAdError(int code, String msg);

    void onAdClose();

    /**
     * @param rewardData {"channelId":渠道,"rewardData":{"amount":数量,"name":名称}}
     */
    void onReward(String rewardData);

    void onAdShow();
}
