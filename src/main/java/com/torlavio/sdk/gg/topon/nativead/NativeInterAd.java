/*
 * Shows a loaded native ad as a full-screen interstitial laid over the current activity's content.
 * doInit must run first, because the activity it stores is used for loading, inflating and image
 * loading. doLoad starts a request for a placement. doShow rebuilds the container on every call:
 * template ads render into it themselves, while other ads are inflated from a layout and bound
 * view by view. doHide destroys the ad and its container, then reports the hide. Layout, ids and
 * mipmaps are resolved by name in the host package at runtime.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKTools;
import com.torlavio.sdk.gg.topon.BaseAd2;

import java.util.ArrayList;
import java.util.List;

public class NativeInterAd extends BaseAd2 {
    private Activity activity;
    ATNative adLoader;
    /**
     * Not assigned in this class; it must hold a loaded ad before doShow, which calls
     * isNativeExpress on it directly.
     */
    NativeAd nativeAd;

    private String placementId;
    private ATNativeAdView adView;
    /**
     * Rebuilt by renderAd for self-rendered ads; the template path passes whatever the field holds
     * at that moment.
     */
    ATNativePrepareExInfo prepareInfo;

    @Override
    protected void doInit() {
        activity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doShow() {
        // Empties and detaches the previous container, so repeated shows do not stack views on the
        // content.
        if(adView !=  null){
            adView.removeAllViews();
            if(adView.getParent() != null) {
                ((ViewGroup)adView.getParent()).removeView(adView);
            }
        }
        adView = new ATNativeAdView(activity);
        if (!SDKTools.isNullOrEmpty(getScenario())) {
            ATNative.entryAdScenario(placementId, getScenario());
        }
        // Template ads get a null custom layout and draw their own content; other ads are inflated
        // and bound in renderAd.
        if (nativeAd.isNativeExpress()) {
            Log.e("MARSDK-AD", "NativeBigAd: This is native template ad.");
            nativeAd.setNativeEventListener(new NativeIntersEventListener(this));
            nativeAd.setDislikeCallbackListener(new NativeIntersDislikeListener(this));
            nativeAd.renderAdContainer(adView, null);
            nativeAd.prepare(adView, prepareInfo);
        } else {
            Log.e("MARSDK-AD", "NativeBigAd: This is native  ad.");
            renderAd(MARSDK.getInstance().getContext());
        }
        // MATCH_PARENT in both directions makes the ad cover the whole content area, and
        // addContentView places it above the existing views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        activity.addContentView(adView, params);
        // Success is reported as soon as the view is added, not when an impression callback
        // arrives.
        onShow(true,null);
    }

    @Override
    protected void doHide() {
        // Destroys the ad first, then detaches and destroys its container, and only then reports
        // the hide.
        if (null != nativeAd) {
            nativeAd.destory();
        }
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.destory();
        }
        onHide();
    }

    @Override
    protected void doLoad(String id) {
        // Kept so doShow can enter the scenario for the same placement.
        placementId = id;
        adLoader = new ATNative(activity, id, new NativeIntersLoadListener(this ));
        adLoader.makeAdRequest();
    }

    private void renderAd(Activity activity) {
        if(null == nativeAd) {
            Log.e("MARSDK-AD", "nativeAd is null.");
            return;
        }
        nativeAd.setNativeEventListener(new NativeIntersEventListener(this ));
        nativeAd.setDislikeCallbackListener(new NativeIntersDislikeListener(this));
        // Inflating with a null root drops the root's layout params, so addView gives the content
        // default params.
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(activity).inflate(activity.getResources().getIdentifier("mar_ss_native_inter_layout", "layout", activity.getPackageName()), null);
        adView.addView(contentView);
        nativeAd.renderAdContainer(adView, contentView);
        prepareInfo = new ATNativePrepareExInfo();

        // Binding has to finish before prepare, because prepare reads the views registered in
        // prepareInfo.
        bindMaterial(contentView, prepareInfo, nativeAd.getAdMaterial(), adView);

        nativeAd.prepare(adView, prepareInfo);
    }

    private void bindMaterial(View contentView, ATNativePrepareExInfo prepareInfo, ATNativeMaterial material, ATNativeAdView adView) {
        // The names must match ids in the inflated layout; getIdResId returns 0 for an unknown
        // name.
        TextView titleView = this.findViewByName(contentView, "mar_inters_title", adView);
        TextView subTitleView = this.findViewByName(contentView, "mar_inters_desc", adView);
        View ctaView = this.findViewByName(contentView, "mar_inters_click_btn", adView);
        ImageView logoIconView = this.findViewByName(contentView, "mar_inters_ad_logo", adView);
        ImageView iconView = this.findViewByName(contentView, "mar_inters_icon_img", adView);

        View closeView = this.findViewByName(contentView, "mar_inters_close", adView);
        closeView.setOnClickListener(new NativeIntersCloseListener(this));

        ctaView.setOnClickListener(new ClickListener(this));
        View btnbg = this.findViewByName(contentView, "mar_inters_btn_bg", adView);
        // The cast requires this view's background to be an AnimationDrawable; start makes the
        // button background animate.
        AnimationDrawable animationDrawable = (AnimationDrawable)btnbg.getBackground();
        animationDrawable.start();


        List<View> clickViewList = new ArrayList<>();
        if (material.getTitle() != null) {
            titleView.setText(material.getTitle());
        }
        if (material.getDescriptionText() != null) {
            subTitleView.setText(material.getDescriptionText());
        }
        // The mar_inters_ad_logo mipmap serves as both placeholder and error image while the icon
        // URL loads.
        if (material.getIconImageUrl() != null) {
            this.loadUrlInto(activity, material.getIconImageUrl(), iconView, this.getMipmapId("mar_inters_ad_logo", adView));
        }

        // Cleared first so only one media view sits in the image area.
        ViewGroup parentView = this.findViewByName(contentView,"mar_custom_ad_image_area", adView);
        parentView.removeAllViews();
        // Passes the area's current width, which stays 0 until the view has been measured.
        View mediaView = material.getAdMediaView(parentView, parentView.getWidth());
        FrameLayout.LayoutParams  layoutParams;
        if (mediaView != null) {
            // A view can have only one parent, and addView throws if the SDK media view is still
            // attached elsewhere.
            if (mediaView.getParent() != null) {
                ((ViewGroup)mediaView.getParent()).removeView(mediaView);
            }
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            // Falls back to an image view showing the main image URL when the SDK returns no media
            // view.
            ATNativeImageView  atNativeImageView = new ATNativeImageView(activity);
            atNativeImageView.setImage(material.getMainImageUrl());
            mediaView = atNativeImageView;
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            atNativeImageView.setLayoutParams(layoutParams);
        }
        parentView.addView(mediaView, layoutParams);
        if (material.getAdLogo() != null) {
            this.loadBitmapInto(activity, material.getAdLogo(), logoIconView, this.getMipmapId("mar_inters_ad_logo", adView));
        }

        // Each view is registered as clickable and, where a role exists, under that role; the
        // call-to-action view is only added as clickable.
        clickViewList.add(titleView);
       prepareInfo.setTitleView(titleView);
        clickViewList.add(subTitleView);
        prepareInfo.setDescView(subTitleView);
        clickViewList.add(ctaView);
        clickViewList.add(logoIconView);
        prepareInfo.setAdLogoView(logoIconView);
        clickViewList.add(iconView);
       prepareInfo.setIconView(iconView);
        clickViewList.add(parentView);
        prepareInfo.setMainImageView(parentView);
        prepareInfo.setClickViewList(clickViewList);
    }


    /**
     * Uses the same resource for placeholder and error, so the fallback image shows while loading
     * and after a failure.
     */
    private void loadBitmapInto(Activity activity, Bitmap bitmap, ImageView imageview, int errorId) {
        Glide.with(activity).load(bitmap).error(errorId).placeholder(errorId).into(imageview);
    }

    private void loadUrlInto(Activity activity, String imageUrl, ImageView imageView, int errorRes) {
        Glide.with(activity).load(imageUrl).error(errorRes).placeholder(errorRes).into(imageView);
    }
    /**
     * Unchecked cast: the caller's declared type decides the cast, and a mismatch throws
     * ClassCastException at the assignment.
     */
    private <T> T findViewByName(View view, String idName, ATNativeAdView adView) {
        int idResId = this.getIdResId(idName, adView);

        return (T) view.findViewById(idResId);
    }
    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the package.
     */
    private int getIdResId(String idName, ATNativeAdView adView) {
        return adView.getResources().getIdentifier(idName, "id", activity.getPackageName());
    }
    private int getMipmapId(String resourceName, ATNativeAdView nativeAdView) {
        return nativeAdView.getResources().getIdentifier(resourceName, "mipmap", activity.getPackageName());
    }
}
