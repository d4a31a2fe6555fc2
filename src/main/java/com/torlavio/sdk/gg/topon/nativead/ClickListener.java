package com.torlavio.sdk.gg.topon.nativead;

import android.view.View;

/**
 * Call-to-action button of the native interstitial. A tap reports a click, then hides the ad.
 */
class ClickListener implements View.OnClickListener {
    final NativeInterAd intersAd;

    ClickListener(NativeInterAd nativeInterAd) {
        this.intersAd = nativeInterAd;
    }

    @Override
    public void onClick(View view) {
        this.intersAd.onClick();
        this.intersAd.hide();
    }
}
