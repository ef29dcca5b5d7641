package app.zalletix.common.base;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

/**
 * BaseActivity of the H5 screens. initBaseWebView gives a WebView the settings every H5 page of
 * the shop needs: JavaScript, DOM storage and a database under the app's files (in the folder
 * named by cachePath, e.g. "/LDY"), normal caching, mixed http/https content and third-party
 * cookies. The screen itself loads and destroys its WebView.
 */
public class BaseWebViewActivity extends BaseActivity {

    @SuppressWarnings("deprecation")
    protected void initBaseWebView(String cachePath, WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        File dir = new File(getFilesDir(), cachePath == null ? "" : cachePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        settings.setDatabasePath(dir.getAbsolutePath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }
}
