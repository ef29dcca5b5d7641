/*
 * Hosts the user's online and offline coupon pages in a ViewPager with a MagicIndicator tab strip,
 * plus a title-bar button that opens the usage record page. initData installs the adapter and
 * tabs, and then selectTab picks the page from the "tab" extra. onNewIntent repeats that pick when
 * an existing instance is reused. titles and fragments must keep the same length and order. Page
 * view time is tracked from onResume to onPause.
 */
package app.zalletix.zpage.coupon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.zalletix.R
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.databinding.ActivityMyCouponBinding
import app.zalletix.proxy.TabProxy
import app.zalletix.zpage.coupon.CouponUseRecordActivity.Companion.startCouponUseRecordPager
import app.zalletix.zpage.me.adapter.MeFragmentAdapter
import com.buried.point.BPSDK
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 我的优惠券：线上券、线下券两页（未使用的券），标题栏右侧进入优惠券使用记录。
 * 以 "tab" 传入要打开的页（0 线上券，1 线下券）。
 */
class CouponNewActivity : BaseNetDataBindingActivity<ActivityMyCouponBinding>(R.layout.activity_my_coupon) {

    companion object {
        private const val KEY_TAB = "tab"
        /**
         * These values are also the ViewPager indices of the two pages.
         */
        private const val TAB_ON_LINE = 0
        private const val TAB_OFF_LINE = 1

        /**打开我的优惠券（线上券）*/
        @JvmStatic
        fun startMyCouponPager(context: Context) {
            InternalIntent.internalStartActivity(context, CouponNewActivity::class.java, KEY_TAB to TAB_ON_LINE)
        }

        /**打开我的优惠券的线下券页*/
        @JvmStatic
        fun startMyLineOffCouponPager(context: Context) {
            InternalIntent.internalStartActivity(context, CouponNewActivity::class.java, KEY_TAB to TAB_OFF_LINE)
        }
    }

    private val titles = arrayListOf("线上券", "线下券")

    /**与 titles 按下标对应*/
    private val fragments: List<Fragment> = arrayListOf(
        CouponUseTypeFragment.newInstance(CouponUseTypeFragment.USE_TYPE_ON_LINE, false),
        CouponUseTypeFragment.newInstance(CouponUseTypeFragment.USE_TYPE_OFF_LINE, false)
    )

    /**
     * Built in initTab and destroyed in onDestroy.
     */
    private var tabProxy: TabProxy? = null

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).apply {
            text = "我的优惠券"
            typeface = Typeface.DEFAULT_BOLD
        }
        findViewById<ImageButton>(R.id.ibt_back).setOnClickListener {
            finishAnimation()
        }
        findViewById<TextView>(R.id.tv_add).apply {
            visibility = View.VISIBLE
            text = "使用记录"
            setOnClickListener { startCouponUseRecordPager() }
        }
    }

    override fun initData() {
        super.initData()
        // The limit equals the page count, 2, so both coupon fragments stay alive when the user
        // switches tabs.
        binding.vpMyCouponDetails.offscreenPageLimit = fragments.size
        binding.vpMyCouponDetails.adapter = MeFragmentAdapter(supportFragmentManager, fragments, titles)
        initTab(binding.magicMyCouponIndicator, binding.vpMyCouponDetails)
        // Runs after the adapter is set, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        selectTab(intent)
    }

    /**核销完成后回到本页（singleTop）时切到传入的页*/
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Storing the new intent keeps getIntent in step with the tab just selected.
            setIntent(it)
            selectTab(it)
        }
    }

    private fun selectTab(intent: Intent) {
        // A missing extra opens the online page. An out-of-range value such as 5 leaves the pager
        // where it is.
        val tab = intent.getIntExtra(KEY_TAB, TAB_ON_LINE)
        if (tab in fragments.indices) {
            binding.vpMyCouponDetails.currentItem = tab
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with endTrack in onPause, so each visible stretch is tracked under "coupon_view".
        BPSDK.getInstance().startTrack("coupon_view")
    }

    override fun onPause() {
        super.onPause()
        BPSDK.getInstance().endTrack("coupon_view")
    }

    private fun initTab(indicator: MagicIndicator, viewPager: ViewPager) {
        // Passes the indicator, the pager, a styled title view and a line indicator to TabProxy,
        // then sets the titles on the built proxy.
        tabProxy = TabProxy.Builder()
            .addContext(this)
            .addMagicIndicator(indicator)
            .addViewPager(viewPager)
            .addIPagerTitleView(
                ColorTransitionPagerTitleView(this).apply {
                    // Each colour resource must be a string that Color.parseColor accepts;
                    // otherwise it throws IllegalArgumentException.
                    normalColor = Color.parseColor(resources.getString(R.string.color_999))
                    selectedColor = Color.parseColor(resources.getString(R.string.tv_color_222))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }
            )
            .addIPagerIndicator(
                LinePagerIndicator(this).apply {
                    // MODE_EXACTLY draws the underline at the fixed lineWidth rather than at the
                    // title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = resources.getDimension(R.dimen.dp_16)
                    lineHeight = resources.getDimension(R.dimen.dp_3)
                    yOffset = resources.getDimension(R.dimen.dp_6)
                    roundRadius = resources.getDimension(R.dimen.dp_2)
                    setColors(Color.parseColor(resources.getString(R.string.main_color)))
                }
            )
            .addIsAdjustMode(true)
            .build().apply {
                setTitleList(titles)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // tabProxy is still null if initData never ran.
        tabProxy?.destroy()
    }
}
