/*
 * Handles the native ad's own close button for NativeBannerAd: it hides the owner, then detaches
 * the ad view from its parent if it has one.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;

class NativeDislikeListener extends ATNativeDislikeListener {
    final NativeBannerAd owner;
    NativeDislikeListener(NativeBannerAd owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native ad onAdCloseButtonClick");
        owner.hide();
        // The parent check skips the removal when the view is already detached, for example by the
        // owner's hide.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
