/*
 * Opens the user agreement the way the settings row does, through openTheUserAgreement, then
 * drives QQWWebViewActivity on four paths: the back arrow, share values sent by the page, back
 * from a payment result URL, and a call request from another thread. Robolectric's ShadowWebView
 * loads nothing. So the tests call the WebViewClient callbacks and the registered JavaScript
 * interfaces themselves, then idle the main looper so posted work runs before the asserts.
 */
package app.zalletix.h5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.h5.presenter.AndroidClickJsHandler;
import app.zalletix.h5.presenter.WebSourceJsHandler;
import app.zalletix.zpage.me.activity.CommonSettingActivity;

/** An H5 page opened in the app (the settings' user agreement) goes back by its arrow, shares and asks before a call. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobsTest {

    @Test
    public void theBackArrowOfAnH5PageClosesIt() {
        QQWWebViewActivity page = openTheUserAgreement();

        // isShown also checks every parent, so the arrow is really visible, not just marked
        // visible.
        assertTrue(page.findViewById(R.id.tv_back).isShown());
        page.findViewById(R.id.tv_back).performClick();
        // isFinishing turns true once finish() was called, which is what closing means here.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatGivesItsShareValuesSharesFromTheTitleBar() {
        QQWWebViewActivity page = openTheUserAgreement();
        View share = page.findViewById(R.id.iv_head_share);
        // The share icon stays hidden until the page has sent its share values.
        assertFalse(share.isShown());

        // The page finishes loading, the app asks it for its share values, and the page answers.
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView browser = shadowOf(web);
        // onPageFinished is called by hand, since nothing loads; idling then lets the app evaluate
        // its script, which must ask the page for showShareParams.
        browser.getWebViewClient().onPageFinished(web, web.getUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.getLastEvaluatedJavascript().contains("showShareParams"));
        ((WebSourceJsHandler) browser.getJavascriptInterface("local_obj"))
                .showShareParams("用户协议", "请阅读", "", "https://h5.shop.example/agreement");
        // The looper is idled again, so any UI change the handler posted runs before the icon is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(share.isShown());
        share.performClick();
        // The share menu is a PopupWindow, found through the application shadow as the latest one
        // shown.
        assertTrue(shadowOf(page.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void backOnAPaymentResultPageClosesIt() {
        QQWWebViewActivity page = openTheUserAgreement();

        // The page goes on to a payment's result page.
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView browser = shadowOf(web);
        String result = "https://h5.shop.example/paySuccess?orderNo=1";
        // Two history entries, the agreement then the result page, mean the WebView could go back;
        // the test still expects back to close the activity.
        browser.pushEntryToHistory(web.getUrl());
        browser.pushEntryToHistory(result);
        // Both page callbacks are sent for the result URL, so the activity sees it as the current
        // page.
        browser.getWebViewClient().onPageStarted(web, result, null);
        browser.getWebViewClient().onPageFinished(web, result);
        shadowOf(Looper.getMainLooper()).idle();

        LoopbackShop.tapView(page.findViewById(R.id.tv_back), "the back arrow");
        assertTrue(page.isFinishing());
    }

    /** A page's call link (clickOnAndroid type 2, from the page script's thread) asks before dialling. */
    @Test
    public void aPagesCallLinkAsksBeforeDialling() throws Exception {
        QQWWebViewActivity page = openTheUserAgreement();
        AndroidClickJsHandler android = (AndroidClickJsHandler) shadowOf((WebView) page.findViewById(R.id.webview))
                .getJavascriptInterface("android");

        // A single-thread executor plays the script thread; get() waits for the call and rethrows
        // anything it threw, and shutdown releases the thread.
        java.util.concurrent.ExecutorService script = java.util.concurrent.Executors.newSingleThreadExecutor();
        script.submit(() -> android.clickOnAndroid(2, "4008001234")).get();
        script.shutdown();
        // Idling runs what the call posted to the main thread, which is where the prompt dialog is
        // created.
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
        // The prompt must show both the number and the call label.
        assertTrue(LoopbackShop.visibleTexts(prompt.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("4008001234", "呼叫")));
    }

    /** The settings' user agreement, opened as its row opens it. */
    private static QQWWebViewActivity openTheUserAgreement() {
        LoopbackShop.returningCustomer();
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        // The intent the row started is used to build the web activity, so it gets the same extras
        // as in the app.
        settings.findViewById(R.id.ll_userpro).performClick();
        return Robolectric.buildActivity(QQWWebViewActivity.class,
                LoopbackShop.nextStarted(settings, QQWWebViewActivity.class)).setup().get();
    }
}
