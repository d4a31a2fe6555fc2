// Stand-in for the ad SDK: a native template view; its media takes the width and height given to init.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;

import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.view.api.MixAdView;

public class ThirdPartyNativeTemplateView extends BaseMediaATView implements MixAdView {
    private final OnCloseViewListener closeListener;
    private int mediaViewWidth;
    private int mediaViewHeight;

    public ThirdPartyNativeTemplateView(Context context, AdRequest<?> request, AdConfig config, boolean showClose, OnCloseViewListener closeListener, BaseAd baseAd) {
        super(context);
        this.closeListener = closeListener;
    }

    public void init(int width, int height, String bg) {
        mediaViewWidth = width;
        mediaViewHeight = height;
        addCloseControl(closeListener::onClickCloseView);
    }

    public int getMediaViewWidth() { return mediaViewWidth; }
    public int getMediaViewHeight() { return mediaViewHeight; }
}
