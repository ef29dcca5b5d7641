/*
 * Sets up the three friend-status pages of the invite screen and its tab bar. One fragment per
 * status (1, 2, 3) is created up front and shown in the pager in the same order as the titles. The
 * tab indicator is built from the pager. When the promotion arrives, notifyData hands its id to
 * every page, and each page loads now or once it is first shown. The owner calls destroy to
 * release the tab proxy.
 */
package app.zalletix.zpage.invitenew

import android.graphics.Color
import android.util.TypedValue
import androidx.fragment.app.Fragment
import app.zalletix.R
import app.zalletix.databinding.ActivityInviteNewGetCouponBinding
import app.zalletix.entity.resulte.InviteNewActiveInfoEntity
import app.zalletix.proxy.TabProxy
import app.zalletix.zpage.order.adapter.OrderFragmentAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 邀请有礼页底部的好友列表：按状态分三页（1 已邀请，2 已下单，3 已失效），活动信息到达后各页按活动加载。
 */
class InviteNewTabViewPagerControl(
    private val activity: InviteNewGetCouponActivity,
    private val binding: ActivityInviteNewGetCouponBinding
) {
    /**
     * Index i names the page for status i + 1, matching the fragments below.
     */
    private val titles = arrayOf("已邀请", "已下单", "已失效")
    /**
     * The same instances live for the whole control, so notifyData always reaches the fragments
     * the pager shows.
     */
    private val fragments: List<InviteNewDetailFragment> = listOf(
        InviteNewDetailFragment.newInstance(1),
        InviteNewDetailFragment.newInstance(2),
        InviteNewDetailFragment.newInstance(3)
    )
    private val tabProxy: TabProxy

    init {
        // With a limit of 3 and three pages, all of them stay alive off screen, so a page given
        // its promotion is not torn down by swiping.
        binding.viewPager.offscreenPageLimit = fragments.size
        // The adapter takes a Fragment list, hence the upcast of each page.
        binding.viewPager.adapter = OrderFragmentAdapter(activity.supportFragmentManager, fragments.map { it as Fragment }, titles)
        tabProxy = TabProxy.Builder()
            .addContext(activity)
            .addMagicIndicator(binding.tabLayout)
            .addViewPager(binding.viewPager)
            .addIPagerTitleView(ColorTransitionPagerTitleView(activity).apply {
                normalColor = Color.parseColor(activity.getString(R.string.color_999))
                selectedColor = Color.parseColor(activity.getString(R.string.tv_color_222))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            })
            .addIPagerIndicator(LinePagerIndicator(activity).apply {
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = activity.resources.getDimension(R.dimen.dp_16)
                lineHeight = activity.resources.getDimension(R.dimen.dp_3)
                roundRadius = activity.resources.getDimension(R.dimen.dp_2)
                setColors(Color.parseColor(activity.getString(R.string.main_color)))
            })
            .addIsAdjustMode(true)
            .build()
        // Sets the same three titles on the tab proxy as on the adapter.
        tabProxy.setTitleList(titles)
    }

    /**活动信息到达：各页按该活动加载好友列表*/
    fun notifyData(infoEntity: InviteNewActiveInfoEntity) {
        // Every page gets the same promotion id. Calling this again with a new id makes each page
        // reload.
        fragments.forEach { it.setPromotionId(infoEntity.promotionId) }
    }

    fun destroy() {
        tabProxy.destroy()
    }
}
