/*
 * Adapts the banner view's own ad-listener callbacks for MixAdViewFactory: only a close is passed
 * on, as onClose on the mix native event listener, and nothing happens when that listener is null.
 */
package com.anythink.basead.mixad.view;

import com.anythink.basead.listener.BaseAdListener;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

final class BannerCallback extends BaseAdListener {

    final MixAdViewFactory viewFactory;
    final MixNativeEventListener listener;

    BannerCallback(MixAdViewFactory viewFactory, MixNativeEventListener listener) {

        this.viewFactory = viewFactory;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
