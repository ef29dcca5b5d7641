/*
 * Binds each settlement module of a confirm-order entity to one card of a vlayout DelegateAdapter,
 * stacked in a single column. Assigning `entity` copies its delivery info and module list into the
 * adapter and refreshes everything. Each bind first runs the module through a RuleChain built from
 * `rules`, then fills the delivery, time, goods, deposit, price, coupon, fee, error-tip and total
 * sections from the module's fields. The public mutators (`dealCoupon`, `dealFreightCoupon`,
 * `changeDelivery`, `removeOrderModule`) edit that list in place and trigger rebinds; removal also
 * passes the shortened list to the coupon helpers on `control`. Child clicks are wired through a
 * shared ViewHolderClickHelper, and only while `listener` is set.
 */
package app.zalletix.zpage.settlement.adapter

import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.findDrawable
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.DeliveryInfo
import app.zalletix.entity.resulte.DepositPreSaleInfo
import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.SelectableDeliveryMethod
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.SettlementControl
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import app.zalletix.zpage.settlement.adapter.help.ViewHolderClickHelper
import app.zalletix.zpage.settlement.chain.DeliveryWayRule
import app.zalletix.zpage.settlement.chain.FareRule
import app.zalletix.zpage.settlement.chain.MinMoneyRule
import app.zalletix.zpage.settlement.chain.QiShouRule
import app.zalletix.zpage.settlement.chain.Rule
import app.zalletix.zpage.settlement.chain.RuleChain
import app.zalletix.zpage.settlement.chain.TotalAmountRule
import app.zalletix.zpage.settlement.pick.SettlementPickDialogChildEntity
import app.zalletix.zpage.settlement.pick.TimeZoneHelper

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

import java.math.BigDecimal

/**
 * `control` supplies the two coupon helpers queried in dealAllCoupon and re-fed in
 * removeOrderModule.
 */
