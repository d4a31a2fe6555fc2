/*
 * Links the game's native code with the MARPlatform SDK through static methods for buying items,
 * exiting, showing videos, redeeming gift codes, reporting events and asking for network time.
 * Results return through the native callbacks declared at the end. init only attaches log lines to
 * the activity's lifecycle events. Every SDK call uses the activity held in
 * com.april.NativeInterface.aprilActivity, so that field must be set before these methods run.
 * UmCustomEvent reuses one static SharedPreferences handle to remember once-only events.
 */
package com.obnetia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.april.IActivityEvents;
import com.april.ICallback;
import com.april.ICallback1;
import com.april.ICallback3;
import com.torlavio.sdk.INetworkTimeListener;
import com.torlavio.sdk.PayParams;
import com.torlavio.sdk.SDKParams;
import com.torlavio.sdk.gg.MARGgPlatform;
import com.torlavio.sdk.platform.MARExitListener;
import com.torlavio.sdk.platform.MARPlatform;

public class NativeInterface {
    protected static final String STORE_NAME = "Android Dummy Store";
    protected static final String LOG_TAG = "cstore";
    
    /**
     * Uses the shared activity as the event source, so that field must be non-null when this runs.
     */
    public static void init() {
        init(com.april.NativeInterface.aprilActivity);
    }
    
    /**
     * Each registered callback only writes a log line and changes no store state.
     */
    public static void init(IActivityEvents activityEvents) {
        activityEvents.registerOnCreate(new ICallback1<Void, Bundle>() {
            @Override
            public Void execute(Bundle b) {
                Log.i(LOG_TAG, STORE_NAME + ": onCreate()");
                return null;
            }
        });
        activityEvents.registerOnStart(new ICallback<Void>() {
            @Override
            public Void execute() {
                Log.i(LOG_TAG, STORE_NAME + ": onStart()");
                return null;
            }
        });
        activityEvents.registerOnResume(new ICallback<Void>() {
            @Override
            public Void execute() {
                Log.i(LOG_TAG, STORE_NAME + ": onResume()");
                return null;
            }
        });
        activityEvents.registerOnDestroy(new ICallback<Void>() {
            @Override
            public Void execute() {
                Log.i(LOG_TAG, STORE_NAME + ": onDestroy()");
                return null;
            }
        });
        activityEvents.registerOnActivityResult(new ICallback3<Boolean, Integer, Integer, Intent>() {
            @Override
            public Boolean execute(Integer requestCode, Integer resultCode, Intent data) {
                Log.i(LOG_TAG, STORE_NAME + ": onActivityResult()");
                return false;
            }
        });
    }

    /**
     * The argument is an item ID from ConstInfo. It is sent unchanged as the product ID, and the
     * table amount becomes the price; for example, "3" sends price 30. Returning true only means
     * payment was requested; the outcome arrives later through onPurchaseSuccess or
     * onPurchaseFail. An unknown ID returns false with no SDK call.
     */
    public static boolean buyItem(String item) {
        Log.i(LOG_TAG, "buyItem()");
        ConstInfo.Item itemObj = ConstInfo.Item.getItembyid(item);
        if (itemObj != null) {
            PayParams params = new PayParams();
            params.setBuyNum(1);//购买的数量
            params.setPrice(itemObj.amount);//购买这个商品需要的价格
            params.setProductId(item);//商品ID
            params.setProductName(itemObj.name);//商品名字
            params.setProductDesc(itemObj.des);//商品描述

            MARPlatform.getInstance().pay(com.april.NativeInterface.aprilActivity, params);//调用支付接口
            return true;
        }
        return false;
    }

    public static boolean requestPurchase(String item, boolean restored, String zone_id) {
        return false;
    }
    
    public static boolean requestItems(final String[] items, final String[] itemNames) {
        return true;
    }

    public static boolean requestRestore() {
        return true;
    }
    
    /**
     * Returns true at once. onRestoreCancel reaches native code only if the SDK later reports that
     * the game exits.
     */
    public static boolean exitGame() {
        Log.i(LOG_TAG, "exitGame()");
        MARPlatform.getInstance().exitSDK(new MARExitListener() {
            @Override
            public void onGameExit() {
                NativeInterface.onRestoreCancel();
            }
        });
        return true;
    }

