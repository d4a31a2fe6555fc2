/*
 * Implements the user module for guest login. login posts message 1 to a handler built in init,
 * and the handler dispatches a token-check LoginRequest built from the latest guest record in
 * GuestUserDao. TokenCheckListener turns the result into a GuestLoginRet. On success it either
 * hands off to VisitorManager's real-name callbacks or saves the record, notifies the game
 * listener and reports the login. A retry from VisitorManager posts message 2, which sends the
 * check again with a flag and clears the visitor on failure. All these steps share the cached
 * guestLoginRet, and init must run before login.
 */
package com.tencent.ysdk.shell;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.UserToken;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *
 * 游客登录
 *
 */
public class GuestLoginModule extends BaseUserModule implements UserModule {
    /**
     * Cache of the last guest record. getGuestLoginRet fills it lazily from the database,
     * saveGuestLoginRet replaces it, and logout sets it to null.
     */
    private GuestLoginRet guestLoginRet = null;
    private UserListener userListener;
    /**
     * Created in init. Both login and the retry path post to it, so init must have run first.
     */
    private Handler handler;

    /**
     * Queries the database only while the cache is null. A null query result leaves the cache
     * null, so the next call queries again.
     */
    private GuestLoginRet getGuestLoginRet() {
        YSDKLog.debug("YSDK_USER_GUEST", "getGuestLoginRet");
        if (guestLoginRet == null) {
            guestLoginRet = readGuestLoginRetFromDb();
        }

        return guestLoginRet;
    }

    private void requestGuestLogin() {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-loginAsync");
        YSDKLog.debug("YSDK_LOGIN_GUEST", "request guest login");
        //校验token请求
        long loginTime = System.currentTimeMillis() / 1000;
        // loginTime is in seconds and travels with the listener to the login report.
        // clearVisitorOnFail is false on this first attempt, so a failed check here keeps the
        // visitor state.
        TokenCheckListener checkListener = new TokenCheckListener(loginTime, false);
        GuestLoginRet savedLoginRet = getGuestLoginRet();
        // The request takes the stored record's open id and registration channel, so a saved guest
        // record is a precondition for login.
        LoginRequest request = new LoginRequest(savedLoginRet.open_id, savedLoginRet.getRegChannel(), checkListener);
        HttpRequestDispatcher.getInstance().dispatch(request);
        // The attempt is reported as soon as the request is dispatched, before any result arrives.
        LoginReport.reportLoginEvent(0, "1", ePlatform.Guest);
    }

    private GuestLoginRet readGuestLoginRetFromDb() {
        YSDKLog.debug("YSDK_USER_GUEST", "read Last GuestUserLoginRet Form DB");
        return GuestUserDao.queryLatestUser();
    }

    /**
     * Wraps the record in a UserLoginRet with platform 7, the same value getPlatform returns. For
     * a non-null record it adds one token of type 5 that carries the access token; for a null
     * record it adds no token.
     */
    private UserLoginRet toUserLoginRet(GuestLoginRet ret) {
        YSDKLog.debug("YSDK_USER_GUEST", "GuestUserLoginRet2UserLoginRet");
        UserLoginRet result = new UserLoginRet(ret);
        result.platform = 7;
        if (ret != null) {
            UserToken token = new UserToken();
            token.type = 5;
            token.value = ret.accessToken;
            result.token.add(token);
        }
        return result;
    }

    /**
     * Retry path for message 2. It dispatches a second token check whose listener clears the
     * visitor on failure and whose request carries flag, the error code passed to onRetry. The
     * passed record only decides whether the request is sent; the request itself uses the cached
     * record's open id and channel.
     */
    private void sendLoginResult(GuestLoginRet guestLoginRet, int flag) {
        if (guestLoginRet != null) {
            long loginTime = System.currentTimeMillis() / 1000;
            TokenCheckListener checkListener = new TokenCheckListener(loginTime, true);
            GuestLoginRet savedLoginRet = getGuestLoginRet();
            LoginRequest request = new LoginRequest(savedLoginRet.open_id, savedLoginRet.getRegChannel(), checkListener);
            request.setFlag(flag);
            HttpRequestDispatcher.getInstance().dispatch(request);
        }
    }

