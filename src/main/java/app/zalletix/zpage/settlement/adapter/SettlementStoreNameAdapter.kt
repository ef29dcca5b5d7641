/*
 * Shows one row with the store name for the current order, or nothing when no name is found.
 * storeName is worked out again on every count and bind, first from the SpManager store and then
 * from the entity, so the row follows changes in either one after a refresh.
 */
package app.zalletix.zpage.settlement.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.SpManager
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * 结算页的门店名称行：当前下单的门店。门店名取当前选中的门店，没有时取第一个门店模块的标题。
 */
class SettlementStoreNameAdapter : DelegateAdapter.Adapter<SettlementStoreNameAdapter.ViewHolder>() {

    private var entity: NewConfirmShopEntity? = null

    fun setEntity(entity: NewConfirmShopEntity?) {
        this.entity = entity
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    /**
     * The row is hidden when there is no entity or when neither source gives a name.
     */
    override fun getItemCount(): Int = if (storeName().isNullOrEmpty()) 0 else 1

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement_store_name, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.storeName.text = storeName()
    }

    private fun storeName(): String? {
        val current = entity ?: return null
        // A non-empty name on the stored current store always wins over the entity's modules, even
        // when an entity is set.
        val name = SpManager.getInstance().currentStore?.name
        if (!name.isNullOrEmpty()) return name
        // Otherwise the title of the first module whose group type is o2O is used; with no such
        // module the result is null.
        return current.modules.firstOrNull { it.moduleBaseInfo.moduleGroupType.o2O }?.moduleBaseInfo?.title
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val storeName: TextView = getView(R.id.tvSettlementStoreName)
    }
}
