// Stand-in for the game engine's Java side: the engine activity. It runs the callbacks registered
// through IActivityEvents in its own lifecycle methods.
package com.april;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Activity extends android.app.Activity implements IActivityEvents {
    private final List<ICallback1<Void, Bundle>> onCreate = new ArrayList<>();
    private final List<ICallback<Void>> onStart = new ArrayList<>();
    private final List<ICallback<Void>> onResume = new ArrayList<>();
    private final List<ICallback<Void>> onDestroy = new ArrayList<>();
    private final List<ICallback3<Boolean, Integer, Integer, Intent>> onActivityResult = new ArrayList<>();

    @Override
    public void registerOnCreate(ICallback1<Void, Bundle> callback) { onCreate.add(callback); }

    @Override
    public void registerOnStart(ICallback<Void> callback) { onStart.add(callback); }

    @Override
    public void registerOnResume(ICallback<Void> callback) { onResume.add(callback); }

    @Override
    public void registerOnDestroy(ICallback<Void> callback) { onDestroy.add(callback); }

    @Override
    public void registerOnActivityResult(ICallback3<Boolean, Integer, Integer, Intent> callback) { onActivityResult.add(callback); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeInterface.aprilActivity = this;
        for (ICallback1<Void, Bundle> callback : onCreate) callback.execute(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ICallback<Void> callback : onStart) callback.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ICallback<Void> callback : onResume) callback.execute();
    }

    @Override
    protected void onDestroy() {
        for (ICallback<Void> callback : onDestroy) callback.execute();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ICallback3<Boolean, Integer, Integer, Intent> callback : onActivityResult) callback.execute(requestCode, resultCode, data);
    }
}
