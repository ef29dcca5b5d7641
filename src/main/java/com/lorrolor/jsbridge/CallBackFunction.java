package com.lorrolor.jsbridge;

/**
 * The answer to a bridge call: from the page to a native handler, or from the page's handler to
 * callHandler.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
