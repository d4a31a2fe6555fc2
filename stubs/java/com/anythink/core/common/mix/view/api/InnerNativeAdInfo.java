// Stand-in for the ad SDK: the SDK's side of a native ad.
package com.anythink.core.common.mix.view.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.ATShakeViewListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.mix.ShakeViewProvider;

public interface InnerNativeAdInfo extends ATNativeAdInfo {
    AdController getAdController();
    void setAdController(AdController adController);
    BaseAd getBaseAd();
    ATBaseAdAdapter getAdapter();
    AdPrepareInfo getAdPrepareInfo();
    ATNativeAdCustomRender getCustomRender();
    void setCustomRender(ATNativeAdCustomRender customRender);
    void setShakeViewProvider(ShakeViewProvider provider);
    View getShakeView(int width, int height, ATShakeViewListener listener);
}
