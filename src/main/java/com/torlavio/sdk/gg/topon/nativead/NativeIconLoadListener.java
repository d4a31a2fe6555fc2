/*
 * Receives load results for a NativeIconAd and copies the loaded ad and its info into it before
 * reporting onLoad.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class NativeIconLoadListener implements ATNativeNetworkListener {

    final NativeIconAd iconAd;

    NativeIconLoadListener(NativeIconAd nativeIconAd) {
        this.iconAd = nativeIconAd;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // The error's string form becomes the failure message.
        this.iconAd.onLoad(false, adError.toString());
    }

    @Override
    public void onNativeAdLoaded() {
        this.iconAd.nativeAd = this.iconAd.atNative.getNativeAd();
        if (this.iconAd.nativeAd == null) {
            Log.e("MARSDK-AD", "NativeIconAd: The nativeAd is null.");
            this.iconAd.onLoad(false, null);
        } else {
            // nativeAd and the ad info are set before onLoad(true), so code run from onLoad can
            // show the ad.
            this.iconAd.setAdInfo(this.iconAd.nativeAd.getAdInfo());
            this.iconAd.onLoad(true, null);
        }
    }
}
