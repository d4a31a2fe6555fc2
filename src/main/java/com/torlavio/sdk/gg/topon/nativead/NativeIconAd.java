/*
 * Shows an AnyThink native ad as a floating icon over the current activity, placed at a fraction
 * of the screen size. doInit takes the activity from MARSDK, and doLoad asks an ATNative for an ad
 * with NativeIconLoadListener, which fills nativeAd. doShow builds a new ATNativeAdView in the
 * adView field, renders the ad as a template or through the named icon layout, and adds it with
 * top and left margins from computePosition. doHide destroys the ad and its container.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class NativeIconAd extends BaseAd2 {

    private Activity activity;
    private String placementId;
    ATNative atNative;
    /**
     * Set by NativeIconLoadListener when a load succeeds; doShow reads it without a null check.
     */
    NativeAd nativeAd;
    /**
     * Set only by renderLayout; the template branch of doShow passes whatever value it holds.
     */
    ATNativePrepareExInfo prepareInfo;

    /**
     * renderLayout draws into this field rather than a parameter, so doShow assigns it before
     * rendering.
     */
    ATNativeAdView adView;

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
     * Order matters: listeners are set, the layout is inflated into adView and rendered, then
     * bindMaterial fills prepareInfo before prepare receives it.
     */
    private void renderLayout(Activity activity) {
        if (nativeAd == null) {
            Log.e("MARSDK-AD", "nativeAd is null.");
            return;
        }
        nativeAd.setNativeEventListener(new NativeIconEventListener(this));
        nativeAd.setDislikeCallbackListener(new NativeIconDislikeListener(this));
        // The app must ship a layout with this name; getIdentifier returns 0 if none exists.
        int layoutId = activity.getResources().getIdentifier("mar_ss_native_icon_layout", "layout", activity.getPackageName());
        ViewGroup customView = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null);
        this.adView.addView(customView);
        nativeAd.renderAdContainer(this.adView, customView);
        prepareInfo = new ATNativePrepareExInfo();
        bindMaterial(customView, prepareInfo, nativeAd.getAdMaterial(), this.adView);
        nativeAd.prepare(this.adView, prepareInfo);
    }

    /**
     * Needs the layout to contain views named mar_icon_close_btn, ad_icon_backgrand_container and
     * ad_icon_img_area; only the image area is registered.
     */
    private void bindMaterial(View v, ATNativePrepareExInfo prepareInfo, ATNativeMaterial nativeMaterial, ATNativeAdView nativeAdView) {

        // 关闭按钮
        View closeView = findViewByName(v, "mar_icon_close_btn", nativeAdView);
        NativeIconCloseListener closeListener = new NativeIconCloseListener(this);
        closeView.setOnClickListener(closeListener);

        // 获取动画
        View animationContainer = findViewByName(v, "ad_icon_backgrand_container", nativeAdView);
        // The container's background must be an AnimationDrawable, because any other drawable
        // makes this cast throw ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) animationContainer.getBackground();
        // 开始动画
        animationDrawable.start();
        List<View> clickViewList = new ArrayList<>();
        ViewGroup imgViewGroup = (ViewGroup) findViewByName(v, "ad_icon_img_area", nativeAdView);
        imgViewGroup.removeAllViews();
        View adMediaView = nativeMaterial.getAdMediaView(imgViewGroup, imgViewGroup.getWidth());
        if (adMediaView != null) {
            // A view can have only one parent, so the media view is detached before addView, which
            // would otherwise throw IllegalStateException.
            if (adMediaView.getParent() != null) {
                ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imgViewGroup.addView(adMediaView, layoutParams);
        } else {
            // With no media view, an ATNativeImageView shows the main image URL filling the image
            // area.
            ATNativeImageView imageView = new ATNativeImageView(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT );
            imageView.setImage(nativeMaterial.getMainImageUrl());
            imageView.setLayoutParams(layoutParams);
            // main view
            imgViewGroup.addView(imageView, layoutParams);
    }

    clickViewList.add(imgViewGroup);
    // The image area serves as the icon view and the only click target.
    prepareInfo.setIconView(imgViewGroup);
    prepareInfo.setClickViewList(clickViewList);
}

//根据宽高坐标，计算坐标位置
private double[] computePosition(double x, double y){
        // Scales the display's pixel size by the given fractions, e.g. x 0.1 and y 0.5 on a 1080
        // by 2340 display give 108 and 1170.
        Application application = MARSDK.getInstance().getApplication();
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return new double[]{width * x, height * y};
        }

@Override
protected void doHide(){
        // Teardown order is ad, then container, then onHide.
        if(nativeAd!=null){
        nativeAd.destory();
        }
        if(this.adView!=null){
        this.adView.removeAllViews();
        if(this.adView.getParent()!=null){
        ((ViewGroup)this.adView.getParent()).removeView(this.adView);
        }
        this.adView.destory();
        }

        onHide();
        }

@Override
protected void doInit(){
        this.activity=MARSDK.getInstance().getContext();
        }

@Override
protected void doLoad(String codeId){
        this.placementId=codeId;
        // Each call makes a new ATNative; its listener stores the loaded ad in nativeAd and then
        // reports onLoad.
        atNative=new ATNative(activity,codeId,new NativeIconLoadListener(this));
        atNative.makeAdRequest();
        }

@Override
protected void doShow(){
        // The previous container is cleared and detached before a new one is built, so a repeated
        // show leaves one icon on screen.
        if(this.adView!=null){
        this.adView.removeAllViews();
        if(this.adView.getParent()!=null){
        ((ViewGroup)this.adView.getParent()).removeView(this.adView);
        }
        }
        this.adView=new ATNativeAdView(activity);
        if(!SDKTools.isNullOrEmpty(getScenario())){
        ATNative.entryAdScenario(this.placementId,getScenario());
        }
        // Template ads render straight into adView with no custom layout; self-rendered ads go
        // through renderLayout and the icon layout.
        if(this.nativeAd.isNativeExpress()){
        Log.e("MARSDK-AD","NativeBigAd: This is native template ad.");
        this.nativeAd.setNativeEventListener(new NativeIconEventListener(this));
        this.nativeAd.setDislikeCallbackListener(new NativeIconDislikeListener(this));
        this.nativeAd.renderAdContainer(adView,null);
        this.nativeAd.prepare(adView,prepareInfo);
        }else{
        Log.e("MARSDK-AD","NativeBigAd: This is native ad.");
        renderLayout(MARSDK.getInstance().getContext());
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // floatIconPosX and floatIconPosY are inherited fractions of screen width and height.
        double[] position = computePosition(floatIconPosX, floatIconPosY);
        Log.d("MARSDK-AD", "floatIconPosX: " + floatIconPosX + "floatIconPosY: " + floatIconPosY);
        // The fractions become left and top margins, with decimals cut off, e.g. 108.7 becomes
        // 108.
        layoutParams.setMargins((int) position[0], (int) position[1], 0, 0);

        this.activity.addContentView(this.adView,layoutParams);
        onShow(true,null);
        }

}
