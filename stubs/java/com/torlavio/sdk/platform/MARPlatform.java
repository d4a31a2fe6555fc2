// Stand-in for the channel SDK's platform calls: sign-in, billing, gift codes, exit, analytics and
// network time. It answers at once through the init listener and logs what it receives (tag
// "MARSDK"). Billing answers unpaid and gift codes are refused unless a test's own call says
// otherwise.
package com.torlavio.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.torlavio.sdk.INetworkTimeListener;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.PayParams;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.UserExtraData;
import com.torlavio.sdk.verify.UToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MARPlatform {
    private static final String TAG = "MARSDK";
    private static MARPlatform instance;
    private final Map<String, JSONObject> giftCodes = new HashMap<>();
    private MARInitListener listener;
    private boolean loginFails;
    private boolean paid;
    private int orders;
    private int users;

    public static MARPlatform getInstance() {
        if (instance == null) {
            instance = new MARPlatform();
        }
        return instance;
    }

    public void init(Activity activity, MARInitListener listener) {
        Log.d(TAG, "init");
        this.listener = listener;
        MARSDK.getInstance().init(activity, listener);
        listener.onInitResult(1, "init success");
    }

    public void login(Activity activity) {
        Log.d(TAG, "login");
        if (loginFails) {
            listener.onLoginResult(5, null);
        } else {
            answerLogin();
        }
    }

    public void visitorLogin() {
        Log.d(TAG, "visitorLogin");
        answerLogin();
    }

    private void answerLogin() {
        users++;
        listener.onLoginResult(4, new UToken("user" + users, "token" + users));
    }

    public void pay(Activity activity, PayParams params) {
        Log.d(TAG, "pay " + params);
        orders++;
        JSONObject answer = new JSONObject();
        try {
            answer.put("payResult", paid ? 0 : 1);
            answer.put("productId", params.getProductId());
            answer.put("orderId", "order" + orders);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onPayResult(paid ? 10 : 11, answer.toString());
    }

    public void exchangeGift(String code) {
        Log.d(TAG, "exchangeGift " + code);
        JSONObject gift = giftCodes.get(code);
        listener.onRedeemResult(gift != null ? gift.toString() : "{\"msg\":\"fail\"}");
    }

    public void exitSDK(MARExitListener exitListener) {
        Log.d(TAG, "exitSDK");
        exitListener.onGameExit();
    }

    public void getNetworkTime(INetworkTimeListener timeListener) {
        Log.d(TAG, "getNetworkTime");
        timeListener.onSuccess(System.currentTimeMillis());
    }

    public void setPropDeliveredComplete(String orderId) {
        Log.d(TAG, "setPropDeliveredComplete " + orderId);
    }

    public void submitExtraData(UserExtraData data) {
        Log.d(TAG, "submitExtraData " + data);
    }

    public void UmCustomEvent(String event, SDKParams params) {
        Log.d(TAG, "UmCustomEvent " + event + " " + params);
    }

    /** A test's own call: login answers failure (5) while set. */
    public void setLoginFails(boolean loginFails) {
        this.loginFails = loginFails;
    }

    /** A test's own call: pay answers paid while set. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** A test's own call: the code is accepted and grants the prop; a null type is sent as is. */
    public void registerGiftCode(String code, String propType, int propNumber) {
        try {
            giftCodes.put(code, new JSONObject().put("msg", "success").put("propType", propType).put("propNumber", propNumber));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
