/*
 * Immutable login result for the game, copied field by field from a UserInfo when it is built.
 */
package com.talleno.sdk.common.bean;

import java.util.Map;

/**
 * 登录结果，交给游戏
 */
public class XgLoginInfo {

    private final String userId;
    private final String token;
    private final Map<String, Object> extend;

    /**
     * The extend map is shared with the UserInfo, not copied, so later changes to that map show
     * here too. A null userInfo throws NullPointerException.
     */
    public XgLoginInfo(UserInfo userInfo) {
        userId = userInfo.getUserId();
        token = userInfo.getToken();
        extend = userInfo.getExtend();
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Map<String, Object> getExtend() {
        return extend;
    }

    @Override
    public String toString() {
        return "XgLoginInfo{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", extend=" + extend +
                '}';
    }
}
