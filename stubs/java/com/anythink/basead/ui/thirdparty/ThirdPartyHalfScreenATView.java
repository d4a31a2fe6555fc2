// Stand-in for the ad SDK: a half-screen view of a mix ad; its close control reports the close
// to the show listener of its placement.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;

import com.anythink.basead.listener.ShowListenerManager;
import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.view.api.MixAdView;

public class ThirdPartyHalfScreenATView extends BaseMediaATView implements MixAdView {
    public ThirdPartyHalfScreenATView(Context context, AdConfig config, AdRequest<?> request, String placementId, int adFormat, int sceneType, BaseAd baseAd, ShakeView shakeView) {
        super(context);
        addCloseControl(() -> {
            ShowListenerManager.ShowListener listener = ShowListenerManager.getInstance().getListener(placementId);
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
