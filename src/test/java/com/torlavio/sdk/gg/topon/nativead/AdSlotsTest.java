/*
 * Robolectric tests that take each ad format of this package through load and show inside a
 * started Main activity. Each test checks the results in two places: the views added to the
 * activity's content frame, and the lines logged under tags such as MARSDK-AD, ATSDK and wac2. The
 * static helpers find the newest child of the content frame, load an ad and assert that the load
 * finished within the call, count log lines by prefix, and advance the main looper's clock.
 * Because the clock only moves when a test idles, delayed work such as refreshes and countdowns
 * runs only at those points. Static switches on NativeAd and ATNativeMaterial choose template or
 * media-view rendering, and they are turned off after every test.
 */
package com.torlavio.sdk.gg.topon.nativead;

import static com.fentario.wac2.android.full.MainTest.logs;
import static com.fentario.wac2.android.full.MainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.NativeAd;
import com.fentario.wac2.android.full.Main;
import com.fentario.wac2.android.full.R;
import com.obnetia.NativeInterface;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.gg.topon.BaseAd2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {

    /**
     * The frame with id android.R.id.content; every test looks for shown ads among its children.
     */
    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Shown ads are added at the end of the content frame, so the last child is the view of the ad
     * just shown; on an empty frame getChildAt(-1) gives null.
     */
    static View last(Activity activity) {
        ViewGroup content = content(activity);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Runs init then load and asserts isLoaded right away, so every use depends on the load
     * completing inside the load call; it returns the same ad so that show can be chained onto it.
     */
    static <T extends BaseAd2> T loaded(T ad, String placementId) {
        ad.init();
        ad.load(placementId);
        assertTrue(ad.isLoaded());
        return ad;
    }

    /**
     * Counts MARSDK-AD lines that start with the given text, so a prefix such as "BannerAd onShow
     * true" also counts lines that carry more text after it.
     */
    static long reports(String report) {
        return logs("MARSDK-AD").stream().filter(m -> m.startsWith(report)).count();
    }

    /**
     * Moves the main looper's clock forward by millis and runs each task that falls due on the
     * way; idle(0) runs only work that is already due, such as a pending layout pass.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Clicks the first view whose content description matches "close ad", which is the close
     * control the ad views carry; with no match, get(0) throws IndexOutOfBoundsException.
     */
    public static void clickAdClose(View adView) {
        ArrayList<View> found = new ArrayList<>();
        adView.findViewsWithText(found, "close ad", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /**
     * The template and media-view switches are static, so they are turned off after each test to
     * keep one test's rendering mode out of the next.
     */
    @After
    public void resetStandIns() {
        NativeAd.setTemplateAds(false);
        ATNativeMaterial.setMediaViews(false);
    }

    @Test
    public void bannerShowsAtTheChosenEdgeOnceAndCloses() {
        Main main = start().get();
        BannerAd banner = loaded(new BannerAd(), "banner1");
        assertEquals(1, reports("BannerAd onLoad true null ATAdInfo{placementId=banner1}"));
        // showPos 1 puts the banner at the top edge; the landscape part below leaves it unset and
        // gets the bottom edge.
        banner.showPos = 1;
        int before = content(main).getChildCount();
        // The second show adds no second container, yet both shows report onShow: hence before + 1
        // children and two reports.
        banner.show();
        banner.show();
        assertEquals(before + 1, content(main).getChildCount());
        LinearLayout container = (LinearLayout) last(main);
        assertSame(container, banner.bannerView.getParent());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        // In portrait the container is as wide as the display; in landscape below it is half as
        // wide.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, container.getLayoutParams().width);
        assertEquals(2, reports("BannerAd onShow true"));
        clickAdClose(banner.bannerView);
        assertEquals(before, content(main).getChildCount());

        // A new Main is started under landscape qualifiers, and a fresh banner is loaded for it.
        RuntimeEnvironment.setQualifiers("land");
        main = start().get();
        banner = loaded(new BannerAd(), "banner2");
        banner.show();
        container = (LinearLayout) last(main);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(main.getResources().getDisplayMetrics().widthPixels / 2, container.getLayoutParams().width);
    }

    @Test
    public void interstitialShowsWithAndWithoutScenarioAndFailsWhenNotReady() {
        start();
        InterstitialAd inter = loaded(new InterstitialAd(), "inter1");
        // The first show has no scenario; the second comes after setScenario and a reload. Both
        // log an ATSDK show-scenario line, and only the second one names level_end.
        inter.show();
        inter.setScenario("level_end");
        inter.load("inter1");
        inter.show();
        assertEquals(2, reports("InterstitialAd onHide"));
        assertEquals(2, logs("ATSDK").stream().filter(m -> m.startsWith("interstitial inter1 show scenario")).count());
        assertTrue(logs("ATSDK").contains("interstitial inter1 show scenario level_end"));
        // There has been no load since the last show, so this show fails and reports onShow false.
        inter.show();
        assertEquals(1, reports("InterstitialAd onShow false "));
    }

    @Test
    public void rewardVideoRewardsOnceAndReportsNoRewardWithoutAd() {
        start();
        RewardVideoAd video = loaded(new RewardVideoAd(), "video1");
        // The first show rewards. The second, with no reload, reports onResult false, and the
        // game's wac2 log ends with onRestoreFail(0), while onRestoreFinish appears only once.
        video.show();
        video.show();
        assertEquals(1, reports("RewardVideoAd onResult true"));
        assertEquals(1, reports("RewardVideoAd onResult false"));
        assertEquals("onRestoreFail(0)", logs("wac2").get(logs("wac2").size() - 1));
        assertEquals(1, logs("wac2").stream().filter("onRestoreFinish()"::equals).count());
    }

    @Test
    public void gameShowsTheRewardVideoAfterLogin() {
        start();
        // The video flag is already set once start returns; showing the video through
        // NativeInterface restores once and clears the flag.
        assertTrue(MARGgPlatform.getInstance().getVideoFlag());
        NativeInterface.showVideo();
        assertEquals(1, logs("wac2").stream().filter("onRestoreFinish()"::equals).count());
        assertFalse(MARGgPlatform.getInstance().getVideoFlag());
    }

    @Test
    public void nativeBannerBindsTheMaterialRefreshesAndCloses() {
        ActivityController<Main> controller = start();
        Main main = controller.get();
        NativeBannerAd ad = loaded(new NativeBannerAd(), "nb1");
        ad.show();
        View adView = last(main);
        assertEquals("Title nb1", ((TextView) adView.findViewById(R.id.mar_banner_title)).getText().toString());
        assertEquals("Description nb1", ((TextView) adView.findViewById(R.id.mar_banner_desc)).getText().toString());
        // The streamer background is an AnimationDrawable that must already be running straight
        // after show.
        assertTrue(((AnimationDrawable) adView.findViewById(R.id.mar_banner_streamer).getBackground()).isRunning());
        // idle(0) lets the pending layout run so sizes are set: the image bar is 64 px high and
        // sits at the bottom of the ad view.
        idle(0);
        View bar = (View) adView.findViewById(R.id.mar_banner_img).getParent();
        assertEquals(64, bar.getHeight());
        assertEquals(adView.getHeight() - 64, bar.getTop());

        // The refresh falls between 29 s and 30.5 s after the show: there is one show at 29 s,
        // then a second show together with a second load by 30.5 s.
        idle(29_000);
        assertEquals(1, reports("NativeBannerAd onShow true"));
        idle(1_500);
        assertEquals(2, reports("NativeBannerAd onShow true"));
        assertEquals(2, reports("NativeBannerAd onLoad true"));
        // While the activity is paused no refresh runs, even across 60 s.
        controller.pause();
        idle(60_000);
        assertEquals(2, reports("NativeBannerAd onShow true"));
        // PauseResumeCallback reads the wall clock: the pause began 12 s ago, so 18 s remain.
        ad.refreshTask.pausedAt -= 12_000;
        controller.resume();
        // With 18 s left, 17.5 s brings no refresh, and one more second brings the third show.
        idle(17_500);
        assertEquals(2, reports("NativeBannerAd onShow true"));
        idle(1_000);
        assertEquals(3, reports("NativeBannerAd onShow true"));
        controller.pause();
        // A pause backdated by 60 s is longer than the refresh period, so resume refreshes at once
        // and idle(0) alone yields the fourth show.
        ad.refreshTask.pausedAt -= 60_000;
        controller.resume();
        idle(0);
        assertEquals(4, reports("NativeBannerAd onShow true"));

        // The ad view is looked up again, because refreshes have run since the first lookup.
        adView = last(main);
        adView.findViewById(R.id.mar_banner_close).performClick();
        assertNull(adView.getParent());
        // After the close no refresh runs, even across 60 s.
        idle(60_000);
        assertEquals(4, reports("NativeBannerAd onShow true"));

        // A load callback that arrives after the close is reported as onLoad false.
        new NativeNetworkListener(ad).onNativeAdLoaded();
        assertEquals(1, reports("NativeBannerAd onLoad false"));
    }

    @Test
    public void nativeBigPictureFillsItsImageAreaClosesAndHidesOnClick() {
        Main main = start().get();
        NativeBigPicAd ad = loaded(new NativeBigPicAd(), "big1");
        ad.show();
        View adView = last(main);
        ViewGroup imageArea = adView.findViewById(R.id.ad_img_area);
        // The material's image view is placed as the first child of the image area.
        assertTrue(imageArea.getChildAt(0) instanceof ATNativeImageView);
        adView.findViewById(R.id.mar_bigpic_close_btn).performClick();
        assertEquals(1, reports("NativeBigPicAd onHide"));
        assertNull(adView.getParent());

        ad.load("big1");
        ad.show();
        adView = last(main);
        // A click on the image area reports onClick and also removes the ad.
        adView.findViewById(R.id.ad_img_area).performClick();
        assertEquals(1, reports("NativeBigPicAd onClick"));
        assertNull(adView.getParent());
    }

    @Test
    public void nativeIconSitsAtItsFractionsAndHidesOnCloseAndClick() {
        // At the default mdpi density, 1 dp is 1 px, so the screen is 1080 × 1920 px. The x
        // fraction 0.5 gives 540 and the y fraction 0.25 gives 480 for the box's left and top
        // within the content frame.
        RuntimeEnvironment.setQualifiers("w1080dp-h1920dp");
        Main main = start().get();
        NativeIconAd ad = loaded(new NativeIconAd(), "icon1");
        ad.floatIconPosX = 0.5;
        ad.floatIconPosY = 0.25;
        ad.show();
        View adView = last(main);
        // idle(0) runs layout so that positions are set; the box is the close button's parent and
        // is 80 px high.
        idle(0);
        View box = (View) adView.findViewById(R.id.mar_icon_close_btn).getParent();
        assertEquals(540, adView.getLeft() + box.getLeft());
        assertEquals(480, adView.getTop() + box.getTop());
        assertEquals(80, box.getHeight());
        adView.findViewById(R.id.mar_icon_close_btn).performClick();
        assertNull(adView.getParent());

        ad.load("icon1");
        ad.show();
        adView = last(main);
        adView.findViewById(R.id.ad_icon_img_area).performClick();
        assertEquals(1, reports("NativeIconAd onClick"));
        assertNull(adView.getParent());
    }

    @Test
    public void nativeInterstitialBindsClosesActsAndDislikes() {
        Main main = start().get();
        NativeInterAd ad = loaded(new NativeInterAd(), "ni1");
        ad.show();
        View adView = last(main);
        assertEquals("Title ni1", ((TextView) adView.findViewById(R.id.mar_inters_title)).getText().toString());
        assertEquals("Description ni1", ((TextView) adView.findViewById(R.id.mar_inters_desc)).getText().toString());
        assertNotNull(((ImageView) adView.findViewById(R.id.mar_inters_icon_img)).getDrawable());
        assertNotNull(((ImageView) adView.findViewById(R.id.mar_inters_ad_logo)).getDrawable());
        assertTrue(((ViewGroup) adView.findViewById(R.id.mar_custom_ad_image_area)).getChildAt(0) instanceof ATNativeImageView);
        // Three exits are tried in turn, each after a reload: the close button, the action button
        // (which also reports onClick), and the close-ad control. Each exit removes the view, and
        // together they give three onHide reports.
        adView.findViewById(R.id.mar_inters_close).performClick();
        assertNull(adView.getParent());

        ad.load("ni1");
        ad.show();
        adView = last(main);
        adView.findViewById(R.id.mar_inters_click_btn).performClick();
        assertEquals(1, reports("NativeInterAd onClick"));
        assertNull(adView.getParent());

        ad.load("ni1");
        ad.show();
        adView = last(main);
        clickAdClose(adView);
        assertNull(adView.getParent());
        assertEquals(3, reports("NativeInterAd onHide"));
    }

    @Test
    public void nativeSplashCountsDownAndHidesOrSkips() {
        Main main = start().get();
        NativeSplashAd ad = loaded(new NativeSplashAd(), "splash1");
        ad.show();
        View adView = last(main);
        assertEquals("WAC2", ((TextView) adView.findViewById(R.id.mar_splash_name)).getText().toString());
        assertEquals("1.11.4", ((TextView) adView.findViewById(R.id.mar_splash_version)).getText().toString());
        assertNotNull(adView.findViewById(R.id.mar_splash_icon).getBackground());
        TextView skip = adView.findViewById(R.id.mar_splash_close);
        // The skip text counts down once a second from 4 to 1; the view is still attached after 4
        // s and is removed at 5 s.
        for (int left = 4; left >= 1; left--) {
            idle(1_000);
            assertEquals("( " + left + " ) 跳过", skip.getText().toString());
        }
        assertNotNull(adView.getParent());
        idle(1_000);
        assertNull(adView.getParent());

        // Three shows come in quick succession. The view from the last one is still attached 4 s
        // after it, which is 6.5 s after the first, and only the skip click removes it.
        ad.load("splash1");
        ad.show();
        ad.load("splash1");
        ad.show();
        idle(2_500);
        ad.load("splash1");
        ad.show();
        adView = last(main);
        idle(4_000);
        assertNotNull(adView.getParent());
        adView.findViewById(R.id.mar_splash_close).performClick();
        assertNull(adView.getParent());
        idle(5_000);
        assertEquals(2, reports("NativeSplashAd onHide"));
    }

    @Test
    public void templateAdsRenderThemselvesAndMediaViewsFillTheImageAreas() {
        Main main = start().get();
        NativeAd.setTemplateAds(true);
        // With template rendering on, each native format shows a view whose first child is a
        // TextView with the material's title; every format except the splash is then closed
        // through its close-ad control.
        for (BaseAd2 ad : new BaseAd2[]{new NativeBannerAd(), new NativeBigPicAd(), new NativeIconAd(), new NativeInterAd(), new NativeSplashAd()}) {
            loaded(ad, "tpl").show();
            View adView = last(main);
            assertEquals("Title tpl", ((TextView) ((ViewGroup) adView).getChildAt(0)).getText().toString());
            if (!(ad instanceof NativeSplashAd)) {
                clickAdClose(adView);
                assertNull(adView.getParent());
            }
        }
        // A click on a template NativeInterAd's first child reports onClick and removes the ad.
        loaded(new NativeInterAd(), "tpl").show();
        View adView = last(main);
        ((ViewGroup) adView).getChildAt(0).performClick();
        assertEquals(1, reports("NativeInterAd onClick"));
        assertNull(adView.getParent());

        NativeAd.setTemplateAds(false);
        ATNativeMaterial.setMediaViews(true);
        // ads and areas are parallel arrays: areas[i] is the image area of ads[i].
        BaseAd2[] ads = {new NativeBigPicAd(), new NativeIconAd(), new NativeInterAd(), new NativeSplashAd()};
        int[] areas = {R.id.ad_img_area, R.id.ad_icon_img_area, R.id.mar_custom_ad_image_area, R.id.mar_splash_img};
        for (int i = 0; i < ads.length; i++) {
            loaded(ads[i], "media").show();
            // With media views on, the first child of the image area is of class View exactly, not
            // an ATNativeImageView.
            assertEquals(View.class, ((ViewGroup) last(main).findViewById(areas[i])).getChildAt(0).getClass());
        }
    }
}
