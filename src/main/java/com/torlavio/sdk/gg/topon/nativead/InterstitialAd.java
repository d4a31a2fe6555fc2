/*
 * Loads and shows a full-screen interstitial through ATInterstitial, and InterstitialListener
 * reports load, show, click and close back to this object. doLoad must run before doShow, because
 * doShow uses the interstitial that doLoad creates.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.interstitial.api.ATInterstitial;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKTools;
import com.torlavio.sdk.gg.topon.BaseAd2;

public class InterstitialAd extends BaseAd2 {
    /**
     * Kept from doLoad so doShow can enter the scenario for the same placement.
     */
    private String placementId;
    ATInterstitial interstitial;

    @Override
    protected void doInit() {
        super.doInit();
    }

    @Override
    protected void doHide() {
        onHide();
    }

    @Override
    protected void doLoad(String placementId) {
        Log.d("MARSDK-TopOnMapAdInsts", "createIntersView: ");
        this.placementId = placementId;
        this.interstitial = new ATInterstitial(MARSDK.getInstance().getContext(), placementId);
        this.interstitial.setAdListener(new InterstitialListener(this));
        this.interstitial.load();
    }

    @Override
    protected void doShow() {
        /** 设置scenario */
        if (!SDKTools.isNullOrEmpty(getScenario())) {
            ATInterstitial.entryAdScenario(placementId,getScenario());
        }

        // If no ad is ready, the failure is reported at once with an empty message. Otherwise
        // success arrives later from the listener's show callbacks.
        if (interstitial.isAdReady()) {
            if (!SDKTools.isNullOrEmpty(getScenario())) {
                interstitial.show(MARSDK.getInstance().getContext(),getScenario());
            } else {
                interstitial.show(MARSDK.getInstance().getContext());
            }
        } else {
            onShow(false,"");
        }
    }
}
