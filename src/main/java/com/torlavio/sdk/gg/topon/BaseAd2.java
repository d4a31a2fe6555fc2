package com.torlavio.sdk.gg.topon;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/**
 * Base of every ad slot. The host inits, loads, shows and hides a slot through init, load, show and
 * hide, which run the slot's doInit, doLoad, doShow and doHide; the slot reports back through the
 * on* methods. A successful load leaves an ad waiting until a successful show takes it.
 */
public abstract class BaseAd2 {
    private static final String TAG = "MARSDK-AD";

    /** 1 shows a banner at the top; any other value at the bottom. */
    public int showPos;
    /** Position of a floating icon, as fractions of the display width and height. */
    public double floatIconPosX;
    public double floatIconPosY;

    private String scenario;
    private ATAdInfo adInfo;
    private boolean loaded;

    public final void init() {
        doInit();
    }

    public final void load(String placementId) {
        doLoad(placementId);
    }

    public final void show() {
        doShow();
    }

    public final void hide() {
        doHide();
    }

    /** Whether a loaded ad is waiting to be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    protected void doInit() {
    }

    protected void doLoad(String placementId) {
    }

    protected void doShow() {
    }

    protected void doHide() {
    }

    public void setAdInfo(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void onLoad(boolean success, String msg) {
        loaded = success;
        Log.d(TAG, getClass().getSimpleName() + " onLoad " + success + " " + msg + " " + adInfo);
    }

    public void onShow(boolean success, String msg) {
        if (success) {
            loaded = false;
        }
        Log.d(TAG, getClass().getSimpleName() + " onShow " + success + " " + msg);
    }

    public void onHide() {
        Log.d(TAG, getClass().getSimpleName() + " onHide");
    }

    public void onClick() {
        Log.d(TAG, getClass().getSimpleName() + " onClick");
    }

    public void onResult(boolean rewarded) {
        Log.d(TAG, getClass().getSimpleName() + " onResult " + rewarded);
    }
}
