// Stand-in for the ad SDK: the views of a self-rendered native ad that prepare registers.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    private List<View> clickViewList = new ArrayList<>();
    private View titleView;
    private View descView;
    private View adLogoView;
    private View iconView;
    private View mainImageView;

    public void setTitleView(View titleView) { this.titleView = titleView; }
    public void setDescView(View descView) { this.descView = descView; }
    public void setAdLogoView(View adLogoView) { this.adLogoView = adLogoView; }
    public void setIconView(View iconView) { this.iconView = iconView; }
    public void setMainImageView(View mainImageView) { this.mainImageView = mainImageView; }
    public void setClickViewList(List<View> clickViewList) { this.clickViewList = clickViewList; }
    public List<View> getClickViewList() { return clickViewList; }
}
