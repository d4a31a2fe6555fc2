// Stand-in for the sign-in SDK's public types: a command of the floating icon's bubble.
package com.tencent.ysdk.module.icon;

public interface IBubbleCommand {
    void execute();
}
