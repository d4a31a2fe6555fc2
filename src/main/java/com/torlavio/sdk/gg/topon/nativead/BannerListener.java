/*
 * Forwards banner events to the owning BannerAd: load success and failure, clicks and shows go to
 * the matching callbacks, and a close goes through hide. Auto-refresh events are only logged or
 * ignored.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

class BannerListener implements ATBannerListener {
    final BannerAd banner;
    BannerListener(BannerAd bannerAd) {
        this.banner = bannerAd;
    }
    @Override
    public void onBannerLoaded() {
        // Ad info comes from the top cached ad in the banner's status and is stored before success
        // is reported.
        banner.setAdInfo(banner.bannerView.checkAdStatus().getATTopAdInfo());
        banner.onLoad(true,null);
    }

    @Override
    public void onBannerFailed(AdError adError) {
        banner.onLoad(false,adError.toString());
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
        banner.onClick();
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {
        banner.setAdInfo(atAdInfo);
        banner.onShow(true,atAdInfo.toString());
    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        // The close is routed through hide, so closing from the ad and hiding from code take the
        // same path.
        banner.hide();
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        Log.e("MARSDK-BannerListAd", "onBannerAutoRefreshFail:");
    }
}
