/*
 * Shows a bottom-anchored list of payment options and reports the tapped row's position to the
 * caller. The dialog owns one SwitchPayWayDialogAdapter: assigning listener forwards the callback
 * into it, and setData replaces the adapter's rows. Each row is rendered either as the stored
 * balance, when it has no card number, or as a named card with its number on a second line.
 */
package app.zalletix.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.entity.resulte.PayList
import app.draleria.bussinessutils.base.BaseDialog
import app.draleria.bussinessutils.utils.SpanUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SwitchPriorityPayWayDialog(context: Context): BaseDialog(context,R.style.dialog_bottom) {

    /**
     * The setter pushes the callback into the adapter. The null initializer does not run the
     * setter, which matters because mAdapter is declared below it.
     */
    var listener: ((Int)->Unit)?=null
        set(value) {
            mAdapter.listener=value
            field=value
        }

    private val mAdapter= SwitchPayWayDialogAdapter()
    init {
        setContentView(R.layout.layout_switch_pay_way)
        canceledOnTouchOutside(true)
        .dimAmount(0.6f)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet whose height
        // follows the list.
        layoutParams(ViewGroup.LayoutParams(-1,-2))
        window?.attributes?.gravity=Gravity.BOTTOM
        initRecyclerView()
        initListener()
    }

    private fun initRecyclerView(){
        findViewById<RecyclerView>(R.id.recyclerView).adapter=mAdapter

    }

    private fun initListener(){
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    fun setData(payList:List<PayList>){
        mAdapter.setNewData(payList)
    }

    class SwitchPayWayDialogAdapter: BaseQuickAdapter<PayList, BaseViewHolder>(R.layout.item_switch_pay_way) {
        var listener: ((Int)->Unit)?=null

        override fun convert(helper: BaseViewHolder?, item: PayList?) {
            helper?.let {
                val itemHelper=it
                item?.let {
                    SpanUtils.with(itemHelper.getView(R.id.tvBalance)).apply {
                        // A null strCardNo marks the balance entry, which is shown with a fixed
                        // label and the balance icon; any other row uses strPayName and the card
                        // icon.
                        if (it.strCardNo == null) {
                            append("余额").setBold()
                                .append(" (剩余¥ ${it.decDeposit})").setBold()
                                .setForegroundColor(itemHelper.itemView.context.findColor(R.color.price_color))
                            itemHelper.getView<ImageView>(R.id.imgPayTypeLogo).setImageResource(R.drawable.img_payment_balance)
                        } else {
                            append(it.strPayName).setBold()
                                .append(" (剩余¥ ${it.decDeposit})").setBold()
                                .setForegroundColor(itemHelper.itemView.context.findColor(R.color.price_color))
                                .append("\n${it.strCardNo}").setFontSize(13,true)
                                .setForegroundColor(itemHelper.itemView.context.findColor(R.color.gray_999999))
                            itemHelper.getView<ImageView>(R.id.imgPayTypeLogo).setImageResource(R.drawable.img_payment_card)
                        }

                    }.create()
                    itemHelper.setVisible(R.id.payWayMoreLogo,it.isDefaultPayWay)
                    // The divider is hidden only on the last row: with three rows, position 2
                    // equals size - 1.
                    itemHelper.setVisible(R.id.line,itemHelper.adapterPosition != data.size -1)
                    itemHelper.itemView.setOnClickListener {
                        // The position is read at click time, and the listener gets only that
                        // index, so the caller maps it back to the list passed to setData.
                        listener?.invoke(itemHelper.adapterPosition)
                    }

                }
            }
        }

    }
}
