// Stand-in for the ad SDK: a splash view of a mix ad; it keeps its count-down flag.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.basead.listener.BaseAdListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.view.api.MixAdView;

public class ThirdPartySplashATView extends FrameLayout implements MixAdView {
    private boolean dontCountDown;

    public ThirdPartySplashATView(Context context, AdConfig config, AdRequest<?> request, BaseAdListener listener, String extra, BaseAd baseAd, ShakeView shakeView) {
        super(context);
    }

    public void setDontCountDown(boolean dontCountDown) {
        this.dontCountDown = dontCountDown;
    }

    public boolean isDontCountDown() {
        return dontCountDown;
    }

    public void disableHWVideoViewClickable() {
        setClickable(false);
    }
}
