// Stand-in for the ad SDK: a half-screen view of a mix ad.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.view.api.MixAdView;

public class ThirdPartyHalfScreenATView extends FrameLayout implements MixAdView {
    public ThirdPartyHalfScreenATView(Context context, AdConfig config, AdRequest<?> request, String placementId, int adFormat, int sceneType, BaseAd baseAd, ShakeView shakeView) {
        super(context);
    }
}
