/*
 * Singleton that receives Application lifecycle callbacks. attachBaseContext registers the
 * ChannelManager. onCreate initializes XgUtils with the application before handing the application
 * to ChannelManager. The configuration-change and terminate callbacks do nothing.
 */
package com.talleno.sdk.server;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.talleno.sdk.utils.XgUtils;

public class AppLifecycle {

    private static final AppLifecycle ourInstance = new AppLifecycle();

    public static AppLifecycle getInstance() {
        return ourInstance;
    }

    private AppLifecycle() {

    }

    public void attachBaseContext(Application app, Context base) {
        ChannelManager.getInstance().register();
    }

    public void onCreate(Application application) {
        XgUtils.init(application);
        ChannelManager.getInstance().setApplicationOnCreate(application);
    }

    public void onConfigurationChanged(Application app, Configuration config) {

    }

    public void onTerminate(Application app) {

    }
}
