/*
 * Hosts a two-tab pager of coupon record lists with a tab indicator. initData builds the adapter
 * from the parallel titles and fragments lists, then hands the indicator and pager to TabProxy,
 * which onDestroy releases. Tracking of "coupon_view" starts in onResume and ends in onPause, so
 * each visible period is paired.
 */
package app.zalletix.zpage.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.zalletix.R
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.ext.internalStartActivity
import app.zalletix.databinding.ActivityMyCouponBinding
import app.zalletix.proxy.TabProxy
import app.zalletix.zpage.me.adapter.MeFragmentAdapter
import com.buried.point.BPSDK
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 优惠券使用记录界面
 */
class CouponUseRecordActivity : BaseNetDataBindingActivity<ActivityMyCouponBinding>(R.layout.activity_my_coupon) {
  /**
   * Index-aligned with fragments: the title at position i labels the fragment at position i, so
   * both lists must change together.
   */
  private val titles = arrayListOf("已使用", "已过期")

  private val fragments = arrayListOf(
    CouponUseTypeFragment.newInstance(1, true),
    CouponUseTypeFragment.newInstance(3, true)
  )
  companion object{

    // Declared in the companion, so callers must import it and can call it on any Context.
    fun Context.startCouponUseRecordPager(){
      internalStartActivity(CouponUseRecordActivity::class.java)
    }
  }

  override fun initView() {
    super.initView()
    val tvTitle = findViewById<TextView>(R.id.tv_title)
    tvTitle.text = "优惠券使用记录"
    tvTitle.typeface = Typeface.DEFAULT_BOLD
    findViewById<ImageButton>(R.id.ibt_back).setOnClickListener {
      finishAnimation()
    }
  }

  override fun initData() {
    super.initData()
    val adapter = MeFragmentAdapter(supportFragmentManager, fragments.toList(), titles)
    // A limit equal to the page count (2 here) keeps both fragments alive while swiping.
    binding.vpMyCouponDetails.offscreenPageLimit = fragments.size
    binding.vpMyCouponDetails.adapter = adapter
    initTab(binding.magicMyCouponIndicator, binding.vpMyCouponDetails)

  }

  override fun onResume() {
    super.onResume()
    BPSDK.getInstance().startTrack("coupon_view")
  }

  override fun onPause() {
    super.onPause()
    BPSDK.getInstance().endTrack("coupon_view")
  }

  private fun initTab(indicator: MagicIndicator, viewPager: ViewPager) {
    // Assigned only here, via initData; if initData never ran, onDestroy throws
    // UninitializedPropertyAccessException.
    tabProxy = TabProxy.Builder()
      .addContext(this)
      .addMagicIndicator(indicator)
      .addViewPager(viewPager)
      .addIPagerTitleView(
        ColorTransitionPagerTitleView(this).apply {
          // These string resources must hold values Color.parseColor accepts, such as the #RRGGBB
          // form, or this throws IllegalArgumentException.
          normalColor = Color.parseColor(resources.getString(R.string.color_999))
          selectedColor = Color.parseColor(resources.getString(R.string.tv_color_222))
          // COMPLEX_UNIT_PX means 14 raw pixels, not scaled by density or font settings.
          setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
        }
      )
      .addIPagerIndicator(
        LinePagerIndicator(this).apply {
          mode = LinePagerIndicator.MODE_EXACTLY
          lineWidth = 50f
          yOffset = 22f
          setColors(Color.parseColor(resources.getString(R.string.main_color)))
          roundRadius = 5f
        }
      )
      .addIsAdjustMode(true)
      .build().apply {
        setTitleList(titles)
      }
  }

  private lateinit var tabProxy: TabProxy

  override fun onDestroy() {
    super.onDestroy()
    tabProxy.destroy()
  }
}
