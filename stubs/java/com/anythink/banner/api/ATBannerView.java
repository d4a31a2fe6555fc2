// Stand-in for the ad SDK's banner view: a load answers at once; once on screen it reports its
// show; it holds the ad's text and a close button that reports a close.
package com.anythink.banner.api;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATAdInfo adInfo;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Extras, and the scenario below, are only logged here; the SDK's banner view keeps them for
     * its loads and shows.
     */
    public void setLocalExtra(Map<String, Object> extra) {
        Log.d("ATSDK", "banner " + placementId + " extra " + extra);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setScenario(String scenario) {
        Log.d("ATSDK", "banner " + placementId + " scenario " + scenario);
    }

    public void loadAd() {
        adInfo = new ATAdInfo(placementId);
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Banner " + placementId);
        addView(text);
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setContentDescription("close ad");
        close.setOnClickListener(v -> listener.onBannerClose(adInfo));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
        listener.onBannerLoaded();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(adInfo);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adInfo != null) {
            listener.onBannerShow(adInfo);
        }
    }
}
