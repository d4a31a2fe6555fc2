package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

/**
 * Event callbacks for the big picture ad. Video and impression events are only logged.
 */
class NativeBigPicEventListener implements ATNativeEventListener {

    final NativeBigPicAd bigPicAd;

    NativeBigPicEventListener(NativeBigPicAd nativeBigPicAd) {
        this.bigPicAd = nativeBigPicAd;
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        Log.i("MARSDK-AD", "native big picture ad onAdVideoStart");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
        Log.i("MARSDK-AD", "native ad onAdVideoProgress:" + progress);
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        Log.i("MARSDK-AD", "native ad onAdVideoEnd");
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native big picture ad onAdImpressed:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native big picture ad onAdClicked:\n" + atAdInfo.toString());
        // The click is reported first and then the ad is hidden, so every click also dismisses
        // it.
        this.bigPicAd.onClick();
        this.bigPicAd.hide();
    }
}
