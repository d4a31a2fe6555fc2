/*
 * Builds and shows mixed-format ad views from one MixAdParams. The second constructor assembles
 * those params from create params that wrap a MixNativeAd, attaching a MixAdNativeAdInfo with an
 * adapter wrapper and the custom render. createView reads the ad config and returns either a
 * self-rendered mediation view, when a custom render exists and SDK rendering is off, or a native
 * template, banner, full-screen, half-screen or splash view chosen by ad format. show instead
 * registers show callbacks under the placement id, stores callback and params in MixAdManager and
 * starts BaseATActivity.
 */
package com.anythink.basead.mixad.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.entity.AdError;
import com.anythink.basead.listener.AdEvent;
import com.anythink.basead.listener.ShowListenerManager;
import com.anythink.basead.mixad.MixAdManager;
import com.anythink.basead.mixad.config.MixAdDataSource;
import com.anythink.basead.mixad.config.MixAdExtraConfig;
import com.anythink.basead.mixad.config.MixAdLoadConfig;
import com.anythink.basead.mixad.shake.MixAdShakeHelper;
import com.anythink.basead.mixad.view.params.MixAdParams;
import com.anythink.basead.ui.BaseATActivity;
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.basead.ui.thirdparty.ThirdPartyFullScreenATView;
import com.anythink.basead.ui.thirdparty.ThirdPartyHalfScreenATView;
import com.anythink.basead.ui.thirdparty.ThirdPartyNativeTemplateView;
import com.anythink.basead.ui.thirdparty.ThirdPartySelfRenderScreenATView;
import com.anythink.basead.ui.thirdparty.ThirdPartySplashATView;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.params.AdShowParams;
import com.anythink.core.common.base.AdInfoFactory;
import com.anythink.core.common.base.SdkManager;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.ad.MixNativeAd;
import com.anythink.core.common.mix.param.MixAdCreateParams;
import com.anythink.core.common.mix.view.ClickedAreaListener;
import com.anythink.core.common.mix.view.api.InnerNativeAdInfo;
import com.anythink.core.common.mix.view.api.MixAdView;
import com.anythink.core.common.mix.view.api.MixAdViewProvider;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;
import com.anythink.core.common.report.ErrorReporter;
import com.anythink.core.common.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class MixAdViewFactory implements MixAdViewProvider {
    private static final String TAG = MixAdViewFactory.class.getSimpleName();

    /**
     * Null when the create-params constructor returned early; createView then returns null and
     * show does nothing.
     */
    private MixAdParams mixAdParams;

    public MixAdViewFactory(MixAdParams mixAdParams) {
        this.mixAdParams = mixAdParams;
    }

    /**
     * Leaves mixAdParams null when the create params are null or their ad is not a MixNativeAd.
     */
    public MixAdViewFactory(MixAdCreateParams createParams) {
        if (createParams == null) {
            return;
        }

        // Only a MixNativeAd can feed the data source and load config below; any other ad, or
        // none, leaves the factory without params.
        BaseAd baseAd = createParams.getBaseAd();
        if (!(baseAd instanceof MixNativeAd)) {
            return;
        }

        Context context = createParams.getContext();
        ATNativeAdCustomRender customRender = createParams.getCustomRender();

        MixNativeAd nativeAd = (MixNativeAd) baseAd;

        MixAdDataSource adDataSource = new MixAdDataSource(nativeAd);
        // The load config also receives the scene type and placement id from the create params.
        MixAdLoadConfig loadConfig = new MixAdLoadConfig(nativeAd, createParams.getSceneType(), createParams.getPlacementId());

        // Template width and height are used by the native template view that createView builds
        // for format "0"; the count-down flag is applied to the splash view for format "4".
        MixAdParams.MixAdParamsBuilder paramsBuilder = new MixAdParams.MixAdParamsBuilder()
                .setContext(context)
                .setNativeAdInfo(buildNativeAdInfo(customRender, baseAd))
                .setDataSource(adDataSource)
                .setLoadConfig(loadConfig)
                .setDontCountDown(createParams.isDontCountDown())
                .setNativeEventListener(createParams.getNativeEventListener())
                .setTemplateWidth(createParams.getTemplateWidth())
                .setTemplateHeight(createParams.getTemplateHeight());
        mixAdParams = paramsBuilder.build();

    }

    /**
     * Wraps the base ad in a MixAdNativeAdInfo whose ad controller is a MixAdAdapterWrapper over
     * the same ad, and attaches the custom render, which may be null; a null render later makes
     * createView skip the self-render path.
     */
    private static ATNativeAdInfo buildNativeAdInfo(ATNativeAdCustomRender customRender, BaseAd baseAd) {
        MixAdNativeAdInfo mixAdNativeAdInfo = new MixAdNativeAdInfo(baseAd);
        mixAdNativeAdInfo.setAdController(new MixAdAdapterWrapper(baseAd));
        mixAdNativeAdInfo.setCustomRender(customRender);
        return mixAdNativeAdInfo;
    }

    @Override
    public final MixAdView createView() {

        // Returns null without any error report when no params were built.
        if (mixAdParams == null) {
            return null;
        }

        AdConfig adConfig = null;
        AdRequest requestInfo = null;
        Context context = null;
        // These defaults are declared outside the try so the catch can still report a format: an
        // exception before the config is read is reported as "createView error:-1".
        int adFormat = -1;
        int sceneType = -1;
        String placementId = null;

        int screenType;
        boolean useMediationRender;
        MixAdExtraConfig mixAdExtraConfig = null;
        // Starts at 2 so that, without a MixAdExtraConfig, no square shake view is created; only a
        // shake type of 1 creates one.
        int shakeType = 2;

        try {
            // parse config
            adConfig = mixAdParams.getAdConfig();
            requestInfo = mixAdParams.getAdRequest();

            context = mixAdParams.getContext();
            sceneType = mixAdParams.getSceneType();
            placementId = mixAdParams.getPlacementId();

            // Context, ad config and request are all required; a missing one ends with null before
            // any shake helper or view is made.
            if (context == null || adConfig == null || requestInfo == null) {
                return null;
            }

            if (context instanceof Activity) {
                WeakReference<Context> mixAdWeakRef = new WeakReference<>(context);
                context = mixAdWeakRef.get();
            }

            // With a MixAdExtraConfig the render mode, screen type and shake type come from it;
            // otherwise full screen (1) and SDK rendering are assumed, so the self-render path is
            // skipped and a format-3 ad gets the full-screen view.
            if (adConfig.extraConfig instanceof MixAdExtraConfig) {
                mixAdExtraConfig = (MixAdExtraConfig) adConfig.extraConfig;
                useMediationRender = mixAdExtraConfig.isSdkRender();
                screenType = mixAdExtraConfig.getScreenType();
                shakeType = mixAdExtraConfig.getShakeType();
            } else {
                screenType = 1;
                useMediationRender = true;
            }

            // The format decides which view is built below and the shake-view size.
            adFormat = adConfig.adFormat;

            // init view
            InnerNativeAdInfo nativeAdInfo = (InnerNativeAdInfo) mixAdParams.getNativeAdInfo();

            BaseAd baseAd = nativeAdInfo.getBaseAd();

            // shake
            MixAdShakeHelper mixAdShakeHelper = new MixAdShakeHelper(context, baseAd, mixAdExtraConfig);
            // The helper becomes the info's shake provider before any view is built, so the info's
            // getShakeView can fall back to it; it is also used below to make the square shake
            // view.
            nativeAdInfo.setShakeViewProvider(mixAdShakeHelper);

            ATNativeAdCustomRender customRender = nativeAdInfo.getCustomRender();

            // Self-render path, taken only when a custom render exists and SDK rendering is off. A
            // mediation view already stored in the params, as show stores one, is reused;
            // otherwise the custom render is asked. When neither yields a view, control falls
            // through to the format switch.
            if (customRender != null && !useMediationRender) {
                View mediation = mixAdParams.getMediationView();
                if (mediation == null) {
                    mediation = customRender.getMediationViewFromNativeAd(nativeAdInfo, AdInfoFactory.create(baseAd, nativeAdInfo.getAdapter()));
                }
                if (mediation != null) {
                    ATNativeAdInfo.AdPrepareInfo adPrepareInfo = nativeAdInfo.getAdPrepareInfo();
                    // The self-render view gets the prepare info recorded on the native ad info,
                    // which stays null until prepare has been called.
                    ThirdPartySelfRenderScreenATView selfRenderScreenATView = new ThirdPartySelfRenderScreenATView(context, adConfig, requestInfo, placementId, adFormat, sceneType, baseAd, mediation, adPrepareInfo);
                    // Only banner ("2") and splash ("4") self-render views get the event listener
                    // and init here; other formats return the view without these two calls.
                    if (String.valueOf(adFormat).equals("2") || String.valueOf(adFormat).equals("4")) { // banner or splash
                        selfRenderScreenATView.setMixNativeAdEventListener(mixAdParams.getNativeEventListener());
                        selfRenderScreenATView.init();
                    }
                    return selfRenderScreenATView;
                }
            }

            ShakeView shakeView = null;
            // The shake view is square. Its side comes from getSizePxByType and is 0 for format
            // "0".
            if (shakeType == 1) {
                // For example a splash ad (format 4) gets a side of dip2px(100), a banner 50 dp,
                // and a format-3 ad also 100 dp.
                int size = getSizePxByType(context, String.valueOf(adFormat));
                shakeView = mixAdShakeHelper.createShakeView(size, size, null);
            }

            // Formats are matched as strings of the int adFormat; any other value, such as the
            // default -1, leaves the switch and returns null.
            switch (String.valueOf(adFormat)) {
                case "0":
                    if (mixAdParams != null) {
                        MixNativeEventListener nativeEventListener = mixAdParams.getNativeEventListener();

                        // Closing the template reaches NativeTemplateCloseListener, which reports
                        // a dislike rather than a close.
                        ThirdPartyNativeTemplateView adView = new ThirdPartyNativeTemplateView(context, requestInfo, adConfig, true, new NativeTemplateCloseListener(this, nativeEventListener), baseAd);
                        // The template is sized from the params' width and height; a null
                        // extraConfig throws here and ends in the catch.
                        adView.init(mixAdParams.getTemplateWidth(), mixAdParams.getTemplateHeight(), adConfig.extraConfig.bg());
                        int width = adView.getMediaViewWidth();
                        int height = adView.getMediaViewHeight();
                        // The layout params take the media view size read after init, not the
                        // template size passed in.
                        adView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                        return adView;
                    }
                    break;
                case "2":
                    if (mixAdParams != null) {
                        // A fresh flag per view, so each banner reports at most one impression
                        // through BannerEventListener.
                        final boolean[] hasImpress = {false};

                        final MixNativeEventListener nativeEventListener = mixAdParams.getNativeEventListener();
                        BannerCallback adListener = new BannerCallback(this, nativeEventListener);

                        // BannerCallback receives the view's own close; BannerEventListener, set
                        // on the base ad next, receives impressions, clicks and the other native
                        // events and reads the clicked area from this view.
                        ThirdPartyBannerATView bannerView = new ThirdPartyBannerATView(context, baseAd, adConfig, requestInfo, adListener);
                        baseAd.setNativeEventListener(new BannerEventListener(this, hasImpress, nativeEventListener, bannerView));
                        return bannerView;
                    }
                    break;
                case "3":
                    // A screen type of 1 picks full screen, any other value the half-screen view.
                    // The shake view is null unless the shake type was 1.
                    if (screenType == 1) {
                        return new ThirdPartyFullScreenATView(context, adConfig, requestInfo, placementId, adFormat, sceneType, baseAd, shakeView);
                    } else {
                        return new ThirdPartyHalfScreenATView(context, adConfig, requestInfo, placementId, adFormat, sceneType, baseAd, shakeView);
                    }
                case "4":
                    if (mixAdParams != null) {
                        // Mirrors the banner branch: a per-view impression flag, SplashCallback
                        // for close and show failure, and SplashEventListener on the base ad.
                        final boolean[] hasImpress = {false};

                        final MixNativeEventListener nativeEventListener = mixAdParams.getNativeEventListener();
                        SplashCallback adListener = new SplashCallback(this, nativeEventListener);
                        ThirdPartySplashATView splashView = new ThirdPartySplashATView(context, adConfig, requestInfo, adListener, "", baseAd, shakeView);
                        baseAd.setNativeEventListener(new SplashEventListener(this, hasImpress, nativeEventListener, splashView));
                        // The count-down flag is applied after the event listener is set, just
                        // before the view is returned.
                        splashView.setDontCountDown(mixAdParams.isDontCountDown());
                        return splashView;
                    }
                    break;
            }
        } catch (Throwable e) {
            // Any throwable while building views is reported with the format, message and stack
            // under the app id, and the method then returns null.
            ErrorReporter.reportError("createView error:" + adFormat, e.getMessage() + ", " + CommonUtils.getStackTraceString(e.getStackTrace()), SdkManager.getInstance().getAppId());
        }

        return null;
    }

    @Override
    public final void show(Activity activity, AdShowParams adShowParams, MixAdViewProvider.AdShowCallback listener) {

        // A missing activity, show params or mix params ends the call before any listener is
        // registered or any activity started.
        if (activity == null || adShowParams == null || mixAdParams == null) {
            return;
        }
        // The request and config of these params replace whatever the show params carried.
        adShowParams.adRequest = mixAdParams.getAdRequest();
        adShowParams.adConfig = mixAdParams.getAdConfig();


        boolean mediationViewFound = false;

        final String pid = adShowParams.placementId;
        final MixNativeEventListener nativeEventListener = mixAdParams.getNativeEventListener();

        // The show listener is keyed by the placement id taken from the show params and removes
        // itself when the ad closes.
        ShowListenerManager.getInstance().addListener(pid, new ShowListenerManager.ShowListener() {

            @Override
            public void onAdShow(AdEvent adEvent) {
                if (nativeEventListener != null) {
                    nativeEventListener.onAdImpressed();
                }
            }

            @Override
            public void onShowFailed(AdError adError) {
                // A show failure is reported as a video error; with no error object the code and
                // description are empty strings.
                if (nativeEventListener != null) {
                    if (adError != null) {
                        nativeEventListener.onVideoError(adError.getCode(), adError.getDesc());
                    } else {
                        nativeEventListener.onVideoError("", "");
                    }
                }
            }

            // Rewards are not forwarded to the native event listener.
            @Override
            public void onRewarded() {

            }

            @Override
            public void onVideoStart() {
                if (nativeEventListener != null) {
                    nativeEventListener.onAdVideoStart();
                }
            }

            @Override
            public void onVideoEnd() {
                if (nativeEventListener != null) {
                    nativeEventListener.onAdVideoEnd();
                }
            }

            @Override
            public void onAdClosed() {
                // Removal happens before the close is forwarded, so the listener for this
                // placement is already gone when onClose runs.
                ShowListenerManager.getInstance().removeListener(pid);
                if (nativeEventListener != null) {
                    nativeEventListener.onClose();
                }
            }

            @Override
            public void onAdClick(AdEvent adEvent) {
                // The clicked area is set before onAdClicked, and only when the event is present.
                if (nativeEventListener instanceof ClickedAreaListener) {
                    if (adEvent != null) {
                        ((ClickedAreaListener) nativeEventListener).setClickedArea(adEvent.clickedArea);
                    }
                }

                if (nativeEventListener != null) {
                    nativeEventListener.onAdClicked(null);
                }
            }

            @Override
            public void onDeeplinkCallback(boolean deeplinkSuccess) {
                if (nativeEventListener != null) {
                    nativeEventListener.onDeeplinkCallback(deeplinkSuccess);
                }
            }
        });

        // The host's show callback and the params are stored under the same placement id before
        // the activity is started.
        MixAdManager.getInstance().putShowCallback(pid, listener);
        MixAdManager.getInstance().putParams(pid, mixAdParams);

        if (mixAdParams != null) {
            AdConfig adConfig = mixAdParams.getAdConfig();
            // Same check as tryRenderMediationView. A null config finds no mediation view.
            if (adConfig != null && adConfig.extraConfig instanceof MixAdExtraConfig && !((MixAdExtraConfig) adConfig.extraConfig).isSdkRender()) {
                ATNativeAdInfo adInfo = mixAdParams.getNativeAdInfo();
                if (adInfo instanceof InnerNativeAdInfo) {
                    InnerNativeAdInfo nativeAdInfo = (InnerNativeAdInfo) adInfo;

                    BaseAd baseAd = nativeAdInfo.getBaseAd();

                    ATNativeAdCustomRender customRender = nativeAdInfo.getCustomRender();

                    if (customRender != null) {
                        View mediationView = customRender.getMediationViewFromNativeAd(adInfo, AdInfoFactory.create(baseAd, nativeAdInfo.getAdapter()));
                        if (mediationView != null) {
                            // Stored in the params so a later createView reuses it rather than
                            // asking the custom render again.
                            mixAdParams.setMediationView(mediationView);
                            mediationViewFound = true;
                        }
                    }
                }
            }
        }

        // useMediationView is only ever set to true here; when no mediation view is found it keeps
        // the value the caller gave it.
        if (mediationViewFound) {
            adShowParams.useMediationView = true;
        }
        BaseATActivity.start(activity, adShowParams);
    }

    /**
     * Gives the square shake-view side in pixels: 50 dp for banner "2", 100 dp for "3" and "4",
     * and 0 for any other format.
     */
    private static int getSizePxByType(Context context, String adFormat) {
        int sizePx = 0;
        switch (adFormat) {
            case "2":
                sizePx = CommonUtils.dip2px(context, 50.0F);
                break;
            case "3":
            case "4":
                sizePx = CommonUtils.dip2px(context, 100.0F);
                break;
        }

        return sizePx;
    }

    /**
     * Builds the same splash view as the format "4" branch of createView, with its own one-shot
     * impression flag; returns null when no params are given.
     */
    private MixAdView createSplashView(final MixAdParams mixAdParams, BaseAd baseAd, Context context,  AdConfig adConfig, AdRequest requestInfo, ShakeView shakeView) {

        if (mixAdParams == null) {
            return null;
        }

        final boolean[] hasImpress = {false};

        final MixNativeEventListener nativeEventListener = mixAdParams.getNativeEventListener();
        SplashCallback adListener = new SplashCallback(this, nativeEventListener);
        ThirdPartySplashATView splashView = new ThirdPartySplashATView(context, adConfig, requestInfo, adListener, "", baseAd, shakeView);
        baseAd.setNativeEventListener(new SplashEventListener(this, hasImpress, nativeEventListener, splashView));
        splashView.setDontCountDown(mixAdParams.isDontCountDown());
        return splashView;
    }

    /**
     * Builds the same banner view as the format "2" branch of createView, pairing BannerCallback
     * for close with BannerEventListener on the base ad.
     */
    private MixAdView createBannerView(final MixAdParams mixAdParams, BaseAd baseAd, Context context,  AdConfig adConfig, AdRequest<?> requestInfo) {

        if (mixAdParams == null) {
            return null;
        }

        final boolean[] hasImpress = {false};

        final MixNativeEventListener nativeEventListener = mixAdParams.getNativeEventListener();
        BannerCallback adListener = new BannerCallback(this, nativeEventListener);

        ThirdPartyBannerATView bannerView = new ThirdPartyBannerATView(context, baseAd, adConfig, requestInfo, adListener);
        baseAd.setNativeEventListener(new BannerEventListener(this, hasImpress, nativeEventListener, bannerView));
        return bannerView;
    }

    /**
     * Builds the same native template view as the format "0" branch of createView, sized by the
     * template width and height and then laid out at the media view size.
     */
    private MixAdView createNativeTemplateView(final MixAdParams mixAdParams, BaseAd baseAd, Context context,  AdConfig adConfig, AdRequest<?> requestInfo) {

        if (mixAdParams == null) {
            return null;
        }

        MixNativeEventListener nativeEventListener = mixAdParams.getNativeEventListener();

        ThirdPartyNativeTemplateView adView = new ThirdPartyNativeTemplateView(context, requestInfo, adConfig, true, new NativeTemplateCloseListener(this, nativeEventListener), baseAd);
        adView.init(mixAdParams.getTemplateWidth(), mixAdParams.getTemplateHeight(), adConfig.extraConfig.bg());
        adView.setLayoutParams(new ViewGroup.LayoutParams(adView.getMediaViewWidth(), adView.getMediaViewHeight()));
        return adView;
    }

    /**
     * Returns true and stores the view in the params only when SDK rendering is off in a
     * MixAdExtraConfig, the info is an InnerNativeAdInfo and its custom render yields a mediation
     * view; every other case gives false and leaves the params unchanged.
     */
    private static boolean tryRenderMediationView(MixAdParams params) {
        if (params == null) {
            return false;
        }

        AdConfig adConfig = params.getAdConfig();
        if (adConfig != null && adConfig.extraConfig instanceof MixAdExtraConfig && !((MixAdExtraConfig) adConfig.extraConfig).isSdkRender()) {
            ATNativeAdInfo adInfo = params.getNativeAdInfo();
            if (adInfo instanceof InnerNativeAdInfo) {
                InnerNativeAdInfo nativeAdInfo = (InnerNativeAdInfo) adInfo;

                BaseAd baseAd = nativeAdInfo.getBaseAd();

                ATNativeAdCustomRender customRender = nativeAdInfo.getCustomRender();

                if (customRender != null) {
                    View mediationView = customRender.getMediationViewFromNativeAd(adInfo, AdInfoFactory.create(baseAd, nativeAdInfo.getAdapter()));
                    if (mediationView != null) {
                        params.setMediationView(mediationView);
                        return true;
                    }
                }
            }
        }

        return false;
    }

}
