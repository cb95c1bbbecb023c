/*
 * Shared mutable SDK state. ChannelManager.init is the only writer shown, and it never sets the
 * flag back to false.
 */
package com.talleno.sdk.common.constants;

public class Constants {

    /**
     * 渠道初始化成功后为true
     */
    public static boolean isInit = false;
}
