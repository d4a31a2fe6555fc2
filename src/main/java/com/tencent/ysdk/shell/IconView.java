package com.tencent.ysdk.shell;

import android.content.Context;
import android.view.View;

/**
 * The floating icon. Its icon size can differ from the view's measured size.
 */
public class IconView extends View {
    private final int iconWidth;
    private final int iconHeight;

    public IconView(Context context, int iconWidth, int iconHeight) {
        super(context);
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }
}
