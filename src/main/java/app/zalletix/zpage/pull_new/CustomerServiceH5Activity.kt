/*
 * Hosts a customer-service web page in a BridgeWebView, loading the URL passed in the "pull_new"
 * extra and swapping it with an offline layout as the network drops and returns. The page calls
 * two bridge handlers: one returns the customer id as JSON, the other returns the login token only
 * when the current page is on the app's H5 host. File-chooser requests from the page go through
 * MyWebChromeClient to a photo dialog, video capture or a generic file picker. The pending
 * ValueCallback is held in a field until onActivityResult, a permission denial or a cancelled
 * dialog answers it and clears it. Request codes 10001 to 10003 gate the camera, album and video
 * paths, and isFileSelecting keeps the dialog's dismiss from cancelling a pick that is still in
 * progress.
 */
package app.zalletix.zpage.pull_new

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseWebViewActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.permission.PermissionCheck
import app.zalletix.common.utils.DialogUtils
import app.zalletix.entity.resulte.LoginResult
import app.zalletix.h5.presenter.AndroidClickJsHandler
import app.zalletix.remote.NetFactory
import app.zalletix.rn.module.result.MarkResultData
import app.zalletix.view.BridgeWebViewBuilder
import app.zalletix.view.customeview.dialog.ConfirmOrTipDialog
import app.zalletix.zpage.me.view.dialog.PhotoDialog

import com.google.gson.Gson
import com.lorrolor.jsbridge.BridgeWebView
import com.lorrolor.jsbridge.BridgeWebViewClient
import com.lorrolor.jsbridge.CallBackFunction

import java.util.Arrays

class CustomerServiceH5Activity : BaseWebViewActivity(), BridgeWebViewBuilder.H5BridgeHandler{

    /**
     * Layout shown in place of the web view while the network is down; onNetBreakUp and
     * onNetReConnected toggle it against bridgeWebView.
     */
    private lateinit var llovertime: RelativeLayout
    private lateinit var bridgeWebView: BridgeWebView
    private lateinit var bridgeWebViewBuilder: BridgeWebViewBuilder

    /**
     * Callback from the openFileChooser overloads; the one below comes from onShowFileChooser.
     * Both are answered and set to null by releaseChooseFileCallback or onActivityResultAboveL, so
     * a later chooser request starts with empty fields.
     */
    private var mUploadMessage: ValueCallback<Uri>? = null
    private var mUploadMessagesAboveL: ValueCallback<Array<Uri>>? = null
    private var mPhotoDialog: PhotoDialog? = null


    companion object {
        private const val KEY_GET_TOKEN = "getAndroidToken"
        private const val KEYCUSTOMEID = "getAppCustomerInfo"
        /**
         * The URL is stored under the "pull_new" key, which initData reads back, so the two keys
         * must stay equal.
         */
        fun startCustomerServicePage(context: Context, url:String) {
            InternalIntent.internalStartActivity(
                    context,CustomerServiceH5Activity::class.java,
                    arrayOf(Pair("pull_new", url)))

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_web_customer_service, R.layout.title_default)
    }

    override fun onNetReConnected() {
        super.onNetReConnected()
        // On reconnect the cache and history are cleared before reload, so the page that failed
        // while offline is fetched again rather than taken from the cache.
        llovertime.visibility=View.GONE

        bridgeWebView.visibility=View.VISIBLE
        bridgeWebView.removeAllViews()
        bridgeWebView.clearHistory()
        bridgeWebView.clearCache(true)
        bridgeWebView.reload()
    }

    override fun onNetBreakUp() {
        super.onNetBreakUp()
        bridgeWebView.visibility=View.GONE
        llovertime.visibility=View.VISIBLE

    }

