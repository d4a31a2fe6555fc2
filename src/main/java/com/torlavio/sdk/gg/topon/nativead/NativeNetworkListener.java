/*
 * Completes a NativeBannerAd load. On success it copies the loaded ad from the owner's ATNative
 * into the owner's nativeAd field, or reports failure with no message if none is returned. On
 * error it forwards the error text.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeNetworkListener;

class NativeNetworkListener implements ATNativeNetworkListener{
    final NativeBannerAd owner;
    NativeNetworkListener(NativeBannerAd owner){this.owner = owner;}

    @Override
    public void onNativeAdLoaded() {
        // The owner's fields are written directly, so doShow on the owner sees this ad once
        // onLoad(true) is reported.
        owner.nativeAd = owner.atNative.getNativeAd();
        if (owner.nativeAd == null) {
            Log.e("MARSDK-AD", "NativeBannerAd: The nativeAd is null.");
            owner.onLoad(false,null);
            return;
        }
        owner.setAdInfo(owner.nativeAd.getAdInfo());
        owner.onLoad(true,null);
    }
    @Override
    public void onNativeAdLoadFail(AdError adError) {
        owner.onLoad(false,adError.toString());
    }
}
