/*
 * Turns a click on the native template view's close control into onAdDislikeButtonClick on the mix
 * native event listener, where the banner and splash callbacks send onClose; a null listener makes
 * it do nothing.
 */
package com.anythink.basead.mixad.view;

import com.anythink.basead.ui.BaseMediaATView;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

final class NativeTemplateCloseListener implements BaseMediaATView.OnCloseViewListener {

    final MixAdViewFactory viewFactory;
    final MixNativeEventListener listener;

    NativeTemplateCloseListener(MixAdViewFactory viewFactory, MixNativeEventListener listener) {

        this.viewFactory = viewFactory;
        this.listener = listener;
    }

    @Override
    public void onClickCloseView() {
        if (listener != null) {
            listener.onAdDislikeButtonClick();
        }
    }
}
