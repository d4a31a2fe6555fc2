/*
 * Click handler for the icon layout's close button; it calls hide() on the icon ad.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.view.View;

class NativeIconCloseListener implements View.OnClickListener {
    final NativeIconAd iconAd;


    NativeIconCloseListener(NativeIconAd nativeIconAd) {
        this.iconAd = nativeIconAd;
    }

    @Override
    public void onClick(View view) {
        this.iconAd.hide();
    }
}
