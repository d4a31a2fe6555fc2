// Stand-in for the ad SDK: a native ad's material, made from its placement id. It has a media
// view (a plain view) only after a test's setMediaViews(true).
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

public class ATNativeMaterial {
    /** A 1x1 PNG, so that image loads need no network. */
    private static final String IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC";
    private static boolean mediaViews;
    private final String placementId;

    public ATNativeMaterial(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() { return "Title " + placementId; }
    public String getDescriptionText() { return "Description " + placementId; }
    public String getCallToActionText() { return "Open"; }
    public String getIconImageUrl() { return IMAGE; }
    public String getMainImageUrl() { return IMAGE; }
    public Bitmap getAdLogo() { return Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888); }

    public static void setMediaViews(boolean withMediaViews) { mediaViews = withMediaViews; }

    public View getAdMediaView(ViewGroup parent, int width) {
        return mediaViews ? new View(parent.getContext()) : null;
    }
}
