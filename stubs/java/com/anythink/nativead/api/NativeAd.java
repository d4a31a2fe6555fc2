// Stand-in for the ad SDK: one loaded native ad. prepare reports its show and makes each
// registered click view report a click; it also adds the ad's own close button, which reports
// through the dislike listener. After a test's setTemplateAds(true), ads are template ads that
// render a plain view of their own title, which reports a click.
package com.anythink.nativead.api;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private static boolean templateAds;
    private final String placementId;
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    public NativeAd(String placementId) {
        this.placementId = placementId;
        this.adInfo = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) { this.eventListener = listener; }
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) { this.dislikeListener = listener; }
    public ATAdInfo getAdInfo() { return adInfo; }
    public ATNativeMaterial getAdMaterial() { return new ATNativeMaterial(placementId); }
    public boolean isNativeExpress() { return templateAds; }

    public static void setTemplateAds(boolean template) { templateAds = template; }

    public void renderAdContainer(ATNativeAdView view, View customView) {
        if (customView == null) {
            TextView title = new TextView(view.getContext());
            title.setText(getAdMaterial().getTitle());
            title.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onAdClicked(view, adInfo);
            });
            view.addView(title);
        } else if (customView.getParent() != view) {
            view.addView(customView);
        }
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
        if (info != null) {
            for (View clickView : info.getClickViewList()) {
                clickView.setOnClickListener(v -> eventListener.onAdClicked(view, adInfo));
            }
        }
        TextView close = new TextView(view.getContext());
        close.setText("×");
        close.setContentDescription("close ad");
        close.setOnClickListener(v -> {
            if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, adInfo);
        });
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (eventListener != null) {
            eventListener.onAdImpressed(view, adInfo);
        }
    }

    public void destory() {
        Log.d("ATSDK", "native " + placementId + " destroyed");
    }
}
