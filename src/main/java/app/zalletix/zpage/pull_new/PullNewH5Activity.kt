/*
 * Hosts an H5 page in a bridge web view and answers four named calls from the page: share, lottery
 * page jumps, customer info and the login token. initData wires up the bridge, replaces the web
 * view client so the page title is copied into the toolbar, and then loads the url passed in the
 * "pull_new" extra. A lottery url without a scope is replaced by one rebuilt from the saved store
 * info and the login state. The companion builds these lottery urls and starts the activity. Back
 * first steps through the web history before closing the screen.
 */
package app.zalletix.zpage.pull_new

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.dialog.SharePopDialog
import app.zalletix.entity.resulte.LoginResult
import app.zalletix.entity.resulte.LotteryH5ResultData
import app.zalletix.entity.resulte.ShareConfig
import app.zalletix.entity.resulte.ShareEntity
import app.zalletix.remote.NetFactory
import app.zalletix.rn.module.result.MarkResultData
import app.zalletix.view.BridgeWebViewBuilder
import app.zalletix.zpage.commodity.SharePresenter
import app.zalletix.zpage.coupon.CouponNewActivity
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent
import app.draleria.bussinessutils.rxbus.RxBus

import com.google.gson.Gson
import com.lorrolor.jsbridge.BridgeWebView
import com.lorrolor.jsbridge.BridgeWebViewClient
import com.lorrolor.jsbridge.CallBackFunction

/**
 * desc  : 新人拉新
 */
class PullNewH5Activity : BaseActivity(), BridgeWebViewBuilder.H5BridgeHandler {

    private lateinit var bridgeWebViewBuilder: BridgeWebViewBuilder
    private lateinit var bridgeWebView: BridgeWebView
    /**
     * Parsed from the stored info string in initData and read with !! when the page asks for
     * customer info, so it must parse to a non-null value by then.
     */
    private var customerInfoBean: LoginResult.CustomerInfoBean? = null

