/*
 * Singleton over the XgUtils shared preferences, holding the cached OAID and the server domain.
 * Getters return an empty string when nothing is stored, and setters write asynchronously with
 * apply.
 */
package com.talleno.sdk.common.constants;

import com.talleno.sdk.utils.XgUtils;

/**
 * 本地缓存：OAID和服务端域名
 */
public class XgLocalSaveHelper {

    private static final XgLocalSaveHelper ourInstance = new XgLocalSaveHelper();

    public static XgLocalSaveHelper getInstance() {
        return ourInstance;
    }

    private XgLocalSaveHelper() {

    }

    public String getOaid() {
        return XgUtils.getSpf().getString("oaid", "");
    }

    public void setOaid(String oaid) {
        XgUtils.getSpf().edit().putString("oaid", oaid).apply();
    }

    /**
     * CoreFlashHelper.post reads this value. While it is empty, every request fails without
     * touching the network.
     */
    public String getDomainUrl() {
        return XgUtils.getSpf().getString("domainUrl", "");
    }

    public void setDomainUrl(String domainUrl) {
        XgUtils.getSpf().edit().putString("domainUrl", domainUrl).apply();
    }
}
