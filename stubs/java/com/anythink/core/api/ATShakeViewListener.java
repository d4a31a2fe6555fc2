// Stand-in for the ad SDK: told when the device is shaken over a shake view.
package com.anythink.core.api;

public interface ATShakeViewListener {
}
