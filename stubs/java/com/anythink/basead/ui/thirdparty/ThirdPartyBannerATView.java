// Stand-in for the ad SDK: a banner view of a mix ad. A click on its image (area 1) or its text
// (area 2) is kept as the clicked area and reported to the base ad's event listener; its close
// control reports the close to the listener it was given.
package com.anythink.basead.ui.thirdparty;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.basead.listener.BaseAdListener;
import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.view.api.MixAdView;

public class ThirdPartyBannerATView extends BaseMediaATView implements MixAdView {
    private int clickedArea;

    public ThirdPartyBannerATView(Context context, BaseAd baseAd, AdConfig config, AdRequest<?> request, BaseAdListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        View[] areas = {new ImageView(context), text};
        for (int i = 0; i < areas.length; i++) {
            int area = i + 1;
            areas[i].setOnClickListener(v -> {
                clickedArea = area;
                baseAd.getNativeEventListener().onAdClicked(v);
            });
            content.addView(areas[i]);
        }
        addView(content);
        addCloseControl(listener::onAdClosed);
    }

    public int getClickedArea() {
        return clickedArea;
    }
}