    /**
     * A video is shown only when the SDK's video flag is set, but true is returned either way.
     */
    public static boolean showVideo() {
        Log.i(LOG_TAG, "showvideo()");
        if(MARGgPlatform.getInstance().getVideoFlag())
            MARGgPlatform.getInstance().showVideo();
        return true;
    }

    /**
     * Event "1" is reported on every call. Events "3" and "4" are reported once each: the stored
     * flag is checked, the event is sent, and then the flag is saved with commit, which writes
     * synchronously. Any other descriptor does nothing.
     */
    public static boolean UmCustomEvent(String desc)
    {
        SDKParams params = new SDKParams();
        switch (desc)
        {
            case "1" :
                params.put("TS_firststart" , "玩家首次启动游戏时上报");
                MARPlatform.getInstance().UmCustomEvent("首次启动游戏" , params);
                break;

            case "3" :
                // The preferences handle is fetched here on each call, because the static field is
                // not initialised anywhere else.
                sp = com.april.NativeInterface.aprilActivity.getSharedPreferences(SPName, Context.MODE_PRIVATE);
                if(!sp.getBoolean("TS_firstmainmenu" , false))
                {
                    params.put("TS_firstmainmenu" , "玩家首次进入游戏主界面时上报");
                    MARPlatform.getInstance().UmCustomEvent("obb加载完成并首次进入主界面" , params);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("TS_firstmainmenu" , true);
                    editor.commit();
                }
                break;

            case "4" :
                sp = com.april.NativeInterface.aprilActivity.getSharedPreferences(SPName, Context.MODE_PRIVATE);
                if(!sp.getBoolean("TS_firstgame" , false))
                {
                    params.put("TS_firstgame" , "玩家首次在主界面点击“开始游戏”时上报");
                    MARPlatform.getInstance().UmCustomEvent("首次开始游戏" , params);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("TS_firstgame" , true);
                    editor.commit();
                }
                break;
        }
        return true;
    }

    /**
     * The redeem outcome is not returned here; it arrives later as JSON in Main's onRedeemResult.
     */
    public static boolean exchangeGift(String code) {
        Log.i(LOG_TAG, "exchangeGift()");
        MARPlatform.getInstance().exchangeGift(code);
        return true;
    }

    /**
     * Always returns 0 immediately. The time arrives later in milliseconds and is turned into
     * whole seconds as a string, so 123456 becomes "123". It is then posted to onSetNetWorkTime on
     * the UI thread, together with the original sType.
     */
    public static long getNetworkTime(final String sType) {
        Log.i(LOG_TAG, "getNetworkTime()");
        MARPlatform.getInstance().getNetworkTime(new INetworkTimeListener() {
            @Override
            public void onSuccess(long time) {
                String strTime = String.valueOf(time/1000);
                Log.i(LOG_TAG, "getNetworkTime()--------" + strTime);
                com.april.NativeInterface.aprilActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        onSetNetWorkTime(sType,strTime);
                    }
                });
            }

            @Override
            public void onFail(long time) {

            }
        });
        return 0;
    }

    /**
     * Native methods have no Java body. Native code must provide them before the first call, or
     * the JVM throws UnsatisfiedLinkError.
     */
    public static native String customValidationCallback(String item, String itemname, String itemdes, boolean restored, String requestToken, String valid, String zone_id);
    
    // Implemented in native code
    public static native void onItemReceiveSuccess(String item, String itemname, String itemdes, String restoreTxnIdentifier, long transactionTimestamp, String zone_id, boolean careBeforeVerify);
    public static native void onItemReceiveFail(String error);
    public static native void onItemReceiveFinish();
    public static native void onItemReceiveCancel();

    public static native void onPurchaseSuccess(String item, boolean isRestore);
    public static native void onPurchaseFail(String item, String error);
    public static native void onPurchaseCancel(String item);

    public static native void onDuihuanSuccess(int playerMoney, int playerEnergy);
    public static native void onDuihuanFaild();

    public static native void onRestoreSuccess(String restoreTxnIdentifier);
    public static native void onRestoreFail(String error);
    public static native void onRestoreFinish();
    public static native void onRestoreCancel();

    public static native void onSetNetWorkTime(String strType, String strTime);
    /**
     * sp is reassigned in UmCustomEvent before each use. SPName names the preferences file and has
     * the same value as the log tag.
     */
    private static SharedPreferences sp;    static private String SPName = "cstore";
}
