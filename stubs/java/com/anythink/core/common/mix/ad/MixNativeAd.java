// Stand-in for the ad SDK: a mix native ad, with the configuration and request it was loaded under.
package com.anythink.core.common.mix.ad;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;

public class MixNativeAd extends BaseAd {
    private final AdConfig adConfig;
    private final AdRequest<?> adRequest;

    public MixNativeAd(AdConfig adConfig, AdRequest<?> adRequest) {
        this.adConfig = adConfig;
        this.adRequest = adRequest;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdRequest<?> getAdRequest() {
        return adRequest;
    }
}
