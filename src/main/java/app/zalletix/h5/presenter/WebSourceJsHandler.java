/*
 * Bridges the WebView and the app in both directions. The get methods post a script to the main
 * thread, and that script calls back into the show methods through window.local_obj, so the object
 * must be registered under JS_NAME for those calls to arrive. The show and cancel methods, whether
 * called by such a script or by the page itself, post to the main thread and forward to the
 * WebSourceLoader. Both directions drop the work once the activity is finishing.
 */
package app.zalletix.h5.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 注入网页的 js 对象（名称 local_obj）：页面加载完后由 app 执行脚本读取网页的标题和隐藏的分享参数，
 * 网页也可以直接调用这些方法通知 app。结果在主线程交给 WebSourceLoader。
 */
public class WebSourceJsHandler {

    public static final String JS_NAME = "local_obj";

    private final WebView webView;
    private final Activity activity;
    /**
     * Bound to the main looper because evaluateJavascript must run on the UI thread, while
     * JavascriptInterface methods are called on a WebView background thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSourceLoader webSourceLoader;

    public WebSourceJsHandler(WebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setWebSourceLoader(WebSourceLoader webSourceLoader) {
        this.webSourceLoader = webSourceLoader;
    }

    /**
     * 读取网页标题
     */
    public void getTitle() {
        runScript("window." + JS_NAME + ".showTitle(document.title);");
    }

    /**
     * 读取网页为 app 指定的标题：&lt;meta name="app-title" content="..."&gt;
     */
    public void getAppTitle() {
        // Sends '' when the page has no app-title meta tag, so the loader always gets a string.
        runScript("(function(){var m=document.querySelector('meta[name=\"app-title\"]');"
                + "window." + JS_NAME + ".showAppTitle(m?m.getAttribute('content'):'');})();");
    }

    /**
     * 读取网页中隐藏的分享参数（id 为 shareTitle、shareContent、shareImageUrl、shareTargetUrl 的元素的值）
     */
    public void getShareParams() {
        // v reads an element's value, else its content attribute, else its text, else ''. For
        // example, a page with only <input id="shareTitle" value="Sale"> yields "Sale" followed by
        // three ''.
        runScript("(function(){function v(id){var e=document.getElementById(id);return e?(e.value||e.getAttribute('content')||e.innerText||''):'';}"
                + "window." + JS_NAME + ".showShareParams(v('shareTitle'),v('shareContent'),v('shareImageUrl'),v('shareTargetUrl'));})();");
    }

    private void runScript(String script) {
        handler.post(() -> {
            if (webView == null || activity == null || activity.isFinishing()) return;
            webView.evaluateJavascript(script, null);
        });
    }

    @JavascriptInterface
    public void showTitle(String title) {
        post(() -> webSourceLoader.loadTitle(title));
    }

    @JavascriptInterface
    public void showAppTitle(String appTitle) {
        post(() -> webSourceLoader.loadAppTitle(appTitle));
    }

    @JavascriptInterface
    public void showShareParams(String title, String content, String imageUrl, String targetUrl) {
        post(() -> {
            webSourceLoader.loadShareTitle(title);
            webSourceLoader.loadShareContent(content);
            webSourceLoader.loadSharePic(imageUrl);
            webSourceLoader.loadShareTargetUrl(targetUrl);
        });
    }

    @JavascriptInterface
    public void cancelPay() {
        post(() -> webSourceLoader.onShowCancelPay());
    }

    @JavascriptInterface
    public void cancelOrder() {
        post(() -> webSourceLoader.onShowCancelOrder());
    }

    @JavascriptInterface
    public void cancelSendToOther() {
        post(() -> webSourceLoader.onShowCancelSendToOther());
    }

    @JavascriptInterface
    public void setLike(boolean isLike) {
        post(() -> webSourceLoader.loadLike(isLike));
    }

    private void post(Runnable action) {
        handler.post(() -> {
            // The loader is read when the posted task runs, not when the page called, so a loader
            // set in between still receives the call.
            if (webSourceLoader == null || activity == null || activity.isFinishing()) return;
            action.run();
        });
    }
}
