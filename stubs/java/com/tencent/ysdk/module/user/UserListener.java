// Stand-in for the sign-in SDK's public types: the game's listener for sign-in answers.
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);
    void OnWakeupNotify(WakeupRet ret);
    void OnRelationNotify(UserRelationRet relationRet);
}
