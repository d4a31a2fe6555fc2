/*
 * Shows a full-screen native ad as a splash screen that closes itself after a five-second
 * countdown. doInit captures the activity, and doLoad starts an ATNative request sized from the
 * screen whose callback stores the loaded NativeAd. doShow builds a fresh ATNativeAdView, renders
 * the ad into it and adds it over the activity's content. Template ads render themselves, while
 * other ads use the app's activity_splash_native layout, filled by bindMaterial, with a close
 * button that shows the countdown. handler, countdown and countdownTask are shared by doShow, the
 * task itself and doHide.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;
import com.bumptech.glide.Glide;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.SDKTools;
import com.torlavio.sdk.gg.topon.BaseAd2;
import com.torlavio.sdk.gg.topon.DisplayHelper;
import com.torlavio.sdk.utils.GUtils;
import com.torlavio.sdk.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeSplashAd extends BaseAd2 {
    /**
     * Built in renderNativeAd on the self-rendered path; the template path in doShow passes the
     * field as it stands.
     */
    ATNativePrepareExInfo prepareInfo;
    /**
     * Package-visible loaded ad, set by the load callback; doShow reads it, so a successful load
     * must come first.
     */
    NativeAd nativeAd;
    ATNative nativeLoader;
    private ATNativeAdView adView;
    /**
     * Close label in the self-rendered layout. The countdown task rewrites its text each second
     * and skips it while it is null.
     */
    TextView closeButton;
    private String placementId;
    private Activity activity;
    @Override
    protected void doInit() {
        super.doInit();
        this.activity = MARSDK.getInstance().getContext();
    }

    @Override
    protected void doLoad(String placementId) {
        super.doLoad(placementId);
        this.placementId = placementId;
        // The inline listener follows the same steps as NativeBannerAd's network listener but
        // writes this object's fields and callbacks.
        this.nativeLoader = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                nativeAd = nativeLoader.getNativeAd();
                if (nativeAd == null) {
                    Log.e("MARSDK-AD", "NativeBannerAd: The nativeAd is null.");
                    onLoad(false,null);
                    return;
                }
                setAdInfo(nativeAd.getAdInfo());
                onLoad(true,null);
            }
            @Override
            public void onNativeAdLoadFail(AdError adError) {
                onLoad(false,adError.toString());
            }
        });

        // Both sides lose the margin twice: if 10 dp is 30 px and 340 dp is 1020 px, a 1080 px
        // wide screen requests 1020 x 960.
        int horMargin = DisplayHelper.getInstance().dpToPx(activity, 10);
        int adViewWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int adViewHeight = DisplayHelper.getInstance().dpToPx(activity, 340) - horMargin*2;

        Map<String, Object> localExtras = new HashMap<>();
        //The width of the ad that will be container.
        localExtras.put("key_width",
                adViewWidth - horMargin*2);
        //The height of the ad that will be container.
        localExtras.put("key_height",adViewHeight);
        nativeLoader.setLocalExtra(localExtras);

        nativeLoader.makeAdRequest();
    }

    @Override
    protected void doShow() {
        super.doShow();
        // A view left from an earlier show is emptied and detached before a new one is made, so
        // repeated shows do not stack views.
        if (adView != null) {
            adView.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }

        adView = new ATNativeAdView(activity);

        // The scenario is entered before rendering, and only when one is set.
        if (!SDKTools.isNullOrEmpty(getScenario())) {
            ATNative.entryAdScenario(placementId,getScenario());
        }
        // Template ads draw their own content into adView; self-rendered ads go through
        // renderNativeAd, which inflates the custom layout into it.
        if (nativeAd.isNativeExpress()){
            Log.e("MARSDK-AD", "NativeBigAd: This is native template ad.");
            nativeAd.renderAdContainer(adView, null);
            nativeAd.prepare(adView,prepareInfo);
        } else {
            Log.e("MARSDK-AD", "NativeBigAd: This is native  ad.");
            renderNativeAd(MARSDK.getInstance().getContext());
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // addContentView places the ad over the existing content at match-parent size, and onShow
        // is reported right after it is added rather than from an impression callback.
        activity.addContentView(adView, layoutParams);
        onShow(true,null);

        // The count is reset and any pending tick removed before posting, so each show runs one
        // countdown; the first tick fires one second later.
        countdown = 5;
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 1000);
    }
    /**
     * Attaches event and dislike listeners, inflates activity_splash_native by name, connects
     * mar_splash_close to hide, renders the layout into adView, and prepares the ad with a new
     * prepareInfo filled by bindMaterial. It does nothing if there is no loader or no loaded ad.
     */
    private void renderNativeAd(Activity activity) {
        if (nativeLoader == null) {
            return;
        }

        if (nativeAd != null) {
            // These callbacks only log; unlike NativeEventListener, a click here does not hide the
            // splash.
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
                    Log.i("MARSDK-AD", "native ad onAdImpressed:\n" + adInfo.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
                    Log.i("MARSDK-AD", "native ad onAdClicked:\n" + adInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Log.i("MARSDK-AD", "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                    Log.i("MARSDK-AD", "native ad onAdVideoProgress:" + progress);
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Log.i("MARSDK-AD", "native ad onAdVideoEnd");
                }
            });

            // A close from the ad itself hides this object and detaches the ad view if it still
            // has a parent.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    Log.i("MARSDK-AD", "native ad onAdCloseButtonClick");
                    hide();
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });

            LayoutInflater inflater = LayoutInflater.from(activity);
            // The layout and view ids are resolved by name with getIdentifier, so the host app
            // must ship these resources; a name that is not found resolves to 0.
            ViewGroup customView = (ViewGroup) inflater.inflate(activity.getResources()
                    .getIdentifier("activity_splash_native", "layout", activity.getPackageName()), null);
            closeButton = customView.findViewById(activity.getResources().getIdentifier("mar_splash_close", "id", activity.getPackageName()));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
            // bindMaterial searches adView rather than customView, so it relies on
            // renderAdContainer having placed the inflated layout inside adView.
            nativeAd.renderAdContainer(adView, customView);
            prepareInfo = new ATNativePrepareExInfo();
            bindMaterial(adView, prepareInfo, nativeAd.getAdMaterial());

            nativeAd.prepare(adView, prepareInfo);

        }
    }
    /**
     * Fills the views found by name: the host app's icon, name and version, then the ad's logo,
     * title, description and call-to-action text where present. It adds the material's media view,
     * or an ATNativeImageView showing the main image URL when there is none. Finally it records
     * these views in prepareInfo, with the media container and mar_splash_layout as the click
     * targets.
     */
    private void bindMaterial(View customView, ATNativePrepareExInfo prepareInfo, ATNativeMaterial nativeMaterial) {
        ImageView iconImageView = customView.findViewById(activity.getResources().getIdentifier("mar_splash_icon", "id", activity.getPackageName()));
        TextView appName = customView.findViewById(activity.getResources().getIdentifier("mar_splash_name", "id", activity.getPackageName()));
        TextView appVer = customView.findViewById(activity.getResources().getIdentifier("mar_splash_version", "id", activity.getPackageName()));
        // The icon, name and version come from the host app, not from the ad material.
        iconImageView.setBackgroundResource(activity.getResources().getIdentifier("mar_app_icon", "drawable", activity.getPackageName()));
        appName.setText(GUtils.getAppName(activity));
        appVer.setText(GUtils.getAppVersionName(activity));

        ImageView overlay = customView.findViewById(activity.getResources().getIdentifier("mar_splash_logo", "id", activity.getPackageName()));
        if (nativeMaterial.getAdLogo() != null) {
            // The launcher icon, resolved through ResourceHelper, serves as Glide's placeholder
            // and error image for the ad logo.
            loadImageInto(activity, nativeMaterial.getAdLogo(), overlay, ResourceHelper.getIdentifier(activity,"R.mipmap.ic_launcher"));
        }

        TextView textTitle = customView.findViewById(activity.getResources().getIdentifier("mar_splash_title", "id", activity.getPackageName()));
        if (nativeMaterial.getTitle() != null) {
            textTitle.setText(nativeMaterial.getTitle());
        }

        TextView textDesc = customView.findViewById(activity.getResources().getIdentifier("mar_splash_desc", "id", activity.getPackageName()));
        if (nativeMaterial.getDescriptionText() != null) {
            textDesc.setText(nativeMaterial.getDescriptionText());
        }

        TextView adCTA = customView.findViewById(activity.getResources().getIdentifier("mar_splash_btn", "id", activity.getPackageName()));
        // The cast requires the button's background to be an AnimationDrawable; starting it runs
        // the animation while the splash is shown.
        if (adCTA != null) {
            ((AnimationDrawable) adCTA.getBackground()).start();
        }

        if (adCTA != null && nativeMaterial.getCallToActionText() != null) {

            adCTA.setText(nativeMaterial.getCallToActionText());
        }

        ViewGroup mediaViewContainer = customView.findViewById(activity.getResources().getIdentifier("mar_splash_img", "id", activity.getPackageName()));
        // Cleared first so a repeated bind leaves only one media view in the container.
        mediaViewContainer.removeAllViews();
        int width = mediaViewContainer.getWidth();
        View mediaView =  nativeMaterial.getAdMediaView(mediaViewContainer,width);

        FrameLayout.LayoutParams layoutParams;
        if (mediaView != null) {
            // A view can have only one parent, so the media view is detached from any earlier
            // parent before it is added here.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            ATNativeImageView tempImageView = new ATNativeImageView(activity);
            mediaView = tempImageView;
            tempImageView.setImage(nativeMaterial.getMainImageUrl());

            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            tempImageView.setLayoutParams(layoutParams);
        }
        mediaViewContainer.addView(mediaView,layoutParams);

        LinearLayout mediaLayout  = customView.findViewById(activity.getResources().getIdentifier("mar_splash_layout", "id", activity.getPackageName()));
        // Only these two views are registered as click targets; the title, description and button
        // are bound for display only.
        List<View> clickViewList = new ArrayList<View>();
        clickViewList.add(mediaLayout);
        clickViewList.add(mediaViewContainer);

        prepareInfo.setMainImageView(mediaViewContainer);
        prepareInfo.setAdLogoView(overlay);
        prepareInfo.setTitleView(textTitle);
        prepareInfo.setDescView(textDesc);
        prepareInfo.setClickViewList(clickViewList);
    }

    /**
     * Glide ties the load to the activity's lifecycle and shows defaultResId while loading and
     * when the load fails.
     */
    private void loadImageInto(Activity activity, Bitmap bitmap, ImageView imageView, int defaultResId) {
        Glide.with(activity)
                .load(bitmap)
                .placeholder(defaultResId)
                .error(defaultResId)
                .into(imageView);
    }

    /**
     * Created on the thread that constructs this object, so countdown ticks run on that thread's
     * looper.
     */
    Handler handler = new Handler();
    int countdown = 5;
    /**
     * Each tick decrements countdown: starting from 5, the label reads 4, 3, 2 and 1 at one-second
     * steps, and the fifth tick reaches 0 and hides instead of posting again.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown > 0) {
                if (closeButton != null)
                    closeButton.setText("( " + countdown + " ) 跳过");
                handler.postDelayed(this, 1000);
            } else {
                hide();
            }
        }
    };

    @Override
    protected void doHide() {
        // The pending countdown tick is dropped and onHide is reported. The view is then set to
        // GONE and detached, and a later show builds a fresh one.
        super.doHide();
        // Needed when the splash is closed early by a click; a tick left pending would otherwise
        // call hide again later.
        handler.removeCallbacks(countdownTask);
        onHide();
        if (adView != null) {
            adView.setVisibility(View.GONE);
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
    }
}
