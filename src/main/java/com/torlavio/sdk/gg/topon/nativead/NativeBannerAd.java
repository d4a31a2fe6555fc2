/*
 * Shows an AnyThink native ad as a banner laid over the current activity, and can swap in a newly
 * loaded ad for the same placement. doInit takes the activity from MARSDK and creates the refresh
 * task. doLoad asks an ATNative for an ad for a placement. doShow builds a new ATNativeAdView,
 * renders the ad into it as either a template ad or the named banner layout, adds it with
 * addContentView and starts the refresh task. refresh sets the refreshing flag and loads again, so
 * onLoad either shows the new ad or restarts the task. doHide destroys the ad and its view and
 * stops the task.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKTools;
import com.torlavio.sdk.gg.topon.BaseAd2;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd extends BaseAd2 {

    /**
     * Taken from MARSDK in doInit; used for resource lookups, Glide requests and as the target of
     * addContentView.
     */
    private Activity activity;
    /**
     * Placement of the last doLoad; refresh loads it again and doShow uses it for the scenario
     * entry.
     */
    private String placementId;
    ATNative atNative;
    /**
     * Not assigned in this class; doShow reads it without a null check, so it must be set before
     * doShow runs.
     */
    NativeAd nativeAd;
    /**
     * Set only by renderLayout; the template branch of doShow passes whatever value it holds.
     */
    ATNativePrepareExInfo prepareInfo;

    private ATNativeAdView adView;
    AdRefreshTask refreshTask;
    /**
     * True only from refresh() until the next onLoad, which lets onLoad tell a refresh load from
     * an ordinary one.
     */
    private boolean refreshing;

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
     * The mipmap found here is used as both the placeholder and the error image for Glide loads.
     */
    private int getMipmapResourceId(String resourceName, ATNativeAdView nativeAdView) {
        return nativeAdView.getResources().getIdentifier(resourceName, "mipmap", activity.getPackageName());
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
        nativeAd.setNativeEventListener(new NativeEventListener(this));
        nativeAd.setDislikeCallbackListener(new NativeDislikeListener(this));
        // The app must ship a layout with this name; getIdentifier returns 0 if none exists.
        int layoutId = activity.getResources().getIdentifier("mar_ss_native_banner_layout", "layout", activity.getPackageName());
        ViewGroup customView = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null);
        nativeAdView.addView(customView);
        nativeAd.renderAdContainer(nativeAdView, customView);
        prepareInfo = new ATNativePrepareExInfo();
        bindMaterial(customView, prepareInfo, nativeAd.getAdMaterial(), nativeAdView);
        // prepare receives the views that bindMaterial just set on prepareInfo: title,
        // description, logo, icon and click list.
        nativeAd.prepare(nativeAdView, prepareInfo);
    }

    /**
     * Needs the layout to contain views named mar_banner_title, mar_banner_desc, mar_banner_logo,
     * mar_banner_img, mar_banner_close and mar_banner_streamer; it fills them from the material
     * and registers them on prepareInfo.
     */
    private void bindMaterial(View v, ATNativePrepareExInfo prepareInfo, ATNativeMaterial nativeMaterial, ATNativeAdView nativeAdView) {
        TextView titleTv = (TextView) findViewByName(v, "mar_banner_title", nativeAdView);
        TextView descTv = (TextView) findViewByName(v, "mar_banner_desc", nativeAdView);
        ImageView iconImg = (ImageView) findViewByName(v, "mar_banner_logo", nativeAdView);
        ImageView mainImg = (ImageView) findViewByName(v, "mar_banner_img", nativeAdView);
        // 关闭
        View closeView = findViewByName(v, "mar_banner_close", nativeAdView);
        NativeBannerCloseListener closeListener = new NativeBannerCloseListener(this);
        closeView.setOnClickListener(closeListener);
        // 流光
        View streamer = findViewByName(v, "mar_banner_streamer", nativeAdView);
        // The streamer's background must be an AnimationDrawable, because any other drawable makes
        // this cast throw ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) streamer.getBackground();
        animationDrawable.start();

        List<View> clickViewList = new ArrayList<>();
        // A null title or description leaves the layout's own text in place.
        if (nativeMaterial.getTitle() != null) {
            titleTv.setText(nativeMaterial.getTitle());
        }

        if (nativeMaterial.getDescriptionText() != null) {
            descTv.setText(nativeMaterial.getDescriptionText());
        }

        // The icon URL is tried first and the main image URL only when the icon URL is null;
        // either image goes into mainImg with the mar_banner_logo mipmap as fallback.
        if (nativeMaterial.getIconImageUrl() != null) {
            loadImageUrl(this.activity, nativeMaterial.getIconImageUrl(), mainImg,
                    getMipmapResourceId("mar_banner_logo", nativeAdView));
        } else {
            if (nativeMaterial.getMainImageUrl() != null) {
                loadImageUrl(this.activity, nativeMaterial.getMainImageUrl(), mainImg,
                        getMipmapResourceId("mar_banner_logo", nativeAdView));
            }
        }

        // When the material has no logo bitmap, iconImg keeps its layout content.
        if (nativeMaterial.getAdLogo() != null) {
            loadBitmap(this.activity, nativeMaterial.getAdLogo(), iconImg,
                    getMipmapResourceId("mar_banner_logo", nativeAdView));
        }

        // All four views go into the click list, whether or not material was set on them.
        clickViewList.add(titleTv);
        prepareInfo.setTitleView(titleTv);
        clickViewList.add(descTv);
        prepareInfo.setDescView(descTv);
        clickViewList.add(iconImg);
        prepareInfo.setAdLogoView(iconImg);
        clickViewList.add(mainImg);
        prepareInfo.setIconView(mainImg);
        prepareInfo.setClickViewList(clickViewList);
    }

    private void loadImageUrl(Activity activity, String url, ImageView imageView, int defaultResId) {
        // Glide shows defaultResId while loading and again if loading fails; the request follows
        // the activity's lifecycle.
        Glide.with(activity).load(url).error(defaultResId)
                .placeholder(defaultResId)
                .into(imageView);
    }

    private void loadBitmap(Activity activity, Bitmap bitmap, ImageView imageView, int defaultResId) {
        Glide.with(activity).load(bitmap).error(defaultResId)
                .placeholder(defaultResId)
                .into(imageView);
    }

    @Override
    protected void doHide() {
        // Teardown order is ad, then container, then refresh task, then onHide.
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
        // refreshTask is created in doInit, so doHide needs doInit to have run first.
        refreshTask.stop();

        onHide();
    }

    @Override
    protected void doInit() {
        this.activity = MARSDK.getInstance().getContext();
        // The task is built once per doInit and reused for each show.
        refreshTask = new AdRefreshTask(this);
    }

    /**
     * The refresh timer's work: a new ad for the same placement takes the shown one's place once
     * it has loaded.
     */
    void refresh() {
        // Set before doLoad so the onLoad that answers this request is treated as a refresh.
        refreshing = true;
        doLoad(placementId);
    }

    @Override
    public void onLoad(boolean success, String msg) {
        // The base class hears every load result before the refresh handling below.
        super.onLoad(success, msg);
        if (refreshing) {
            refreshing = false;
            // A failed refresh keeps the shown ad and tries again after the next interval.
            if (success) {
                // doShow detaches the old container, shows the new ad and starts the refresh task
                // again.
                doShow();
            } else {
                refreshTask.start();
            }
        }
    }

    @Override
    protected void doLoad(String codeId) {
        this.placementId = codeId;
        // Each call makes a new ATNative, so only the latest request's loader is kept in atNative.
        atNative = new ATNative(activity, codeId, new NativeNetworkListener(this));
        atNative.makeAdRequest();
    }

    @Override
    protected void doShow() {
        // The previous container is cleared and detached, so a refresh leaves one banner container
        // on screen.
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
        // through renderLayout and the banner layout.
        if (nativeAd.isNativeExpress()) {
            Log.e("MARSDK-AD", "NativeBigAd: This is native template ad.");
            nativeAd.setNativeEventListener(new NativeEventListener(this));
            nativeAd.setDislikeCallbackListener(new NativeDislikeListener(this));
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
        // Success is reported after each show, including one started by refresh, and the refresh
        // task is started again each time.
        onShow(true, null);
        refreshTask.start();
    }

}
