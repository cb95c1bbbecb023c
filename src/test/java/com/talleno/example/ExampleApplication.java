/*
 * Sample Application that hands both start-up steps to AppLifecycle, calling super first in each.
 */
package com.talleno.example;

import android.app.Application;
import android.content.Context;

import com.talleno.sdk.server.AppLifecycle;

/**
 * The game's Application: hands its start to the SDK.
 */
public class ExampleApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Forwarded from attachBaseContext, which runs before onCreate, so AppLifecycle gets the
        // context before any onCreate code.
        AppLifecycle.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLifecycle.getInstance().onCreate(this);
    }
}
