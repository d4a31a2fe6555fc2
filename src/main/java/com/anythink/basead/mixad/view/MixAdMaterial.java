package com.anythink.basead.mixad.view;

import com.anythink.core.api.BaseAd;
import com.anythink.core.api.IATThirdPartyMaterial;

/**
 * Material of a mix native ad, built from its base ad and the ad info that owns it.
 */
final class MixAdMaterial implements IATThirdPartyMaterial {
    final BaseAd baseAd;
    final MixAdNativeAdInfo nativeAdInfo;

    MixAdMaterial(BaseAd baseAd, MixAdNativeAdInfo nativeAdInfo) {
        this.baseAd = baseAd;
        this.nativeAdInfo = nativeAdInfo;
    }
}