    private val gson: Gson by lazy{ Gson()}
    private lateinit var sharePopDialog: SharePopDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_web_h5, R.layout.title_default)
        // The back button is looked up only after the base onCreate overload has inflated the
        // content and title layouts.
        findViewById<ImageButton>(R.id.ibt_back).setOnClickListener { backClick() }
    }


    private fun backClick() {
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.goBack()
        } else {
            finishAnimation()
        }
    }

    override fun initData() {
        super.initData()
        isCustomerDealBackClick(true)
        bridgeWebView = findViewById<BridgeWebView>(R.id.JsBridgeWebView)
        customerInfoBean = gson.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean::class.java)
        // Built once and reused by every share that isn't a mini program; the activity is
        // registered as its dismiss listener.
        sharePopDialog = SharePopDialog(this).apply {
            addShareWxTimeLine()
            setOnDismissListener(this@PullNewH5Activity)
        }

        // Each tag registered here is routed to handler() below; a tag that isn't registered never
        // reaches it.
        bridgeWebViewBuilder = BridgeWebViewBuilder.Builder()
            .addBridgeWebView(bridgeWebView)
            .addRegisterHandler(KEYSHARE, this)
            .addRegisterHandler(KEYCUSTOMEID, this)
            .addRegisterHandler(KEYLOTTERY, this)
            .addRegisterHandler(KEY_GET_TOKEN, this)
            .build()

        bridgeWebView.webViewClient = object : BridgeWebViewClient(bridgeWebView) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Keeps the previous title when the loaded page has none, so the toolbar is not
                // blanked.
                if (view?.title.isNullOrEmpty()) return
                findViewById<TextView>(R.id.tv_title).text = view?.title
            }
        }
        // Bypasses the cache so each load fetches the page again.
        bridgeWebView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        intent.getStringExtra("pull_new")?.let {
            if (it.isNotEmpty()) {
                // Trace: a url containing the lottery path and no "scope" is rebuilt through
                // getLotteryUrl; a lottery url ending in "&scope=2" loads as given; any other url
                // loads unchanged. A missing or empty extra loads nothing.
                if (!it.contains(LOTTERY_PAGE_KEY) || it.contains("scope")) {
                    bridgeWebViewBuilder.loadUrl(it)
                } else {
                    bridgeWebViewBuilder.loadUrl(getLotteryUrl(this))
                }
            }
        }
    }

    private fun showSharePop(shareEntity: ShareEntity, function: CallBackFunction) {
        // Maps the page's fields onto ShareConfig: the title becomes the content, webpageUrl the
        // mini path and thumbData the share url. A new presenter anchors the popup to the web
        // view, and tapping an item answers the page with an empty string.
        val shareConfig = ShareConfig()
        shareConfig.shareContent = shareEntity.title
        shareConfig.miniPath = shareEntity.webpageUrl
        shareConfig.shareUrl = shareEntity.thumbData
        val sharePresenter = SharePresenter()
        sharePresenter.hideSharePop()
        sharePresenter.showSharePop(
            bridgeWebView,
            shareConfig,
            false,
            SharePopDialog.onItemCLickListener { function.onCallBack("") })
    }

    override fun handler(tag: String, data: String, function: CallBackFunction) {
        when (tag) {
            KEYSHARE -> {
                val shareEntity = gson.fromJson(data, ShareEntity::class.java)
                Log.e(javaClass.simpleName, shareEntity.toString())
                // Only the exact string "yes" takes the mini program path; any other value,
                // including null, goes to the reusable dialog.
                if ("yes" == shareEntity.isMiniPrograme) {
                    //跳小程序
                    showSharePop(shareEntity, function)
                } else {
                    //跳分享
                    sharePopDialog.buildWxH5Req(shareEntity, 0, 1)
                    // If the dialog is already showing, the request is rebuilt but the dialog is
                    // not shown a second time.
                    if (!sharePopDialog.isShowing) {
                        sharePopDialog.showAtLocation(
                            bridgeWebView,
                            Gravity.BOTTOM,
                            0,
                            0
                        )
                    }
                }
            }
            KEY_GET_TOKEN -> {
                // only a page of the app's own H5 host gets the login token
                function.onCallBack(if (NetFactory.isH5Page(bridgeWebView.url)) LoginManager.getInstance().token else "")
            }
            KEYLOTTERY -> {
                // Page types 1 to 5 each open a screen, and any other value does nothing. Type 1
                // posts an event asking the main screen to switch to its fragment, then closes
                // this page.
                when (gson.fromJson(data, LotteryH5ResultData::class.java).pageType) {
                    1 -> {
                        //首页
                        RxBus.getDefault().post(ShoppingCartEvent().ToMainFragment(true))
                        finishAnimation()
                    }
                    2 -> CouponNewActivity.startMyCouponPager(this)
                    3 -> UIHelper.startToPlatinumActivity(this, "")
                    4 -> UIHelper.startTMyPrizeActivity(this)
                    5 -> UIHelper.startToIntegralActivity(this)
                }
            }
            KEYCUSTOMEID -> {
                // Replies with status 0, an empty message and the customer id as a string; the !!
                // throws if the stored info did not parse.
                val markResultData = MarkResultData().apply {
                    message = ""
                    status = 0
                    this.data = MarkResultData.DataBean().apply {
                        customerId = customerInfoBean!!.customerId.toString()
                    }
                }
                function.onCallBack(gson.toJson(markResultData))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bridge builder after the base teardown has run.
        bridgeWebViewBuilder.destroy()
    }

    companion object {

        //需要注册的事件 供H5调用的方法tag
        private const val KEYSHARE = "shareWechat"
        private const val KEYLOTTERY = "lotteryPageJump"
        private const val KEYCUSTOMEID = "getAppCustomerInfo"
        private const val KEY_GET_TOKEN = "getAndroidToken"
        private const val LOTTERY_PAGE_KEY = "/#/pageMain/lotteryWheel/lotteryWheel"
        private const val testUrl = "http://203.0.113.12:8080/#/actives/pullCustomer"

        fun getLotteryUrl(context: Context) :String{
            // Uses the saved store's channelId, or the app's default channel string when no store
            // info is saved.
            val channelId = MatchedStoreInfoHelper.INSTANCE.getSaveMatcherStoreInfo()?.channelId
                ?: context.getString(R.string.easy_channel_id)
            return getLotteryUrl(context, channelId)
        }
        private fun getLotteryUrl(context: Context, channelId:String) :String{
            // Falls back to "0" when no store info is saved.
            val storeId = MatchedStoreInfoHelper.INSTANCE.getSaveMatcherStoreInfo()?.storeId ?: "0"
            val appName = context.getString(R.string.app_h5_name)
            val customerId = LoginManager.getInstance().userInfo.customerId
            val token = LoginManager.getInstance().token
            // Built fresh on each call so it carries the current login state. The path is
            // LOTTERY_PAGE_KEY, the same path initData checks for when deciding whether to rebuild
            // a url.
            return "https://mini-app.example$LOTTERY_PAGE_KEY?appName=${appName}&customerId=${customerId}&channelId=${channelId}&storeId=${storeId}&token=${token}"
        }
        fun startLotteryPage(context: Context, scope:Int = -1, channelId: String? = null){
            // A scope of -1 means no scope. For example, scope 3 appends "&scope=3", which makes
            // initData load the url exactly as given instead of rebuilding it.
            val url = if (channelId == null)getLotteryUrl(context) else getLotteryUrl(context, channelId)
            InternalIntent.internalStartActivity(
                context,
                PullNewH5Activity::class.java,
                arrayOf(
                    "pull_new" to (if (scope != -1) "$url&scope=$scope" else url)
                )
            )
        }

        /**
         * Opens any url. A lottery-path url without a scope is still replaced in initData by a
         * freshly built one.
         */
        fun Context.startPullNewH5Page(
            url: String
        ) {
            InternalIntent.internalStartActivity(
                this,
                PullNewH5Activity::class.java,
                arrayOf(
                    "pull_new" to url
                )
            )
        }
    }
}
