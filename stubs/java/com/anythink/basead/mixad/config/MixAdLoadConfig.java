// Stand-in for the ad SDK: where a mix ad is loaded: its scene type and placement id.
package com.anythink.basead.mixad.config;

import com.anythink.core.common.mix.ad.MixNativeAd;

public class MixAdLoadConfig {
    private final int sceneType;
    private final String placementId;

    public MixAdLoadConfig(MixNativeAd nativeAd, int sceneType, String placementId) {
        this.sceneType = sceneType;
        this.placementId = placementId;
    }

    public int getSceneType() { return sceneType; }
    public String getPlacementId() { return placementId; }
}
