/*
 * Click handler for a close view on a NativeInterAd; any click calls hide() on that ad.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.view.View;

class NativeIntersCloseListener implements View.OnClickListener {
    final NativeInterAd intersAd;

    NativeIntersCloseListener(NativeInterAd nativeInterAd) {
        this.intersAd = nativeInterAd;
    }

    @Override
    public void onClick(View view) {
        this.intersAd.hide();
    }
}
