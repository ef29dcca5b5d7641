/*
 * Shows one agreement checkbox while the entity has a deposit presale module. The agreed state
 * lives in isAgree, whose setter refreshes the row, and the checkbox writes to it through agree().
 * Outside code can set isAgree to tick the box.
 */
package app.zalletix.zpage.settlement.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import app.zalletix.R
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * 定金预售协议行：订单是定金预售时显示"同意定金不退"的勾选框。
 * isAgree 未勾选时提交订单会先弹预售说明，确认后置为 true。
 */
class SettlementEarnestAgreementAdapter : DelegateAdapter.Adapter<SettlementEarnestAgreementAdapter.ViewHolder>() {

    private var entity: NewConfirmShopEntity? = null

    var isAgree: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setEntity(entity: NewConfirmShopEntity) {
        this.entity = entity
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getItemCount(): Int = if (entity?.isHavePreSaleDepositModule() == true) 1 else 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement_earnest_agreement, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dropping the listener first stops the programmatic isChecked from calling agree and
        // refreshing again.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = isAgree
        holder.check.setOnCheckedChangeListener { _, isChecked -> agree(isChecked) }
    }

    private fun agree(checked: Boolean) {
        // Only a real change sets isAgree, so its setter's refresh runs once per change.
        if (isAgree != checked) {
            isAgree = checked
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val check: CheckBox = getView(R.id.cbEarnestAgreement)
    }
}
