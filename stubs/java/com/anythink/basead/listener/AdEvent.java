// Stand-in for the ad SDK: one show or click event.
package com.anythink.basead.listener;

public class AdEvent {
    public int clickedArea;
}
