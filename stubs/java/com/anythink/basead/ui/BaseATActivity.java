// Stand-in for the ad SDK: the activity that shows a full-screen mix ad. Created for a placement,
// it plays the ad through: it reports the show and then the close to that placement's show
// listener, and finishes.
package com.anythink.basead.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.anythink.basead.listener.AdEvent;
import com.anythink.basead.listener.ShowListenerManager;
import com.anythink.core.basead.params.AdShowParams;

public class BaseATActivity extends Activity {
    public static void start(Activity activity, AdShowParams showParams) {
        Intent intent = new Intent(activity, BaseATActivity.class);
        intent.putExtra("placementId", showParams.placementId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowListenerManager.ShowListener listener = ShowListenerManager.getInstance().getListener(getIntent().getStringExtra("placementId"));
        if (listener != null) {
            listener.onAdShow(new AdEvent());
            listener.onAdClosed();
        }
        finish();
    }
}
