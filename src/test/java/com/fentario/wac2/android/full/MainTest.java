/*
 * Robolectric tests that launch the Main activity and drive it through NativeInterface calls and
 * SDK callbacks. Results are checked through the messages that MARSDK, MARPlatform and the game
 * bridge log under the tags MARSDK, MARSDK-AD, wac2 and cstore, and through the toasts shown. Each
 * test builds Main with start(), acts, and then reads the log with logs or count. Some tests
 * change settings on the MARPlatform and MARSDK singletons, and resetStandIns puts them back after
 * every test so that no test sees another's settings.
 */
package com.fentario.wac2.android.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;

import com.obnetia.NativeInterface;
import com.torlavio.sdk.ActivityCallbackAdapter;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.PayParams;
import com.torlavio.sdk.platform.MARPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** The messages logged under a tag, in order. */
    public static List<String> logs(String tag) {
        // Keeps only each item's msg in log order, so the result is empty when nothing was logged
        // under the tag; other test classes import this helper.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    static long count(String tag, String part) {
        // Matches by substring, so any message that contains part counts, for example "pay "
        // against a full pay line.
        return logs(tag).stream().filter(m -> m.contains(part)).count();
    }

    public static ActivityController<Main> start() {
        // setup() drives create, start and resume on a new Main each time, so calling start()
        // twice in one test means a second launch.
        return Robolectric.buildActivity(Main.class).setup();
    }

    @After
    public void resetStandIns() {
        // Undoes the switches that tests flip: login failure, paid state, and game type, which
        // goes back to 1.
        MARPlatform.getInstance().setLoginFails(false);
        MARPlatform.getInstance().setPaid(false);
        MARSDK.getInstance().setGameType(1);
    }

    @Test
    public void startInitsLogsInSubmitsAndRequestsAdControl() {
        start();
        assertTrue(ShadowToast.showedToast("初始化成功"));
        assertTrue(ShadowToast.showedToast("登录成功"));
        // One launch must submit extra data of type 3 exactly once and request ad control exactly
        // once.
        assertEquals(1, count("MARSDK", "submitExtraData dataType=3"));
        assertEquals(1, count("MARSDK-AD", "reqAdControlInfo"));
        start();
        // The main-menu marker is still counted once after a second launch, so it is not reported
        // again.
        assertEquals(1, count("MARSDK", "TS_firstmainmenu"));

        // The log is cleared first so that the count below covers only the game-type-2 launch,
        // which must not ask for ad control.
        ShadowLog.clear();
        MARSDK.getInstance().setGameType(2);
        start();
        assertEquals(0, count("MARSDK-AD", "reqAdControlInfo"));
    }

    @Test
    public void failedLoginFallsBackToVisitorLoginOnlyForGameType1() {
        MARPlatform.getInstance().setLoginFails(true);
        start();
        assertTrue(ShadowToast.showedToast("登录失败"));
        // A failed login falls back to a single visitor login, and that login then shows the
        // success toast.
        assertEquals(1, count("MARSDK", "visitorLogin"));
        assertTrue(ShadowToast.showedToast("登录成功"));

        ShadowLog.clear();
        // Game type 3 gets no visitor fallback; the earlier log was cleared so that the zero count
        // covers only this launch.
        MARSDK.getInstance().setGameType(3);
        start();
        assertEquals(0, count("MARSDK", "visitorLogin"));
    }

    @Test
    public void buyingPaysTheItemAndReportsTheAnswer() {
        Main main = start().get();
        assertTrue(NativeInterface.buyItem("1"));
        // Product "1" maps to a fixed pay request (price 6 and its name and description). While
        // unpaid, the answer reaches the game as onPurchaseFail with code 1.
        assertEquals(1, count("MARSDK", "pay buyNum=1 price=6 productId=1 productName=一把金币 productDesc=10个金币"));
        assertEquals(1, count("wac2", "onPurchaseFail(1, {"));

        MARPlatform.getInstance().setPaid(true);
        assertTrue(NativeInterface.buyItem("1"));
        // The wac2 log was not cleared, so it holds the earlier failure followed by the new
        // success. The second order is order2 and gets marked delivered.
        assertEquals(List.of("onPurchaseFail(1, {\"payResult\":1,\"productId\":\"1\",\"orderId\":\"order1\"})", "onPurchaseSuccess(1, false)"), logs("wac2"));
        assertEquals(1, count("MARSDK", "setPropDeliveredComplete order2"));

        ShadowLog.clear();
        // An unknown product id returns false and never reaches the pay call.
        assertFalse(NativeInterface.buyItem("99"));
        assertEquals(0, count("MARSDK", "pay "));

        MARPlatform.getInstance().pay(main, new PayParams());
        // Paying with empty PayParams makes the game receive code -1 with an empty payload; the
        // cleared log leaves only this message.
        assertEquals(List.of("onPurchaseFail(-1, )"), logs("wac2"));
    }

    @Test
    public void giftCodesGrantGoldsOrEnergyOrFail() {
        start();
        MARPlatform.getInstance().registerGiftCode("GOLD", "golds", 100);
        MARPlatform.getInstance().registerGiftCode("POWER", "energy", 50);
        MARPlatform.getInstance().registerGiftCode("BROKEN", null, 5);
        NativeInterface.exchangeGift("GOLD");
        NativeInterface.exchangeGift("POWER");
        NativeInterface.exchangeGift("UNKNOWN");
        NativeInterface.exchangeGift("BROKEN");
        // A code of type golds fills the first argument and a code of type energy fills the
        // second. Both an unregistered code and a code with a null type end in the failure
        // callback.
        assertEquals(List.of("onDuihuanSuccess(100, 0)", "onDuihuanSuccess(0, 50)", "onDuihuanFaild()", "onDuihuanFaild()"), logs("wac2"));
    }

    @Test
    public void resultsReachTheGame() {
        start();
        MARSDK.getInstance().onResult(100, "1");
        MARSDK.getInstance().onResult(100, "0");
        MARSDK.getInstance().onResult(40, "txn7");
        MARSDK.getInstance().onResult(7, "ignored");
        // Code 100 with "1" finishes the restore, and 100 with any other message fails it with 0.
        // Code 40 passes its message on as the transaction, and code 7 reaches the game not at
        // all.
        assertEquals(List.of("onRestoreFinish()", "onRestoreFail(0)", "onRestoreSuccess(txn7)"), logs("wac2"));
    }

    @Test
    public void exitGoesThroughTheSdk() {
        Main main = start().get();
        assertTrue(NativeInterface.exitGame());
        assertEquals(List.of("onRestoreCancel()"), logs("wac2"));
        main.exit();
        // exitGame and main.exit() each call exitSDK once, giving two calls.
        assertEquals(2, count("MARSDK", "exitSDK"));
    }

    @Test
    public void customEventsReportFirstTimesOnce() {
        start();
        NativeInterface.UmCustomEvent("1");
        NativeInterface.UmCustomEvent("1");
        NativeInterface.UmCustomEvent("3");
        NativeInterface.UmCustomEvent("4");
        NativeInterface.UmCustomEvent("4");
        // These are the counts across the launch and the five events: two for TS_firststart, and
        // one each for the others even though event "4" is sent twice.
        assertEquals(2, count("MARSDK", "TS_firststart"));
        assertEquals(1, count("MARSDK", "TS_firstmainmenu"));
        assertEquals(1, count("MARSDK", "TS_firstgame"));
    }

    @Test
    public void networkTimeReachesTheGameInSeconds() {
        start();
        long before = System.currentTimeMillis() / 1000;
        NativeInterface.getNetworkTime("daily");
        String call = logs("wac2").get(0);
        assertTrue(call.startsWith("onSetNetWorkTime(daily, "));
        // Deleting every non-digit leaves only the seconds, since "daily" has no digits; for
        // example "onSetNetWorkTime(daily, 1002)" gives 1002.
        long seconds = Long.parseLong(call.replaceAll("\\D", ""));
        // The value must lie within five seconds after the time read before the call.
        assertTrue(seconds >= before && seconds <= before + 5);
    }

    @Test
    public void lifecycleReachesSdkAdaptersAndEngineCallbacks() {
        List<String> calls = new ArrayList<>();
        // The callback is set before launch so that Main's lifecycle forwarding has somewhere to
        // go.
        MARSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onRestart() { calls.add("restart"); }
            @Override public void onDestroy() { calls.add("destroy"); }
            @Override public void onNewIntent(Intent intent) { calls.add("newIntent"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
            @Override public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) { calls.add("permission " + requestCode); }
            @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("configuration"); }
        });
        ActivityController<Main> controller = start();
        NativeInterface.init();
        // Calls from setup and init are dropped, so the list below holds only the steps this test
        // makes.
        calls.clear();
        controller.pause().stop().restart().resume().newIntent(new Intent());
        controller.get().onActivityResult(3, 0, null);
        controller.get().onRequestPermissionsResult(4, new String[0], new int[0]);
        controller.get().onConfigurationChanged(new Configuration());
        controller.pause().stop().destroy();
        assertEquals(List.of("pause", "stop", "restart", "resume", "newIntent", "result 3",
                "permission 4", "configuration", "pause", "stop", "destroy"), calls);
        // The cstore log is never cleared and covers the whole test: one message each for four
        // store hooks, even though the activity resumed twice.
        assertEquals(List.of("Android Dummy Store: onStart()", "Android Dummy Store: onResume()",
                "Android Dummy Store: onActivityResult()", "Android Dummy Store: onDestroy()"), logs("cstore"));
    }
}
