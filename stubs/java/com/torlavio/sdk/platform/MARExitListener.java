// Stand-in for the channel SDK: told when the game may exit.
package com.torlavio.sdk.platform;

public interface MARExitListener {
    void onGameExit();
}
