package app.zalletix.view;

import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.lorrolor.jsbridge.BridgeWebView;
import com.lorrolor.jsbridge.CallBackFunction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sets up an H5 page's BridgeWebView: JavaScript and DOM storage on, and one native handler per
 * bridge name, all answered by an H5BridgeHandler that is told which name was called.
 * <pre>
 * builder = new BridgeWebViewBuilder.Builder()
 *         .addBridgeWebView(webView)
 *         .addRegisterHandler("share", this)
 *         .build();
 * builder.loadUrl(url);
 * ...
 * builder.destroy();   // in onDestroy
 * </pre>
 */
public class BridgeWebViewBuilder {

    /**
     * Answers the page's bridge calls.
     */
    public interface H5BridgeHandler {
        /**
         * @param tag      the handler name the page called
         * @param data     what the page sent
         * @param function sends the answer back to the page
         */
        void handler(String tag, String data, CallBackFunction function);
    }

    private final BridgeWebView bridgeWebView;
    private final Map<String, H5BridgeHandler> handlers;

    private BridgeWebViewBuilder(Builder builder) {
        this.bridgeWebView = builder.bridgeWebView;
        this.handlers = new LinkedHashMap<>(builder.handlers);
        if (bridgeWebView == null) {
            return;
        }
        WebSettings settings = bridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        for (Map.Entry<String, H5BridgeHandler> entry : handlers.entrySet()) {
            final String tag = entry.getKey();
            final H5BridgeHandler handler = entry.getValue();
            bridgeWebView.registerHandler(tag, (data, function) -> handler.handler(tag, data, function));
        }
    }

    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void loadUrl(String url) {
        if (bridgeWebView != null && url != null) {
            bridgeWebView.loadUrl(url);
        }
    }

    /**
     * Takes the handlers off and destroys the WebView; call it when the screen is destroyed.
     */
    public void destroy() {
        if (bridgeWebView == null) {
            return;
        }
        for (String tag : handlers.keySet()) {
            bridgeWebView.unregisterHandler(tag);
        }
        handlers.clear();
        bridgeWebView.stopLoading();
        if (bridgeWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
        }
        bridgeWebView.removeAllViews();
        bridgeWebView.destroy();
    }

    public static class Builder {
        private BridgeWebView bridgeWebView;
        private final Map<String, H5BridgeHandler> handlers = new LinkedHashMap<>();

        public Builder addBridgeWebView(BridgeWebView bridgeWebView) {
            this.bridgeWebView = bridgeWebView;
            return this;
        }

        /**
         * The page's calls of handler name tag go to handler.
         */
        public Builder addRegisterHandler(String tag, H5BridgeHandler handler) {
            handlers.put(tag, handler);
            return this;
        }

        public BridgeWebViewBuilder build() {
            return new BridgeWebViewBuilder(this);
        }
    }
}
