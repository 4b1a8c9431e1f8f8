// Stands in for JsBridge's CallBackFunction (the answer to one bridge message).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
