package com.lansanex.yiboapp.network;

/**
 * Receives the reply of an HttpUtil request on the main thread.
 */
public interface HttpCallBack {
    void receive(NetworkResult result);
}
