package com.anythink.basead.mixad.view;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;

/**
 * Controller of a mix native ad, wrapping its base ad.
 */
final class MixAdAdapterWrapper implements ATNativeAdInfo.AdController {
    final BaseAd baseAd;

    MixAdAdapterWrapper(BaseAd baseAd) {
        this.baseAd = baseAd;
    }
}
