// Stand-in for the ad SDK: the activity that shows a full-screen mix ad.
package com.anythink.basead.ui;

import android.app.Activity;
import android.content.Intent;

import com.anythink.core.basead.params.AdShowParams;

public class BaseATActivity extends Activity {
    public static void start(Activity activity, AdShowParams showParams) {
        Intent intent = new Intent(activity, BaseATActivity.class);
        intent.putExtra("placementId", showParams.placementId);
        intent.putExtra("useMediationView", showParams.useMediationView);
        activity.startActivity(intent);
    }
}