    override fun initView() {
        super.initView()
        bridgeWebView=findViewById(R.id.JsBridgeWebView)
        llovertime=findViewById(R.id.llovertime)
        // The customer-id bridge handler dereferences this bean with !!, so it must be set here
        // before the page calls that handler.
        customerInfoBean= gson.fromJson(Constants.getInfo(),LoginResult.CustomerInfoBean::class.java)
        // Both keys are registered with this activity as handler, so each bridge call arrives in
        // handler() and is told apart by its tag.
        bridgeWebViewBuilder = BridgeWebViewBuilder.Builder()
                .addBridgeWebView(bridgeWebView)
                .addRegisterHandler(KEYCUSTOMEID,this)
                .addRegisterHandler(KEY_GET_TOKEN,this)
                .build()
        bridgeWebView.addJavascriptInterface(AndroidClickJsHandler(this), "android")
        bridgeWebView.setBackgroundColor(Color.TRANSPARENT) // 设置背景色
        val webSettings = bridgeWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        bridgeWebView.clearCache(true)
        bridgeWebView.setBackgroundColor(Color.TRANSPARENT)
        initBaseWebView("/LDY", bridgeWebView)
        // After each page finishes, its non-empty document title is copied into the title bar; an
        // empty title leaves the current text unchanged.
        bridgeWebView.webViewClient = object : BridgeWebViewClient(bridgeWebView) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.let {
                    if (it.title.isNullOrEmpty()) return
                    findViewById<TextView>(io.rong.imkit.R.id.tv_title).text = it.title
                }
            }
        }

        bridgeWebView.setWebChromeClient(MyWebChromeClient())
    }

    override fun initData() {
        super.initData()
        // Reads the URL set by startCustomerServicePage; a null or empty value loads no page.
        val url=intent.getStringExtra("pull_new")
        if(!TextUtils.isEmpty(url)){
            bridgeWebViewBuilder.loadUrl(url)

        }

    }

    /**
     * Replies through function.onCallBack once per call; a tag other than the two registered keys
     * gets no reply.
     */
    override fun handler(tag: String, data: String, function: CallBackFunction) {
        when(tag){
            KEYCUSTOMEID->{
                // Replies with status 0, an empty message and the id as a string; a customerId of
                // 1234 goes out as "1234" inside the data object.
                val data=MarkResultData()
                data.setMessage("")
                data.setStatus(0)
                val dataBean=MarkResultData.DataBean()
                dataBean.setCustomerId("${customerInfoBean!!.customerId}")
                data.setData(dataBean)
                val json=gson.toJson(data)
                function.onCallBack(json)
            }

            KEY_GET_TOKEN->{
                // only a page of the app's own H5 host gets the login token
                val token= if (NetFactory.isH5Page(bridgeWebView.url)) LoginManager.getInstance().getToken() else ""
                // Pages on other hosts still get a reply, an empty string, so their callback
                // completes.
                function.onCallBack(token)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        bridgeWebViewBuilder.destroy()
    }

    private var customerInfoBean: LoginResult.CustomerInfoBean? = null
    /**
     * True from the moment camera or album is chosen until the result arrives or a permission is
     * denied; the dismiss listener reads it to keep the pending callback alive.
     */
    private var isFileSelecting = false
    private val gson : Gson by lazy {
        Gson()
    }

    /**
     * H5 文件上传处理
     */
    private inner class MyWebChromeClient : WebChromeClient() {
        /**
         * WebView文件上传回调
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
            // This overload has no accept type, so it always opens the photo dialog.
            mUploadMessage = uploadMsg
            showChooseFileDialog()
        }

        fun openFileChooser(uploadMsgs: ValueCallback<Uri>, acceptType: String) {
            mUploadMessage = uploadMsgs
            if (acceptType.contains("image")) {
                showChooseFileDialog()
            } else if (acceptType.contains("video")) {
                takeVideo()
            } else {
                selectFile()
            }
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
            mUploadMessage = uploadMsg
            if (acceptType.contains("image")) {
                showChooseFileDialog()
            } else if (acceptType.contains("video")) {
                takeVideo()
            } else {
                selectFile()
            }
        }

        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            val types = Arrays.toString(fileChooserParams.acceptTypes)
            Log.d("LOG_TAG----->", "mime types: " + Arrays.toString(fileChooserParams.acceptTypes))
            mUploadMessagesAboveL = filePathCallback
            if (types.contains("image")) {
                showChooseFileDialog()
            } else if (types.contains("video")) {
                takeVideo()
            } else {
                selectFile()
            }
            // Returning true tells the WebView that filePathCallback will be invoked by this
            // activity.
            return true
        }
    }

    private fun showChooseFileDialog() {
        mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this).apply {
            setIgnoreInternalLogic(true)
            setPhotoDialogOptionClickListener(object : PhotoDialog.PhotoDialogOptionClickListener {
                override fun onClickOption(index: Int) {
                    // 0: 拍照, 1: 相册, 2: 取消
                    if (index == 0) {
                        // Set before the permission request, because the dismiss at the end of
                        // this listener would otherwise cancel the pending callback.
                        isFileSelecting = true
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE), 10001)
                        } else {
                            // Below API 23, permissions are granted at install time, so the camera
                            // is opened at once.
                            mPhotoDialog!!.openSysCamera()
                        }
                    }
                    if (index == 1) {
                        isFileSelecting = true
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE), 10002)
                        } else {
                            mPhotoDialog!!.choosePhoto()
                        }
                    }
                    if (index == 2) {
                        releaseChooseFileCallback()
                    }
                    // Runs after every option; the dismiss listener then releases the callback
                    // unless option 0 or 1 set isFileSelecting.
                    mPhotoDialog!!.dismiss()
                }
            })
            // Also runs for a back press or outside tap, answering null so the page's chooser is
            // not left waiting.
            setOnDismissListener(DialogInterface.OnDismissListener {
                if (isFileSelecting) {
                    return@OnDismissListener
                } else {
                    releaseChooseFileCallback()
                }
            })
        }
        mPhotoDialog!!.show()
    }

    private fun takeVideo() {

        // The dialog is not shown here; it is kept in mPhotoDialog so the permission result for
        // 10003 can start the recording through it.
        mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this)

        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO), 10003)
        } else {
            mPhotoDialog!!.takeVideo()
        }
    }

    private fun selectFile() {
        // Request code 4 is routed to the album-and-file branch of onActivityResultAboveL, which
        // reads the picked URI from the returned intent.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 4)
    }

    /**
     * Answers each non-null callback with null, then clears both; a second call finds both null
     * and does nothing.
     */
    private fun releaseChooseFileCallback() {
        if (mUploadMessage != null) {
            mUploadMessage!!.onReceiveValue(null)
        }
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL!!.onReceiveValue(null)
        }
        mUploadMessagesAboveL = null
        mUploadMessage = null

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        shouldShowRequestPermissionRationale(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Walks the results and stops at the first denial, clearing isFileSelecting; reaching the last
     * index without a denial means all were granted and starts the action for the code. For 10001
     * with [GRANTED, DENIED] the loop breaks at index 1 and no camera opens. An empty result array
     * skips both loops.
     */
    private fun shouldShowRequestPermissionRationale(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        for (i in grantResults.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isFileSelecting = false
                break
            } else {
                if (i == grantResults.size - 1) {
                    if (requestCode == 10001) { // 相机权限
                        mPhotoDialog!!.openSysCamera()
                    }

                    if (requestCode == 10002) { // 相册存储权限
                        mPhotoDialog!!.choosePhoto()
                    }

                    if (requestCode == 10003) { // 录制视频权限
                        mPhotoDialog!!.takeVideo()
                    }
                }
            }
        }
        // Any result other than 0 (PERMISSION_GRANTED) answers the web callback with null. If that
        // permission is permanently denied and has a tip text, the tip is shown and the loop
        // stops, so at most one tip dialog appears.
        for (i in grantResults.indices) {
            if (grantResults[i] != 0) {
                releaseChooseFileCallback()
                if (PermissionCheck.somePermissionPermanentlyDenied(this, permissions[i])) {
                    var tipText = ""
                    when (permissions[i]) {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            tipText = "存储权限缺失，请尝试在手机应用权限管理中打开权限"
                        }
                        Manifest.permission.CAMERA -> {
                            tipText = "摄像头启动失败，请尝试在手机应用权限管理中打开权限"
                        }
                        Manifest.permission.RECORD_AUDIO -> {
                            tipText = "录音权限缺失，请尝试在手机应用权限管理中打开权限"
                        }
                    }
                    if (tipText.isNotEmpty()) {
                        val dialog = ConfirmOrTipDialog(this, ConfirmOrTipDialog.EnumDialogType.TIP)
                        dialog.setTipContent(tipText)
                        dialog.show()
                        break
                    }
                }
            }
        }
    }

    /**
     * Codes 0 and 2 are handled as camera captures, 1 as an album pick and 4 as a selectFile pick;
     * any other code is left to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 || requestCode == 1
                || requestCode == 2 || requestCode == 4) {
            onActivityResultAboveL(requestCode, resultCode, data)
        }
    }

    /**
     * 上传文件回调
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result answers whichever callback is pending with null.
        if (resultCode != Activity.RESULT_OK) {
            if (mUploadMessage != null) {
                mUploadMessage!!.onReceiveValue(null)
            }
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL!!.onReceiveValue(null)
            }
        } else {
            if (requestCode == 0 || requestCode == 2) { //相机
                if (mUploadMessage != null) {
                    // Camera results are read from mPhotoDialog.uri, not from the returned intent.
                    mUploadMessage!!.onReceiveValue(mPhotoDialog!!.uri)
                }
                if (mUploadMessagesAboveL != null) {
                    mUploadMessagesAboveL!!.onReceiveValue(arrayOf(mPhotoDialog!!.uri))
                }
            }
            if (requestCode == 1 || requestCode == 4) { //相册与文件
                // If the intent carries no URI, neither callback is called before both are cleared
                // below.
                val uri = data!!.data
                if (uri != null) {
                    if (mUploadMessage != null) {
                        mUploadMessage!!.onReceiveValue(uri)
                    }
                    if (mUploadMessagesAboveL != null) {
                        mUploadMessagesAboveL!!.onReceiveValue(arrayOf(uri))
                    }
                }
            }
        }
        // Clearing both callbacks and the flag on every path ends the pick, so the next chooser
        // request starts fresh.
        mUploadMessagesAboveL = null
        mUploadMessage = null
        isFileSelecting = false
    }

}
