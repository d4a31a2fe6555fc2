/*
 * Runs phone OAuth. oauth builds a PhoneOauthRequest from the token and the param's data,
 * dispatches it, and sends the result to the PhoneOauthView. A nonzero ret goes to onOauthFail
 * with ret, flag and msg, and ret 0 goes to onOauthSuccess. Exceptions thrown while building or
 * dispatching are logged and never reach the view.
 */
package com.tencent.ysdk.shell;

import androidx.annotation.NonNull;

public class PhoneOauthPresenter {

    private PhoneOauthView listener;

    public PhoneOauthPresenter(@NonNull PhoneOauthView listener)
    {
        this.listener = listener;
    }

    private void notifyListener(PhoneOauthResult oauthResult)
    {
        if (listener != null)
        {
            listener.onOauthSuccess(oauthResult);
        }
    }

    private void startOauth(String token, PhoneOauthParam oauthParam)
    {
        PhoneOauthRequest oauthRequest = new PhoneOauthRequest(token, oauthParam.getData(), new LoginCallback() {

            public void onResult(PhoneOauthResult oauthResult)
            {
                if (oauthResult.ret != 0)
                {
                    listener.onOauthFail(oauthResult.ret, oauthResult.flag, oauthResult.msg);
                    return;
                }

                notifyListener(oauthResult);
            }

            @Override
            public void onCallback(Object obj)
            {
                // The callback receives Object, so it is cast to PhoneOauthResult before onResult
                // picks the fail or success path.
                PhoneOauthResult result = (PhoneOauthResult) obj;
                onResult(result);
            }
        });

        HttpRequestDispatcher.getInstance().dispatch(oauthRequest);

    }

    public void oauth(String token, PhoneOauthParam oauthParam)
    {

        // Only failures during request setup and dispatch are caught here; failures inside the
        // later callback are outside this try.
        try
        {
            startOauth(token, oauthParam);
        }
        catch (Exception e)
        {
            YSDKLog.error("YSDK.PhoneOauthPresenterImpl", "oauth fail " + e.getMessage());
        }
    }

}
