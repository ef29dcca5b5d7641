/*
 * Renders a single banner row for the points page inside a vlayout DelegateAdapter. getItemCount
 * uses the first decoration module to decide whether the row shows. It returns zero for a null
 * model, for no modules, for newcomer-only content when the user is not a newcomer, or for any
 * moduleType other than 1. onBindViewHolder parses the module's extend JSON, sizes a nested
 * RecyclerView, and has AdvertHelper fill a list of child adapters that the holder's own
 * DelegateAdapter shows. Assigning model refreshes the whole adapter.
 */
package app.zalletix.zpage.integral.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.App
import app.zalletix.common.utils.Convert
import app.zalletix.entity.resulte.DecorationEntity
import app.zalletix.entity.resulte.DecorationExtendEntity
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.help.AdvertHelper
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.android.net.remote.GsonProvider

/**
 *desc   : 积分页广告banner
 */
class IntegralAdBannerAdapter: DelegateAdapter.Adapter<IntegralAdBannerAdapter.IntegralADBannerViewHolder>(){
    var model: DecorationEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * This list is reused across binds and cleared at each bind, so child adapters from an earlier
     * bind do not pile up.
     */
    private val adapterList = mutableListOf<DelegateAdapter.Adapter<*>>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegralADBannerViewHolder {
        return IntegralADBannerViewHolder(Decoration.createView(parent.context, R.layout.item_intergral_ad_baner, parent, false))
    }

    override fun onBindViewHolder(holder: IntegralADBannerViewHolder, position: Int) {
        adapterList.clear()
        holder.delegateAdapter.clear()
        // Binding happens only when getItemCount returned 1, which needs a non-null model with at
        // least one module. The cast fails if the first entry is not a DecorationModule.
        val moduleData = model!!.moduleDatas[0] as DecorationEntity.DecorationModule
        val extendEntity = Convert.fromJson(moduleData.extend, DecorationExtendEntity::class.java)
        //按屏宽等比设置高度
        holder.recyclerView.layoutParams = holder.recyclerView.layoutParams.apply {
            // The height is scaled against a width of 750 units, so module_height 300 on a 1080 px
            // screen gives 300 * 1080 / 750 = 432, with integer division truncating.
            height = extendEntity.module_height * Decoration.screenWidth() / 750
        }

       val advertHelper = AdvertHelper()
        val itemMargin = Decoration.getDp10()
        advertHelper.setDivideDp(Decoration.getDp6())
        advertHelper.setMargins(itemMargin, itemMargin)
        advertHelper.setRoundCorner(itemMargin)
        advertHelper.setNeedItemDecoration(true)
        // adapterList is handed to AdvertHelper along with the divider, margins and corner radius
        // set above.
        advertHelper.startDecoration(adapterList, moduleData, extendEntity)
        holder.delegateAdapter.setAdapters(adapterList)
        holder.recyclerView.adapter = holder.delegateAdapter

    }

    override fun getItemCount(): Int {
        return  model?.run modelRun@{
            if (this.moduleDatas == null || this.moduleDatas.size == 0)
                return@modelRun 0
            val moduleData = this.moduleDatas[0] as DecorationEntity.DecorationModule
            // 新人可见判断
            val extend = moduleData.extend
            if (!TextUtils.isEmpty(extend)){
                // A null parse result skips the newcomer check and falls through to the moduleType
                // test.
                val extendEntity = GsonProvider.getInstance().get().fromJson(extend, DecorationExtendEntity::class.java)
                extendEntity?.run {
                    // The row is hidden when showType is "1" and the app context reports that the
                    // user is not a newcomer.
                    if (!TextUtils.isEmpty(showType) && showType == "1" && (!App.getContext().isNewcomer) ){
                        return@modelRun 0
                    }
                 }
            }
            if (moduleData.moduleType == 1)
               return@modelRun 1
            return@modelRun 0
        } ?: 0
    }

    /**
     * Each holder owns its own VirtualLayoutManager and DelegateAdapter, and nested scrolling is
     * turned off for the inner list.
     */
    inner class IntegralADBannerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val recyclerView = getView<RecyclerView>(R.id.recyclerView)
        val layoutManager = VirtualLayoutManager(itemView.context)
        val delegateAdapter = DelegateAdapter(layoutManager)
        init {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = delegateAdapter
            recyclerView.isNestedScrollingEnabled = false
        }
    }
    /**
     * Lays out this adapter's single item as one row.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
