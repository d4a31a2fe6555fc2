// Stand-in for the ad SDK: a mix ad shown in the app's own (mediation) view, which init puts inside;
// a click on that view is reported as a click to the event listener that was set.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.view.api.MixAdView;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

public class ThirdPartySelfRenderScreenATView extends FrameLayout implements MixAdView {
    private final View mediationView;
    private MixNativeEventListener eventListener;

    public ThirdPartySelfRenderScreenATView(Context context, AdConfig config, AdRequest<?> request, String placementId, int adFormat, int sceneType, BaseAd baseAd, View mediationView, ATNativeAdInfo.AdPrepareInfo prepareInfo) {
        super(context);
        this.mediationView = mediationView;
    }

    public void setMixNativeAdEventListener(MixNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void init() {
        mediationView.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(v);
            }
        });
        addView(mediationView);
    }
}
