/*
 * Forwards native events from the base ad to the mix native event listener for a splash view built
 * by MixAdViewFactory. Like the banner listener it reports at most one impression per shared flag,
 * but clicks carry no clicked area and there is no dislike handling. A video start is handled only
 * by the splash view, through disableHWVideoViewClickable.
 */
package com.anythink.basead.mixad.view;

import android.content.Context;
import android.view.View;

import com.anythink.basead.ui.thirdparty.ThirdPartySplashATView;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.common.base.BaseNativeEventListener;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

final class SplashEventListener extends BaseNativeEventListener {
    final MixAdViewFactory viewFactory;
    /**
     * The same array object the factory created for this view; element 0 flips to true on the
     * first impression.
     */
    final boolean[] hasImpress;
    final MixNativeEventListener listener;
    final ThirdPartySplashATView splashView;

    SplashEventListener(MixAdViewFactory viewFactory, boolean[] hasImpress, MixNativeEventListener listener, ThirdPartySplashATView splashView) {
        this.viewFactory = viewFactory;
        this.hasImpress = hasImpress;
        this.listener = listener;
        this.splashView = splashView;
    }

    @Override
    public void onAdImpressed() {
        if (hasImpress[0]) {
            return;
        }
        hasImpress[0] = true;
        if (listener != null) {
            listener.onAdImpressed();
        }
    }

    @Override
    public void onAdClicked(View view) {
        // The clicked view is not forwarded; the listener gets null.
        if (listener != null) {
            listener.onAdClicked(null);
        }
    }

    @Override
    public void onAdVideoStart() {
        // The video start reaches only the splash view; the mix listener is not told of it.
        splashView.disableHWVideoViewClickable();
    }

    @Override
    public void onDeeplinkCallback(boolean deeplinkSuccess) {
        if (listener != null) {
            listener.onDeeplinkCallback(deeplinkSuccess);
        }
    }

    @Override
    public void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        if (listener != null) {
            listener.onDownloadConfirmCallback(context, view, atNetworkConfirmInfo);
        }
    }
}
