/*
 * Robolectric tests for MixAdViewFactory. Each test builds MixAdCreateParams around a MixNativeAd,
 * with a Recorder that appends every callback as a label to events. The tests then assert which
 * view class createView picks per ad format, which callbacks reach the caller and in what order,
 * and when createView gives null. They also check what show registers with MixAdManager and
 * ShowListenerManager before it starts the ad activity. Self-rendered cases add a customRender
 * that records the ad info, and keeps each view it returns in rendered.
 */
package com.anythink.basead.mixad.view;

import static com.fentario.wac2.android.full.MainTest.logs;
import static com.torlavio.sdk.gg.topon.nativead.AdSlotsTest.clickAdClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.listener.AdEvent;
import com.anythink.basead.listener.ShowListenerManager;
import com.anythink.basead.mixad.MixAdManager;
import com.anythink.basead.mixad.config.MixAdExtraConfig;
import com.anythink.basead.mixad.shake.MixAdShakeHelper;
import com.anythink.basead.mixad.view.params.MixAdParams;
import com.anythink.basead.ui.BaseATActivity;
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.basead.ui.thirdparty.ThirdPartyFullScreenATView;
import com.anythink.basead.ui.thirdparty.ThirdPartyHalfScreenATView;
import com.anythink.basead.ui.thirdparty.ThirdPartySelfRenderScreenATView;
import com.anythink.basead.ui.thirdparty.ThirdPartySplashATView;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShakeViewListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.basead.params.AdShowParams;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.ad.MixNativeAd;
import com.anythink.core.common.mix.param.MixAdCreateParams;
import com.anythink.core.common.mix.view.ClickedAreaListener;
import com.anythink.core.common.mix.view.api.MixAdView;
import com.anythink.core.common.mix.view.api.MixAdViewProvider;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MixAdViewFactoryTest {
    /**
     * One real activity per test instance gives the views a context and lets started activities be
     * read through its shadow.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    final List<View> rendered = new ArrayList<>();

    /**
     * Implements both listener interfaces, so one object sees area, lifecycle, video and dislike
     * events. Each callback appends a short label, so tests compare whole ordered lists.
     */
    class Recorder implements MixNativeEventListener, ClickedAreaListener {
        public void setClickedArea(int clickedArea) { events.add("area " + clickedArea); }
        public void onAdImpressed() { events.add("impressed"); }
        public void onAdClicked(View view) { events.add("clicked"); }
        public void onAdVideoStart() { events.add("video start"); }
        public void onAdVideoEnd() { events.add("video end"); }
        public void onVideoError(String code, String desc) { events.add("error " + code + "/" + desc); }
        public void onClose() { events.add("close"); }
        public void onAdDislikeButtonClick() { events.add("dislike"); }
        public void onDeeplinkCallback(boolean success) { events.add("deeplink " + success); }
        public void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo info) { events.add("confirm"); }
    }

    /**
     * Default params are a 300 by 200 template, placement mix1 and a fresh Recorder. format
     * chooses the view kind, and extra may be null.
     */
    MixAdCreateParams bridge(int format, AdConfig.ExtraConfig extra) {
        AdConfig config = new AdConfig();
        config.adFormat = format;
        config.extraConfig = extra;
        MixAdCreateParams params = new MixAdCreateParams();
        params.context = activity;
        params.baseAd = new MixNativeAd(config, new AdRequest<>("mix1"));
        params.placementId = "mix1";
        params.nativeEventListener = new Recorder();
        params.templateWidth = 300;
        params.templateHeight = 200;
        return params;
    }

    /**
     * Like bridge with a fixed extra config, plus a renderer that logs the ad info text and
     * returns a new View, which it keeps in rendered.
     */
    MixAdCreateParams selfRendered(int format) {
        MixAdCreateParams params = bridge(format, new MixAdExtraConfig(null, false, 1, 2));
        params.customRender = (info, adInfo) -> {
            events.add(String.valueOf(adInfo));
            View view = new View(activity);
            rendered.add(view);
            return view;
        };
        return params;
    }

    static MixAdView create(MixAdCreateParams params) {
        return new MixAdViewFactory(params).createView();
    }

    @Test
    public void createViewPicksTheViewByFormat() {
        // Format 0 with a non-null extra config yields a template view sized from templateWidth
        // and templateHeight. Its first child acts as the dislike control.
        MixAdView template = create(bridge(0, new MixAdExtraConfig("#FFFFFFFF", true, 1, 2)));
        ViewGroup.LayoutParams size = ((View) template).getLayoutParams();
        assertEquals(300, size.width);
        assertEquals(200, size.height);
        ((ViewGroup) template).getChildAt(0).performClick();
        assertEquals(List.of("dislike"), events);

        MixAdCreateParams banner = bridge(2, null);
        assertTrue(create(banner) instanceof ThirdPartyBannerATView);
        BaseAd baseAd = banner.baseAd;
        // Two impressions record a single impressed entry. A click is preceded by area 0, and the
        // dislike callback is recorded as close, as the expected list shows.
        baseAd.getNativeEventListener().onAdImpressed();
        baseAd.getNativeEventListener().onAdImpressed();
        baseAd.getNativeEventListener().onAdClicked(null);
        baseAd.getNativeEventListener().onAdDislikeButtonClick();
        assertEquals(List.of("dislike", "impressed", "area 0", "clicked", "close"), events);

        // Format 3 gives a full-screen view by default and a half-screen view with this extra
        // config.
        assertTrue(create(bridge(3, null)) instanceof ThirdPartyFullScreenATView);
        assertTrue(create(bridge(3, new MixAdExtraConfig(null, true, 0, 1))) instanceof ThirdPartyHalfScreenATView);

        MixAdCreateParams splash = bridge(4, null);
        splash.dontCountDown = true;
        ThirdPartySplashATView splashView = (ThirdPartySplashATView) create(splash);
        assertTrue(splashView.isDontCountDown());
        events.clear();
        // The splash view also records only one impression for two calls.
        splash.baseAd.getNativeEventListener().onAdImpressed();
        splash.baseAd.getNativeEventListener().onAdImpressed();
        assertEquals(List.of("impressed"), events);

        events.clear();
        // With a custom renderer, the self-render view holds the very view that was returned as
        // its first child. Clicking it reports clicked with no area entry before it.
        ThirdPartySelfRenderScreenATView self = (ThirdPartySelfRenderScreenATView) create(selfRendered(2));
        assertSame(rendered.get(0), self.getChildAt(0));
        rendered.get(0).performClick();
        assertEquals(List.of("ATAdInfo{placementId=mix1}", "clicked"), events);
    }

    @Test
    public void bannerAndSplashReachTheCallerThroughTheirOwnControls() {
        MixAdCreateParams banner = bridge(2, null);
        ViewGroup bannerView = (ViewGroup) create(banner);
        ((ViewGroup) bannerView.getChildAt(0)).getChildAt(1).performClick();
        clickAdClose(bannerView);
        assertEquals(List.of("area 2", "clicked", "close"), events);

        events.clear();
        ViewGroup splashView = (ViewGroup) create(bridge(4, null));
        // Attaching the splash to the window records impressed.
        activity.addContentView(splashView, new ViewGroup.LayoutParams(100, 100));
        clickAdClose(splashView);
        ((ViewGroup) splashView.getParent()).removeView(splashView);
        activity.addContentView(splashView, new ViewGroup.LayoutParams(100, 100));
        assertEquals(List.of("impressed", "close", "error closed/the splash was closed"), events);
    }


    @Test
    public void createViewGivesNullForMissingPartsUnknownFormatsAndFailures() {
        // Each case below takes away one input: the params, the context, the ad config, the ad
        // request, a known format, or the MixNativeAd type. Each expects null rather than an
        // exception.
        assertNull(new MixAdViewFactory((MixAdParams) null).createView());
        MixAdCreateParams noContext = bridge(2, null);
        noContext.context = null;
        assertNull(create(noContext));
        MixAdCreateParams noConfig = bridge(2, null);
        noConfig.baseAd = new MixNativeAd(null, new AdRequest<>("mix1"));
        assertNull(create(noConfig));
        MixAdCreateParams noRequest = bridge(2, null);
        noRequest.baseAd = new MixNativeAd(new AdConfig(), null);
        assertNull(create(noRequest));
        assertNull(create(bridge(7, null)));
        MixAdCreateParams notMix = bridge(2, null);
        notMix.baseAd = new BaseAd();
        assertNull(create(notMix));

        // Format 0 without an extra config fails during creation. The failure is logged under the
        // ATSDK tag as a createView error, and null comes back.
        assertNull(create(bridge(0, null)));
        assertTrue(logs("ATSDK").get(0).startsWith("reportError createView error:0: "));
    }

    @Test
    public void showRegistersListenersKeepsParamsAndStartsTheAdActivity() {
        // show on a self-rendered format 3 factory fills the show params and stores the callback
        // and the rendered view in MixAdManager under mix1. It also registers a ShowListener for
        // mix1.
        MixAdViewFactory factory = new MixAdViewFactory(selfRendered(3));
        AdShowParams showParams = new AdShowParams();
        showParams.placementId = "mix1";
        MixAdViewProvider.AdShowCallback callback = new MixAdViewProvider.AdShowCallback() { };
        factory.show(activity, showParams, callback);

        assertNotNull(showParams.adConfig);
        assertNotNull(showParams.adRequest);
        assertTrue(showParams.useMediationView);
        assertSame(callback, MixAdManager.getInstance().getShowCallback("mix1"));
        assertSame(rendered.get(0), MixAdManager.getInstance().getParams("mix1").getMediationView());

        ShowListenerManager.ShowListener listener = ShowListenerManager.getInstance().getListener("mix1");
        AdEvent click = new AdEvent();
        click.clickedArea = 3;
        // Drives the ShowListener directly: video start, a click with area 3, then a show failure
        // that is recorded with an empty code and an empty description.
        listener.onVideoStart();
        listener.onAdClick(click);
        listener.onShowFailed(null);
        // Building the started activity from the captured intent leaves it finishing, adds
        // impressed and close to events, and unregisters the mix1 listener.
        BaseATActivity adActivity = Robolectric.buildActivity(BaseATActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(adActivity.isFinishing());
        assertEquals(List.of("ATAdInfo{placementId=mix1}", "video start", "area 3", "clicked", "error /", "impressed", "close"), events);
        assertNull(ShowListenerManager.getInstance().getListener("mix1"));

        // createView after show does not render again, so rendered still holds one view.
        ThirdPartySelfRenderScreenATView self = (ThirdPartySelfRenderScreenATView) factory.createView();
        assertEquals(1, rendered.size());
        assertNotNull(self);

        showParams.placementId = "mix2";
        // A null activity, or a factory with null params, must neither store a callback for mix2
        // nor start an activity.
        factory.show(null, showParams, callback);
        new MixAdViewFactory((MixAdParams) null).show(activity, showParams, callback);
        assertNull(MixAdManager.getInstance().getShowCallback("mix2"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A missing ad config still lets show start the activity, while createView gives null for
        // the same gap.
        MixAdCreateParams noConfig = selfRendered(3);
        noConfig.baseAd = new MixNativeAd(null, new AdRequest<>("mix3"));
        showParams.placementId = "mix3";
        new MixAdViewFactory(noConfig).show(activity, showParams, callback);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nativeAdInfoKeepsItsMaterialAndFindsTheShakeView() {
        // The material is created once per info and returned again on later calls. A null base ad
        // gives null.
        MixAdNativeAdInfo info = new MixAdNativeAdInfo(new BaseAd());
        assertNotNull(info.getAdMaterial());
        assertSame(info.getAdMaterial(), info.getAdMaterial());
        assertNull(new MixAdNativeAdInfo(null).getAdMaterial());

        View own = new View(activity);
        // A base ad that supplies its own shake view wins over a provider set afterwards.
        MixAdNativeAdInfo withOwn = new MixAdNativeAdInfo(new BaseAd() {
            @Override
            public View getShakeView(int width, int height, ATShakeViewListener listener) {
                return own;
            }
        });
        withOwn.setShakeViewProvider(new MixAdShakeHelper(activity, null, null));
        assertSame(own, withOwn.getShakeView(50, 50, null));

        // A provider that returns this bare ShakeView makes getShakeView give null.
        info.setShakeViewProvider((w, h, listener) -> new ShakeView() { });
        assertNull(info.getShakeView(80, 80, null));
    }
}
