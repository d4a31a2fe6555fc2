// Stand-in for the ad SDK's reward video: a load answers at once; a show plays through, grants the
// reward and closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo adInfo;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenario) {
        Log.d("ATSDK", "reward video " + placementId + " scenario " + scenario);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK's network load, onRewardedVideoAdLoaded runs before load returns.
     */
    public void load() {
        adInfo = new ATAdInfo(placementId);
        listener.onRewardedVideoAdLoaded();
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
     * Opens no ad screen, unlike the SDK; all four events fire before returning.
     */
    public void show(Activity activity, String scenario) {
        Log.d("ATSDK", "reward video " + placementId + " show scenario " + scenario);
        ATAdInfo shown = adInfo;
        adInfo = null;
        listener.onRewardedVideoAdPlayStart(shown);
        listener.onRewardedVideoAdPlayEnd(shown);
        listener.onReward(shown);
        listener.onRewardedVideoAdClosed(shown);
    }
}