class SettlementAdapter(private val control: SettlementControl)
    : DelegateAdapter.Adapter<SettlementAdapter.ViewHolder>() {
    /**
     * Created on first need in createBenefitView from the first bound item's context, then reused
     * for every later benefit row.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * A non-null value replaces deliveryInfo and data and triggers a full refresh; assigning null
     * only clears the field and leaves the bound list and screen unchanged.
     */
    var entity: NewConfirmShopEntity? = null
        set(value) {
            field = value
            if (value != null) {
                deliveryInfo = value.deliveryInfo
                // toMutableList makes a new list, so removals through removeOrderModule never
                // alter the entity's own modules list.
                data = value.modules.toMutableList()
                notifyDataSetChanged()
            }
        }

    /**
     * The list actually bound; it stays null until an entity is set, and getItemCount reports 0
     * meanwhile.
     */
    private var data: MutableList<Module>? = null
    private val viewHolderClickProxy: ViewHolderClickHelper by lazy { ViewHolderClickHelper() }

    /**
     * order规则责任链
     */
    val rules = arrayListOf<Rule>(
        DeliveryWayRule(),
        QiShouRule(),
        FareRule(),
        MinMoneyRule(),
        TotalAmountRule(),
    )

    /**
     * Taken from the entity and handed to every RuleChain built in onBindViewHolder.
     */
    private var deliveryInfo: DeliveryInfo? = null

    /**
     * When data is null this returns a new empty list each call, so anything added to it is not
     * kept by the adapter.
     */
    fun getAdapterData() = data ?: mutableListOf()

    val adapterData: MutableList<Module>
        /**
         * JvmName is required because the default getter name would clash with the JVM signature
         * of getAdapterData() above.
         */
        @JvmName("adapterData") get() = getAdapterData()

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        // Every card uses the same layout, whatever the view type.
        return ViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement, viewGroup, false))
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // One LinearLayoutHelper places all module cards one below another.
        return LinearLayoutHelper()
    }

    /**
     * The section order matters: the rule chain runs before any field is read, and dealPickShopWay
     * runs before dealPickTimeZone, which relies on the visibility of timeLayout set there.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        listener?.let {
            // Clicks are mounted only at bind time, so cards bound before `listener` is assigned
            // get no click handling until they are rebound.
            viewHolderClickProxy.mountClick(viewHolder, position)
        }

        data?.let { data ->
            val order = data[position]
            // A new chain is built for every bind, with ordersType fixed at 1, so it runs again
            // each time a card is rebound.
            RuleChain(rules, order, ordersType = 1, deliveryInfo).proceed()

            //预售模式的逻辑
            val depositPreSaleInfo = order.priceInfo?.baseFee?.depositPreSaleInfo
            // Counted once here and reused for both "共N件" labels below.
            val allCount = getAllShopCount(order)
            //配送方式
            dealPickShopWay(viewHolder, order)
            //自提时间
            if (!order.moduleBaseInfo.moduleGroupType.onlyExpress && !order.moduleBaseInfo.moduleGroupType.c2M) {
                // Both skipped module kinds already had timeLayout hidden in dealPickShopWay, so
                // the time text is only computed when it can be seen.
                dealPickTimeZone(viewHolder, order)
            }
            //商品列表
            setCommodityRecyclerView(viewHolder, order)
            // The deposit panel is handled in both modes; dealDeposit itself hides it when there
            // is no presale info.
            dealDeposit(viewHolder, depositPreSaleInfo)


            if (depositPreSaleInfo == null) {
                // Restores the layout's original caption, captured when the holder was created,
                // because a recycled holder may still show "定金" from a presale module.
                viewHolder.moneyTitle.text = viewHolder.moneyTitleDefault
                // A null totalAmount shows as "¥0".
                viewHolder.money.text = "¥${order.priceInfo?.baseFee?.totalAmount ?: "0"}"
                // Coupons and benefit rows are only filled for non-presale modules.
                dealAllCoupon(viewHolder, order, position)
                createBenefitView(viewHolder, order)
            } else {
                viewHolder.setText(R.id.moneyTitle, "定金")
                viewHolder.money.text = "¥${depositPreSaleInfo.depositPrice}"
            }

            setPackingFee(viewHolder, order)
            viewHolder.setGone(R.id.baseFareGroup, !order.isShowBaseFee)
            viewHolder.setText(R.id.baseFareTip, order.baseFeeTitle)
            viewHolder.setText(R.id.baseFare, "¥${order.baseFeeValue}")

            viewHolder.setGone(R.id.overWeightFareGroup, !order.isShowOverWeightFee)
            viewHolder.setText(R.id.overWeightFareTip, order.overWeightFeeTitle)
            viewHolder.setText(R.id.overWeightFare, "¥${order.overWeightValue}")

            viewHolder.selectReason.text = order.outStockDealWay
            viewHolder.selectMark.text = order.remark
            // Bold text marks a remark that has been entered; an empty remark falls back to the
            // normal weight.
            viewHolder.selectMark.typeface = if (viewHolder.selectMark.text.isNullOrEmpty()) Typeface.DEFAULT else
                Typeface.DEFAULT_BOLD
            dealCatch(viewHolder, order)

            viewHolder.allTotal.text = "共${allCount}件"
            // Same lookup as depositPreSaleInfo above, so both branches are decided by the same
            // presence test.
            val depositPreSaleInfo2 = order.priceInfo?.baseFee?.depositPreSaleInfo
            if (depositPreSaleInfo2 == null) {
                viewHolder.setVisible(R.id.totalLayout, true)
                viewHolder.commodityCount.text = "共计${allCount}件"
                // The footer total uses realPayMoney, while the header amount above uses
                // priceInfo's totalAmount.
                viewHolder.allMoney.text = "¥${order.realPayMoney}"
            } else {
                viewHolder.setGone(R.id.totalLayout, true)
            }
        }
    }

    /**
     * Besides setting the colour this also makes the coupon row visible: red when a coupon
     * applies, grey when none can be used.
     */
    private fun setCanUseCouponTextColor(viewHolder: ViewHolder, enable: Boolean) {
        viewHolder.couponLayout.visibility = View.VISIBLE
        if (enable) {
            viewHolder.coupon.setTextColor(findColor(
                    viewHolder.itemView.context, R.color.color_f23d3d))
        } else {
            viewHolder.coupon.setTextColor(findColor(
                    viewHolder.itemView.context, R.color.tv_color_666))
        }
    }

    /**
     * Same as setCanUseCouponTextColor, but for the freight-coupon row.
     */
    private fun setCanUseFreightCouponTextColor(viewHolder: ViewHolder, enable: Boolean) {
        viewHolder.freightCouponLayout.visibility = View.VISIBLE
        if (enable) {
            viewHolder.freightCoupon.setTextColor(findColor(
                    viewHolder.itemView.context, R.color.color_f23d3d))
        } else {
            viewHolder.freightCoupon.setTextColor(findColor(
                    viewHolder.itemView.context, R.color.tv_color_666))
        }
    }

    /**
     * No catch details hides the tip row; otherwise the text depends on the type. For example,
     * requiredAmount 30 and difference 5 under QiShou give "满30元起售，还差5元".
     */
    private fun dealCatch(viewHolder: ViewHolder, item: Module) {
        if (item.myCatchDetails == null) {
            viewHolder.errorTipLayout.visibility = View.GONE
        } else {
            viewHolder.errorTipLayout.visibility = View.VISIBLE
            item.myCatchDetails?.let {
                when (it.type) {
                    SettlementModelCatchEnum.QiShou -> {
                        viewHolder.errorTipTitle.text = "满" + it.requiredAmount + "元起售，还差" + it.difference + "元"
                        // The coudan button is shown only for the two minimum-amount cases and
                        // hidden for overweight.
                        viewHolder.coudan.visibility = View.VISIBLE
                    }
                    SettlementModelCatchEnum.QiSong -> {
                        viewHolder.errorTipTitle.text = "满" + it.requiredAmount + "元起送，还差" + it.difference + "元"
                        viewHolder.coudan.visibility = View.VISIBLE
                    }
                    SettlementModelCatchEnum.OverWeight -> {
                        // For OverWeight the two fields switch roles: difference is the excess in
                        // kg and requiredAmount is the allowed weight.
                        viewHolder.errorTipTitle.text = "太重啦~超重" + it.difference + "kg了，配送小哥只可配送" + it.requiredAmount + "kg"
                        viewHolder.coudan.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * A new child adapter is made on every bind. Each goods item is followed directly by its
     * gifts, so items A (two gifts) and B (none) become [A, giftA1, giftA2, B].
     */
    private fun setCommodityRecyclerView(viewHolder: ViewHolder, item: Module) {
        val adapter = SettlementCommodityAdapter()
        val list = mutableListOf<Any>()

        for (shopBean in item.items) {
            list.add(shopBean)
            list.addAll(shopBean.giftDetailVos)
        }
        adapter.data = list
        // The decoration must be swapped before the adapter is set, so a reused RecyclerView never
        // holds two spacing decorations.
        dealShopAdapterDecoration(viewHolder.commodityRecyclerView)
        viewHolder.commodityRecyclerView.adapter = adapter
    }

    /**
     * A null fee counts as "0", and text that is not a decimal number makes the BigDecimal
     * constructor throw NumberFormatException.
     */
    private fun setPackingFee(viewHolder: ViewHolder, item: Module) {
        val packageFee = BigDecimal(item.packageFee ?: "0")
        // BigDecimal comparison ignores scale, so "0.00" also hides the row. A positive value is
        // shown as parsed, for example "12.50" becomes "¥12.50".
        if (packageFee > "0".toBigDecimal()) {
            viewHolder.setGone(R.id.packageFeeGroup, false)
            viewHolder.setText(R.id.packageFee, "¥$packageFee")
        } else {
            viewHolder.setGone(R.id.packageFeeGroup, true)
        }
    }

    /**
     * Runs last in dealPickShopWay, so for otherCompany modules it can override the arrow and
     * enabled state set there. It only ever disables the row; it never re-enables it.
     */
    private fun dealYiYe(viewHolder: ViewHolder, item: Module) {
        if (!item.moduleBaseInfo.moduleGroupType.otherCompany) {
            viewHolder.setGone(R.id.yiYeLayout, true)
        } else {
            viewHolder.setVisible(R.id.yiYeLayout, true)
            //如果只有一种配送方式不显示右边箭头
            val size = item.moduleBaseInfo.selectableDeliveryMethods.size
            if (size == 1) {
                viewHolder.deliveryArrow.visibility = View.GONE
                viewHolder.deliveryLayout.isEnabled = false
            }
            //商家的名字
            viewHolder.setText(R.id.tvStoreName1, item.differentIndustryMerchantDto.name)
            //门店指定核销
            if (item.mySelectableDeliveryMethod?.type == 3 && item.isAssignCheckStore != 0) {
                viewHolder.setVisible(R.id.groupYiYeStoreInfo, true)
                if (item.verificationStore.verificationStoreSize > 1) {
                    viewHolder.setVisible(R.id.tvSwitchStore, true)
                } else {
                    viewHolder.setGone(R.id.tvSwitchStore, true)
                }
                viewHolder.setText(R.id.tvStoreName, "核销点：${item.verificationStore.storeName}")
                viewHolder.setText(R.id.tvAddress, item.verificationStore.storeAddress)
            } else {
                viewHolder.setGone(R.id.groupYiYeStoreInfo, true)
                viewHolder.setGone(R.id.tvSwitchStore, true)
            }
        }
    }

    /**
     * Combination items count quantity times combinationQuantity, and each gift adds its own
     * quantity. For example, quantity 2 with combinationQuantity 3 plus one gift of quantity 1
     * gives 7.
     */
    private fun getAllShopCount(order: Module): Int {
        var total = 0
        order.items.forEach {
            total += if (it.combinationId != 0) {
                (it.quantity * it.combinationQuantity)
            } else {
                it.quantity
            }
            it.giftDetailVos.forEach { gift ->
                total += gift.quantity
            }
        }
        return total
    }

    /**
     * The container is cleared first, so rebinding never repeats rows. With no baseFee it stays
     * empty, and otherwise it gets one row per discountMap entry.
     */
    private fun createBenefitView(viewHolder: ViewHolder, item: Module) {
        viewHolder.benefitsLayout.removeAllViews()
        val baseFee = item.priceInfo?.baseFee ?: return
        baseFee.discountMap.forEach {
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(viewHolder.itemView.context)
            }
            val benefitItemView = layoutInflater!!.inflate(R.layout.item_settlement_discount_map, null)
            val itemName = benefitItemView.findViewById<TextView>(app.zalletix.draleria.R.id.name)
            val itemValue = benefitItemView.findViewById<TextView>(R.id.value)
            itemValue.text = "-¥${it.price}"
            itemName.text = it.name
            // Only these two exact names get a leading icon with 5dp padding; any other name is
            // shown as plain text.
            if (it.name == "活动优惠") {
                val icon = findDrawable(viewHolder.itemView.context, R.drawable.icon_settlement_eventoffer)
                itemName.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                itemName.compoundDrawablePadding = Decoration.getDistance(R.dimen.dp_5)
            }
            if (it.name == "会员优惠") {
                val icon = findDrawable(viewHolder.itemView.context, R.drawable.icon_settlement_vip)
                itemName.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                itemName.compoundDrawablePadding = Decoration.getDistance(R.dimen.dp_5)
            }
            viewHolder.benefitsLayout.addView(benefitItemView)
        }

    }

    /**
     * The current decoration is kept in the RecyclerView's tag so that the next bind can remove
     * it. Without this, the offsets would pile up on every rebind. The tag must hold nothing but
     * an ItemDecoration, or the cast fails.
     */
    private fun dealShopAdapterDecoration(recyclerView: RecyclerView) {
        if (recyclerView.tag != null) {
            recyclerView.removeItemDecoration(recyclerView.tag as RecyclerView.ItemDecoration)
        }
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only rows after the first get the 5dp top gap, so the list starts flush.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = Decoration.getDistance(R.dimen.dp_5)
                }
            }
        }
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.tag = itemDecoration
    }

    /**
     * Stores the chosen coupon on the module at `position`, where null clears it, then rebinds
     * every card. The position must be within the list.
     */
    fun dealCoupon(position: Int, data: CouponNewVo?) {
        this.data?.let {
            it[position].optimalCoupon = data
            notifyDataSetChanged()
        }
    }

    /**
     * Same as dealCoupon, but for the freight coupon.
     */
    fun dealFreightCoupon(position: Int, data: CouponNewVo?) {
        this.data?.let {
            it[position].optimalFreightCoupon = data
            notifyDataSetChanged()
        }
    }

    /**
     * Only this card is rebound. Its payload is ignored because just the two-argument
     * onBindViewHolder is overridden, so it gets a full bind, which reruns the rule chain and the
     * coupon check against the new type.
     */
    fun changeDelivery(position: Int, deliveryWay: SelectableDeliveryMethod) {
        data?.let {
            it[position].mySelectableDeliveryMethod = deliveryWay
            notifyItemChanged(position, position)
        }
    }

    /**
     * Later modules move up one position, so both coupon helpers get the shortened list
     * (dealAllCoupon queries them by module position) and every card is rebound.
     */
    fun removeOrderModule(position: Int) {
        data?.removeAt(position)
        control.settlementCouponHelper.reBindData(data ?: mutableListOf())
        control.settlementFreightCouponHelper.reBindData(data ?: mutableListOf())
        notifyDataSetChanged()
    }

    /**
     * Each assignment passes the callback to the helper and registers the same child view ids
     * again; the callback receives the clicked view and the bound position.
     */
    var listener: ((View, Int) -> Unit)? = null
        set(value) {
            field = value
            viewHolderClickProxy.setOnItemChildClick(value)
            viewHolderClickProxy.addChildClickViewIds(
                    R.id.deliveryLayout,
                    R.id.timeLayout,
                    R.id.couponLayout,
                    R.id.stockLayout,
                    R.id.markLayout,
                    R.id.errorTipLayout,
                    R.id.coudan,
                    R.id.freightCouponLayout,
                    R.id.imgLookAll,
                    R.id.tvSwitchStore,
                    R.id.tv_nav
            )
        }

    /**
     * 处理配送方式显示
     */
    private fun dealPickShopWay(viewHolder: ViewHolder, data: Module) {

        // The sc2M header is decided on its own. After it, exactly one of three branches runs:
        // c2M, onlyExpress, or the user-selectable case.
        val moduleGroupType = data.moduleBaseInfo.moduleGroupType

        if (moduleGroupType.sc2M) {
            viewHolder.setVisible(app.zalletix.draleria.R.id.sc2mLayout, true)
            viewHolder.setText(R.id.sc2mTitle, data.moduleBaseInfo.title)
            if (data.moduleBaseInfo.label.isNullOrEmpty()) {
                viewHolder.setGone(R.id.sc2mLabel, true)
            } else {
                viewHolder.setVisible(R.id.sc2mLabel, true)
                viewHolder.setText(R.id.sc2mLabel, data.moduleBaseInfo.label)
            }



        } else {
            viewHolder.setGone(app.zalletix.draleria.R.id.sc2mLayout, true)
        }

        // For c2M the title and label come from the module, the fare group is shown, and delivery
        // cannot be changed.
        if (moduleGroupType.c2M) {
            viewHolder.deliveryType.visibility = View.GONE
            viewHolder.timeLayout.visibility = View.GONE
            viewHolder.deliveryTitle.text = data.moduleBaseInfo.title

            if (data.moduleBaseInfo.label.isNullOrEmpty()) {
                viewHolder.setGone(R.id.c2mLabel, true)
            } else {
                viewHolder.setVisible(R.id.c2mLabel, true)
                viewHolder.setText(R.id.c2mLabel, data.moduleBaseInfo.label)
            }

            viewHolder.setGone(R.id.fareGroup, false)

            viewHolder.deliveryLayout.isEnabled = false
            viewHolder.deliveryArrow.visibility = View.GONE
        } else if (moduleGroupType.onlyExpress) {
            viewHolder.deliveryType.visibility = View.VISIBLE
            viewHolder.deliveryType.text = "快递配送"
            viewHolder.timeLayout.visibility = View.GONE
            viewHolder.deliveryLayout.isEnabled = false
            viewHolder.deliveryArrow.visibility = View.GONE
            viewHolder.deliveryTitle.text = "配送方式"
            viewHolder.setGone(R.id.c2mLabel, true)
            viewHolder.setGone(R.id.fareGroup, false)
        } else {
            viewHolder.deliveryType.visibility = View.VISIBLE
            viewHolder.deliveryLayout.isEnabled = true
            viewHolder.deliveryTitle.text = "配送方式"
            viewHolder.setGone(R.id.c2mLabel, true)
            viewHolder.setGone(R.id.fareGroup, true)


            data.mySelectableDeliveryMethod?.let {
                viewHolder.timeTitle.text = if (it.type == 2) "配送时间" else "自提时间"
                viewHolder.deliveryType.text = it.desc
            }

            val selectableDeliveryMethods = data.moduleBaseInfo.selectableDeliveryMethods
            // Type 1 hides the time row, while any other type, including no selection yet, shows
            // it. In both cases a single offered method disables the row and hides its arrow.
            if (data.mySelectableDeliveryMethod?.type == 1) {
                viewHolder.timeLayout.visibility = View.GONE
                if (selectableDeliveryMethods.size == 1) {
                    //只有一种配送方式
                    viewHolder.deliveryLayout.isEnabled = false
                    viewHolder.deliveryArrow.visibility = View.GONE
                } else {
                    viewHolder.deliveryLayout.isEnabled = true
                    viewHolder.deliveryArrow.visibility = View.VISIBLE
                }
            } else {
                viewHolder.timeLayout.visibility = View.VISIBLE
                if (selectableDeliveryMethods.size == 1) {
                    viewHolder.deliveryLayout.isEnabled = false
                    viewHolder.deliveryArrow.visibility = View.GONE
                } else {
                    viewHolder.deliveryLayout.isEnabled = true
                    viewHolder.deliveryArrow.visibility = View.VISIBLE
                }
            }
        }
        // The tip text is set for every module kind.
        viewHolder.deliveryTip.text = data.mySupportDeliveryWayTip

        //处理异业
        dealYiYe(viewHolder, data)
    }

    /**
     * Type 3 builds time zones from the store time list and type 2 from the delivery time list
     * together with nowArriveStatus; any other type stores null. That null makes dealPickTimeZone
     * return early without touching the time text.
     */
    fun byDeliveryTypeSetPickTime(type: Int, module: Module) {
        val dataTemp = when (type) {
            3 -> {
                TimeZoneHelper.dealPickTimeZone(module.moduleBaseInfo.toStoreSelectableTimeZones)
            }
            2 -> {
                TimeZoneHelper.dealPickTimeZone(module.moduleBaseInfo.deliverySelectableTimeZones, module.nowArriveStatus)
            }
            else -> null
        }
        module.myTimeZone = dataTemp

        if (type == 2) {
            // Only delivery (type 2) gets a default slot picked by TimeZoneHelper.
            TimeZoneHelper.dealDeliveryDefaultPosition(module, module.myTimeZone)
        }
    }

    /**
     * 处理自提/配送时间显示
     */
    private fun dealPickTimeZone(viewHolder: ViewHolder, data: Module) {
        // A null zone list leaves the time text as it was, while an empty list blanks it.
        val myTimeZone = data.myTimeZone ?: return
        if (myTimeZone.isEmpty()) {
            viewHolder.time.text = ""
            return
        }
        // Both selected indexes must be in range for their lists, and the child must be a
        // SettlementPickDialogChildEntity, otherwise these lines throw.
        val entity = myTimeZone[data.selectTimeZone_DataPosition]
        val childEntity = entity.getChildList()[data.selectTimeZone_TimePosition] as SettlementPickDialogChildEntity
        if (data.mySelectableDeliveryMethod?.type == 2) {
            // 配送 的时间选择
            if (childEntity.isTimeLy) {
                // Takes the part of realContent after the hyphen. For example, "10:00-10:30" gives
                // "10:30", shown as "<slot> (预计10:30送达)"; content without a hyphen would throw.
                viewHolder.time.text = "${childEntity.strategyContent()} (预计${childEntity.realContent().split("-")[1].trim()}送达)"
            } else {
                // Until deliverySelectTimeIsShow is true, a prompt is shown in place of the date
                // and slot.
                viewHolder.time.text = if (data.deliverySelectTimeIsShow) {
                    entity.strategyContent() + " " + childEntity.strategyContent()
                } else {
                    "请选择配送时间"
                }
            }
        } else {
            // Every other type shows the date label followed by the slot label.
            viewHolder.time.text = entity.strategyContent() + " " + childEntity.strategyContent()
        }
    }

    /** 处理定金显示 */
    fun dealDeposit(viewHolder: ViewHolder, item: DepositPreSaleInfo?) {
        if (item == null) {
            viewHolder.setGone(R.id.preSaleLayout, true)
        } else {
            viewHolder.setVisible(R.id.preSaleLayout, true)
            viewHolder.setText(R.id.tvEarnest, item.depositText)
            viewHolder.setText(R.id.tvStartPrice, item.depositDeductionText)
            viewHolder.setText(R.id.tvStartPayPrice, "¥${item.depositPrice}")
            viewHolder.setText(R.id.tvPaymentPrice, "¥${item.depositFinalPrice}")
            viewHolder.setText(R.id.tvPaymentTime, item.finalPayText)
        }
    }

    /**
     * 处理普通优惠券 和运费券
     */
    private fun dealAllCoupon(viewHolder: ViewHolder, item: Module, modulePosition: Int) {

        val optimalCoupon = item.optimalCoupon
        // The best coupon counts only if useDeliveryType contains the current type's text form.
        // With type 2 that is "2", and with no method chosen it is "null".
        if (optimalCoupon != null && optimalCoupon.useDeliveryType.contains(item.mySelectableDeliveryMethod?.type.toString())) {
            setCanUseCouponTextColor(viewHolder, true)
            // couponMaxRelief takes priority. Otherwise type-3 coupons show discountReduceMoney
            // and all others show discountMoney.
            if (item.couponMaxRelief != null) {
                viewHolder.coupon.text = "最高减免¥${item.couponMaxRelief}"
            } else {
                viewHolder.coupon.text = "-¥${if (optimalCoupon.type == 3) optimalCoupon.discountReduceMoney else optimalCoupon.discountMoney}"
            }
        } else {

            // Without an applicable best coupon, the helper works out the usable list for this
            // type (-1 when no method is chosen) and this module's position.
            val usableCoupons = control.settlementCouponHelper.getCurrentMCanUseCoupons(item.mySelectableDeliveryMethod?.type
                    ?: -1, item.usableCoupons, modulePosition)

            // Usable coupons show a red "N张可用". Failing that, unusable ones show a grey "优惠券暂不可用".
            // With neither, the row is hidden.
            if (!usableCoupons.isNullOrEmpty() || !item.unusableCoupons.isNullOrEmpty()) {
                if (!usableCoupons.isNullOrEmpty()) {
                    viewHolder.couponLayout.visibility = View.VISIBLE
                    viewHolder.coupon.text = "${usableCoupons.size}张可用"
                    setCanUseCouponTextColor(viewHolder, true)
                } else if (!item.unusableCoupons.isNullOrEmpty()) {
                    viewHolder.couponLayout.visibility = View.VISIBLE
                    viewHolder.coupon.text = "优惠券暂不可用"
                    setCanUseCouponTextColor(viewHolder, false)
                }
            } else {
                viewHolder.couponLayout.visibility = View.GONE
            }
        }

        // A best freight coupon is shown only for non-c2M modules whose delivery type is not 3.
        if (item.optimalFreightCoupon != null
                && item.mySelectableDeliveryMethod?.type != 3
                && !item.moduleBaseInfo.moduleGroupType.c2M) {
            setCanUseFreightCouponTextColor(viewHolder, true)
            if (item.freightMaxRelief != null) {
                viewHolder.freightCoupon.text = "¥${item.freightMaxRelief}"
            } else {
                // Both fee strings must be decimal numbers. For example, overWeightValue "3" and
                // baseFeeValue "5.5" give "最高减免¥8.5".
                val tempData = BigDecimal(item.overWeightValue).add(BigDecimal(item.baseFeeValue))
                viewHolder.freightCoupon.text = "最高减免¥${tempData.toPlainString()}"
            }
        } else {
            // The helper is queried before the visibility checks, so it runs even when the row
            // ends up hidden.
            val usableCoupons = control.settlementFreightCouponHelper.getCurrentMCanUseCoupons(item.usableFreightCoupons, modulePosition)
            //运费券
            if (!item.moduleBaseInfo.moduleGroupType.c2M
                    && item.mySelectableDeliveryMethod?.type != 3
                    && (item.isShowOverWeightFee || item.isShowBaseFee)) {
                if (!usableCoupons.isNullOrEmpty() || !item.unusableFreightCoupons.isNullOrEmpty()) {
                    if (!usableCoupons.isNullOrEmpty()) {
                        viewHolder.freightCouponLayout.visibility = View.VISIBLE
                        viewHolder.freightCoupon.text = "${usableCoupons.size}张可用"
                        setCanUseFreightCouponTextColor(viewHolder, true)
                    } else if (!item.unusableFreightCoupons.isNullOrEmpty()) {
                        viewHolder.freightCouponLayout.visibility = View.VISIBLE
                        viewHolder.freightCoupon.text = "优惠券暂不可用"
                        setCanUseFreightCouponTextColor(viewHolder, false)
                    }
                } else {
                    viewHolder.freightCouponLayout.visibility = View.GONE
                }
            } else {
                viewHolder.freightCouponLayout.visibility = View.GONE
            }
        }


    }

    /**
     * Every view is looked up once, when the holder is created. moneyTitleDefault keeps the
     * layout's original caption so that onBindViewHolder can restore it after a presale module has
     * replaced it.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val deliveryLayout: LinearLayout = getView(R.id.deliveryLayout)
        val deliveryTitle: TextView = getView(R.id.deliveryTitle)
        val deliveryTip: TextView = getView(R.id.deliveryTip)
        val deliveryType: TextView = getView(R.id.deliveryType)
        val deliveryArrow: ImageView = getView(R.id.deliveryArrow)
        val timeLayout: LinearLayout = getView(R.id.timeLayout)
        val timeTitle: TextView = getView(R.id.timeTitle)
        val time: TextView = getView(R.id.time)
        val commodityRecyclerView: RecyclerView = getView(R.id.commodityRecyclerView)
        val money: TextView = getView(R.id.money)
        val moneyTitle: TextView = getView(R.id.moneyTitle)
        val moneyTitleDefault: CharSequence = moneyTitle.text
        val couponLayout: RelativeLayout = getView(R.id.couponLayout)
        val coupon: TextView = getView(app.zalletix.draleria.R.id.coupon)
        val freightCouponLayout: RelativeLayout = getView(R.id.freightCouponLayout)
        val freightCoupon: TextView = getView(R.id.freightCoupon)
        val couponArrow: ImageView = getView(R.id.couponArrow)
        val benefitsLayout: LinearLayout = getView(R.id.benefitsLayout)
        val fareGroup: Group = getView(R.id.fareGroup)
        val stockLayout: RelativeLayout = getView(R.id.stockLayout)
        val selectReason: TextView = getView(R.id.selectReason)
        val markLayout: RelativeLayout = getView(R.id.markLayout)
        val selectMark: TextView = getView(R.id.selectMark)
        val errorTipLayout: RelativeLayout = getView(R.id.errorTipLayout)
        val errorTipTitle: TextView = getView(R.id.errorTipTitle)
        val coudan: TextView = getView(R.id.coudan)
        val commodityCount: TextView = getView(R.id.commodityCount)
        val allTotal: TextView = getView(R.id.allTotal)
        val allMoney: TextView = getView(R.id.allMoney)
    }
}
