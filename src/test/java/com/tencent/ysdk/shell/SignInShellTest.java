/*
 * Robolectric tests for guest sign-in, the guest user table, and several HTTP requests and
 * presenters, all against a local SignInServer whose base URL is set on AppContext before each
 * test. Answers arrive asynchronously: every listener, callback and view pushes what it receives
 * onto one blocking queue, and next() takes them in arrival order. Before each test the
 * guest_user_info table is emptied, and after it the server is stopped, so saved guests and server
 * switches do not carry into the next test.
 */
package com.tencent.ysdk.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.server.SignInServer;
import com.tencent.ysdk.shell.framework.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignInShellTest {
    /**
     * Shared by every listener in this class; items are taken in the order they arrive.
     */
    final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    SignInServer server;

    final UserListener userListener = new UserListener() {
        public void OnLoginNotify(UserLoginRet ret) { answers.add(ret); }
        public void OnWakeupNotify(WakeupRet ret) { answers.add(ret); }
        public void OnRelationNotify(UserRelationRet relationRet) { answers.add(relationRet); }
    };

    final LoginCallback<LoginResult> callback = new LoginCallback<LoginResult>() {
        @Override
        public void onResult(LoginResult result) { answers.add(result); }
    };

    @SuppressWarnings("unchecked")
    <T> T next() throws InterruptedException {
        // Waits up to ten seconds and fails with an AssertionError instead of hanging. The
        // unchecked cast means a wrong answer type surfaces as a ClassCastException where the
        // result is assigned.
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        if (answer == null) throw new AssertionError("no answer");
        return (T) answer;
    }

    static SQLiteDatabase db() {
        return GuestUserDbHelper.getInstance().getWritableDatabase();
    }

    static GuestLoginRet guest(String openId, String pf, String pfKey, String regc) {
        GuestLoginRet user = new GuestLoginRet();
        user.open_id = openId;
        user.pf = pf;
        user.pf_key = pfKey;
        // The registration channel goes through its setter, unlike the plain fields above.
        user.setRegChannel(regc);
        return user;
    }

    GuestLoginModule loginModule() {
        GuestLoginModule module = new GuestLoginModule();
        // init runs before the listener is set; the module then reports logins and relations to
        // userListener, which feeds the queue.
        module.init();
        module.setUserListener(userListener);
        return module;
    }

    @Before
    public void startServer() throws Exception {
        // The server is started before the base URL is read from it, and AppContext is set up
        // before that URL is stored.
        server = new SignInServer().start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().init(activity, "10000144", "1450000001");
        AppContext.getInstance().setBaseUrl(server.getBaseUrl());
        // Emptying the table makes each login start without a saved guest.
        db().delete("guest_user_info", null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void guestLoginChecksTheTokenSavesTheGuestAndReusesIt() throws Exception {
        GuestLoginModule module = loginModule();
        module.login();
        UserLoginRet first = next();
        assertEquals(0, first.ret);
        assertEquals(7, first.platform);
        // A guest login reports platform 7 and a single token of type 5 with a non-empty value.
        assertEquals(5, first.token.get(0).type);
        assertFalse(first.token.get(0).value.isEmpty());
        assertEquals(first.open_id, GuestUserDao.queryLatestUser().open_id);
        // The saved guest takes its registration channel from the channel given to AppContext.
        assertEquals("10000144", GuestUserDao.queryLatestUser().getRegChannel());
        long created = GuestUserDao.queryLatestUser().create_timestamp;

        // The 5 ms pause means that saving the guest again would change create_timestamp, so the
        // equal timestamp below shows the row was kept.
        Thread.sleep(5);
        loginModule().login();
        UserLoginRet second = next();
        // A new module finds the saved guest and reuses its open id and token.
        assertEquals(first.open_id, second.open_id);
        assertEquals(first.token.get(0).value, second.token.get(0).value);
        assertEquals(created, GuestUserDao.queryLatestUser().create_timestamp);
    }

    @Test
    public void refusedGuestCheckReportsTheServerFlagAndSavesNothing() throws Exception {
        GuestUserDao.saveUser(guest("unknown", "pf", "key", "10000144"));
        loginModule().login();
        UserLoginRet refused = next();
        // The server rejects the stored guest. Its flag 100105 is passed through with ret 1 and
        // errorCode 1002.
        assertEquals(1, refused.ret);
        assertEquals(100105, refused.flag);
        assertEquals(1002, refused.errorCode);
        try (Cursor rows = db().query("guest_user_info", null, null, null, null, null, null)) {
            // The rejection writes nothing: still one row, still the guest saved above.
            assertEquals(1, rows.getCount());
        }
        assertEquals("unknown", GuestUserDao.queryLatestUser().open_id);
    }

    @Test
    public void guestSessionGivesTheRecordLogsOutAndAnswersRelations() throws Exception {
        GuestLoginModule module = loginModule();
        module.login();
        UserLoginRet login = next();
        UserLoginRet record = module.getLoginRecord();
        assertEquals(login.open_id, record.open_id);
        assertFalse(record.pf.isEmpty());

        module.logout();
        try (Cursor row = db().query("guest_user_info", null, null, null, null, null, null)) {
            row.moveToFirst();
            // Logout keeps the row but blanks pf, pf_key and regc and clears is_active. The login
            // record then reads the blanked pf too.
            assertEquals("", BaseDao.getString(row, "pf"));
            assertEquals("", BaseDao.getString(row, "pf_key"));
            assertEquals("", BaseDao.getString(row, "regc"));
            assertEquals(0, BaseDao.getLong(row, "is_active"));
        }
        assertEquals("", module.getLoginRecord().pf);

        final UserRelationRet[] given = new UserRelationRet[1];
        module.queryUserInfo(relationRet -> given[0] = relationRet);
        // Given a callback, the relation answer is delivered before queryUserInfo returns, with
        // ret 1 and flag 3201.
        assertEquals(1, given[0].ret);
        assertEquals(3201, given[0].flag);
        module.queryUserInfo(null);
        // With a null callback, the answer goes to the module's user listener through
        // OnRelationNotify.
        UserRelationRet toModule = next();
        assertEquals(3201, toModule.flag);
    }

    @Test
    public void guestUserDaoKeepsOneRowPerOpenIdAndItsRules() throws Exception {
        // An empty table yields a user whose open_id is "", not null.
        assertEquals("", GuestUserDao.queryLatestUser().open_id);
        assertFalse(GuestUserDao.saveUser(null));
        // A null user and a user with a null open id are both refused.
        assertFalse(GuestUserDao.saveUser(guest(null, "pf", "key", "")));

        assertTrue(GuestUserDao.saveUser(guest("g1", "pf1", "key1", "")));
        GuestLoginRet stored = GuestUserDao.queryLatestUser();
        // An empty registration channel is stored as "00000000".
        assertEquals("00000000", stored.getRegChannel());
        long created = stored.create_timestamp;
        Thread.sleep(5);
        stored.pf = "";
        stored.pf_key = "";
        assertTrue(GuestUserDao.saveUser(stored));
        GuestLoginRet again = GuestUserDao.queryLatestUser();
        assertEquals(created, again.create_timestamp);
        // Saving the same open id again updates the one row. It keeps create_timestamp, and empty
        // pf and pf_key do not overwrite the stored values.
        assertEquals("pf1", again.pf);
        assertEquals("key1", again.pf_key);

        Thread.sleep(5);
        GuestUserDao.saveUser(guest("g2", "pf2", "key2", "10000144"));
        // A new open id adds a second row, and the most recent save is the one returned as latest.
        assertEquals("g2", GuestUserDao.queryLatestUser().open_id);
        try (Cursor rows = db().query("guest_user_info", null, null, null, null, null, null)) {
            assertEquals(2, rows.getCount());
        }
    }

    @Test
    public void judgeTimingSendsItsFieldsAndAnswersEitherWay() throws Exception {
        JudgeTimingParams params = new JudgeTimingParams();
        params.context = "ctx one";
        params.factType = 2;
        params.duration = 30;
        params.visitorSwitch = 1;
        params.openId = "o1";
        params.token = "t1";
        JudgeTimingRequest request = new JudgeTimingRequest(params, callback);
        assertTrue(request.buildUrl().startsWith(server.getBaseUrl()
                + "/hope/judgeTiming?context=ctx+one&factType=2&duration=30&visitor_switch=1&openid=o1&token=t1&channel=10000144&offerid=1450000001&version="));
        HttpRequestDispatcher.getInstance().dispatch(request);
        JudgeTimingResponse answer = next();
        assertEquals(0, answer.ret);

        params.token = "";
        HttpRequestDispatcher.getInstance().dispatch(new JudgeTimingRequest(params, callback));
        JudgeTimingResponse refused = next();
        // An empty token is refused with ret 1 and flag 2001.
        assertEquals(1, refused.ret);
        assertEquals(2001, refused.flag);

        server.stop();
        HttpRequestDispatcher.getInstance().dispatch(request);
        JudgeTimingResponse failed = next();
        // With the server stopped, the callback is still answered, with ret 1.
        assertEquals(1, failed.ret);
    }

    @Test
    public void wxScanLoginParsesItsFieldsOnSuccessAndOnFlag1200() throws Exception {
        WxScanCodeLoginRequest request = new WxScanCodeLoginRequest("", "wxapp", "snsapi login", "n1", "", callback);
        // Empty arguments still appear as empty query fields, and the space in the scope is
        // encoded as "+".
        assertTrue(request.buildUrl().startsWith(server.getBaseUrl() + "/auth/wx_scan_code_login?openappid=wxapp&scope=snsapi+login&noncestr=n1&openid="));
        HttpRequestDispatcher.getInstance().dispatch(request);
        WXScanLoginResponse ok = next();
        assertEquals(0, ok.ret);
        assertEquals("wxapp", ok.appId);
        assertEquals("snsapi login", ok.scope);
        assertEquals("n1", ok.nonceStr);
        // On success the response echoes appId, scope and nonce and carries a 40-character
        // signature.
        assertEquals(40, ok.signature.length());

        server.setRealNameMissing(true);
        HttpRequestDispatcher.getInstance().dispatch(request);
        WXScanLoginResponse unregistered = next();
        // With real-name data missing, the answer is flag 1200 and openAppId is still parsed.
        assertEquals(1200, unregistered.flag);
        assertEquals("wxapp", unregistered.openAppId);

        HttpRequestDispatcher.getInstance().dispatch(new WxScanCodeLoginRequest("", "", "s", "n1", "", callback));
        WXScanLoginResponse refused = next();
        assertEquals(1001, refused.flag);
        // An empty app id is refused with flag 1001, and no success fields are filled.
        assertNull(refused.appId);
    }

    @Test
    public void phoneOauthReportsSuccessOrTheServersFailure() throws Exception {
        PhoneOauthView view = new PhoneOauthView() {
            public void onOauthSuccess(PhoneOauthResult result) { answers.add(result); }
            public void onOauthFail(int ret, int flag, String msg) { answers.add(ret + "/" + flag + "/" + msg); }
        };
        new PhoneOauthPresenter(view).oauth("tok", new PhoneOauthParam("13800000000"));
        PhoneOauthResult result = next();
        assertEquals("13800000000", result.phone);
        new PhoneOauthPresenter(view).oauth("", new PhoneOauthParam("13800000000"));
        // The view's fail callback receives ret, flag and message, here 1, 2001 and "invalid
        // token".
        assertEquals("1/2001/invalid token", next());
    }

    @Test
    public void smsCodeCheckBuildsTheVerifyResultOrFails() throws Exception {
        PhoneVerifyCallback view = new PhoneVerifyCallback() {
            public void onSuccess(PhoneVerifyResult result) { answers.add(result); }
            public void onFail(int code, int flag, String msg) { answers.add(code + "/" + flag + "/" + msg); }
        };
        server.registerSmsCode("13800000000", "123456");
        new PhoneVerifySmsCodePresenter(view).verifySmsCode("13800000000", "123456", "tok", "ext");
        PhoneVerifyResult result = next();
        // A verified code gives type "10" and the session id of the PhoneSession singleton, the
        // same string instance. It echoes code, token and extra, and verifyData starts with the
        // phone.
        assertEquals("10", result.getType());
        assertSame(PhoneSession.getInstance().getSessionId(), result.getSessionId());
        assertEquals("123456", result.getSmsCode());
        assertEquals("tok", result.getToken());
        assertEquals("ext", result.getExtra());
        assertTrue(result.getVerifyData().startsWith("verified:13800000000:"));
        new PhoneVerifySmsCodePresenter(view).verifySmsCode("13800000000", "654321", "tok", "ext");
        assertEquals("1/2002/wrong sms code", next());
        new PhoneVerifySmsCodePresenter(view).verifySmsCode("", "123456", "tok", "ext");
        // A wrong code and an empty phone both fail with 1, 2002 and "wrong sms code".
        assertEquals("1/2002/wrong sms code", next());
    }
}
