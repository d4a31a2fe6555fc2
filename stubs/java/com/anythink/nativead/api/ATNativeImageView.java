// Stand-in for the ad SDK: an image view that loads an image address.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
