/*
 * Holds the native-ad state that the mix view code reads: the base ad given at construction, plus
 * prepare info, ad controller, custom render and shake-view provider set later by callers.
 * MixAdViewFactory fills the controller and custom render when it builds the info, and sets the
 * shake provider in createView. The material is built lazily from the base ad and cached. The
 * shake view comes from the base ad first and from the provider only as a fallback.
 */
package com.anythink.basead.mixad.view;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATShakeViewListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.ShakeViewProvider;
import com.anythink.core.common.mix.view.api.InnerNativeAdInfo;

public final class MixAdNativeAdInfo implements InnerNativeAdInfo {
    /**
     * Created on the first getAdMaterial call and reused afterwards; stays null while baseAd is
     * null.
     */
    private IATThirdPartyMaterial material;

    private ATNativeAdInfo.AdPrepareInfo prepareInfo;

    private ATNativeAdInfo.AdController adController;

    private ATNativeAdCustomRender customRender;
    private ShakeViewProvider shakeViewProvider;

    private BaseAd baseAd;

    public MixAdNativeAdInfo(BaseAd baseAd) {
        this.baseAd = baseAd;
    }

    @Override
    public final IATThirdPartyMaterial getAdMaterial() {
        // Without a base ad there is nothing to describe, so no material is built or cached.
        if (baseAd == null) {
            return null;
        }

        if (material == null) {
            material = new MixAdMaterial(baseAd, this);
        }
        return material;
    }

    @Override
    public final void prepare(ATNativeAdInfo.AdPrepareInfo adPrepareInfo) {
        this.prepareInfo = adPrepareInfo;
    }

    @Override
    public final ATNativeAdInfo.AdController getAdController() {
        return adController;
    }

    @Override
    public final void setAdController(ATNativeAdInfo.AdController adController) {
        this.adController = adController;
    }

    @Override
    public final BaseAd getBaseAd() {
        return baseAd;
    }

    @Override
    public final ATBaseAdAdapter getAdapter() {
        // No adapter is kept; MixAdViewFactory passes this null on to AdInfoFactory.create
        // together with the base ad.
        return null;
    }

    @Override
    public final ATNativeAdInfo.AdPrepareInfo getAdPrepareInfo() {
        return prepareInfo;
    }

    @Override
    public final ATNativeAdCustomRender getCustomRender() {
        return customRender;
    }

    @Override
    public final void setCustomRender(ATNativeAdCustomRender customRender) {
        this.customRender = customRender;
    }

    @Override
    public final void setShakeViewProvider(ShakeViewProvider shakeViewProvider) {
        this.shakeViewProvider = shakeViewProvider;
    }

    @Override
    public final View getShakeView(int w, int h, ATShakeViewListener listener) {
        // The base ad's own shake view wins. The provider is asked only when the base ad is null
        // or gives null, and its result is returned only if it is an Android View; otherwise the
        // result is null.
        if (baseAd != null) {
            View shakeView = baseAd.getShakeView(w, h, listener);
            if (shakeView != null) {
                return shakeView;
            }
        }
        if (shakeViewProvider != null) {
            ShakeView shakeView = shakeViewProvider.createShakeView(w, h, listener);
            if (shakeView instanceof View) {
                return (View) shakeView;
            }
        }
        return null;
    }
}
