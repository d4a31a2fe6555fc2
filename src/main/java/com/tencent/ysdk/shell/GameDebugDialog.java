/*
 * Shows a full-window debug dialog. onCreate sets the window options, inflates a debug layout with
 * the app context, applies full-screen flags and then fills the rows. Each row is a TextView whose
 * layout text acts as a label, and the code appends a value to that text: plugin, SDK, OkHttp and
 * okio versions, platform id, channel ids and, when given, the debug info fields. Buttons exit the
 * process, close the dialog, show the debug ball, send a test game event or load OkHttp
 * dynamically. Lookup failures are caught and logged, so a missing view leaves the later rows
 * unfilled but does not crash the dialog.
 */
package com.tencent.ysdk.shell;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.dynamic.manager.PluginManager;
import com.tencent.ysdk.shell.framework.AppContext;

public class GameDebugDialog extends Dialog {

    /**
     * Source of the guid, device id, open id and extra data rows; set once by the constructor and
     * read only in initViews.
     */
    private CGDebugInfo debugInfo;

    /**
     * When the context is an Activity, it becomes the owner activity. The debug info may be null;
     * the guid, device id, open id and extra data rows then show only their prefix.
     */
    public GameDebugDialog(@NonNull Context context, CGDebugInfo debugInfo) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        this.debugInfo = debugInfo;
    }

    /**
     * 增加渠道号信息
     */
    private void initChannelIdInfo() {

        // One try covers all four rows, so a failed lookup leaves that row and every row after it
        // showing only its label, and the error is logged.
        try {
            TextView sourceChannelIdView = findViewById(ResourceUtil.getId("com_tencent_ysdk_source_apk_channel_id"));
            // Appending to getText() keeps the label from the layout. Running this twice would
            // append the value twice, and initViews calls it only once.
            sourceChannelIdView.setText(sourceChannelIdView.getText() + AppContext.getInstance().getSourceChannelId());

            TextView channelIdView = findViewById(ResourceUtil.getId("com_tencent_ysdk_apk_channel_id"));
            channelIdView.setText(channelIdView.getText() + AppContext.getInstance().getChannelId());

            TextView registerChannelIdView = findViewById(ResourceUtil.getId("com_tencent_ysdk_register_channel_id"));
            registerChannelIdView.setText(registerChannelIdView.getText() + YSDKApi.getRegisterChannelId());

            TextView cloudChannelIdView = findViewById(ResourceUtil.getId("com_tencent_ysdk_cloud_channel_id"));
            cloudChannelIdView.setText(cloudChannelIdView.getText() + YSDKManager.getInstance().getCloudChannelId());

        } catch (Exception e) {
            YSDKLog.error("YSDK_CG_LOGIN", "initChannelIdInfo fail " + e.getMessage());
        }

    }



    private void initWindow() {

        // Both the back key and a tap outside the dialog dismiss it.
        setCancelable(true);

        setCanceledOnTouchOutside(true);

        Window window = getWindow();

        if (window != null) {

            // The attributes are changed in place and then written back by the setAttributes call
            // below.
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            // An opaque grey background fills the whole window behind the centred content.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFAAAAAA")));

            // requestFeature has to come before the content view is set; Android throws if it is
            // called after setContentView, which is why onCreate runs initWindow first.
            window.requestFeature(Window.FEATURE_NO_TITLE);

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

            window.setAttributes(layoutParams);

            window.setGravity(Gravity.CENTER);

        }

    }

    /**
     * Runs after setContentView, because findViewById on a dialog searches the content that is
     * already attached. If any lookup returns null, the exception ends the method early and only
     * the steps before it take effect.
     */
    private void initViews() {

        try {

            TextView pluginVersionView = findViewById(ResourceUtil.getId("com_tencent_ysdk_plugin_version"));

            pluginVersionView.setText(pluginVersionView.getText().toString() + PluginManager.getInstance().getLoadedPluginVersion());

            TextView guid = findViewById(ResourceUtil.getId("com_tencent_ysdk_yyb_guid"));

            TextView deviceId = findViewById(ResourceUtil.getId("com_tencent_ysdk_device_id"));

            TextView openid = findViewById(ResourceUtil.getId("com_tencent_ysdk_open_id"));

            TextView extraData = findViewById(ResourceUtil.getId("com_tencent_ysdk_extra_data"));

            TextView version = findViewById(ResourceUtil.getId("com_tencent_ysdk_version"));

            version.setText(version.getText().toString() + AppContext.getInstance().getVersion());

            //获取版本
            OkHttpLoader.loadVersions();

            // The two version fields read here are filled by the loadVersions call just above, so
            // that call must stay before these rows.
            TextView okhttp = findViewById(ResourceUtil.getId("com_tencent_game_okhttp"));

            okhttp.setText(okhttp.getText().toString() + OkHttpLoader.okHttpVersion);

            TextView okio = findViewById(ResourceUtil.getId("com_tencent_game_okio"));

            okio.setText(okio.getText().toString() + OkHttpLoader.okioVersion);

            TextView midasPlatformId = findViewById(ResourceUtil.getId("com_tencent_ysdk_midas_platformid"));

            midasPlatformId.setText(midasPlatformId.getText().toString() + MidasPlatform.getPlatformId());

            // Without debug info, these four rows keep only their label text.
            if (debugInfo != null) {
                guid.setText(guid.getText().toString() + debugInfo.getGuid());
                deviceId.setText(deviceId.getText().toString() + debugInfo.getDeviceId());
                openid.setText(openid.getText().toString() + debugInfo.getOpenId());
                extraData.setText(extraData.getText().toString() + debugInfo.getExtraData());
            }

            // Ends the whole app process, not just the dialog.
            findViewById(ResourceUtil.getId("com_tencent_ysdk_exit_game")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.exit(0);
                }
            });

            findViewById(ResourceUtil.getId("com_tencent_ysdk_icon_confirm_close")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDebugDialog.this.dismiss();
                }
            });

            // Shows the debug ball singleton and leaves this dialog open.
            findViewById(ResourceUtil.getId("com_tencent_ysdk_open_debug_ball")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DebugBall.getInstance().show();
                }
            });

            findViewById(ResourceUtil.getId("com_tencent_send_msg_2_yyb")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YSDKManager.getInstance().sendGameEvent("testGameEvent");
                }
            });

            findViewById(ResourceUtil.getId("com_tencent_dynamic_load_okhhtp")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkHttpLoader.dynamicLoad();
                }
            });


            // Channel rows are filled last. initChannelIdInfo has its own catch, so its failures
            // never reach the catch below.
            initChannelIdInfo();

        } catch (Exception e) {
            // Any failure above is only logged; the rows and click listeners after the failing
            // step stay unset.
            YSDKLog.error("YSDK", e.getMessage());
        }
    }


    /**
     * Called after setContentView. It requests the full-screen flag and removes the decor padding.
     * On Android P and later it also lets content extend into the display cutout and lays it out
     * behind the system bars.
     */
    private void setFullScreen() {
        try {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            int fullScreenConfig = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setFlags(fullScreenConfig, fullScreenConfig);
            // With no decor padding, the content can reach the edges of the window.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams = window.getAttributes();
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                //让应用主题内容占据屏幕刘海
                window.setAttributes(layoutParams);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } catch (Exception e) {
            // On failure the window keeps the settings from initWindow, and nothing is logged.
            return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: window features come before setContentView, the full-screen flags
        // come after it, and view lookups come last, once the layout is attached.
        super.onCreate(savedInstanceState);
        //设置window属性
        initWindow();
        //获取View
        View view = LayoutInflater.from(AppContext.getInstance().getContext()).inflate(ResourceUtil.getLayoutId("com_tencent_ysdk_cg_debug_view"), null);
        //设置宽高
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT with centred gravity keeps the inflated layout at its own size in the
        // middle of the full-window dialog.
        layoutParams.gravity = Gravity.CENTER;
        setContentView(view, layoutParams);
        setFullScreen();
        initViews();
    }

}
