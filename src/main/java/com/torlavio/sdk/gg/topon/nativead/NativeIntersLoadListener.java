/*
 * Receives load results for a NativeInterAd, reading the loaded ad from its adLoader and setting
 * nativeAd and ad info before reporting onLoad.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class NativeIntersLoadListener implements ATNativeNetworkListener {

    final NativeInterAd intersAd;

    NativeIntersLoadListener(NativeInterAd nativeInterAd) {
        this.intersAd = nativeInterAd;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // The error's string form becomes the failure message.
        this.intersAd.onLoad(false, adError.toString());
    }

    @Override
    public void onNativeAdLoaded() {
        this.intersAd.nativeAd = this.intersAd.adLoader.getNativeAd();
        if (this.intersAd.nativeAd == null) {
            Log.e("MARSDK-AD", "NativeIntersAd: The nativeAd is null.");
            this.intersAd.onLoad(false, null);
        } else {
            // nativeAd and the ad info are set before onLoad(true), so code run from onLoad can
            // show the ad.
            this.intersAd.setAdInfo(this.intersAd.nativeAd.getAdInfo());
            this.intersAd.onLoad(true, null);
        }
    }
}
