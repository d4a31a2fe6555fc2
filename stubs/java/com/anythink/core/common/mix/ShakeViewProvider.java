// Stand-in for the ad SDK: makes shake views.
package com.anythink.core.common.mix;

import com.anythink.core.api.ATShakeViewListener;

public interface ShakeViewProvider {
    ShakeView createShakeView(int width, int height, ATShakeViewListener listener);
}
