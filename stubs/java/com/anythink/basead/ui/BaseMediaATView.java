// Stand-in for the ad SDK: a view that shows an ad's media, with the close control that its ad
// views carry.
package com.anythink.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseMediaATView extends FrameLayout {
    public BaseMediaATView(Context context) {
        super(context);
    }

    /** Adds the close control (content description "close ad"); a click on it runs onClose. */
    protected void addCloseControl(Runnable onClose) {
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setContentDescription("close ad");
        close.setOnClickListener(v -> onClose.run());
        addView(close);
    }

    /** Told when the view's close button is clicked. */
    public interface OnCloseViewListener {
        void onClickCloseView();
    }
}
