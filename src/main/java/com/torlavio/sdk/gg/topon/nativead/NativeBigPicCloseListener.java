package com.torlavio.sdk.gg.topon.nativead;

import android.view.View;

/**
 * Click handler for the big picture layout's own close button. It hides the ad, which reports onHide.
 */
class NativeBigPicCloseListener implements View.OnClickListener {
    final NativeBigPicAd bigPicAd;


    NativeBigPicCloseListener(NativeBigPicAd nativeBigPicAd) {
        this.bigPicAd = nativeBigPicAd;
    }

    @Override
    public void onClick(View view) {
        bigPicAd.hide();
    }
}
