// Stand-in for the ad SDK: a banner view of a mix ad; it reports the area last clicked (0: the whole banner).
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.basead.listener.BaseAdListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.view.api.MixAdView;

public class ThirdPartyBannerATView extends FrameLayout implements MixAdView {
    private int clickedArea;

    public ThirdPartyBannerATView(Context context, BaseAd baseAd, AdConfig config, AdRequest<?> request, BaseAdListener listener) {
        super(context);
    }

    public int getClickedArea() {
        return clickedArea;
    }
}
