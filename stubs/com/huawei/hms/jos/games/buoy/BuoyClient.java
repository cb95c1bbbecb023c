// Stand-in for HMS Games' float window (buoy) client: keeps whether the window is shown.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {

    private static boolean shown;

    public static boolean isFloatWindowShown() {
        return shown;
    }

    /**
     * Only flips a static flag and draws no window, unlike HMS.
     */
    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }
}
