/*
 * Renders one store header row in the cart inside a vlayout DelegateAdapter, showing the store
 * title, an optional coupon entrance and up to two delivery labels. The title, label text and
 * coupon flag are all fixed at construction, and each bind reads them again and finds the item's
 * views by id. The label string is split on commas, and setLabelBg picks a background and text
 * color for each label from the keywords it contains.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.StringUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

//购物车门店信息，每个门店只显示一个
class CartStoreAdapter(
    title: String?,
    label: String?,
    private val mShowCouponEntrance: Boolean,
    private val onModuleCouponsClick: () -> Unit,
) : DelegateAdapter.Adapter<CartStoreAdapter.CartStoreHolder?>() {
    /**
     * Set only in init from the constructor arguments, then read on every bind.
     */
    private val mTitle: String?
    private var mLabel: String? = null


    init {
        mTitle = title
        mLabel = label
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartStoreHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_cart_store, parent, false)
        return CartStoreHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val singleLayoutHelper = SingleLayoutHelper()
        // Pads left and right by Decoration.getDp10(), with no top or bottom padding, around the
        // single row.
        singleLayoutHelper.setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0)
        return singleLayoutHelper
    }

    override fun onBindViewHolder(holder: CartStoreHolder, position: Int) {
        val moduleCoupons = holder.itemView.findViewById<LinearLayout>(R.id.moduleCoupons)
        // The constructor flag alone decides whether the coupon entrance shows; a click only
        // forwards to the callback and passes no data.
        if (mShowCouponEntrance) {
            moduleCoupons.visibility = View.VISIBLE
            moduleCoupons.setOnClickListener { onModuleCouponsClick.invoke() }
        } else {
            moduleCoupons.visibility = View.GONE
        }
        // Labels show only when StringUtils.isEmpty rejects mLabel; otherwise the first label view
        // is hidden.
        if (!StringUtils.isEmpty(mLabel)) {
            holder.itemView.findViewById<TextView>(R.id.tv_cart_lable).visibility = View.VISIBLE
            var labels: List<String?>? = null
            if (mLabel != null) {
                // For example, "自提,快递" gives two parts, while a label with no comma gives a
                // one-element list and takes the single-label branch below.
                labels = mLabel!!.split(",")
            }
            // With more than one part, the first two fill the two label views and any further
            // parts are not shown, so "a,b,c" displays only a and b.
            if ((if (labels == null) 0 else labels.size) > 1) {
                holder.itemView.findViewById<TextView>(R.id.tv_cart_lable2).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tv_cart_lable).text = labels!![0]
                holder.itemView.findViewById<TextView>(R.id.tv_cart_lable2).text = labels[1]
                setLabelBg(
                    holder.itemView.context,
                    labels[0],
                    holder.itemView.findViewById<TextView>(R.id.tv_cart_lable)
                )
                setLabelBg(
                    holder.itemView.context,
                    labels?.get(1),
                    holder.itemView.findViewById<TextView>(R.id.tv_cart_lable2)
                )
            } else {
                // A single label is shown as the whole original string, unsplit.
                holder.itemView.findViewById<TextView>(R.id.tv_cart_lable).text = mLabel
                setLabelBg(
                    holder.itemView.context,
                    mLabel,
                    holder.itemView.findViewById<TextView>(R.id.tv_cart_lable)
                )
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_cart_lable).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.tv_store_name).text = mTitle
    }

    /**
     * Keywords are checked in a fixed order and the first match wins, so a label containing both
     * "自提" and "配送" gets the 自提 style; a null or unmatched label falls through to the support
     * style.
     */
    private fun setLabelBg(
        context: Context,
        labelStr: String?,
        labelView: TextView
    ) {
        if (labelStr != null && labelStr.contains("自提")) {
            //自提
            labelView.setBackgroundResource(R.drawable.bg_cart_store_lable_ziti)
            labelView.setTextColor(Color.parseColor("#f23d3d"))
        } else if (labelStr != null && labelStr.contains("配送")) {
            //配送
            labelView.setBackgroundResource(R.drawable.bg_cart_store_lable_peisong)
            labelView.setTextColor(Color.parseColor("#009f00"))
        } else if (labelStr != null && (labelStr.contains("下单") || labelStr.contains("发货"))) {
            //预售
            labelView.setBackgroundResource(R.drawable.bg_cart_store_lable_yushou)
            labelView.setTextColor(Color.parseColor("#a842ec"))
        } else if (labelStr != null && labelStr.contains("快递")) {
            labelView.setBackgroundResource(R.drawable.bg_cart_store_lable_kuaidi)
            labelView.setTextColor(Color.parseColor("#067aff"))
        } else {
            labelView.setBackgroundResource(R.drawable.bg_cart_store_lable_support)
            // Only this fallback branch takes its text color from a resource rather than a parsed
            // hex string.
            labelView.setTextColor(context.resources.getColor(R.color.support_color))
        }
    }

    /**
     * Always exactly one row per adapter instance, so each store needs its own adapter.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class CartStoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
