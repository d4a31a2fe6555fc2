// Stand-in for the ad SDK: a mix ad's data: the configuration and request it was loaded under.
package com.anythink.basead.mixad.config;

import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.ad.MixNativeAd;

public class MixAdDataSource {
    private final MixNativeAd nativeAd;

    public MixAdDataSource(MixNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public AdConfig getAdConfig() {
        return nativeAd.getAdConfig();
    }

    public AdRequest<?> getAdRequest() {
        return nativeAd.getAdRequest();
    }
}
