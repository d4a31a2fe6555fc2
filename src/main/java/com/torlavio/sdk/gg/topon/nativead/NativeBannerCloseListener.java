/*
 * Click handler that hides the owning NativeBannerAd when its view is tapped.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.view.View;

class NativeBannerCloseListener implements View.OnClickListener {
    final NativeBannerAd owner;
    NativeBannerCloseListener(NativeBannerAd owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.hide();
    }
}
