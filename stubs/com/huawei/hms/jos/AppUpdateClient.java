// Stand-in for HMS JOS's app update client: the check always finds no update.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {

    private CheckUpdateCallBack callBack;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        this.callBack = callBack;
        callBack.onUpdateInfo(new Intent().putExtra("status", 3).putExtra("failreason", "no update"));
    }

    /**
     * Empty body here; HMS JOS's showUpdateDialog shows the update dialog.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {

    }

    public void releaseCallBack() {
        callBack = null;
    }
}
