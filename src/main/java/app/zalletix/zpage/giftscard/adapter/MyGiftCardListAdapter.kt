/*
 * Renders a list of gift cards in a RecyclerView. Each row shows the card number, how the card was
 * obtained, its dates, a status text, a price and a cover image. The data lives in a nullable
 * mutable list that setNewData replaces and addData extends. Click handlers are attached once per
 * holder in onCreateViewHolder and look up the item by adapter position at click time, so they
 * follow rebinding. Recharge taps go out through onRechargeListener. The expand and give-away
 * toggles keep their state only in view visibility, not in the bean.
 */
package app.zalletix.zpage.giftscard.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.MyGiftCardBean
import app.draleria.bussinessutils.utils.SpanUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.math.BigDecimal
import java.math.RoundingMode

class MyGiftCardListAdapter : RecyclerView.Adapter<MyGiftCardListAdapter.MyViewHolder>() {

    private var list: MutableList<MyGiftCardBean>? = null
    /**
     * Returns the live backing list, or an empty list before setNewData has ever run.
     */
    val data: List<MyGiftCardBean>
        get(){
            list?.let {
                return it
            }
            return emptyList()
        }
    var onRechargeListener: ((MyGiftCardBean) -> Unit)? = null
    fun setNewData(list: List<MyGiftCardBean>) {
        this.list = list.toMutableList()
        notifyDataSetChanged()
    }

