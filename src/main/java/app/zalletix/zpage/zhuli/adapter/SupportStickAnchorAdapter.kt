/*
 * Shows a single sticky row, pinned by a StickyLayoutHelper, that holds a MagicIndicator tab strip
 * with one tab per entry in titles. The strip is built once, through TabProxy, on the first bind.
 * It uses a custom title view that enlarges and bolds the selected tab and a line indicator sized
 * from dimension resources. Tapping tab t posts event code 11 on AppEventBus with the promotionId
 * of the t-th supportList entry and tracks a tab click. This relies on titles and supportList
 * lining up by index. getTabProxy hands the proxy to callers, and it is null until the row has
 * been bound.
 */
package app.zalletix.zpage.zhuli.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.event.AppEventBus
import app.zalletix.entity.resulte.StartTimeScopePromotionBean
import app.zalletix.proxy.TabProxy
import app.zalletix.view.customeview.CustomerLinePagerIndicator
import app.zalletix.zpage.decoration.Decoration

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import com.buried.point.BPSDK

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SupportStickAnchorAdapter(supportList: List<StartTimeScopePromotionBean>, titles : ArrayList<String?>) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in the tab click handler, indexed by the tapped tab position. A tab index past its
     * end would throw.
     */
    private var mSupportList : List<StartTimeScopePromotionBean>? = null
    private val titles : List<String?>
    init {
        mSupportList = supportList
        this.titles = titles
    }
    /**
     * Null until the first onBindViewHolder. It also acts as the guard that stops later rebinds
     * from building a second strip.
     */
    private var tabProxy : TabProxy? = null


    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_support_active_stick_ancher, viewGroup, false)
        return StickAnchorHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return  StickyLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (tabProxy == null){

            // Sizes are raw pixels (COMPLEX_UNIT_PX), so they are not scaled by density: 14px
            // unselected and 16px selected, per SelectBigPagerTitleView.
            val selfDefinedTitleView = SelectBigPagerTitleView(holder.itemView.context)
            selfDefinedTitleView.normalColor = Color.parseColor("#666666")
            selfDefinedTitleView.selectedColor = Color.parseColor("#222222")
            selfDefinedTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f)
            selfDefinedTitleView.setPadding(Decoration.getDp10(),0, Decoration.getDp10(), 0)

            // The line indicator is 3dp high and 18dp wide with 2dp rounded corners, and its
            // gradient holds only main_color.
            val indicator = CustomerLinePagerIndicator(holder.itemView.context)
            indicator.mode = 2
            /** 自定义颜色 */
            indicator.setGradientColor(
                    intArrayOf(holder.itemView.context.resources.getColor(R.color.main_color)
            ))
            indicator.roundRadius = holder.itemView.context.resources.getDimension(R.dimen.dp_2)
            indicator.lineHeight = Decoration.getDistance(R.dimen.dp_3).toFloat()
            indicator.lineWidth = Decoration.getDistance(R.dimen.dp_18).toFloat()

            // The MagicIndicator comes from this row's own layout, so the strip is tied to the
            // first holder bound.
            tabProxy = TabProxy.Builder()
                    .addContext(holder.itemView.context)
                    .addMagicIndicator(holder.itemView.findViewById<MagicIndicator>(R.id.indicator))
                    .addIPagerTitleView(selfDefinedTitleView)
                    .addIPagerIndicator(indicator)
                    .build()
            tabProxy?.let {
                if (titles!=null){
                    // These strings become the tab labels, one per tab, in list order.
                    it?.setTitleList(titles)
                }
            }
            // The observer gets the tapped index. For example, tapping the second tab gives t = 1
            // and posts the promotionId of mSupportList[1].
            tabProxy?.setTabOnClickObserver(object :BaseObserver<Int>(){
                override fun onNext(t: Int) {
                    super.onNext(t)
                    AppEventBus.getInstance().post(11,mSupportList!![t].promotionId)
                    BPSDK.getInstance().track(holder.itemView.context,"assist_tab_click")
                }
            })
        }
    }

    /**
     * Returns null if called before the row has been bound.
     */
    fun getTabProxy():TabProxy?{
       return tabProxy
    }



    /**
     * A single row, the sticky tab strip.
     */
    override fun getItemCount(): Int {
        return 1
    }
    inner class StickAnchorHolder( itemView : View) : RecyclerView.ViewHolder(itemView){

    }
    /**
     * On selection the tab text switches to 16px fake-bold, and on deselection back to 14px
     * regular. The super calls keep the base class's own handling.
     */
    inner class SelectBigPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context){
        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,16f)
            paint.isFakeBoldText = true
        }
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,14f)
            paint.isFakeBoldText = false
        }
    }
}
