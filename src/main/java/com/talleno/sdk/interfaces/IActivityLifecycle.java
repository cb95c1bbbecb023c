/*
 * Contract for passing the host Activity's lifecycle, result, permission, intent, configuration
 * and input events on to SDK code. Each method mirrors the Activity method of the same name and,
 * in most cases, receives that Activity.
 */
package com.talleno.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public interface IActivityLifecycle {

    void onCreate(Activity activity, Bundle bundle);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Activity activity, Intent intent);

    /**
     * Unlike most methods here, this one and onRestoreInstanceState receive no Activity.
     */
    void onConfigurationChanged(Configuration newConfig);

    void onBackPressed(Activity context);

    /**
     * The boolean key and touch methods report whether the event was consumed. As in Activity,
     * true stops further handling.
     */
    boolean onKeyDown(Activity context, int keyCode, KeyEvent event);

    boolean onKeyUp(Activity context, int keyCode, KeyEvent event);

    boolean dispatchKeyEvent(Activity context, KeyEvent event);

    boolean dispatchTouchEvent(Activity context, MotionEvent ev);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
