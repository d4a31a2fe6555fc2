// Stand-in for the sign-in SDK's public types: the sign-in platforms.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None, QQ, WX, Guest
}
