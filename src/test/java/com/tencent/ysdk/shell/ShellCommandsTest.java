/*
 * Robolectric tests for the YSDK shell: the CG debug command and its dialog, config resolving,
 * free login, login parameters, CGInfo parsing, the message box, the icon-view notch interceptor
 * and bubble commands. Before each test a fresh Activity is registered with AppContext, together
 * with the channel and offer id that the commands read back. Several singletons
 * (YSDKConfigManager, YSDKManager, SdkStateManager, LoginInfoStore) keep state that one call
 * writes and a later call reads, so tests set that state first and then act or assert on it. Log
 * checks reuse MainTest.logs.
 */
package com.tencent.ysdk.shell;

import static com.fentario.wac2.android.full.MainTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentario.wac2.android.full.R;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.AppContext;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShellCommandsTest {
    /**
     * Replaced in the landscape test, which rebuilds the activity under the new qualifiers and
     * registers it again.
     */
    Activity activity;

    @Before
    public void initShell() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The channel "10000144" set here is what the dialog later shows as channelId and inside
        // platformId.
        AppContext.getInstance().init(activity, "10000144", "1450000001");
    }

    static String encoded(String text) throws Exception {
        // Commands take URL-encoded JSON, and URLEncoder turns a space into "+", so "x y" is sent
        // as "x+y". Seeing "x y" in the dialog therefore shows that the command decoded it.
        return URLEncoder.encode(text, "UTF-8");
    }

    static String text(Dialog dialog, int id) {
        // Assumes the id names a TextView inside the dialog; any other view fails the cast.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void debugCommandOpensTheDebugDialogForADebugGuid() throws Exception {
        // debugGuids is one comma-separated value, so both g0 and g1 count as debug guids.
        new YSDKConfigResolver().resolve(new JSONArray("[{\"key\":\"debugGuids\",\"value\":\"g0,g1\"}]"));
        // Login info supplies the cloud channel id, c7, which the dialog shows below.
        YSDKManager.getInstance().setLoginInfo("{\"channelId\":\"c7\"}");
        new CGDebugCommand(encoded("{\"guid\":\"g1\",\"deviceId\":\"d1\",\"openid\":\"o1\",\"extraData\":\"x y\"}")).execute();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GameDebugDialog);
        assertTrue(dialog.isShowing());
        // The dialog window must span the full width and carry the fullscreen flag.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("guid: g1", text(dialog, R.id.com_tencent_ysdk_yyb_guid));
        assertEquals("deviceId: d1", text(dialog, R.id.com_tencent_ysdk_device_id));
        assertEquals("openId: o1", text(dialog, R.id.com_tencent_ysdk_open_id));
        assertEquals("extraData: x y", text(dialog, R.id.com_tencent_ysdk_extra_data));
        assertEquals("sdkVersion: 1.0.0", text(dialog, R.id.com_tencent_ysdk_version));
        assertEquals("channelId: 10000144", text(dialog, R.id.com_tencent_ysdk_apk_channel_id));
        assertEquals("cloudChannelId: c7", text(dialog, R.id.com_tencent_ysdk_cloud_channel_id));
        // The platform id is "android_" followed by the channel id given to AppContext.
        assertEquals("platformId: android_10000144", text(dialog, R.id.com_tencent_ysdk_midas_platformid));

        dialog.findViewById(R.id.com_tencent_ysdk_open_debug_ball).performClick();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The debug ball is added as the last child of the activity's content view, a TextView
        // reading DEBUG.
        assertEquals("DEBUG", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        dialog.findViewById(R.id.com_tencent_send_msg_2_yyb).performClick();
        assertTrue(logs("YSDK.YSDKManager").contains("sendGameEvent testGameEvent"));
        dialog.findViewById(R.id.com_tencent_dynamic_load_okhhtp).performClick();
        // The first OkHttpLoader message reports that okhttp is absent, so the click gets no
        // further.
        assertEquals("okhttp not found", logs("YSDK.OkHttpLoader").get(0));
        dialog.findViewById(R.id.com_tencent_ysdk_icon_confirm_close).performClick();
        assertFalse(dialog.isShowing());

        // The reset clears the latest dialog so that null below means neither command showed one:
        // g9 is not a debug guid, and "none" is not encoded JSON.
        ShadowDialog.reset();
        new CGDebugCommand(encoded("{\"guid\":\"g9\"}")).execute();
        new CGDebugCommand("none").execute();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void configResolveStoresEntriesUntilOneIsNotAnObject() throws Exception {
        // The bare 5 is not an object. The entry before it is kept and the one after it is not, so
        // resolving stops at the first non-object.
        new YSDKConfigResolver().resolve(new JSONArray("[{\"key\":\"debugGuids\",\"value\":\"a1\"}, 5, {\"key\":\"debugGuids\",\"value\":\"b1\"}]"));
        assertTrue(YSDKConfigManager.getInstance().isDebugGuid("a1"));
        assertFalse(YSDKConfigManager.getInstance().isDebugGuid("b1"));
    }

    @Test
    public void freeLoginHandsTheDecodedLoginInfoOn() throws Exception {
        // "c9 x" is sent encoded as "c9+x"; reading back the space proves the login info was
        // decoded before YSDKManager stored it.
        new FreeLoginCommand(encoded("{\"channelId\":\"c9 x\"}")).execute();
        assertEquals("c9 x", YSDKManager.getInstance().getCloudChannelId());
    }

    @Test
    public void loginParamsApplyOnlyWithAPackageName() {
        Map<String, Object> params = new HashMap<>();
        params.put("isLogin", true);
        SdkStateManager.getInstance().setEnabled(true);
        // Without packageName the call changes nothing, and the SDK stays enabled.
        LoginParamsHelper.applyLoginParams(params);
        assertTrue(SdkStateManager.getInstance().isEnabled());

        params.put("packageName", "com.example.host");
        LoginParamsHelper.applyLoginParams(params);
        assertEquals("com.example.host", LoginInfoStore.getPackageName());
        assertTrue(LoginInfoStore.isLogin());
        // With a package name, the name and the login flag are stored and the SDK state is
        // switched off.
        assertFalse(SdkStateManager.getInstance().isEnabled());
    }

    @Test
    public void cgInfoBuilderDerivesFromItsDataAndChannel() throws Exception {
        CGInfo info = new CGInfo.Builder()
                .setData(encoded("{\"others_extra\":\"oe\",\"yyb_info\":{\"v\":1}}"))
                .setLoginChannel(1).build();
        assertTrue(info.isValid());
        // toString shows the decoded data. cgExtra comes from others_extra, and yyb_info becomes
        // the YybInfo.
        assertTrue(info.toString().contains("data='{\"others_extra\":\"oe\",\"yyb_info\":{\"v\":1}}'"));
        assertTrue(info.toString().contains("cgExtra='oe'"));
        assertEquals("{\"v\":1}", info.getYybInfo().toString());
        // With no identity field in the data, the shared EMPTY identity instance is returned.
        assertSame(YybIdentityInfo.EMPTY, info.getYybIdentityInfo());
        // Login channel 1 maps to WX, 0 to QQ and 5 to None.
        assertEquals(ePlatform.WX, info.getPlatform());

        CGInfo noExtra = new CGInfo.Builder().setData(encoded("{}")).setLoginChannel(0).build();
        assertTrue(noExtra.toString().contains("cgExtra='none'"));
        assertEquals(ePlatform.QQ, noExtra.getPlatform());

        CGInfo broken = new CGInfo.Builder().setData("not json").setLoginChannel(5).build();
        // Data that is not JSON is kept as given, while cgExtra falls back to none and YybInfo to
        // its EMPTY instance.
        assertTrue(broken.toString().contains("data='not json'"));
        assertTrue(broken.toString().contains("cgExtra='none'"));
        assertSame(YybInfo.EMPTY, broken.getYybInfo());
        assertEquals(ePlatform.None, broken.getPlatform());

        // "none" is not encoded JSON, and toString shows the data as empty.
        assertTrue(new CGInfo.Builder().setData("none").build().toString().contains("data=''"));
        assertFalse(CGInfo.getInstance().isValid());
        assertFalse(CGInfo.isValidInfo(null));
    }

    @Test
    public void msgBoxShowsAndHidesOnceTheShellIsInitialised() {
        MsgItem item = new MsgItem();
        item.title = "Notice";
        item.content = "Server maintenance";
        MsgBoxApi.getInstance().showMsgBoxObj(item);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        MsgBoxApi.getInstance().showMsgBoxObj("ext");
        AlertDialog ext = (AlertDialog) ShadowDialog.getLatestDialog();
        // A second show makes a new dialog and hides the first, so only one box is visible at a
        // time.
        assertNotSame(shown, ext);
        assertFalse(shown.isShowing());
        MsgBoxApi.getInstance().hideMsgBox();
        // hideMsgBox closes the box showing now.
        assertFalse(ext.isShowing());
    }

    /**
     * A test double for the abstract interceptor. The notch is null when no rect is given;
     * otherwise it is a lambda that ignores its argument and always returns that rect.
     */
    class Interceptor extends AbstractIconViewInterceptor {
        INotch notch;
        boolean horizontalOnly;

        Interceptor(Rect notchRect) {
            super(AppContext.getInstance());
            notch = notchRect == null ? null : a -> new NotchInfo(notchRect);
        }

        @Override
        protected boolean isHorizontalOnly() { return horizontalOnly; }

        @Override
        protected INotch getNotchInfo() { return notch; }

        /**
         * A 40 by 40 IconView is laid out so that the interceptor sees its real size. intercept
         * rewrites location in place and must return true; the moved point is returned.
         */
        Point moved(int x, int y, boolean isNeedNotify) {
            IconView view = new IconView(activity, 40, 40);
            view.layout(0, 0, 40, 40);
            Point location = new Point(x, y);
            assertTrue(intercept(view, location, isNeedNotify));
            return location;
        }
    }

    @Test
    public void iconInterceptorClampsAroundTheNotchInPortrait() {
        View view = new View(activity);
        // intercept refuses, leaving the point alone, when there is no notch, when the notch rect
        // is empty, or when the view or point is null.
        assertFalse(new Interceptor(null).intercept(view, new Point(), false));
        assertFalse(new Interceptor(new Rect()).intercept(view, new Point(), false));
        assertFalse(new Interceptor(new Rect(100, 0, 200, 30)).intercept(null, new Point(), false));
        assertFalse(new Interceptor(new Rect(100, 0, 200, 30)).intercept(view, null, false));

        int height = ScreenUtil.getScreenHeight(activity);
        Interceptor portrait = new Interceptor(new Rect(100, 0, 200, 30));
        // The notch covers y 0 to 30. Without horizontalOnly, y 5 is pushed to 30 even at x 10,
        // outside the notch columns 100 to 200.
        assertEquals(new Point(10, 30), portrait.moved(10, 5, false));
        // The bottom edge keeps the 40-high icon on screen, so y = height becomes height - 40.
        assertEquals(new Point(10, height - 40), portrait.moved(10, height, false));
        portrait.horizontalOnly = true;
        // With horizontalOnly, the icon spans x 10 to 50, which misses the notch columns, so the
        // point stays put.
        assertEquals(new Point(10, 5), portrait.moved(10, 5, false));
        // At x 150 the icon overlaps the notch columns, so y is still pushed below it to 30.
        assertEquals(new Point(150, 30), portrait.moved(150, 5, false));
        // With isNeedNotify true the move happens even though horizontalOnly would otherwise leave
        // this point alone.
        assertEquals(new Point(10, 30), portrait.moved(10, 5, true));
    }

    @Test
    public void iconInterceptorClampsAroundTheNotchInLandscape() {
        RuntimeEnvironment.setQualifiers("land");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().init(activity, "10000144", "1450000001");
        int width = ScreenUtil.getScreenWidth(activity);
        Interceptor left = new Interceptor(new Rect(0, 100, 30, 200));
        // The notch takes x 0 to 30 on the left, so x 10 is pushed right to 30.
        assertEquals(new Point(30, 150), left.moved(10, 150, false));
        // The right limit also keeps a margin the width of the notch: width - 40 - 30 = width -
        // 70.
        assertEquals(new Point(width - 70, 150), left.moved(width, 150, false));
        left.horizontalOnly = true;
        assertEquals(new Point(30, 150), left.moved(10, 150, false));
        // With horizontalOnly, y 10 to 50 misses the notch rows 100 to 200, so the point is
        // unchanged.
        assertEquals(new Point(10, 10), left.moved(10, 10, false));

        Interceptor right = new Interceptor(new Rect(width - 30, 100, width, 200));
        right.horizontalOnly = true;
        // A right-side notch from width - 30 pushes the 40-wide icon left to width - 70.
        assertEquals(new Point(width - 70, 150), right.moved(width - 50, 150, false));
        // Even with horizontalOnly and no overlap, a negative x is clamped to 0.
        assertEquals(new Point(0, 10), right.moved(-5, 10, false));
    }

    @Test
    public void bubbleCommandRunsUnlessVetoedAndLogsFailures() {
        final int[] runs = {0};
        final boolean[] veto = {false};
        AbstractBubbleCommand command = new AbstractBubbleCommand() {
            @Override
            protected void run() {
                runs[0]++;
                // The second run throws; execute must catch it, or the test would stop here.
                if (runs[0] == 2) throw new IllegalStateException("bubble broke");
            }

            @Override
            protected boolean checkCondition() { return veto[0]; }
        };
        command.execute();
        command.execute();
        veto[0] = true;
        command.execute();
        assertEquals(2, runs[0]);
        // The thrown exception's message is logged under the command's tag.
        assertEquals("bubble broke", logs("AbstractBubbleCommand").get(0));
    }
}
