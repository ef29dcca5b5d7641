/*
 * Binds gift-card face-value rows, each showing an amount, checked or unchecked styling, and
 * either a centre add button or an add/subtract quantity stepper. Click handlers change the item's
 * isChecked and quantity in place, and notifyDataSetChanged rebinds every row so the styling
 * follows that state. The registered listener hears when an item is added and, for checked rows,
 * the amount and quantity.
 */
package app.zalletix.zpage.giftscard.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.utils.TextSizeUtils
import app.zalletix.entity.resulte.GiftDetailMoneyEntity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GiftDetailMoneyRvAdapter : BaseQuickAdapter<GiftDetailMoneyEntity, BaseViewHolder>(R.layout.item_giftdetail_money) {

    /**
     * Stays null until setOnDissomeClickListener is called; most callbacks below skip it when
     * null.
     */
    private var mlistener: OnDissomeClickListener? = null
    override fun convert(helper: BaseViewHolder, item: GiftDetailMoneyEntity?) {

        if (item == null) return

        val ll_money = helper.getView<LinearLayout>(R.id.ll_money)
        val addSubLayout = helper.getView<LinearLayout>(app.zalletix.draleria.R.id.addSubLayout)
        val ivAddCenter = helper.getView<ImageView>(R.id.iv_add_center)
        val ivAdd = helper.getView<ImageView>(app.zalletix.draleria.R.id.iv_item_add)
        val ivSub = helper.getView<ImageView>(R.id.iv_item_sub)
        val tvNum = helper.getView<TextView>(app.zalletix.draleria.R.id.tv_item_num)

        // The amount is shown with a yuan sign in front and passed through TextSizeUtils for
        // display.
        helper.setText(R.id.tv_face_amount, TextSizeUtils.getTransferStrNewShare("¥" + item.money))

        if (item.isChecked) {
            ll_money.setBackgroundResource(R.drawable.bg_circle_support_color_radius8p)
            helper.setTextColor(R.id.tv_face_amount, mContext.resources.getColor(R.color.price_color))
            // Only a checked row that still shows the centre button switches to the stepper with
            // quantity 1, so later rebinds keep the quantity the user chose.
            if (ivAddCenter.visibility == View.VISIBLE) {
                ivAddCenter.visibility = View.GONE
                addSubLayout.visibility = View.VISIBLE
                item.quantity = 1
                tvNum.text = item.quantity.toString()
            }
            if (mlistener != null) {
                // Runs on every bind of a checked row, so each notifyDataSetChanged reports the
                // amount and quantity again.
                mlistener!!.onDissomeClick(item.money, item.quantity)
            }
        } else {
            ll_money.setBackgroundResource(R.drawable.bg_circle_white_radius8)
            helper.setTextColor(R.id.tv_face_amount, mContext.resources.getColor(R.color.tv_color_b2))
            ivAddCenter.visibility = View.VISIBLE
            addSubLayout.visibility = View.GONE
            // An unchecked row always goes back to the centre button with quantity 1.
            item.quantity = 1
        }

        ivAddCenter.setOnClickListener {
            ivAddCenter.visibility = View.GONE
            addSubLayout.visibility = View.VISIBLE
            item.quantity = 1
            tvNum.text = item.quantity.toString()
            mlistener?.onItemAddClick(this@GiftDetailMoneyRvAdapter)

            // Setting the flag and rebinding all rows applies the checked styling, and the
            // listener is then told through the checked-row path in convert.
            if (!item.isChecked) {
                item.isChecked = true
                notifyDataSetChanged()
            }
        }

        ivAdd.setOnClickListener {
            item.quantity++
            tvNum.text = item.quantity.toString()
            mlistener!!.onItemAddClick(this@GiftDetailMoneyRvAdapter)

            if (!item.isChecked) {
                item.isChecked = true
                notifyDataSetChanged()
            }
        }

        ivSub.setOnClickListener {
            // A checked row cannot go below 1; the toast is shown and the quantity stays the same.
            if (item.quantity == 1 && item.isChecked) {
                ToastCenter.init().showCenter("不能再少啦")
                return@setOnClickListener
            }

            // An unchecked row at 1 goes back to the centre button, and the decrement below then
            // sets its quantity to 0.
            if (item.quantity == 1) {
                addSubLayout.visibility = View.GONE
                ivAddCenter.visibility = View.VISIBLE
            }

            item.quantity--
            tvNum.text = item.quantity.toString()
            // Only checked rows report the new quantity.
            if (item.isChecked && mlistener != null) {
                mlistener!!.onDissomeClick(item.money, item.quantity)
            }
        }
    }

    fun setOnDissomeClickListener(listener: OnDissomeClickListener?) {
        mlistener = listener
    }

    interface OnDissomeClickListener {
        fun onDissomeClick(money: String, num: Int)
        fun onItemAddClick(adapter:BaseQuickAdapter<*, *>)
    }
}
