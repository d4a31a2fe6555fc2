// Stand-in for the channel SDK's core: it keeps the game activity and the init listener, forwards
// each lifecycle call to the registered ActivityCallbackAdapters and results to the listener.
package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.torlavio.sdk.platform.MARInitListener;

import java.util.ArrayList;
import java.util.List;

public class MARSDK {
    private static final String TAG = "MARSDK";
    private static MARSDK instance;
    private final List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<>();
    private Activity context;
    private MARInitListener listener;
    private int gameType = 1;

    public static MARSDK getInstance() {
        if (instance == null) {
            instance = new MARSDK();
        }
        return instance;
    }

    public void init(Activity activity, MARInitListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        return context.getApplication();
    }

    public int getGameType() {
        return gameType;
    }

    /** The game type the channel configures; 1 unless a test's own call sets another. */
    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        activityCallbacks.add(callback);
    }

    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult " + code + " " + msg);
        if (listener != null) {
            listener.onResult(code, msg);
        }
    }

    private List<ActivityCallbackAdapter> callbacks(String call) {
        Log.d(TAG, "lifecycle " + call);
        return new ArrayList<>(activityCallbacks);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityCallbackAdapter c : callbacks("onActivityResult")) c.onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ActivityCallbackAdapter c : callbacks("onConfigurationChanged")) c.onConfigurationChanged(newConfig);
    }

    public void onDestroy() {
        for (ActivityCallbackAdapter c : callbacks("onDestroy")) c.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        for (ActivityCallbackAdapter c : callbacks("onNewIntent")) c.onNewIntent(intent);
    }

    public void onPause() {
        for (ActivityCallbackAdapter c : callbacks("onPause")) c.onPause();
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityCallbackAdapter c : callbacks("onRequestPermissionResult")) c.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public void onRestart() {
        for (ActivityCallbackAdapter c : callbacks("onRestart")) c.onRestart();
    }

    public void onResume() {
        for (ActivityCallbackAdapter c : callbacks("onResume")) c.onResume();
    }

    public void onStart() {
        for (ActivityCallbackAdapter c : callbacks("onStart")) c.onStart();
    }

    public void onStop() {
        for (ActivityCallbackAdapter c : callbacks("onStop")) c.onStop();
    }
}
