// Stand-in for the sign-in SDK's public types: marks the SDK version an API appeared in.
package com.tencent.ysdk.framework.verification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface YSDKSupportVersion {
    String value();
}
