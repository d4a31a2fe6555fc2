// Stand-in for the ad SDK's interstitial: a load answers at once; a show reports the show, plays
// through and closes.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo adInfo;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenario) {
        Log.d("ATSDK", "interstitial " + placementId + " scenario " + scenario);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK's network load, onInterstitialAdLoaded runs before load returns.
     */
    public void load() {
        adInfo = new ATAdInfo(placementId);
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return adInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo);
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /**
     * Opens no ad screen, unlike the SDK; the four events fire before returning.
     */
    public void show(Activity activity, String scenario) {
        Log.d("ATSDK", "interstitial " + placementId + " show scenario " + scenario);
        ATAdInfo shown = adInfo;
        adInfo = null;
        listener.onInterstitialAdShow(shown);
        listener.onInterstitialAdVideoStart(shown);
        listener.onInterstitialAdVideoEnd(shown);
        listener.onInterstitialAdClose(shown);
    }
}
