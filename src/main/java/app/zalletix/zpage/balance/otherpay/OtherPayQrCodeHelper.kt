/*
 * Builds the list of other payment options for the balance page: a fixed set of three strategies
 * is filtered down to those whose checkInstalled returns true, and that list feeds both a height
 * estimate and a RecyclerView. calculateShouldShowHeight lets a caller size the container before
 * binding, while bindingRecycler attaches the adapter, a divider decoration and the visibility.
 * Each call re-runs the installed checks, so the height matches the list only if install state is
 * unchanged between the two calls.
 */
package app.zalletix.zpage.balance.otherpay

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.findDrawable
import app.zalletix.common.utils.DisplayUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 其他支付方式二维码查看(微信、云闪付、支付宝)
 */
class OtherPayQrCodeHelper(private val activity: Activity,private val isDark:Boolean=true) {

    /**
     * The order in this list sets the order of the rows on screen.
     */
    private val payWay by lazy { arrayListOf<IPayStrategy>(WeChatPayQrCode(), CloudUnionPayQrcode(), AlipayQrCode()) }

    private fun generateOtherPayQrCodeData() : List<IPayStrategy> =   payWay.filter { strategy -> strategy.checkInstalled(activity) }

    /**
     * Measures one unbound row with unspecified specs and assumes every row has that height, plus
     * a 1dp divider between rows; for example, three installed options, 150px rows and
     * dip2px(1f)=3 give 150*3+3*2=456.
     */
    fun calculateShouldShowHeight():Int{
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_other_pay_qrcode, null)
        itemView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return generateOtherPayQrCodeData().size.let { size ->
            if (size == 0) {
                0
            } else {
                itemView.measuredHeight * size + DisplayUtils.dip2px(1f) * (size -1)
            }
        }
    }

    fun bindingRecycler(recyclerView: RecyclerView,@DrawableRes drawableId:Int){
        val data = generateOtherPayQrCodeData()
        // The click handler indexes the same list passed to setNewData, so each click position
        // maps to the strategy shown in that row.
        OtherPayAdapter(isDark).let { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                data[position].startCurrentPay(activity)
            }
            adapter.setNewData(data)

            recyclerView.adapter = adapter
        }

        OtherPayDividerItemDecoration(activity,RecyclerView.VERTICAL).let { dividerItemDecoration ->
            findDrawable(activity,drawableId)?.let{
                dividerItemDecoration.setDrawable(it)
            }

            recyclerView.addItemDecoration(dividerItemDecoration)
        }

        // An empty list hides the RecyclerView entirely, matching the zero height returned by
        // calculateShouldShowHeight.
        if (data.isEmpty()){
            recyclerView.visibility = View.GONE
        }else{
            recyclerView.visibility = View.VISIBLE
        }

    }

     /**
      * Renders one row per strategy; isDark selects a grey arrow tint with dark name text,
      * otherwise both the arrow and the text are white.
      */
     class OtherPayAdapter(private val isDark:Boolean=true) : BaseQuickAdapter<IPayStrategy, BaseViewHolder>(R.layout.item_other_pay_qrcode) {

        override fun convert(helper: BaseViewHolder?, item: IPayStrategy?) {
            item ?: return
            helper ?: return
            helper.setImageResource(R.id.logo,item.payLogo())
            helper.setText(app.zalletix.draleria.R.id.name,item.payName())

            // A zero otherLogo means no badge; visibility is set on every bind because rows are
            // recycled and may still hold another strategy's badge.
            if (item.otherLogo()!=0){
                helper.setImageResource(R.id.otherLogo,item.otherLogo())
            }
            helper.setVisible(R.id.otherLogo,item.otherLogo()!=0)


            findDrawable(helper.itemView.context,R.drawable.arrow_right_grey)?.let {
                val newDrawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(newDrawable,findColor(helper.itemView.context,if (isDark) R.color.gray_999999 else R.color.white))
                helper.setImageDrawable(R.id.arrow,newDrawable)
            }

            if (isDark){
                helper.setTextColor(app.zalletix.draleria.R.id.name,findColor(helper.itemView.context, R.color.tv_color_222_two))
            }else{
                helper.setTextColor(app.zalletix.draleria.R.id.name,findColor(helper.itemView.context, R.color.white))
            }
        }


    }
}
