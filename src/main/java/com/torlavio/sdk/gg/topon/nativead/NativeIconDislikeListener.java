/*
 * Handles the ad network's own close button on the icon ad by calling hide() and then detaching
 * the view the callback gives.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

class NativeIconDislikeListener extends ATNativeDislikeListener {

    final NativeIconAd iconAd;


    NativeIconDislikeListener(NativeIconAd nativeIconAd) {
        this.iconAd = nativeIconAd;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native ad onAdCloseButtonClick");
        this.iconAd.hide();
        // Removes the callback's view from its parent only if it still has one.
        if (atNativeAdView.getParent() != null) {
            ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
        }
    }
}
