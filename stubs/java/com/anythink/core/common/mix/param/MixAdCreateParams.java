// Stand-in for the ad SDK: what a mix ad view is made from.
package com.anythink.core.common.mix.param;

import android.content.Context;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

public class MixAdCreateParams {
    public Context context;
    public BaseAd baseAd;
    public ATNativeAdCustomRender customRender;
    public int sceneType;
    public String placementId;
    public boolean dontCountDown;
    public MixNativeEventListener nativeEventListener;
    public int templateWidth;
    public int templateHeight;

    public Context getContext() { return context; }
    public BaseAd getBaseAd() { return baseAd; }
    public ATNativeAdCustomRender getCustomRender() { return customRender; }
    public int getSceneType() { return sceneType; }
    public String getPlacementId() { return placementId; }
    public boolean isDontCountDown() { return dontCountDown; }
    public MixNativeEventListener getNativeEventListener() { return nativeEventListener; }
    public int getTemplateWidth() { return templateWidth; }
    public int getTemplateHeight() { return templateHeight; }
}
