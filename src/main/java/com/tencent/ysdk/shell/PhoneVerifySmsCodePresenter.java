/*
 * Verifies an SMS code. verifySmsCode dispatches a SmsCodeVerifyRequest for the phone and code.
 * When the response's ret is 0, it builds a PhoneVerifyResult from the response data, the current
 * PhoneSession id, the code, the token and extra, and passes it to onSuccess; any other ret goes
 * to onFail with ret, flag and msg.
 */
package com.tencent.ysdk.shell;

import androidx.annotation.NonNull;

public class PhoneVerifySmsCodePresenter implements SmsCodeVerifyPresenter {

    private PhoneVerifyCallback view;

    public PhoneVerifySmsCodePresenter(@NonNull PhoneVerifyCallback listener)
    {
        this.view = listener;
    }

    /**
     * The session id is read when the response arrives, not when the request is sent, and the type
     * is always "10".
     */
    private PhoneVerifyResult buildVerifyResult(String smsCode, String token, String extra, SmsCodeVerifyResponse response)
    {
        return new PhoneVerifyResult.Builder().
                setVerifyData(response.getData()).
                setSessionId(PhoneSession.getInstance().getSessionId()).
                setSmsCode(smsCode).
                setExtra(extra).
                setType("10").
                setToken(token).
                build();
    }

    /**
     * Only phone and smsCode go into the request; token and extra are captured by the callback and
     * copied into the result.
     */
    @Override
    public void verifySmsCode(final String phone, final String smsCode, final String token, final String extra)
    {
        SmsCodeVerifyRequest verifyRequest = new SmsCodeVerifyRequest(phone, smsCode, new LoginCallback() {

            public void onResult(SmsCodeVerifyResponse result)
            {
                YSDKLog.debug("YSDK.PhoneVerifySmsCodePresenterImpl", "verifySmsCode response= " + result.toString());

                if (result.ret == 0)
                {
                    PhoneVerifyResult verifyResult = buildVerifyResult(smsCode, token, extra, result);
                    view.onSuccess(verifyResult);
                }
                else
                {
                    view.onFail(result.ret, result.flag, result.msg);
                }

            }

            @Override
            public void onCallback(Object obj)
            {
                // The callback receives Object, so it is cast to SmsCodeVerifyResponse before
                // onResult checks ret.
                SmsCodeVerifyResponse result = (SmsCodeVerifyResponse) obj;
                onResult(result);
            }
        });
        HttpRequestDispatcher.getInstance().dispatch(verifyRequest);
    }
}
