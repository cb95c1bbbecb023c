// Stand-in for HMS IAP's payment result.
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {

    private final int returnCode;
    private final String errMsg;
    private final String inAppPurchaseData;
    private final String inAppDataSignature;

    public PurchaseResultInfo(int returnCode, String errMsg, String inAppPurchaseData, String inAppDataSignature) {
        this.returnCode = returnCode;
        this.errMsg = errMsg;
        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppDataSignature = inAppDataSignature;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getInAppDataSignature() {
        return inAppDataSignature;
    }
}
