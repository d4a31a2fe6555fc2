// Stand-in for the ad SDK: a view that shows an ad's media.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseMediaATView extends FrameLayout {
    public BaseMediaATView(Context context) {
        super(context);
    }

    /** Told when the view's close button is clicked. */
    public interface OnCloseViewListener {
        void onClickCloseView();
    }
}
