/*
 * Forwards native-ad events raised by the base ad to the mix native event listener for a banner
 * view built by MixAdViewFactory. Impressions are reported at most once through a one-element flag
 * array created per view by the factory. Clicks carry the banner's clicked area when the listener
 * accepts it. Deeplink and download-confirm events pass straight through, and a dislike is
 * reported as a close.
 */
package com.anythink.basead.mixad.view;

import android.content.Context;
import android.view.View;

import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.common.base.BaseNativeEventListener;
import com.anythink.core.common.mix.view.ClickedAreaListener;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

final class BannerEventListener extends BaseNativeEventListener {

    final MixAdViewFactory viewFactory;
    /**
     * One-element array used as a mutable flag; once element 0 is true, every later impression is
     * dropped.
     */
    final boolean[] hasImpress;
    final MixNativeEventListener listener;
    final ThirdPartyBannerATView bannerView;

    BannerEventListener(MixAdViewFactory viewFactory, boolean[] hasImpress, MixNativeEventListener listener, ThirdPartyBannerATView bannerView) {
        this.viewFactory = viewFactory;
        this.hasImpress = hasImpress;
        this.listener = listener;
        this.bannerView = bannerView;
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
        if (listener != null) {
            // The clicked area is set before onAdClicked so the listener already holds it when the
            // click arrives; the clicked view itself is not forwarded, null is passed instead.
            if (listener instanceof ClickedAreaListener) {
                ((ClickedAreaListener) listener).setClickedArea(bannerView.getClickedArea());
            }
            listener.onAdClicked(null);
        }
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


    @Override
    public void onAdDislikeButtonClick() {
        // The base handling runs first, then the listener hears onClose.
        super.onAdDislikeButtonClick();
        if (listener != null) {
            listener.onClose();
        }
    }

}
