/*
 * Callback that exit calls receive; ChannelManager passes it to the channel unchanged.
 */
package com.talleno.sdk.interfaces;

public interface XgExitCallback {

    /**
     * 渠道没有退出界面，由游戏自己处理退出
     */
    void onNoUi();
}
