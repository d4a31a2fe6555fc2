// Stand-in for the sign-in SDK's public types: what the game was woken up with.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
