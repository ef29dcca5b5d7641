/*
 * Shows the coupons of a cart module on top of CouponNewAdapter, adding its own view holders for
 * the empty state, a title row and coupons already received. onCreateViewHolder chooses a holder
 * by view type; onBindViewHolder sends received holders to dealReceived and leaves every other
 * holder to the base adapter. dealReceived fills one coupon card: image, name tag, amount, rule,
 * action button, validity, and a foldable list of cart items drawn by the nested AddItemAdapter.
 * The two constructor lambdas are called only from the action button's click handler in
 * dealCouponStatus.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.common.ext.cropWithImage
import app.zalletix.common.ext.findColor
import app.zalletix.common.utils.BusinessUtils
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.common.utils.GlideNUtils
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.coupon.CouponNewAdapter
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import app.draleria.bussinessutils.utils.SpanUtils

import com.chad.library.adapter.base.BaseQuickAdapter

class CartModuleCouponAdapter(
        private val dismissListener: () -> Unit,
        private val makeUp: (CouponNewVo) -> Unit): CouponNewAdapter(CouponNewAdapter.TYPE_ADD_REMARK, CouponNewAdapter.BUSINESS_TYPE_RECIVE) {
    /**
     * Setting this hands the list to setNewData first, then stores the base adapter's couponList
     * as the backing field, so reading data returns whatever list the base holds after that call.
     */
    var data: MutableList<CouponNewVo> = mutableListOf()
        set(value) {
            setNewData(value)
            field = couponList
        }

    companion object {
        const val noReceivedType = 0
        const val receivedType = 10001
        const val tipType = 10002
        /**
         * receivedType has no branch of its own in onCreateViewHolder and reaches the received
         * layout through else.
         */
        private const val emptyType = 3
    }

    /**
     * i is the view type: 0 goes to the base adapter, 3 gets the empty layout, 10002 the title
     * row, and any other value, 10001 included, the received coupon card.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            noReceivedType -> {
               super.onCreateViewHolder(viewGroup, i)
            }
            emptyType ->{
                ViewHolderEmpty(Decoration.createView(viewGroup.context, R.layout.empty_cart_coupon, viewGroup, false))
            }
            tipType -> {
                ViewHolderNoReceivedTitle(Decoration.createView(viewGroup.context, R.layout.item_coupon_cart_module_noreceived_title, viewGroup, false))
            }
            else -> {
                ViewHolderReceived(Decoration.createView(viewGroup.context, R.layout.item_coupon_cart_module_received, viewGroup, false))
            }
        }
    }

    /**
     * position indexes data directly, so for received rows data must hold the coupon at the same
     * position the base adapter assigns.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ViewHolderReceived->dealReceived(holder,data[position])
            else->super.onBindViewHolder(holder, position)
        }
    }

    private fun dealReceived(holder: ViewHolderReceived, couponBean: CouponNewVo) {
        holder.getView<ImageView>(R.id.commodity).apply{
            // Only scope type 5 shows an image: singleCommodityImage if set, else the first
            // couponUseCommodityDtos picture; if neither exists the empty string is still passed
            // to the loader.
            if (couponBean.commodityScopeType == 5) {
                var image = ""
                if (!TextUtils.isEmpty(couponBean.singleCommodityImage)) {
                    image = couponBean.singleCommodityImage
                } else if (couponBean.couponUseCommodityDtos != null && couponBean.couponUseCommodityDtos.size > 0) {
                    image = couponBean.couponUseCommodityDtos[0].commodityPic
                }
                visibility = View.VISIBLE
                GlideNUtils.loadCornerIcon(holder.getView(R.id.commodity), image.cropWithImage(160, 160))
            } else {
                visibility = View.GONE
            }
        }

        //优惠券称
        holder.getView<DecorationTextView>(R.id.couponName).apply {
            var couponName = couponBean.couponName
            if (TextUtils.isEmpty(couponName)) {
                // Fallback text when the coupon has no name: scope 0 means usable on all goods,
                // any other scope means usable on specified goods.
                couponName = if (couponBean.commodityScopeType == 0) "购买全部商品可用" else "购买指定商品可用"
            }
            //tag内容以及tag和内容之间的间距
            this.setMaxLines(2)
                    .setTextColor(R.color.tv_color_black, R.color.white)
                    .boldContent()
                    .setTagBg(CouponUtil.getTagBgStyleBySendTypeId(context, couponBean.type, couponBean.couponSendTypeId))
                    .setTextSize(15f, 11f)
                    .setCustomerPadding(R.dimen.dp_2, R.dimen.dp_1)
                    .setContent(CouponUtil.getTagContentBySendTypeId(couponBean.type, couponBean.couponSendTypeId), couponName)
        }

        //卡卷金额
        holder.getView<TextView>(R.id.couponMoney).apply {
            // Type 3 builds its text from discount through CouponUtil with sizes 28 and 20; every
            // other type shows a ¥ sign at 20sp followed by the formatted discountMoney.
            if (couponBean.type == 3) {
                val discount = couponBean.discount
                text = CouponUtil.dealMoneyOfDiscount(discount, 28, 20)
            } else {
                SpanUtils.with(this)
                        .append("¥")
                        .setFontSize(DisplayUtils.sp2px(20f))
                        .append(BusinessUtils.getInstance().getPrice(couponBean.discountMoney))
                        .create()
            }
        }

        //满减金额
        holder.getView<TextView>(R.id.couponRule).apply{
            // Type 4 hides the threshold text but still sets it.
            visibility = if(couponBean.type == 4) View.GONE else View.VISIBLE
            text = couponBean.requiredMoneyDesc
        }

        //使用按钮
        dealCouponStatus(holder.getView<TextView>(R.id.couponUse), couponBean)

        //券的有效期
        dealValidDate(holder.getView<TextView>(R.id.validDate), couponBean)

        holder.getView<TextView>(R.id.tip).apply {
            text = couponBean.multiModuleDesc?:""
        }

        //使用规则
        holder.getView<TextView>(R.id.couponRemark).apply {
            text = couponBean.couponUsedTips
        }

        //适用商品
        holder.getView<TextView>(R.id.label).apply {
            if (!TextUtils.isEmpty(couponBean.commodityScopeTypeDesc) && couponBean.type != 4) {
                visibility = View.VISIBLE
                text = couponBean.commodityScopeTypeDesc
            } else {
                visibility = View.GONE
            }
        }


        //展开列表
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        val more: LinearLayout = holder.getView(R.id.more)
        val foldIcon: ImageView = holder.getView(R.id.openIcon)
        // fold true hides the item list and resets the arrow to 0°, false shows it and turns the
        // arrow 180°.
        val toggle: (Boolean) -> Unit = { fold ->
            recyclerView.visibility = if (fold) View.GONE else View.VISIBLE
            foldIcon.rotation = if (fold) 0f else 180f
        }
        // The fold state is kept on the coupon itself, so a recycled holder bound again restores
        // the same open or closed list.
        more.setOnClickListener {
            couponBean.isFold = !couponBean.isFold
            toggle.invoke(couponBean.isFold)
        }

        val cartItems = couponBean.cartItemInfos
        // The item list and arrow appear only when all four hold: cart items present, hold status
        // 3, scope not 5 and type not 4; otherwise the toggle row is disabled.
        if ((!cartItems.isNullOrEmpty()) && couponBean.couponHoldStatus == 3 && couponBean.commodityScopeType != 5 && (couponBean.type != 4)) {
            recyclerView.visibility = View.VISIBLE
            foldIcon.visibility = View.VISIBLE
            more.isEnabled = true
            toggle.invoke(couponBean.isFold)
        } else {
            recyclerView.visibility = View.GONE
            foldIcon.visibility = View.GONE
            more.isEnabled = false
        }

        //列表相关
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = view.resources.getDimensionPixelSize(R.dimen.dp_2)
            }
        })
        // A new adapter is built on every bind and filled with cartItemInfos even when the list is
        // hidden.
        AddItemAdapter().let {
            it.setNewData(couponBean.cartItemInfos)
            recyclerView.adapter = it
        }

        // Example: status 5 with type 4 and empty tips hides bottomView; the same coupon with tips
        // shows it; status 10 always hides it.
        if (couponBean.couponHoldStatus != 10 && (couponBean.type != 4 || !TextUtils.isEmpty(couponBean.couponUsedTips)))
            holder.setGone(R.id.bottomView,false)
        else
            holder.setGone(R.id.bottomView,true)

    }

    private fun dealCouponStatus(view: TextView, couponBean: CouponNewVo) {
            view.text = couponBean.couponHoldStatusDesc
        // Statuses 1 to 5 hand the coupon to makeUp; 6 and every other status only call
        // dismissListener.
        view.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                when(couponBean.couponHoldStatus){
                    1, 2, 3, 4, 5->{
                        makeUp.invoke(couponBean)
                    }
                    6->{
                        dismissListener.invoke()
                    }
                    else->dismissListener.invoke()

                }
            }
        })

        // Status 10 disables the button and greys its text; the click listener set above stays
        // attached.
        if (couponBean.couponHoldStatus == 10) {
            view.run {
                isEnabled = false
                setTextColor(context.findColor(R.color.tv_color_b2))
            }
        } else {
            view.run {
                isEnabled = true
                setTextColor(context.findColor(R.color.color_coupon_text))
            }
        }
    }

    private fun dealValidDate(view: TextView, couponBean: CouponNewVo) {
        view.text = couponBean.usableTimeDesc
    }

    class ViewHolderNoReceivedTitle(itemView: View) : BaseViewHolder(itemView)

    class ViewHolderReceived(itemView: View) : BaseViewHolder(itemView)

    /**
     * Draws one cart item: a null helper or item skips binding, a missing count shows "x0", a
     * missing sales price shows "¥0", and the check mark is visible only for checked items.
     */
    class AddItemAdapter : BaseQuickAdapter<CouponNewVo.CartModuleCouponCartItem, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_coupon_cart_module_received_shop) {
        override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder?, item: CouponNewVo.CartModuleCouponCartItem?) {
            helper ?: return
            item ?: return
            helper.setText(R.id.count, "x${item.num?:0}")
            helper.setText(R.id.price, "¥${item.priceMap?.salesPrice?:"0"}")
            Decoration.dealPic(mContext, item.picUrl, helper.getView(R.id.commodityImage), 0, 0, Decoration.createRequestOptions(), null)
            helper.setVisible(R.id.checkBox,item.isChecked)
        }
    }

}
