/*
 * Shows an AnyThink native ad as a large picture view laid over the current activity. doInit takes
 * the activity from MARSDK, and doLoad asks an ATNative for an ad with NativeBigPicLoadListener,
 * which fills nativeAd and reports the result. doShow builds a new ATNativeAdView and renders the
 * ad into it either as a template ad or through the named big picture layout. The layout holds a
 * close button, an animated background and an image area that takes the ad's media view or its
 * main image. doHide destroys the ad and its container.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKTools;
import com.torlavio.sdk.gg.topon.BaseAd2;

import java.util.ArrayList;
import java.util.List;

public class NativeBigPicAd extends BaseAd2 {

    /**
     * Taken from MARSDK in doInit; used for resource lookups, image views and addContentView.
     */
    private Activity activity;
    /**
     * Placement of the last doLoad, used by doShow for the scenario entry.
     */
    private String placementId;
    ATNative atNative;
    /**
     * Set by NativeBigPicLoadListener when a load succeeds; doShow reads it without a null check.
     */
    NativeAd nativeAd;
    /**
     * Set only by renderLayout; the template branch of doShow passes whatever value it holds.
     */
    ATNativePrepareExInfo prepareInfo;

    private ATNativeAdView adView;

    //根据名称，获取对应id的资源
    private int getIdResourceId(String resourceName, ATNativeAdView nativeAdView) {
        // getIdentifier returns 0 when the app has no id resource with this name.
        return nativeAdView.getResources().getIdentifier(resourceName, "id", activity.getPackageName());
    }

    //从layout中，根据id，获取到对应的view
    private View findViewByName(View v, String viewName, ATNativeAdView nativeAdView) {
        int viewId = getIdResourceId(viewName, nativeAdView);
        return v.findViewById(viewId);
    }

    /**
     * Order matters: listeners are set, the layout is inflated into nativeAdView and rendered,
     * then bindMaterial fills prepareInfo before prepare receives it.
     */
    private void renderLayout(Activity activity, ATNativeAdView nativeAdView) {
        if (nativeAd == null) {
            Log.e("MARSDK-AD", "nativeAd is null.");
            return;
        }
        nativeAd.setNativeEventListener(new NativeBigPicEventListener(this));
        nativeAd.setDislikeCallbackListener(new NativeBigPicDislikeListener(this));
        // The app must ship a layout with this name; getIdentifier returns 0 if none exists.
        int layoutId = activity.getResources().getIdentifier("mar_ss_native_bigpic_layout", "layout", activity.getPackageName());
        ViewGroup customView = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null);
        nativeAdView.addView(customView);
        nativeAd.renderAdContainer(nativeAdView, customView);
        prepareInfo = new ATNativePrepareExInfo();
        bindMaterial(customView, prepareInfo, nativeAd.getAdMaterial(), nativeAdView);
        nativeAd.prepare(nativeAdView, prepareInfo);
    }

    /**
     * Needs the layout to contain views named mar_bigpic_close_btn, ad_backgrand_container and
     * ad_img_area; only the image area is registered for clicks.
     */
    private void bindMaterial(View v, ATNativePrepareExInfo prepareInfo, ATNativeMaterial nativeMaterial, ATNativeAdView nativeAdView) {
        // 关闭按钮
        View closeView = findViewByName(v, "mar_bigpic_close_btn", nativeAdView);
        NativeBigPicCloseListener closeListener = new NativeBigPicCloseListener(this);
        closeView.setOnClickListener(closeListener);

        // 获取动画
        View animationContainer = findViewByName(v, "ad_backgrand_container", nativeAdView);
        // The container's background must be an AnimationDrawable, because any other drawable
        // makes this cast throw ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) animationContainer.getBackground();
        // 开始动画
        animationDrawable.start();
        List<View> clickViewList = new ArrayList<>();
        ViewGroup imgViewGroup = (ViewGroup) findViewByName(v, "ad_img_area", nativeAdView);
        // Clears the image area so only the media or image view added below is in it.
        imgViewGroup.removeAllViews();
        View adMediaView = nativeMaterial.getAdMediaView(imgViewGroup, imgViewGroup.getWidth());
        if (adMediaView != null) {
            // A view can have only one parent, so the media view is detached before addView, which
            // would otherwise throw IllegalStateException.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imgViewGroup.addView(adMediaView, layoutParams);
        } else {
            // With no media view, an ATNativeImageView shows the main image URL at full width and
            // its own height.
            ATNativeImageView imageView = new ATNativeImageView(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setImage(nativeMaterial.getMainImageUrl());
            imageView.setLayoutParams(layoutParams);
            // main view
            imgViewGroup.addView(imageView, layoutParams);
        }

        clickViewList.add(imgViewGroup);
        // The whole image area, not the inner view, is the main image view and the only click
        // target.
        prepareInfo.setMainImageView(imgViewGroup);
        prepareInfo.setClickViewList(clickViewList);
    }

    @Override
    protected void doHide() {
        // Teardown order is ad, then container, then onHide.
        if (nativeAd != null) {
            nativeAd.destory();
        }
        if (adView != null) {
            adView.removeAllViews();
            // Detaches the container from the content parent it was given in doShow.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.destory();
        }
        onHide();
    }

    @Override
    protected void doInit() {
        this.activity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doLoad(String codeId) {
        this.placementId = codeId;
        // Each call makes a new ATNative; its listener stores the loaded ad in nativeAd and then
        // reports onLoad.
        atNative = new ATNative(activity, codeId, new NativeBigPicLoadListener(this));
        if (atNative == null) {
            onLoad(false, null);
            Log.e("MARSDK-AD", "atNative is null.");
        } else {
            atNative.makeAdRequest();
        }
    }

    @Override
    protected void doShow() {
        // The previous container is cleared and detached before a new one is built, so a repeated
        // show leaves one container on screen.
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        adView = new ATNativeAdView(activity);
        // The scenario entry is made only when a non-empty scenario is set.
        if (!SDKTools.isNullOrEmpty(getScenario())) {
            ATNative.entryAdScenario(placementId, getScenario());
        }
        // Template ads render straight into adView with no custom layout; self-rendered ads go
        // through renderLayout and the big picture layout.
        if (nativeAd.isNativeExpress()) {
            Log.e("MARSDK-AD", "NativeBigAd: This is native template ad.");
            nativeAd.setNativeEventListener(new NativeBigPicEventListener(this));
            nativeAd.setDislikeCallbackListener(new NativeBigPicDislikeListener(this));
            nativeAd.renderAdContainer(adView, null);
            nativeAd.prepare(adView, prepareInfo);
        } else {
            Log.e("MARSDK-AD", "NativeBigAd: This is native ad.");
            renderLayout(MARSDK.getInstance().getContext(), adView);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;

        activity.addContentView(adView, layoutParams);
        // Success is reported after the container is added; there is no refresh step in this
        // class.
        onShow(true, null);
    }

}
