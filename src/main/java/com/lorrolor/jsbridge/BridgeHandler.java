package com.lorrolor.jsbridge;

/**
 * A native handler the page calls with WebViewJavascriptBridge.callHandler(name, data, callback).
 * Runs on the main thread; function sends the answer back to the page's callback.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
