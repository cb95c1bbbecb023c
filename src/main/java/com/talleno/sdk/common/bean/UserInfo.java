/*
 * Plain holder a channel fills after login with a user ID, a token and an extra map.
 * ChannelManager.login copies it into an XgLoginInfo for the game.
 */
package com.talleno.sdk.common.bean;

import java.util.Map;

/**
 * 渠道登录返回的用户信息
 */
public class UserInfo {

    private String userId;
    private String token;
    /**
     * Channel-specific extra values; null unless the channel sets it.
     */
    private Map<String, Object> extend;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Map<String, Object> getExtend() {
        return extend;
    }

    public void setExtend(Map<String, Object> extend) {
        this.extend = extend;
    }
}
