/*
 * Shows the rule of one promotion, fetched by its id, as HTML in a WebView, or an empty-state text
 * when there is nothing to show. startSupportRulePager passes the id as an intent extra. initData
 * reads it and either shows the empty state at once or requests the rule. Success and failure both
 * end in showRule, which shows exactly one of the two views. The subscription is kept so that
 * onDestroy can dispose of it.
 */
package app.zalletix.zpage.zhuli.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.prodetails.DetailsHelper

import io.reactivex.disposables.Disposable

/**
 * 助力活动规则: the rule text of one boost promotion (api/marketings/app/promotion-rule), shown as
 * the HTML the shop wrote; "暂无活动规则" when there is none.
 */
class SupportRuleActivity : BaseActivity() {

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_support_rule, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = "活动规则"
        DetailsHelper.getInstance().initWebView(findViewById(R.id.web_rule))
    }

    override fun initData() {
        super.initData()
        val promotionId = intent.getStringExtra(PROMOTION_ID)
        // A null or empty id skips the request and shows the empty state.
        if (TextUtils.isEmpty(promotionId)) {
            showRule(null)
            return
        }
        NetFactory.SERVICE_API.getPromotionRule(promotionId)
                .subscribe(object : SuccessObserver<String>() {
                    // Keeps the subscription so that onDestroy can cancel a reply still pending.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposable = d
                    }

                    override fun onSuccess(rule: String?) {
                        showRule(rule)
                    }

                    // A failed request shows the same empty state as a missing rule.
                    override fun onFail(code: String?, message: String?): Boolean {
                        showRule(null)
                        return false
                    }
                })
    }

    private fun showRule(rule: String?) {
        val webView = findViewById<WebView>(R.id.web_rule)
        val empty = findViewById<TextView>(R.id.tv_empty_rule)
        // Null or empty rule text hides the WebView and shows the empty text instead.
        if (TextUtils.isEmpty(rule)) {
            webView.visibility = View.GONE
            empty.visibility = View.VISIBLE
        } else {
            empty.visibility = View.GONE
            webView.visibility = View.VISIBLE
            // The rule passes through getHtmlData before it is loaded as UTF-8 HTML with no base
            // URL.
            webView.loadDataWithBaseURL(null, DetailsHelper.getInstance().getHtmlData(rule), "text/html", "utf-8", null)
        }
    }

    override fun onDestroy() {
        // Disposes of the request before the base teardown, so a late reply does not reach
        // showRule.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val PROMOTION_ID = "promotionId"

        /**
         * promotionId may be null; initData then shows the empty state without a request.
         */
        fun startSupportRulePager(context: Context, promotionId: String?) {
            val intent = Intent(context, SupportRuleActivity::class.java)
            intent.putExtra(PROMOTION_ID, promotionId)
            context.startActivity(intent)
        }
    }
}
