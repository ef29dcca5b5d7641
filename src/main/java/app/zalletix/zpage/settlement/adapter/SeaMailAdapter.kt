/*
 * The check state is read from and written to the entity's customerInfo instead of being held
 * here. A new entity from setData therefore brings its own state. The activity is kept only to
 * open the agreement page and to read the app name.
 */
package app.zalletix.zpage.settlement.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.h5.presenter.WebPageHandlePresenter
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.SettlementActivity
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * 跨境直邮协议行：订单含跨境商品（commodityType 1 或 2）时显示，勾选结果记在
 * customerInfo.isCheckSeaMailAgreement，提交订单前检查；点协议名打开直邮协议页。
 */
class SeaMailAdapter(private val activity: SettlementActivity) : DelegateAdapter.Adapter<SeaMailAdapter.ViewHolder>() {

    private var entity: NewConfirmShopEntity? = null

    fun setData(entity: NewConfirmShopEntity) {
        this.entity = entity
        notifyDataSetChanged()
    }

    /**
     * False while no entity is set or modules is null. A single item of commodityType 1 or 2 in
     * any module is enough to show the row.
     */
    private fun isSeaMail(): Boolean = entity?.modules?.any { module ->
        module.items.any { it.commodityType == 1 || it.commodityType == 2 }
    } ?: false

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getItemCount(): Int = if (isSeaMail()) 1 else 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement_sea_mail, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no customerInfo the bind stops here and the row is not set up.
        val customerInfo = entity?.customerInfo ?: return
        // The listener is detached before isChecked is set, so restoring the stored state does not
        // write into a previous entity's customerInfo.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = customerInfo.isCheckSeaMailAgreement
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            customerInfo.isCheckSeaMailAgreement = isChecked
        }
        holder.agreement.setOnClickListener {
            // Opens the agreement address with the app name appended as a title query parameter.
            WebPageHandlePresenter(activity).startPage(Constants.GLOBAL_AGREEMENT + "?title=" + activity.getString(R.string.app_name), true)
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val check: CheckBox = getView(R.id.cbSeaMailAgreement)
        val agreement: TextView = getView(R.id.tvSeaMailAgreement)
    }
}
