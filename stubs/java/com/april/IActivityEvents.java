// Stand-in for the game engine's Java side: where a store bridge registers its lifecycle callbacks.
package com.april;

import android.content.Intent;
import android.os.Bundle;

public interface IActivityEvents {
    void registerOnCreate(ICallback1<Void, Bundle> callback);
    void registerOnStart(ICallback<Void> callback);
    void registerOnResume(ICallback<Void> callback);
    void registerOnDestroy(ICallback<Void> callback);
    void registerOnActivityResult(ICallback3<Boolean, Integer, Integer, Intent> callback);
}
