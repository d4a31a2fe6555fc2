// Stand-in for the sign-in SDK's public types: receives relation answers.
package com.tencent.ysdk.module.user;

public interface UserRelationListener {
    void OnRelationNotify(UserRelationRet relationRet);
}
