// Stand-in for the HMS Huawei ID sign-in service.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN");
    }
}
