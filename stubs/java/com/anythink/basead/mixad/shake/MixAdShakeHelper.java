// Stand-in for the ad SDK: makes the shake view of a mix ad, a plain view of the asked size.
package com.anythink.basead.mixad.shake;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.mixad.config.MixAdExtraConfig;
import com.anythink.core.api.ATShakeViewListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.ShakeViewProvider;

public class MixAdShakeHelper implements ShakeViewProvider {
    private final Context context;

    public MixAdShakeHelper(Context context, BaseAd baseAd, MixAdExtraConfig extraConfig) {
        this.context = context;
    }

    @Override
    public ShakeView createShakeView(int width, int height, ATShakeViewListener listener) {
        class ShakeButton extends View implements ShakeView {
            ShakeButton() {
                super(context);
            }
        }
        ShakeButton view = new ShakeButton();
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
