// Stand-in for the ad SDK: a "shake the device" view.
package com.anythink.core.common.mix;

public interface ShakeView {
}