    fun addData(list: List<MyGiftCardBean>) {
        list.let {
            // addData is silently ignored until setNewData has created the backing list.
            if (this.list == null) return
            this.list!!.addAll(it)
            // The insert start is the new size minus the appended count. For example, 10 existing
            // items plus 5 gives size 15, so 5 rows are inserted starting at index 10.
            notifyItemRangeInserted(this.list!!.size - list.size, it.size)
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvRecharge = view.findViewById<TextView>(R.id.tvRecharge)
        val tvGiveAway = view.findViewById<TextView>(R.id.tvGiveAway)
        val tvGivePerson = view.findViewById<TextView>(R.id.tvGivePerson)
        val imgLookDes = view.findViewById<ImageView>(R.id.imgLookDes)
        val llLookDes = view.findViewById<LinearLayout>(R.id.llLookDes)
        val tvGiveTime = view.findViewById<TextView>(R.id.tvGiveTime)
        val tvWaitingTip = view.findViewById<TextView>(R.id.tvWaitingTip)
        val tvCardNo = view.findViewById<TextView>(R.id.tvCardNo)
        val tvExpiredDes = view.findViewById<TextView>(R.id.tvExpiredDes)
        val tvCollectionWay = view.findViewById<TextView>(R.id.tvCollectionWay)
        val tvCollectionDate = view.findViewById<TextView>(R.id.tvCollectionDate)
        val tvExpireDate = view.findViewById<TextView>(R.id.tvExpireDate)
        val tvCardPrice = view.findViewById<TextView>(app.zalletix.draleria.R.id.tvCardPrice)
        val imgCardType = view.findViewById<ImageView>(R.id.imgCardType)
        val groupGiveAway= view.findViewById<Group>(R.id.groupGiveAway)

        /**
         * Uses tvGiveTime's visibility as the open flag. When it is visible, the group is hidden
         * and the arrow rotates back from -180 to 0 degrees, and the reverse happens otherwise.
         */
        fun bindGiveAwayClick() {
            tvGiveAway.setOnClickListener {
                if (tvGiveTime.visibility != View.GONE) {
                    groupGiveAway.visibility = View.GONE
                    rotation(imgLookDes, -180f, 0f)
                } else {
                    groupGiveAway.visibility=View.VISIBLE
                    rotation(imgLookDes, 0f, -180f)
                }
            }
        }

        fun bindRechargeClick() {
            tvRecharge.setOnClickListener {
                // During layout changes adapterPosition can be -1, and getOrNull then yields null,
                // so the tap is dropped instead of crashing.
                list?.getOrNull(this.adapterPosition)?.let { onRechargeListener?.invoke(it) }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
                LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_my_gift_card_list, viewGroup, false)
        ).apply {

            bindGiveAwayClick()
            bindRechargeClick()

            llLookDes.setOnClickListener {

                // Resolves the bean at tap time, for the same reason as the recharge click, so a
                // recycled holder acts on its current row.
                val bean = this@MyGiftCardListAdapter.list?.getOrNull(this.adapterPosition) ?: return@setOnClickListener

                // Rows with status 1 never expand.
                if (bean.cardStatus != 1) {

                    // The collection date's visibility serves as the expanded flag. Expanding
                    // swaps in the pull-up icon and shows both dates and the give-away button, and
                    // collapsing reverses all three.
                    if (tvCollectionDate.visibility == View.GONE) {

                        imgLookDes.setImageResource(R.drawable.pullup)

                        tvCollectionDate.visibility = View.VISIBLE
                        tvExpireDate.visibility = View.VISIBLE
                        tvGiveAway.visibility = View.VISIBLE
                    } else {

                        imgLookDes.setImageResource(R.drawable.dropdown)

                        tvCollectionDate.visibility = View.GONE
                        tvExpireDate.visibility = View.GONE
                        tvGiveAway.visibility = View.GONE
                    }
                }
            }
        }

    }

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {

        list?.let {list ->

            list[position].let { bean ->

                viewHolder.llLookDes.visibility = if (bean.cardStatus == 2) View.VISIBLE else View.GONE

                viewHolder.tvCardNo.text = "卡号：${bean.cardNo}"

                // cardSource 0 means the user bought the card. Any other value is shown as a gift
                // from a friend, with the sender's nickname or an empty string.
                viewHolder.tvCollectionWay.text = "方式：${if (bean.cardSource == 0) "自己购买" else "好友赠送(${bean?.sendCustomerNickName?:""})"}"
                // The collection date is the purchase time for bought cards and the receive time
                // for gifted ones.
                viewHolder.tvCollectionDate.text = "领取：${if (bean.cardSource == 0) bean.cardBuyTime else bean.cardReceiveTime}"

                viewHolder.tvExpireDate.text = "失效：${bean.cardExpireTime}"


                // Recharge and the give-away group are shown only for statuses 0 and 7, and hidden
                // otherwise, so recycled rows are reset.
                viewHolder.tvRecharge.visibility = if (bean.cardStatus == 0 || bean.cardStatus == 7) View.VISIBLE else View.GONE
                viewHolder.groupGiveAway.visibility = if (bean.cardStatus == 0 || bean.cardStatus == 7) View.VISIBLE else View.GONE

                viewHolder.tvGivePerson.text = "领取人：${bean?.receiveCustomerNickName ?: ""}"
                viewHolder.tvGiveTime.text = "领取时间：${bean.cardReceiveTime}"

                // For statuses 0 and 7 the text is endTimeStatus, hidden when it is null or empty.
                // Other statuses show cardStatus_2, except 3 and 4, which hide it.
                when (bean.cardStatus) {
                    0,7->{
                        viewHolder.tvExpiredDes.visibility= if (bean.endTimeStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
                        viewHolder.tvExpiredDes.text=bean.endTimeStatus?:""
                    }
                    else -> {
                        viewHolder.tvExpiredDes.visibility = if (bean.cardStatus == 3 || bean.cardStatus == 4) View.GONE else View.VISIBLE
                        viewHolder.tvExpiredDes.text = bean.cardStatus_2
                    }
                }


                viewHolder.tvWaitingTip.visibility = if (bean.cardStatus == 1) View.VISIBLE else View.GONE


                // Scale 2 keeps a two-digit fraction, so the split always gives two parts. For
                // example, 99.5 becomes "99.50" and renders as ¥ at 12sp, 99 at 16sp and .50 at
                // 12sp.
                BigDecimal(bean.cardFaceAmount).setScale(2,RoundingMode.HALF_UP).toString().split(".").apply {
                    SpanUtils.with(viewHolder.tvCardPrice)
                            .append("¥")
                            .setFontSize(DisplayUtils.sp2px(12f))
                            .append(get(0))
                            .setFontSize(DisplayUtils.sp2px(16f))
                            .append(".${get(1)}")
                            .setFontSize(DisplayUtils.sp2px(12f))
                            .create()
                }

                // All rows share one set of request options, so every cover gets the same crop,
                // corners and fallback.
                Glide.with(viewHolder.imgCardType.context).load(bean.cardCover).apply(requestOptions).into(
                        viewHolder.imgCardType)

            }
        }
    }

    override fun getItemCount() = list?.size ?: 0

    /**
     * Animates the view's rotation property from one angle to the other over 300 ms.
     */
    internal fun rotation(view: View, from: Float, to: Float) {
        ObjectAnimator.ofFloat(view, "rotation", from, to).run {
            duration = 300
            start()
        }
    }

    /**
     * Built once on first bind: center crop, 6dp rounded corners, and the same drawable as both
     * placeholder and error image.
     */
    private val requestOptions by lazy {
        RequestOptions().apply {
            centerCrop()
            transform(RoundedCorners(DisplayUtils.dp2px(6f)))
            error(R.drawable.default_rectangle)
            placeholder(R.drawable.default_rectangle)
        }
    }
}
