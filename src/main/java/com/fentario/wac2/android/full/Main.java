/*
 * Runs the game as an Android activity that loads the native "wac2" library, passes each lifecycle
 * and system callback to the MARSDK singleton, and starts the MARPlatform SDK from onCreate. From
 * there, control moves through the listener given to init. A successful init starts login, and a
 * successful login submits role data and a first-main-menu event. Payment, redeem and restore
 * results arrive as JSON strings or codes, and the listener turns them into calls on
 * NativeInterface's native methods.
 */
package com.fentario.wac2.android.full;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.april.Activity;
import com.obnetia.ConstInfo;
import com.obnetia.NativeInterface;
import com.torlavio.sdk.MARSDK;
import com.torlavio.sdk.PayParams;
import com.torlavio.sdk.UserExtraData;
import com.torlavio.sdk.gg.control.MggControl;
import com.torlavio.sdk.platform.MARExitListener;
import com.torlavio.sdk.platform.MARInitListener;
import com.torlavio.sdk.platform.MARPlatform;
import com.torlavio.sdk.verify.UToken;

import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class Main extends Activity {
	static {
		// Runs once when the class loads, before onCreate, so native code from this library is in
		// place before any callback below fires.
		System.loadLibrary("wac2");
	}

	public void exit()
	{
		MARPlatform.getInstance().exitSDK(new MARExitListener() {
			@Override
			public void onGameExit() {

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK sees the result before the base activity does. Most forwards below follow the
		// same SDK-first order, but configuration changes and permission results reach the base
		// class first.
		MARSDK.getInstance().onActivityResult(requestCode,resultCode,data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MARSDK.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSDK();
	}

	@Override
	public void onDestroy() {
		MARSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	/**
	 * Reads the Date header of an HTTPS response from a fixed public site, then logs it and shows
	 * it in a toast. The value is milliseconds since the epoch. It is 0 when the header is absent,
	 * and also 0 when connecting throws, because the exception is only printed.
	 */
	private long getInternetTime()
	{
		long lTime = 0L;
		try {
			URL url = new URL( "https://www.baidu.com" );
			URLConnection uc = url.openConnection();//生成连接对象
			uc.connect(); //发出连接
			lTime = uc.getDate(); //取得网站日期时间

			Log.i("Time",  "lTime---->>>>" + lTime);
			Toast.makeText(this,  "lTime---->>>>" + lTime, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lTime;
	}

	@Override
	public void onNewIntent(Intent intent) {
		MARSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		MARSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		MARSDK.getInstance().onRequestPermissionResult(requestCode,permissions,grantResults);
	}

	@Override
	public void onRestart() {
		MARSDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	public void onResume() {
		MARSDK.getInstance().onResume();
		super.onResume();
	}

	@Override
	public void onStart() {
		MARSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onStop() {
		MARSDK.getInstance().onStop();
		super.onStop();
	}

	public void setPropDeliveredComplete(String orderId)
	{
		MARPlatform.getInstance().setPropDeliveredComplete(orderId);
	}

	//初始化sdk
	private void initSDK()
	{
		MARPlatform.getInstance().init(this, new MARInitListener() {
			//登录回调
			@Override
			public void onLoginResult(int code, UToken token) {
				switch (code) {
					case 4: // 登录成功
						getInternetTime();
						Toast.makeText(Main.this, "登录成功",Toast.LENGTH_LONG).show();
						// Ad control info is requested only for game types 1 or 3, and only while
						// the free flag is unset.
						if(MARSDK.getInstance().getGameType() == 1 || MARSDK.getInstance().getGameType() == 3)
							if(!MggControl.getInstance().getFreeFlag())
								MggControl.getInstance().reqAdControlInfo();

						// Submits data type 3 with fixed role values. UmCustomEvent("3") reports
						// the first-main-menu event at most once, guarded by a flag stored in
						// SharedPreferences.
						submitExtraData(3);
						NativeInterface.UmCustomEvent("3");
						break;
					case 5: // 登录失败
						Toast.makeText(Main.this, "登录失败",Toast.LENGTH_LONG).show();
						if(MARSDK.getInstance().getGameType() == 1)
						{
							MARPlatform.getInstance().visitorLogin();
						}
						break;
				}
			}

			//登出回调
			@Override
			public void onLogout() {
				login();//登出后重新登录
			}

			//切换账号回调
			@Override
			public void onSwitchAccount(UToken token) {
				Toast.makeText(Main.this, "切换账号并登录成功",Toast.LENGTH_LONG).show();
			}

			//支付回调
			@Override
			public void onPayResult(int code, String msg) {

				// The code argument is only logged. Success or failure is decided by the payResult
				// field inside msg.
				Log.d("MARSDK", "pay result result.code:" + code + ";msg:" + msg);
				try {
					// For example, {"payResult":0,"productId":"7","orderId":"A1"} calls
					// onPurchaseSuccess("7", false) and then marks order A1 as delivered. A
					// non-zero payResult calls onPurchaseFail with the product ID and the whole
					// msg.
					JSONObject obj = new JSONObject(msg);
					if(obj.getInt("payResult") == 0)
					{
						Log.d("MARSDK", "pay complete orderId:" + obj.getString("orderId"));
						NativeInterface.onPurchaseSuccess(obj.getString("productId"),false);
						setPropDeliveredComplete(obj.getString("orderId"));
					}
					else
					{
						NativeInterface.onPurchaseFail(obj.getString("productId"),msg);
					}
				} catch (Exception e) {
					// Unparsable JSON or a missing key lands here, so native code still receives a
					// failure, with product "-1" and an empty error.
					NativeInterface.onPurchaseFail("-1", "");
					e.printStackTrace();
				}
			}

			@Override
			public void onRedeemResult(String msg) {
				Log.d("MARSDK", "redeem result result msg:" + msg);
				try{
					JSONObject obj = new JSONObject(msg);
					// When msg is "success", propType picks the slot: golds goes into the first
					// argument and energy into the second. For example, energy with propNumber 70
					// calls onDuihuanSuccess(0, 70). Any other propType reports nothing.
					if(obj.getString("msg").equals("success"))
					{
						String propType = obj.getString("propType");
						int propNumber = obj.getInt("propNumber");
						if(propType.equals("golds"))
							NativeInterface.onDuihuanSuccess(propNumber , 0);
						else if(propType.equals("energy"))
							NativeInterface.onDuihuanSuccess(0 , propNumber);
					}
					else
					{
						NativeInterface.onDuihuanFaild();
					}
				}catch (Exception e){
					NativeInterface.onDuihuanFaild();
					e.printStackTrace();
				}
			}

			@Override
			public void onResult(int requestCode, String msg) {
				Log.d("MARSDK", "onResult result.code:" + requestCode + ";msg:" + msg);

				// Code 100 carries a restore outcome: "1" means finished, and anything else is
				// passed on as the error. Code 40 passes msg as the restored transaction
				// identifier. Other codes are only logged.
				if(100 == requestCode)
				{
					if(msg.equals("1"))
						NativeInterface.onRestoreFinish();
					else
						NativeInterface.onRestoreFail(msg);
				}

				if(40 == requestCode)
					NativeInterface.onRestoreSuccess(msg);
			}

			//初始化回调
			@Override
			public void onInitResult(int code, String msg) {
				Log.d("MARSDK", "init result.code:" + code + ";msg:" + msg);
				// Login starts only after init reports code 1. Code 2 only shows a toast, and no
				// retry happens here.
				switch (code) {
					case 1:// 初始化成功后，调用登录
						Toast.makeText(Main.this, "初始化成功",Toast.LENGTH_LONG).show();
						login();
						break;
					case 2: // 初始化失败
						Toast.makeText(Main.this, "初始化失败",Toast.LENGTH_LONG).show();
						break;
				}
			}
		});
	}

	//登录sdk
	private void login()
	{
		MARPlatform.getInstance().login(this);
	}

	//支付
	private void pay(String productId, int cost) {
		ConstInfo.Item item = ConstInfo.Item.getItembyid(productId);
		if(item != null)
		{
			PayParams params = new PayParams();
			params.setBuyNum(1);//购买的数量
			params.setPrice(cost);//购买这个商品需要的价格
			params.setProductId(item.code);//商品ID
			params.setProductName(item.name);//商品名字
			params.setProductDesc(item.des);//商品描述

			MARPlatform.getInstance().pay(this, params);//调用支付接口
		}
	}

	/**
	 * Every field is fixed except the two timestamps, which hold the current time in whole
	 * seconds; for example, 1234567 ms becomes 1234.
	 */
	private void submitExtraData(int type)
	{
		UserExtraData data = new UserExtraData();
		data.setDataType(type);
		data.setMoneyNum(100);
		data.setRoleCreateTime(System.currentTimeMillis()/1000);
		data.setRoleID("100");
		data.setRoleName("_112");
		data.setRoleLevel("10");
		data.setRoleLevelUpTime(System.currentTimeMillis()/1000);
		data.setServerID(10);
		data.setServerName("server_1");
		MARPlatform.getInstance().submitExtraData(data);
	}

}
