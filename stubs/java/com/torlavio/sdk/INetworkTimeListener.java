// Stand-in for the channel SDK: receives the network time in milliseconds.
package com.torlavio.sdk;

public interface INetworkTimeListener {
    void onSuccess(long time);
    void onFail(long time);
}
