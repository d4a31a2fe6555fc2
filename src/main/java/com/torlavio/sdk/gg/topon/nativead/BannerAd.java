/*
 * Shows a banner ad in a strip pinned to the top or bottom of the current activity's content view.
 * doInit captures the activity, and doLoad builds an ATBannerView sized from the screen width and
 * starts a load whose callbacks go to BannerListener. doShow wraps the loaded view in a fresh
 * container from createContainer. doShow and doHide both remove any existing container first, so
 * this object has at most one container in the content view at a time.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerView;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKTools;
import com.torlavio.sdk.gg.topon.BaseAd2;

import java.util.HashMap;
import java.util.Map;

public class BannerAd extends BaseAd2 {
    private ViewGroup container;
    private Activity activity;
    /**
     * Package-visible so BannerListener can read the top ad info from it after a load; each doLoad
     * replaces it.
     */
    ATBannerView bannerView;

    /**
     * Builds a vertical LinearLayout and attaches it to the activity's android.R.id.content
     * FrameLayout, at full screen width in portrait and half width in landscape. showPos 1 centres
     * it at the top and any other value centres it at the bottom; the caller must remove it later.
     */
    public static ViewGroup createContainer(Activity activity,int showPos)
    {
        FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        container.setGravity(Gravity.FILL_HORIZONTAL);

        LinearLayout.LayoutParams layoutParams;
        // Orientation is read from the SDK's context while the width comes from the passed
        // activity; a 2400 px wide landscape screen gives a 1200 px strip.
        if (MARSDK.getInstance().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams = new LinearLayout.LayoutParams(
                    width/2,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(
                    width,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        frameLayout.addView(container, layoutParams);

        // The cast to FrameLayout.LayoutParams only works after addView, because the FrameLayout
        // parent converts the LinearLayout params it was given; requestLayout then applies the new
        // gravity.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams)container.getLayoutParams();
        if (showPos == 1) {
            param.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            param.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        container.requestLayout();

        return container;
    }

    @Override
    protected void doHide() {
        // A null container means nothing is shown, but onHide is reported either way.
        if (container != null) {
            // Removing the children first detaches bannerView so doShow can add it to a new
            // container.
            container.removeAllViews();
            ((ViewGroup)container.getParent()).removeView(container);
            container = null;
        }
        onHide();
    }

    @Override
    protected void doInit() {
        this.activity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doLoad(String placementId) {
        int deviceWidth = 0;
        if (MARSDK.getInstance().getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横向
            deviceWidth = activity.getResources().getDisplayMetrics().widthPixels/2;
        }else {
            // 竖向
            deviceWidth = activity.getResources().getDisplayMetrics().widthPixels;
        }

        // Height keeps a 6.4:1 ratio and is truncated: a 1080 px portrait width gives 168 px, and
        // a 2400 px landscape screen gives 1200 x 187.
        int deviceHeight = (int)(deviceWidth/6.4f);

        this.bannerView = new ATBannerView(activity);
        this.bannerView.setPlacementId(placementId);

        Map<String,Object> extra = new HashMap<String, Object>();
        // key_width and key_height reach the ad library through setLocalExtra as the requested
        // banner size.
        extra.put("key_width", deviceWidth);
        extra.put("key_height", deviceHeight);
        this.bannerView.setLocalExtra(extra);
        this.bannerView.setBackgroundColor(Color.WHITE);
        this.bannerView.setBannerAdListener(new BannerListener(this));
        //加载广告
        this.bannerView.loadAd();
    }

    @Override
    protected void doShow() {
        /** 设置scenario */
        if (!SDKTools.isNullOrEmpty(getScenario())) {
            bannerView.setScenario(getScenario());
        }

        if (container != null) {
            container.removeAllViews();
            ((ViewGroup)container.getParent()).removeView(container);
        }
        // A new container is built on every show, placed by the base class's showPos.
        container = createContainer(MARSDK.getInstance().getContext(),showPos);
        if (bannerView != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,  // 宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT   // 高度
            );
            container.addView(bannerView, layoutParams);
        }
        Log.d("MARSDK-BannerListAd", "onBannerShow: show");
    }
}
