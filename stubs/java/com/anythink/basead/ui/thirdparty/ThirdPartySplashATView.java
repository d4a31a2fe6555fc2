// Stand-in for the ad SDK: a splash view of a mix ad; it keeps its count-down flag. Attached to a
// window it shows: its base ad reports the impression, or, once the splash has been closed, the
// show fails to the listener it was given. Its close control reports the close to that listener.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;

import com.anythink.basead.entity.AdError;
import com.anythink.basead.listener.BaseAdListener;
import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.view.api.MixAdView;

public class ThirdPartySplashATView extends BaseMediaATView implements MixAdView {
    private final BaseAdListener listener;
    private final BaseAd baseAd;
    private boolean dontCountDown;
    private boolean closed;

    public ThirdPartySplashATView(Context context, AdConfig config, AdRequest<?> request, BaseAdListener listener, String extra, BaseAd baseAd, ShakeView shakeView) {
        super(context);
        this.listener = listener;
        this.baseAd = baseAd;
        addCloseControl(() -> {
            closed = true;
            listener.onAdClosed();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (closed) {
            listener.onShowFailed(new AdError("closed", "the splash was closed"));
        } else {
            baseAd.getNativeEventListener().onAdImpressed();
        }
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
