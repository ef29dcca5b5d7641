/*
 * Shows the user's prize records as list rows, one MyPrize per row, using the item_my_prize
 * layout. Each bind first puts the shared views back to a default grey 查看 button with no label,
 * then styles the row by prize type: coupons (0), or points and member days (2, 3). The backing
 * list is replaced through setNewData and extended through addData, and each one sends the
 * matching RecyclerView change notification.
 */
package app.zalletix.zpage.me.adapter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.center.UIHelper
import app.zalletix.entity.CouponBtnStatusEnum
import app.zalletix.entity.MyPrize
import app.zalletix.zpage.coupon.CouponNewActivity
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.DateUtils

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class MyPrizeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Glide transform chain: the image is first center-cropped, then its corners are rounded by
     * the radius that Decoration.getDistance returns for R.dimen.dp_8.
     */
    var requestOptions: RequestOptions = RequestOptions().transform(
        CenterCrop(),
        RoundedCorners(Decoration.getDistance(R.dimen.dp_8))
    )
    /**
     * Only setNewData and addData change this list, so getItemCount and onBindViewHolder always
     * read the same contents.
     */
    private val myData: ArrayList<MyPrize> = ArrayList<MyPrize>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = Decoration.createView(parent.getContext(), R.layout.item_my_prize, parent, false)
        return MyPrizeViewHolder(view)
    }

    /**
     * Every view is looked up with findViewById on each bind, because MyPrizeViewHolder caches no
     * references.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = myData[position]
        Decoration.dealPic(
            holder.itemView.getContext(),
            bean.pic,
            holder.itemView.findViewById(R.id.ivIcon),
            0,
            0,
            requestOptions,
            null
        )
        //奖品发放时间
        holder.itemView.findViewById<TextView>(R.id.prizeTime).text = DateUtils.formatByUser(
            bean.prizeTime, "yyyy-MM-dd HH:mm"
        )
        // Recycled rows keep the text, colour, background and label visibility of the last item
        // bound to them, so these four lines reset those values before any type-specific styling.
        holder.itemView.findViewById<TextView>(R.id.rightBtn).text = "查看"
        holder.itemView.findViewById<TextView>(R.id.rightBtn)
            .setTextColor(holder.itemView.context.resources.getColor(R.color.tv_color_999))
        holder.itemView.findViewById<TextView>(R.id.rightBtn).setBackgroundResource(R.drawable.bg_19p_999)
        holder.itemView.findViewById<TextView>(R.id.label).setVisibility(View.GONE)

        // Other type values get only the image, time and reset button, and no prizeName text or
        // click listener is set for them.
        when (bean.type) {
            //优惠券
            0 -> {
                holder.itemView.findViewById<TextView>(R.id.prizeName).text = "" + bean.name
                // This listener is set before the status checks, so a coupon whose button stays in
                // the default state still opens CouponNewActivity.
                holder.itemView.findViewById<TextView>(R.id.rightBtn)
                    .setOnClickListener {
                        holder.itemView.context.let {
                            //优惠券列表页
                            it.startActivity(
                                Intent(
                                    it,
                                    CouponNewActivity::class.java
                                )
                            )
                        }
                    }
                // When any part of the nullable chain is missing, status becomes -1 and matches
                // none of the branches below, so the row keeps the hidden label and the grey
                // button.
                val status: Int = bean.couponDetailResultDto?.couponStatusDto?.status?:-1

                if (status == CouponBtnStatusEnum.USED.index) {
                    holder.itemView.findViewById<TextView>(R.id.label).text = "已使用"
                    holder.itemView.findViewById<TextView>(R.id.label).setBackgroundResource(R.drawable.bg_prize_label_default)
                    holder.itemView.findViewById<TextView>(R.id.label).setVisibility(View.VISIBLE)
                } else if (status == CouponBtnStatusEnum.OVERDUE.index) {
                    holder.itemView.findViewById<TextView>(R.id.label).text = "已过期"
                    holder.itemView.findViewById<TextView>(R.id.label).setBackgroundResource(R.drawable.bg_prize_label_default)
                    holder.itemView.findViewById<TextView>(R.id.label).setVisibility(View.VISIBLE)
                } else if (status == CouponBtnStatusEnum.TO_USE.index ||
                    status == CouponBtnStatusEnum.RECEIVED.index ||
                    status == CouponBtnStatusEnum.TO_CHECK.index
                ) {
                    // The label is shown only for a non-empty string, so a null or empty label
                    // leaves it hidden from the reset above.
                    bean.couponDetailResultDto?.label?.let {
                        if(!it.isNullOrEmpty()){
                            holder.itemView.findViewById<TextView>(R.id.label).text = it
                            holder.itemView.findViewById<TextView>(R.id.label).setBackgroundResource(R.drawable.bg_prize_label_support)
                            holder.itemView.findViewById<TextView>(R.id.label).setVisibility(View.VISIBLE)
                        }
                    }

                    //使用类型为2的优惠券 不展示立即使用按钮
                    if(bean.couponDetailResultDto?.couponUseType == "2"){
                        // These early returns leave the button grey and linked to the coupon list,
                        // but a label shown just above stays visible.
                        return
                    }
                    //类型为4的优惠券 不展示立即使用按钮
                    if(bean.couponDetailResultDto?.type == 4){
                        return
                    }
                    //立即使用
                    holder.itemView.findViewById<TextView>(R.id.rightBtn)
                        .setTextColor(holder.itemView.context.resources.getColor(R.color.support_color))
                    holder.itemView.findViewById<TextView>(R.id.rightBtn).setBackgroundResource(R.drawable.bg_19p_support)
                    holder.itemView.findViewById<TextView>(R.id.rightBtn).text = "立即使用"
                    holder.itemView.findViewById<TextView>(R.id.rightBtn)
                        .setOnClickListener {
                            holder.itemView.context?.let {
                                // The whole couponDetailResultDto goes to CouponUtil.couponJump,
                                // which picks the destination.
                                CouponUtil.couponJump(
                                    it,
                                    bean.couponDetailResultDto
                                )
                            }
                        }
                }
            }
            //积分或会员天数
            2, 3 -> {
                holder.itemView.findViewById<TextView>(R.id.label).text = "已到账"
                holder.itemView.findViewById<TextView>(R.id.label).setVisibility(View.VISIBLE)
                holder.itemView.findViewById<TextView>(R.id.label).setBackgroundResource(R.drawable.bg_prize_label_blue)
                holder.itemView.findViewById<TextView>(R.id.rightBtn).text = "查看"
                // Worked example: score 100 gives 100积分, and vipPeriod 30 gives 30天会员.
                if (bean.type == 2) {
                    holder.itemView.findViewById<TextView>(R.id.prizeName).text =
                        "" + bean.score + "积分"
                } else {
                    holder.itemView.findViewById<TextView>(R.id.prizeName).text =
                        "" + bean.vipPeriod + "天会员"
                }
                holder.itemView.findViewById<TextView>(R.id.rightBtn)
                    .setOnClickListener {
                        // The type is checked again inside the click listener, which reads it from
                        // the captured bean when the button is tapped.
                        if (bean.type == 2) {
                            //toPointGoods
                            UIHelper.startToIntegralGoodsActivity(holder.itemView.context)
                        } else if (bean.type == 3) {
                            //toMemberCenter
                            UIHelper.startToPlatinumActivity(holder.itemView.context, "")
                        }
                    }
            }
        }

    }

    override fun getItemCount(): Int {
        return myData.size
    }

    class MyPrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A null or empty list returns early and leaves the current items in place, so this method
     * cannot clear the adapter.
     */
    fun setNewData(data: List<MyPrize>) {
        if (data.isNullOrEmpty()) {
            return
        }
        myData.clear()
        myData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Null or empty input is ignored and no notification is sent.
     */
    fun addData(data: List<MyPrize>) {
        if (data.isNullOrEmpty()) {
            return
        }
        myData.addAll(data)
        // The start index is the old size. For example, with 10 existing items and 5 added, the
        // size becomes 15, so the range starts at 15 - 5 = 10 and has a count of 5.
        notifyItemRangeInserted(myData.size - data.size, data.size)
    }
}
