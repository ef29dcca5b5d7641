/*
 * Hosts a web page in a WebView, taking its URL and title from a WebPageBean passed in the
 * launching Intent, and wires two JavaScript bridges through which the page reports title and
 * share data back through the WebSourceLoader callbacks. A WebViewClient drives load state: each
 * page start arms a 20-second timer whose message, handled on the main thread, swaps the WebView
 * for a retry layout, while page finish cancels it and refreshes the title, back/close and share
 * state. Network-level load errors and the base class's connectivity callbacks toggle the same
 * retry layout. A WebChromeClient answers page file-picker requests by holding the WebView's
 * callback, asking for runtime permissions, launching capture or picking through a PhotoDialog and
 * returning the result from onActivityResult.
 */
package app.zalletix.h5;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseWebViewActivity;
import app.zalletix.common.permission.PermissionCheck;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.h5.bean.WebPageBean;
import app.zalletix.h5.presenter.AndroidClickJsHandler;
import app.zalletix.h5.presenter.WebPageFilterPresenter;
import app.zalletix.h5.presenter.WebPagePresenter;
import app.zalletix.h5.presenter.WebPageSharePresenter;
import app.zalletix.h5.presenter.WebSourceJsHandler;
import app.zalletix.h5.presenter.WebSourceLoader;
import app.zalletix.sdk.pay.Base64;
import app.zalletix.view.customeview.dialog.ConfirmOrTipDialog;
import app.zalletix.zpage.me.view.dialog.PhotoDialog;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class QQWWebViewActivity extends BaseWebViewActivity implements WebSourceLoader, WebPageFilterPresenter.OnGoBackListener{


    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.rl_webview_title_layout)
    RelativeLayout rl_webview_title_layout;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(app.zalletix.draleria.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head_store)
    ImageView iv_head_store;
    @BindView(app.zalletix.draleria.R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.iv_head_share)
    ImageView iv_head_share;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    /**
     * Retry layout shown instead of the WebView on timeout, load failure or lost connection; its
     * refresh button is wired by mHandler.
     */
    @BindView(R.id.llovertime)
    RelativeLayout llovertime;


    private WebPageBean webPageBean;
    private WebPagePresenter webPagePresenter;
    private WebPageSharePresenter webPageSharePresenter;
    private WebPageFilterPresenter webPageFilterPresenter;
    private WebSourceJsHandler webSourceJsHandler;

    List<View> titleViews = new ArrayList<>();
    private WebTitleBar webTitleBar;
    private boolean hasDestroy = false;
    private boolean isPageFinished = true;
    private boolean isFileSelecting = false;
    /**
     * Milliseconds before an unfinished load counts as timed out, so 20000 gives the page 20
     * seconds from onPageStarted.
     */
    private long timeout = 20000;//设置超时
    /**
     * Set only by the legacy onReceivedError for connection-level failures, and read by
     * onNetReConnected to reload the page that was replaced with about:blank.
     */
    private String lastFailingUrl;
    private Timer timer;
    private Disposable d;

    /**
     * 上传文件回调
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL;
    /**
     * At most one of these two callbacks is expected to be pending at a time; every path that
     * answers one clears both to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    private PhotoDialog mPhotoDialog;


    /**
     * Created on the activity's thread, so messages posted from the Timer's background thread are
     * handled on the main thread where the views may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 comes from startTimer; progress below 100 means the page is still loading
            // when the timeout fires.
            if (msg.what == 1 && webView.getProgress() < 100) {
                // Only the bean's starting URL triggers the retry layout, so a slow page reached
                // later by navigation is left loading.
                if (webPageBean.getWebPageUrl().equals(webView.getUrl())) {
                    webView.stopLoading();
                    webView.setVisibility(View.GONE);
                    llovertime.setVisibility(View.VISIBLE);
                    llovertime.findViewById(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                llovertime.setVisibility(View.GONE);
                                webView.setVisibility(View.VISIBLE);
                                // Clears history and cache before reloading so the retry starts
                                // from a fresh fetch rather than the failed state.
                                webView.removeAllViews();
                                webView.clearHistory();
                                webView.clearCache(true);
                                webView.reload();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    };


    @Override
    public void onNetReConnected() {
        super.onNetReConnected();
        llovertime.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.removeAllViews();
        webView.clearHistory();
        webView.clearCache(true);
        // After a connection error the view sits on about:blank, so reload would only reload the
        // blank page; the saved failing URL is loaded instead.
        if (lastFailingUrl != null && "about:blank".equals(webView.getUrl())) {
            webView.loadUrl(lastFailingUrl);
        } else {
            webView.reload();
        }
    }

    @Override
    public void onNetBreakUp() {
        super.onNetBreakUp();
        webView.setVisibility(View.GONE);
        llovertime.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webSourceJsHandler is assigned only in initData, so the share presenter below gets a
        // handler only if initData has already run during this base-class setup call.
        onCreate(savedInstanceState, R.layout.activity_webview,0);
        webPageSharePresenter = new WebPageSharePresenter(webSourceJsHandler);
    }

    @Override
    public void initView() {
        super.initView();
        titleViews.add(tv_title);
        titleViews.add(tv_close);
        titleViews.add(iv_head_store);
        titleViews.add(iv_head_share);
        titleViews.add(rl_webview_title_layout);
        titleViews.add(iv_back);
        titleViews.add(tv_back);
        webTitleBar = new WebTitleBar(titleViews);
        webTitleBar.initTitleBar(this);
        // May be null when the Intent lacks the extra; initData then returns before touching the
        // WebView.
        webPageBean = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
    }

    @Override
    public void initData() {
        super.initData();

        if (webPageBean == null){
            return;
        }

        //设置标题
        if (!StringUtils.isEmpty(webPageBean.getTitle())){
            webTitleBar.setTitle(webPageBean.getTitle());
        }

        // The handler reports page data back through the WebSourceLoader methods of this activity,
        // such as loadTitle and loadShareTargetUrl.
        webSourceJsHandler = new WebSourceJsHandler(webView,this);
        webSourceJsHandler.setWebSourceLoader(this);
        //注入js交互对象
        webView.addJavascriptInterface(webSourceJsHandler, "local_obj");//给实现js与java代码交互对象设别名
        webView.addJavascriptInterface(new AndroidClickJsHandler(this),"android");
        // Colour 0 is fully transparent, letting the layout behind show until the page paints.
        webView.setBackgroundColor(0);
        webView.getSettings().setJavaScriptEnabled(true);//很重要，将h5请求能够实现js调用app方法的关键，是一个开关；
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Zoom and wide-viewport settings apply only when the running app's package matches this
        // one name.
        if ("app.openroad.hongtong".equals(App.getContext().getPackageName())){
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
        }
        webView.clearCache(true);
        webView.setBackgroundColor(0);
        initBaseWebView("/LDY", webView);
        webView.setWebViewClient(new MyWebViewClient());
        // The chrome client, and with it every file-picker path, is installed only when the page
        // URL contains one of these two hosts; other pages get no upload handling from this class.
        if (webPageBean.getWebPageUrl().contains("h5.sit.jcfc.cn") || webPageBean.getWebPageUrl().contains("h5.jcfc.cn")) {
            webView.setWebChromeClient(new MyWebChromeClient());
        }
        webView.loadUrl(webPageBean.getWebPageUrl());

        //过滤点
        webPageFilterPresenter = new WebPageFilterPresenter(this);
        webPageFilterPresenter.setOnGoBackListener(this);
        webPageFilterPresenter.setWebPageParams(webPageBean,webPageBean.getWebPageUrl());
        webPagePresenter = new WebPagePresenter(this);
    }

    /**
     * Shows the photo dialog for an upload request; option 0 captures with the camera, option 1
     * picks an existing photo and option 2 cancels.
     */
    private void showChooseFileDialog() {
        mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this);
        mPhotoDialog.setIgnoreInternalLogic(true);
        mPhotoDialog.setPhotoDialogOptionClickListener(new PhotoDialog.PhotoDialogOptionClickListener() {
            @Override
            public void onClickOption(int option) {
                if (option == 0) {
                    // Marking the selection in progress stops the dismiss listener, fired by the
                    // dismiss below, from answering the pending callback with null.
                    isFileSelecting = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From Android M the action waits for the permission result; request codes
                        // 10001 and 10002 tell shouldShowRequestPermissionRationale which action
                        // to run once granted.
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10001);
                    } else {
                        mPhotoDialog.openSysCamera();
                    }

                }

                if (option == 1) {
                    isFileSelecting = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10002);
                    } else {
                        mPhotoDialog.choosePhoto();
                    }
                }

                if (option == 2) {
                    releaseChooseFileCallback();
                }
                mPhotoDialog.dismiss();
            }
        });
        // Dismissing the dialog by any other route, such as back or an outside tap, cancels the
        // upload so the page is not left waiting.
        mPhotoDialog.setOnDismissListener(dialog -> {
            if (isFileSelecting) {
                return;
            }
            releaseChooseFileCallback();
        });
        mPhotoDialog.show();
    }

    /**
     * Builds a PhotoDialog without showing it, used only to start video capture and later to
     * supply the recorded file's Uri.
     */
    private void takeVideo() {
        mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 10003);
        } else {
            mPhotoDialog.takeVideo();
        }
    }

    /**
     * Answering with null tells the page the pick was cancelled; the WebView expects each held
     * callback to be answered, so this runs on every cancel and denial path.
     */
    private void releaseChooseFileCallback() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL.onReceiveValue(null);
        }
        mUploadMessage = null;
        mUploadMessagesAboveL = null;
        isFileSelecting = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The custom handling runs before super, so the dialog action starts before any base-class
        // permission handling.
        shouldShowRequestPermissionRationale(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void shouldShowRequestPermissionRationale(int requestCode, String[] permissions, int[] grantResults) {
        // Runs the pending action only if every result is granted: a denial breaks out early, and
        // reaching the last index means all passed. For results {GRANTED, GRANTED} with code 10001
        // the camera opens; for {GRANTED, DENIED} nothing runs. An empty array reaches neither
        // branch.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                break;
            }

            if (i == grantResults.length - 1) {
                if (requestCode == 10001) {  //权限获取成功，直接执行
                    mPhotoDialog.openSysCamera();
                }

                if (requestCode == 10002) {
                    mPhotoDialog.choosePhoto();
                }

                if (requestCode == 10003) {
                    mPhotoDialog.takeVideo();
                }
            }
        }

        // Each denied permission cancels the upload; if one is permanently denied, a tip naming it
        // is shown and the loop stops, so at most one tip appears.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }

            releaseChooseFileCallback();
            if (PermissionCheck.somePermissionPermanentlyDenied(this, permissions[i])) { //检测是否有权限被永久拒绝
                String content = "";
                switch (permissions[i]) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        content = "存储权限缺失，请尝试在手机应用权限管理中打开权限";
                        break;
                    case Manifest.permission.CAMERA:
                        content = "摄像头启动失败，请尝试在手机应用权限管理中打开权限";
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        content = "录音权限缺失，请尝试在手机应用权限管理中打开权限";
                        break;
                }
                // Permissions outside the three cases leave content empty and show no tip.
                if (!content.isEmpty()) {
                    // 无权限时，弹出权限提示框
                    ConfirmOrTipDialog confirmOrTipDialog = new ConfirmOrTipDialog(this, ConfirmOrTipDialog.EnumDialogType.TIP);
                    confirmOrTipDialog.setTipContent(content);
                    confirmOrTipDialog.show();
                    break;
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 0, 1 and 2 are routed to the upload handling; any other result is
        // left to the base class.
        if (requestCode == 0 ||
                requestCode == 1 ||
                requestCode == 2) {
            onActivityResultAboveL(requestCode, resultCode, data);
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed activity answers both callbacks with null.
        if (resultCode != RESULT_OK) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }

        } else {
            // Codes 0 and 2 read the Uri the photo dialog holds for the file it created, while
            // code 1 reads the Uri returned in the result Intent.
            if (requestCode == 0 || requestCode == 2) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(mPhotoDialog.getUri());
                }

                if (mUploadMessagesAboveL != null) {
                    mUploadMessagesAboveL.onReceiveValue(new Uri[]{mPhotoDialog.getUri()});
                }
            }

            if (requestCode == 1) {
                Uri uri = intent.getData();

                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(uri);
                }

                if (mUploadMessagesAboveL != null) {
                    mUploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
                }

            }
        }
        // Clearing both callbacks and the selecting flag lets the next file-picker request start
        // from a clean state.
        mUploadMessage = null;
        mUploadMessagesAboveL = null;
        isFileSelecting = false;
    }

    /**
     * Replaces any running timer; the task posts message 1 to mHandler after timeout milliseconds
     * and then cancels its own timer.
     */
    public void startTimer(String url) {
        stopTimer();
        final String targeturl = url;
        timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = targeturl;
                mHandler.sendMessage(msg);
                timer.cancel();
                timer.purge();
            }
        };
        timer.schedule(tt, timeout);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * The close button appears only when the WebView has history and the filter presenter agrees
     * that going back is allowed for this bean.
     */
    public void getCanGoBack() {
        if (webView != null) {
            boolean canGoBack = webView.canGoBack();
            //监测是否可以返回
            webTitleBar.setShowClose(canGoBack && webPageFilterPresenter.shouldGoBack(webPageBean));
        }
    }


    @OnClick(R.id.iv_back)
    public void onBackClick(View view){
        onBackPressed();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            String targetUrl = webPageBean.getWebPageUrl();
            webPageBean.setWebPageUrl(targetUrl);
            try {
                // URLs with any scheme other than http or https are handed to another app through
                // a browsable VIEW intent instead of loading in the WebView.
                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    if (url.contains("com.tencent.mobileqq")) {
                        // URLs containing that package name are rewritten to a forward scheme
                        // carrying the Base64 of the bean's URL and the current time in
                        // milliseconds.
                        targetUrl = "mqqapi://forward/url?src_type=web&plg_auth=1&url_prefix=" + Base64.encode(targetUrl.getBytes()) + "&t=" + new Date().getTime();
                    }else {
                        targetUrl = url;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the intent to resolve only by its
                    // action, category and data.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                // Any failure, such as no app handling the scheme, is swallowed and still reports
                // the URL as handled, so the WebView does not try to load it.
                return true;
            }

            // http and https URLs load in this same WebView, and returning true stops the
            // WebView's own default handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {

                // Each new page start hides the retry layout and rearms the timeout for that URL.
                webView.setVisibility(View.VISIBLE);
                llovertime.setVisibility(View.GONE);
                startTimer(url);
                isPageFinished = false;
                // Keeps the filter presenter's notion of the current URL in step with navigation,
                // which shouldGoBack later relies on.
                webPageFilterPresenter.setWebPageParams(webPageBean, url);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //当页面加载结束时
            stopTimer();
            getCanGoBack();
            if (webView != null && webView.getSettings() != null && !webView.getSettings().getLoadsImagesAutomatically()) {

                webView.getSettings().setLoadsImagesAutomatically(true);
            }

            // When the title bar cannot set itself from the bean's type, the page is asked for its
            // title, which comes back through loadTitle; the app title is requested in every case.
            if (!webTitleBar.setTitleBarByType(webPageBean, QQWWebViewActivity.this)){
                //设置标题-app H5交互自定义标题
                webSourceJsHandler.getTitle();
            }
            webSourceJsHandler.getAppTitle();
            //分享
            webPageSharePresenter.getHidShareParams(webPageBean);
            isPageFinished = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load for every certificate error.
            handler.cancel();
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only host lookup, connect and timeout errors blank the page and show the retry
            // layout; other error codes leave the page as it is.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                    || errorCode == WebViewClient.ERROR_CONNECT
                    || errorCode == WebViewClient.ERROR_TIMEOUT) {
                lastFailingUrl = failingUrl;
                // Loading about:blank is what onNetReConnected checks to decide between loading
                // the saved URL and a plain reload.
                view.loadUrl("about:blank");
                view.removeAllViews();
                if (webView != null) webView.setVisibility(View.GONE);
                if (llovertime != null) llovertime.setVisibility(View.VISIBLE);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The default implementation forwards main-frame errors to the legacy overload above,
            // which handles the retry layout; stopping the timer keeps the timeout from firing on
            // top of it.
            super.onReceivedError(view, request, error);
            stopTimer();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Legacy file-chooser entry points called by older WebViews; they fill the single-Uri
         * callback rather than the array callback.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            //H5上传文件
            mUploadMessage = valueCallback;
            showChooseFileDialog();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            mUploadMessage = valueCallback;

            // An accept type mentioning video goes straight to video capture with no dialog;
            // everything else opens the photo dialog.
            if (acceptType.contains("video")) {
                takeVideo();
            } else {
                showChooseFileDialog();
            }

        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;

            if (acceptType.contains("video")) {
                takeVideo();
            } else {
                showChooseFileDialog();
            }

        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            String mimeType = Arrays.toString(fileChooserParams.getAcceptTypes());
            Log.d("LOG_TAG----->", "mime types: " + Arrays.toString(fileChooserParams.getAcceptTypes()));
            mUploadMessagesAboveL = filePathCallback;
            if (mimeType.contains("image")) {
                showChooseFileDialog();
                return true;
            }

            if (mimeType.contains("video")) {
                takeVideo();
                return true;
            }
            // Returning false tells the WebView this request was not taken on, so types matching
            // neither image nor video get no picker from this class.
            return false;
        }
    }


    @Override
    public void loadTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            webPageBean.setTitle(title);
        }
        webTitleBar.setTitle(title);
    }

    @Override
    public void loadShareTitle(String shareTitle) {
        webPageSharePresenter.setTitle(shareTitle);
    }

    @Override
    public void loadShareContent(String shareContent) {
        webPageSharePresenter.setSummary(shareContent);
    }

    @Override
    public void loadSharePic(String shareImageUrl) {
        webPageSharePresenter.setImageUrl(shareImageUrl);
    }

    @Override
    public void loadAppTitle(String appTitle) {
        if (!StringUtils.isEmpty(appTitle)) {
            webTitleBar.setTitle(appTitle);
        }
    }

    @Override
    public void loadShareTargetUrl(String shareTargetUrl) {
        if (!StringUtils.isEmpty(shareTargetUrl)){
            webPageSharePresenter.setShareTargetUrl(shareTargetUrl);
        }
        webTitleBar.showShare(webPageSharePresenter, webPageBean, this);
    }

    @Override
    public void onShowCancelPay() {

    }

    @Override
    public void onShowCancelOrder() {

    }

    @Override
    public void onShowCancelSendToOther() {

    }

    @Override
    public boolean onGoBack() {
        if (webView != null){
            boolean canGoBack = webView.canGoBack();
            if (canGoBack){
                webView.goBack();
            }
            return canGoBack;
        }
        return false;
    }

    @Override
    public void loadLike(boolean isLike) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and drops any queued timeout message so no view is touched after
        // destruction.
        stopTimer();
        if (mHandler != null){
            mHandler.removeMessages(1);
            mHandler = null;
        }
        hasDestroy = true;
    }
}
