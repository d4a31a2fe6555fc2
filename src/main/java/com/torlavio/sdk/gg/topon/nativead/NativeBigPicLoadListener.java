/*
 * Receives load results for a NativeBigPicAd and copies the loaded ad and its info into it before
 * reporting onLoad.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class NativeBigPicLoadListener implements ATNativeNetworkListener {

    final NativeBigPicAd bigPicAd;

    NativeBigPicLoadListener(NativeBigPicAd nativeBigPicAd) {
        this.bigPicAd = nativeBigPicAd;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        // The error's string form becomes the failure message.
        this.bigPicAd.onLoad(false, adError.toString());
    }

    @Override
    public void onNativeAdLoaded() {
        // The ad is read from the same ATNative that made the request, which doLoad stored in
        // atNative.
        this.bigPicAd.nativeAd = this.bigPicAd.atNative.getNativeAd();
        if (this.bigPicAd.nativeAd == null) {
            Log.e("MARSDK-AD", "NativeBigAd: The nativeAd is null.");
            this.bigPicAd.onLoad(false, null);
        } else {
            // nativeAd and the ad info are set before onLoad(true), so code run from onLoad can
            // show the ad.
            this.bigPicAd.setAdInfo(this.bigPicAd.nativeAd.getAdInfo());
            this.bigPicAd.onLoad(true, null);
        }
    }
}
