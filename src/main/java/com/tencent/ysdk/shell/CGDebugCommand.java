/*
 * Shows a debug dialog from a command payload. The constructor decodes the payload with
 * StringUtil.decode and parses it into CGDebugInfo. execute shows GameDebugDialog only when the
 * guid is non-empty, the config manager accepts it as a debug guid, and an activity is available.
 */
package com.tencent.ysdk.shell;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.ysdk.shell.framework.AppContext;

public class CGDebugCommand extends BaseCommand {

    private CGDebugInfo debugInfo;

    public CGDebugCommand(String commandPayload)
    {
        super(commandPayload);
        // Parsing happens once here; execute only reads the result.
        this.debugInfo = CGDebugInfo.parse(StringUtil.decode(commandPayload));
    }

    @Override
    public void execute()
    {
        if (debugInfo != null)
        {

            if (TextUtils.isEmpty(debugInfo.getGuid()))
            {
                // 特征码为空不显示
                return;
            }

            boolean result = YSDKConfigManager.getInstance().isDebugGuid(debugInfo.getGuid());
            if (result)
            {
                final Activity activity = AppContext.getInstance().getActivity();

                if (activity != null)
                {
                    // runOnUiThread posts the dialog creation to the activity's main thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            DialogHelper.show(new GameDebugDialog(activity, debugInfo));
                        }
                    });
                }

            }
        }
    }
}
