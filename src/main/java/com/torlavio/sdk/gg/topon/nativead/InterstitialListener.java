/*
 * Forwards interstitial callbacks to InterstitialAd. The show callback and the video-start
 * callback both report a successful show. A video error reports a failed show with the error text,
 * and a close goes through hide.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

class InterstitialListener implements ATInterstitialListener {
    final InterstitialAd interstitialAd;
    InterstitialListener(InterstitialAd interstitialAd) { this.interstitialAd = interstitialAd; }

    @Override
    public void onInterstitialAdLoaded() {
        // Ad info comes from the top cached ad in the interstitial's status and is stored before
        // success is reported.
        interstitialAd.setAdInfo(interstitialAd.interstitial.checkAdStatus().getATTopAdInfo());
        interstitialAd.onLoad(true,null);
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        interstitialAd.onLoad(false,adError.toString());
        Log.e("MARSDK-TopOnMapAdInsts", "onInterstitialAdLoadFail: ");
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
        interstitialAd.onClick();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
        interstitialAd.setAdInfo(atAdInfo);
        interstitialAd.onShow(true,null);
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
        // The close goes through hide, the same path the owner uses when it is hidden from code.
        interstitialAd.hide();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
        // Video interstitials also report onShow(true) here, so a show can be reported from either
        // callback.
        interstitialAd.onShow(true,null);
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        interstitialAd.onShow(false,adError.toString());
        Log.e("MARSDK-TopOnMapAdInsts", "onInterstitialAdVideoError: ");
    }
}
