// Stand-in for the ad SDK: told which area of an ad was clicked.
package com.anythink.core.common.mix.view;

public interface ClickedAreaListener {
    void setClickedArea(int clickedArea);
}
