// Stand-in for the ad SDK: how a mix ad is rendered: by the SDK or the app, on a full (1) or half screen, with a shake view (shake type 1) or without.
package com.anythink.basead.mixad.config;

import com.anythink.core.common.entity.AdConfig;

public class MixAdExtraConfig extends AdConfig.ExtraConfig {
    private final boolean sdkRender;
    private final int screenType;
    private final int shakeType;

    public MixAdExtraConfig(String bg, boolean sdkRender, int screenType, int shakeType) {
        super(bg);
        this.sdkRender = sdkRender;
        this.screenType = screenType;
        this.shakeType = shakeType;
    }

    public boolean isSdkRender() { return sdkRender; }
    public int getScreenType() { return screenType; }
    public int getShakeType() { return shakeType; }
}
