// Stand-in for HMS JOS's anti-addiction callback.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {

    void onExit();
}
