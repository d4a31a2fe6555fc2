// Stand-in for the channel SDK: an activity lifecycle listener that MARSDK hands each lifecycle
// call to. Every method does nothing unless overridden.
package com.torlavio.sdk;

import android.content.Intent;
import android.content.res.Configuration;

public class ActivityCallbackAdapter {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onPause() {}
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}
    public void onRestart() {}
    public void onResume() {}
    public void onStart() {}
    public void onStop() {}
}
