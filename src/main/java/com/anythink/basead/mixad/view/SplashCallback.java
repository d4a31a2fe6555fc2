/*
 * Passes the splash view's own close and show-failure callbacks to the mix native event listener,
 * skipping both when that listener is null; all other ad-listener callbacks keep the base
 * behaviour.
 */
package com.anythink.basead.mixad.view;

import com.anythink.basead.entity.AdError;
import com.anythink.basead.listener.BaseAdListener;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

final class SplashCallback extends BaseAdListener {

    final MixAdViewFactory viewFactory;
    final MixNativeEventListener listener;

    SplashCallback(MixAdViewFactory viewFactory, MixNativeEventListener listener) {

        this.viewFactory = viewFactory;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onShowFailed(AdError error) {
        if (listener != null) {
            // A show failure is reported as a video error; with no error object the code and
            // description are empty strings.
            if (error != null) {
                listener.onVideoError(error.getCode(), error.getDesc());
            } else {
                listener.onVideoError("", "");
            }
        }
    }
}
