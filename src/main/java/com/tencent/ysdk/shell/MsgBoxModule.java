/*
 * Shows a titled message in an AlertDialog over the current activity, replacing any dialog still
 * open, and hides it on request; both run on the UI thread and are skipped when no activity is
 * available.
 */
package com.tencent.ysdk.shell;

import android.app.Activity;
import android.app.AlertDialog;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.AppContext;

/**
 * The message box: one dialog over the current activity at a time.
 */
public class MsgBoxModule extends BaseModule {
    /**
     * Touched only inside runOnUiThread bodies, so reads and writes stay on the UI thread.
     */
    private AlertDialog dialog;

    public void showMsgItem(MsgItem msg) {
        show(msg.title, msg.content);
    }

    public void showMsgExt(String msgExt) {
        // A free-text message has no title, passed as an empty string.
        show("", msgExt);
    }

    public void hide() {
        final Activity activity = AppContext.getInstance().getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
    }

    private void show(final String title, final String message) {
        final Activity activity = AppContext.getInstance().getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing first keeps only one dialog on screen when show is called again.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).create();
                DialogHelper.show(dialog);
            }
        });
    }
}
