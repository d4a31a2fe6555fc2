/*
 * Declares the contract for one login path: setup, login from several sources (another type, a
 * launch record, a local or a cloud record), logout and user-info queries. It also has hooks for
 * incoming intents and activity results, and a UserListener can be attached through
 * setUserListener.
 */
package com.tencent.ysdk.shell;

import android.content.Intent;

import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;

/**
 * One way of signing in.
 */
public interface UserModule {
    void init();
    WakeupRet handleIntent(Intent intent);
    void loginWithOtherType();
    void loginWithLaunchRecord();
    void loginWithLocalRecord(boolean isLocal);
    void login();
    void logout();
    void queryUserInfo(UserRelationListener listener);
    UserLoginRet getLoginRecord();
    void setUserListener(UserListener listener);
    void loginWithCloudRecord(UserLoginRet record);
    Object getPlatform();
    UserLoginRet createLoginRet();
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
