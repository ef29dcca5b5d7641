/*
 * Shows a title taken from the launching intent and the rule text held in
 * CouponPackageJumpDataHelper, rendered as HTML with tappable links. startCouponPackageRulePager
 * passes only the title, so the caller must set the content before calling it. Otherwise the page
 * shows whatever content was set last, or nothing.
 */
package app.zalletix.zpage.coupon.buy

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.zalletix.R
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.ext.InternalIntent

/**
 * 规则页（购券协议、优惠券使用细则、邀新活动规则）：标题以 "title" 传入，内容由
 * CouponPackageJumpDataHelper 在打开前放入，可为 HTML。
 */
class CouponPackageRuleActivity : BaseActivity() {

    companion object {
        private const val KEY_TITLE = "title"

        @JvmStatic
        fun startCouponPackageRulePager(context: Context, title: String) {
            InternalIntent.internalStartActivity(context, CouponPackageRuleActivity::class.java, KEY_TITLE to title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_coupon_package_rule, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).apply {
            text = intent.getStringExtra(KEY_TITLE) ?: ""
            typeface = Typeface.DEFAULT_BOLD
        }
        // Content that was never set shows as an empty body.
        val content = CouponPackageJumpDataHelper.getInstance().ruleContent ?: ""
        findViewById<TextView>(R.id.ruleContent).apply {
            // Newlines become <br/> first, because HTML parsing would otherwise collapse them. For
            // example, "a\nb" in plain text still shows on two lines.
            text = HtmlCompat.fromHtml(content.replace("\n", "<br/>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // Without LinkMovementMethod, links in the HTML would be shown but would not respond
            // to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