    /**
     * Builds the report parameters from the record and the app context. A failure while filling
     * them is printed, and the report still goes out with whatever was filled. flag 0 is reported
     * as success and any other flag as failure.
     */
    private void reportGuestLogin(GuestLoginRet ret, long loginTime) {
        YSDKLog.debug("reportGuestLogin");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("isFirst", String.valueOf(ret.getUserType()));
            params.put("channel", AppContext.getInstance().getChannelId());
            params.put("regChannel", ret.getRegChannel());
            params.put("offerid", AppContext.getInstance().getOfferId());
            params.put("loginPlatform", "guest");
            params.put("loginType", "6");
            params.put("loginErrorCode", String.valueOf(ret.flag));
            params.put("loginResponseErrorCode", String.valueOf(ret.errorCode));
            params.put("loginIsVisitor", VisitorManager.getInstance().isVisitor()?"1":"0");
            YSDKLog.debug("loginIsVisitor" + ( VisitorManager.getInstance().isVisitor()?"1":"0"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret.flag == 0) {
            LoginReport.reportLoginSuccess(ret.flag, ret.msg, 7, ret.open_id, params, loginTime,
                    true, ReportAction.Click, "");
        } else {
            LoginReport.reportLoginFailure(ret.flag, ret.msg, 7, ret.open_id, params, loginTime, true,
                    ReportAction.Click, "");
        }
    }

    /**
     * A null record is replaced by a failure record (ret 1, flag 3000), so a registered listener
     * still gets a result. Every record gets login type 0 before it is converted.
     */
    private void notifyGameLogin(GuestLoginRet ret) {
        if (ret == null) {
            ret = new GuestLoginRet();
            ret.ret = 1;
            ret.flag = 3000;
            ret.msg = "notify game login ret is null";
        }

        ret.setLoginType(0);

        if (this.userListener != null && ret != null) {
            YSDKLog.debug("YSDK_LOGIN_GUEST", "login notify ret " + ret.ret + " , flag "
                    + ret.flag);
            UserLoginRet result = toUserLoginRet(ret);
            this.userListener.OnLoginNotify(result);
        }
    }

    /**
     * Updates the cache before writing, so later reads see the new record even if saveUser returns
     * false.
     */
    private boolean saveGuestLoginRet(GuestLoginRet loginRet) {
        YSDKLog.debug("YSDK_USER_GUEST", "save saveGuestLoginRetToDB To DB");
        guestLoginRet = loginRet;
        return GuestUserDao.saveUser(loginRet);
    }

    /**
     * Always returns null; guest login reads nothing from the intent.
     */
    @Override
    public WakeupRet handleIntent(Intent intent) {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-handleIntent");
        return null;
    }

    /**
     * This method and the two record-based login methods below only log. Guest login starts only
     * through login().
     */
    @Override
    public void loginWithOtherType() {
        YSDKLog.debug("YSDK_DOCTOR", "Guest WX not support this kind of login");
    }

    @Override
    public void loginWithLaunchRecord() {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-loginWithLaunchRecord");
    }

    @Override
    public void loginWithLocalRecord(boolean isLocal) {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-loginWithLocalRecord");
    }

    /**
     * Posts a message instead of calling requestGuestLogin directly, so the request starts on the
     * handler's looper thread.
     */
    @Override
    public void login() {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-login");
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Clears the stored guest users and the cache together, so the next getGuestLoginRet queries
     * the database again.
     */
    @Override
    public void logout() {
        YSDKLog.debug("YSDK_USER_GUEST", "Guest OK-logout");
        int userNum = GuestUserDao.clearUserLoginInfo();
        guestLoginRet = null;
        YSDKLog.debug("logoutAsync userNum:" + userNum);
    }

    /**
     * Guest accounts get a fixed failure relation result (ret 1, flag 3201) without any request.
     * It goes to the given listener, or to the module's user listener when none is given.
     */
    @Override
    public void queryUserInfo(UserRelationListener listener) {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-queryUserInfo");
        UserRelationRet relationRet = new UserRelationRet();
        relationRet.info_type = 1;
        relationRet.platform = 7;
        relationRet.ret = 1;
        relationRet.flag = 3201;
        if (listener != null) {
            YSDKLog.debug("notify relation to :"+listener.toString());
            listener.OnRelationNotify(relationRet);
        } else {
            userListener.OnRelationNotify(relationRet);
        }
    }

    @Override
    public UserLoginRet getLoginRecord() {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-getLoginRecord");
        return toUserLoginRet(getGuestLoginRet());
    }

    @Override
    public void setUserListener(UserListener listener) {
        YSDKLog.debug("YSDK_DOCTOR", "Guest OK-setUserListener");
        this.userListener = listener;
    }

    @Override
    public void loginWithCloudRecord(UserLoginRet record) {
        YSDKLog.debug("YSDK_DOCTOR", "Guest not support loginWithCloudRecord");
    }

    @Override
    public Object getPlatform() {
        return 7;
    }

    @Override
    public UserLoginRet createLoginRet() {
        return new GuestLoginRet();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * The handler is bound to the looper AppContext returns for 0, and both message types are
     * processed there, so this has to run before login.
     */
    @Override
    public void init() {
        super.init();
        YSDKLog.debug("YSDK_USER_GUEST", "GuestUserModule init start");
        Looper looper = AppContext.getInstance().getLooper(0);
        handler = new GuestMessageHandler(looper);
        YSDKLog.debug("YSDK_USER_GUEST", "GuestUserModule init end");
    }

    /**
     * Receives one token-check result per request. loginTime is the request's timestamp in
     * seconds, and clearVisitorOnFail is true only for requests sent by sendLoginResult.
     */
    private class TokenCheckListener implements LoginCallback<TokenCheckResult> {
        private long loginTime = 0;
        private boolean clearVisitorOnFail = false;

        TokenCheckListener(long loginTime, boolean clearVisitorOnFail) {
            this.loginTime = loginTime;
            this.clearVisitorOnFail = clearVisitorOnFail;
        }

        @Override
        public void onResult(final TokenCheckResult ret) {
            YSDKLog.debug("YSDK_LOGIN_GUEST", "check token ret " + ret.ret + " , flag " + ret.flag);

            // On the ret 0 path, guestRet copies the check result before any visitor handling.
            if (ret.ret == 0) {
                final GuestLoginRet guestRet = new GuestLoginRet();
                guestRet.fillFrom(ret);
                //判断登录的账号是否是游客账号
                if( VisitorManager.getInstance().checkVisitorLogin(ret.getOpenId(), ret.getToken(), new RealNameCallback() {
                    @Override
                    public void onAntiAddictResult(AntiAddictRet antiAddictRet) {
                        // The record is saved, notified and reported unchanged; antiAddictRet is
                        // not read.
                        saveGuestLoginRet(guestRet);
                        notifyGameLogin(guestRet);
                        reportGuestLogin(guestRet, loginTime);
                    }

                    @Override
                    public void onRetry(int errorCode) {
                        // The retry goes back through the handler as message 2, with the error
                        // code in arg1 and the record in obj for sendLoginResult.
                        Message msg = new Message();
                        msg.what = 2;
                        msg.arg1 = errorCode;
                        msg.obj = guestRet;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onVisitorLogin() {
                        // Sets a success result on the record before saving it.
                        guestRet.ret = 0;
                        guestRet.flag = 0;
                        guestRet.msg = "visitor login";
                        saveGuestLoginRet(guestRet);
                        notifyGameLogin(guestRet);
                        reportGuestLogin(guestRet, loginTime);
                    }

                    @Override
                    public void onNotRegisterRealName() {
                        // This and the next real-name outcome are notified and reported but not
                        // saved, so the cache and database keep the previous record.
                        guestRet.ret = 1;
                        guestRet.flag = 3101;
                        guestRet.msg = "user not register realname";
                        notifyGameLogin(guestRet);
                        reportGuestLogin(guestRet, loginTime);
                    }

                    @Override
                    public void onNeedRegisterRealName() {
                        guestRet.ret = 1;
                        guestRet.flag = 3103;
                        guestRet.msg = "user need register realname";
                        notifyGameLogin(guestRet);
                        reportGuestLogin(guestRet, loginTime);
                    }
                }, clearVisitorOnFail )) {
                    return;
                }
                //保存数据
                saveGuestLoginRet(guestRet);
                notifyGameLogin(guestRet);
                reportGuestLogin(guestRet, loginTime);
            } else {

                // A failed check reaches the game as flag 100105 with the server's flag copied
                // into errorCode; for example, a check with flag 5 gives flag 100105 and errorCode
                // 5. Nothing is saved.
                GuestLoginRet loginRet = new GuestLoginRet();
                loginRet.ret = 1;
                loginRet.flag = 100105;
                loginRet.errorCode = ret.flag;
                loginRet.msg = ret.msg;
                notifyGameLogin(loginRet);
                reportGuestLogin(loginRet, loginTime);
                // Only retry listeners clear the visitor, so a failed first attempt keeps it.
                if (clearVisitorOnFail) {
                    VisitorManager.getInstance().clearVisitor();
                }
            }
        }
    }

    private class GuestMessageHandler extends Handler {
        public GuestMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 starts a login and message 2 sends it again after a retry; any other value
            // is ignored.
            switch (msg.what) {
                case 1: {
                    YSDKLog.debug("YSDK_USER_GUEST", "loginAsync");
                    requestGuestLogin();
                    break;
                }
                case 2: {
                    // A message without a GuestLoginRet in obj is dropped.
                    if (msg.obj instanceof GuestLoginRet) {
                        sendLoginResult((GuestLoginRet) msg.obj, msg.arg1);
                    }
                    break;
                }
            }
        }
    }
}
