/*
 * Binds one shopping-cart partition into a vlayout DelegateAdapter. Each row's itemType picks one
 * of four holders: promotion header, plain commodity, combination or exchange-buy strip. Selection
 * is kept in three places that move together: each item's isCheck, the StatusHelper singleton and
 * selectMap. The init block seeds selectMap through StatusHelper.dealData. Quantity edits and
 * deletions go to the bound CartNPresenter, and selection changes are reported through
 * OnSelectListener. The payload bind overload rebuilds the swipe-to-delete menu on every bind and
 * keeps at most one menu open, tracked by curDeleteOpenItemPos.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.center.ShopPriceCenter
import app.zalletix.center.ToastCenter
import app.zalletix.center.UIHelper
import app.zalletix.common.App
import app.zalletix.common.CommodityConfig
import app.zalletix.common.LoginManager
import app.zalletix.common.utils.ProductStockUtils
import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.entity.resulte.PriceConfig
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.listener.OnSelectListener
import app.zalletix.presenter.shopcart.ModityCartShopModule
import app.zalletix.proxy.CommodityDealProxy
import jaydenxiao.com.expandabletextview.ExpandableTextView
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.view.customeview.SubscriptView
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog
import app.zalletix.zpage.cart_kotlin.presenter.CartNPresenter
import app.zalletix.zpage.cart_kotlin.widget.CartCombinationView
import app.zalletix.zpage.cart_kotlin.widget.CartHuanGouHorView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationClickProxy
import app.zalletix.zpage.huangou.TransformExchangeBuyCommodity
import app.zalletix.zpage.shopcart.StatusHelper
import app.draleria.bussinessutils.utils.ListUtils
import app.draleria.bussinessutils.utils.StringUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.buried.point.BPSDK
import com.yanzhenjie.recyclerview.Controller
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeMenuLayout
import com.yanzhenjie.recyclerview.SwipeMenuView

import java.math.BigDecimal

/**
 * mList holds the rows and is replaced in init by StatusHelper's processed list. In mHashMap, a
 * commodity that sits under a positive key counts as promoted. mCombinationItems maps a
 * combinationId to its member items, and a combination row is matched by its first member's
 * itemId. mCommodityNum is compared with selectMap's size only once, in init.
 */
class CartCommodityAdapter(var mContext: Context,
                           var mShoppingCartBean: ShoppingCartBean,
                           var mList: List<ShoppingCartBean.ValidPartitionBean.CartItemsBean>,
                           var mHashMap: HashMap<Int, ArrayList<ShoppingCartBean.ValidPartitionBean.CartItemsBean>>,
                           var mCombinationItems: HashMap<String, ArrayList<ShoppingCartBean.ValidPartitionBean.CartItemsBean>>,
                           var mCommodityNum: Int) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built lazily on the first picture bind with center-crop and 6dp rounded corners, then reused
     * for every main commodity image.
     */
    private var requestOptions: RequestOptions? = null
    /**
     * Created lazily in dealCommoditySku and passed by dealCommodityPrice into ShopPriceCenter.
     * The bind path calls the sku step before the price step, so the config exists by then.
     */
    private var priceConfig: PriceConfig? = null
    /**
     * Used as both width and height when loading the main image and the gift image.
     */
    private val picHw = 200
    /**
     * Keys are the itemIds of selected rows; for a combination row the key is that row's itemId,
     * which getSelectIds expands into member ids. Every code path that unchecks an item removes
     * its key, so a key's presence is what marks it as selected.
     */
    var selectMap = hashMapOf<String, Boolean>()
    private var cartNPresenter: CartNPresenter? = null
    private var mCartDeleteDialog: ShopCartDeleteDialog? = null
    private var selectListener: OnSelectListener? = null

    /**
     * Computed once in init from selectMap's size; later selection changes do not update it.
     */
    private var isSelectAll = false

    /**
     * When no dialog is supplied, onBindViewHolder creates one from the first bound holder's
     * context.
     */
    fun setCartDeleteDialog(mCartDeleteDialog: ShopCartDeleteDialog?) {
        this.mCartDeleteDialog = mCartDeleteDialog
    }

    fun setSelectListener(selectListener: OnSelectListener?) {
        this.selectListener = selectListener
    }

    /**
     * The presenter receives hint, quantity-change and delete requests; every call uses ?., so
     * without a presenter those actions do nothing.
     */
    fun bindP(cartNPresenter: CartNPresenter?) {
        this.cartNPresenter = cartNPresenter
    }

    /**
     * Passed to the promotion page when a header's browse button is tapped; it stays null unless
     * the setter is called.
     */
    private var sharePicUrl: String? = null
    fun setSharePicUrl(sharePicUrl: String?) {
        this.sharePicUrl = sharePicUrl
    }

    init {
        // dealData runs first because it fills selectMap, and the select-all comparison on the
        // next line reads that map.
        mList = StatusHelper.getInstance().dealData(mList, selectMap)
        isSelectAll = selectMap.size == mCommodityNum
    }

    /**
     * Plain commodity rows are returned as they are. A checked combination row is replaced by all
     * of its member items, so a combination with three members adds three entries and never the
     * combination row itself.
     */
    fun getSelectItem(): List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> {
        val selectData = mutableListOf<ShoppingCartBean.ValidPartitionBean.CartItemsBean>()
        mList?.forEach {
            if (it.itemType == TYPE_COMMODITY && it.isCheck) {
                selectData.add(it)
            }
            if (it.itemType == TYPE_COMBINATION && it.isCheck) {
                val curCartItems = getCurCombinationCartItems(it.itemId)
                if (null != curCartItems && curCartItems.isNotEmpty()) {
                    selectData.addAll(curCartItems)
                }
            }
        }
        return selectData
    }

    fun getCommodityNum(): Int {
        return mCommodityNum
    }

    /**
     * These are the itemType values returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    companion object {
        const val TYPE_PROMOTION = 0//满赠部分
        const val TYPE_COMMODITY = 1//普通商品
        const val TYPE_COMBINATION = 2//组合商品
        const val TYPE_HUANGOU = 3//换购商品
    }

    /**
     * Convenience overload that never clears check status before the limit check.
     */
    fun dealSelectAll(isSelectAll: Boolean, isOutsideSelectAll: Boolean) {
        dealSelectAll(isSelectAll, isOutsideSelectAll, false)
    }

    /**
     * Only TYPE_COMMODITY and TYPE_COMBINATION rows are touched. With isOutsideSelectAll the
     * status is applied directly, no limit is checked and the listener is not called. Otherwise,
     * when selecting, each type-6 promotion whose cateLimitBuyNum is not -1 can veto the item. A
     * veto shows the presenter's hint and leaves that item unselected.
     */
    fun dealSelectAll(isSelectAll: Boolean, isOutsideSelectAll: Boolean, isChangeCheckStatus: Boolean) {
        if (null != mList && mList.isNotEmpty()) {
            mList.forEach { cartItemsBean ->
                if (cartItemsBean.itemType == TYPE_COMMODITY || cartItemsBean.itemType == TYPE_COMBINATION) {
                    if (isOutsideSelectAll) {
                        dealSelectAllCheckoutStatus(cartItemsBean, isSelectAll)
                    } else {
                        // Reset for every item, so a veto on one item does not block the items
                        // after it.
                        var isLimitPersonBuyNum = false
                        if (isSelectAll) {
                            cartItemsBean.promotionInfos?.let { promotionInfos ->
                                for (infosBean in promotionInfos) {
                                    if (infosBean.promotionType == 6) {
                                        val promotionCommodities = ProductStockUtils.getInstance().getPromotionCommodities("" + infosBean.promotionId)
                                        val cateLimitBuyNum = infosBean.cateLimitBuyNum
                                        val promotionCommoditiesNum = ProductStockUtils.getInstance().getPromotionCommoditiesNum("" + infosBean.promotionId)
                                        // A cateLimitBuyNum of -1 skips this item's limit check
                                        // entirely.
                                        if (-1 != cateLimitBuyNum) {
                                            // Clears this item before the comparison, so when
                                            // isChangeCheckStatus is set, a vetoed item ends up
                                            // unchecked rather than keeping its old state.
                                            if (isChangeCheckStatus) {
                                                StatusHelper.getInstance().put(cartItemsBean.itemId, false)
                                                selectMap.remove(cartItemsBean.itemId)
                                                cartItemsBean.isCheck = false
                                            }
                                            // Either the stored quantity total or the count of
                                            // distinct entries can trip the limit. For example,
                                            // with a limit of 2 and entries for three commodities,
                                            // 3 > 2 vetoes the item, and break stops scanning its
                                            // other promotions.
                                            if (promotionCommoditiesNum > cateLimitBuyNum || promotionCommodities.size > cateLimitBuyNum) {
                                                isLimitPersonBuyNum = true
                                                cartNPresenter?.showHint(mContext, cateLimitBuyNum)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!isLimitPersonBuyNum) {
                            dealSelectAllCheckoutStatus(cartItemsBean, isSelectAll)
                        }
                    }
                }
            }
            // Redraws every row once after the loop, instead of notifying per item.
            notifyDataSetChanged()
            // A select-all triggered from outside is assumed to handle its own totals, so the
            // listener fires only for the internal case.
            if (null != selectListener && !isOutsideSelectAll) {
                selectListener!!.onSelect()
            }
        }
    }

    /**
     * Scans every group in mHashMap and reports true when the item appears in a group whose key is
     * above 0; groups under key 0 or below never count. dealItemBg uses the result to pick the
     * promoted background.
     */
    private fun commodityHasPromotion(curCartItemBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean): Boolean {
        var hasPromotion = false
        mHashMap.entries.forEach {
            val key = it.key
            it.value.forEach {
                if (it.itemId == curCartItemBean.itemId && key > 0) {
                    hasPromotion = true
                    return@forEach
                }
            }
        }
        return hasPromotion
    }


    /**
     * Returns true when the item must not be selected, and shows the presenter's hint in that
     * case. It always returns false for non-newcomers and for items without promotionInfos.
     */
    private fun checkNewPersonLimit(cartItemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean?, isDealSelectAll: Boolean): Boolean {
        if (!App.getContext().isNewcomer) {
            return false
        }
        var isLimitPersonBuyNum = false
        val promotionInfos = cartItemsBean?.promotionInfos ?: return false
        // Only the first category-limited promotion is checked
        for (infosBean in promotionInfos) {
            if (infosBean.promotionType == 6) {
                val promotionCommodities = ProductStockUtils.getInstance().getPromotionCommodities("" + infosBean.promotionId)
                val cateLimitBuyNum = infosBean.cateLimitBuyNum
                // Once the limit count of distinct commodities is reached, only items already
                // among them may be selected. For example, with limit 2 and entries for A and B,
                // commodity A passes and commodity C is blocked.
                if (-1 != cateLimitBuyNum && promotionCommodities.size >= cateLimitBuyNum) {
                    if (!promotionCommodities.keys.any {
                                it == cartItemsBean.storeCommodityId
                            }) {
                        isLimitPersonBuyNum = true
                    }
                } else if (isDealSelectAll) {
                    // With isDealSelectAll, the check uses the stored quantity total instead of
                    // the distinct count. The only caller in this class passes false.
                    val promotionCommoditiesNum = ProductStockUtils.getInstance().getPromotionCommoditiesNum("" + infosBean.promotionId)
                    if (promotionCommoditiesNum > cateLimitBuyNum) {
                        isLimitPersonBuyNum = true
                    }
                }
                if (isLimitPersonBuyNum) {
                    cartNPresenter?.showHint(mContext, cateLimitBuyNum)
                }
                break
            }
        }
        return isLimitPersonBuyNum
    }

    /**
     * Builds the id list from selectMap. A key that matches a combination becomes that
     * combination's member itemIds; any other key is added as it is. Duplicates are not filtered.
     */
    fun getSelectIds(): ArrayList<String> {
        val selectIds = arrayListOf<String>()
        selectMap.keys.forEach {
            val curCartItemIds = getCurCombinationCartItemIds(it)
            if (null == curCartItemIds || curCartItemIds.isEmpty()) {
                selectIds.add(it)
            } else {
                selectIds.addAll(curCartItemIds)
            }
        }
        return selectIds
    }

    /**
     * Maps the matching combination's members to their itemIds and returns null rather than an
     * empty list when none match.
     */
    private fun getCurCombinationCartItemIds(itemId: String): ArrayList<String>? {
        val items = getCurCombinationCartItems(itemId)
        if (null != items && items.isNotEmpty()) {
            val selectIds = arrayListOf<String>()
            items.forEach {
                selectIds.add(it.itemId)
            }
            return selectIds
        }
        return null
    }

    /**
     * A combination is found by comparing the given id with the itemId of the first element of
     * each member list. The method returns null when the map is empty, when no list matches, or
     * when the matching list is empty.
     */
    private fun getCurCombinationCartItems(itemId: String): ArrayList<ShoppingCartBean.ValidPartitionBean.CartItemsBean>? {
        if (!mCombinationItems.isNullOrEmpty()) {
            mCombinationItems.entries.forEach {
                val combinationId = it.key
                val combinationItems = mCombinationItems[combinationId]
                if (null != combinationItems && combinationItems.isNotEmpty() && combinationItems[0].itemId == itemId) {
                    return combinationItems
                }
            }
            return null
        } else {
            return null
        }

    }

    /**
     * An item whose start-purchase number is above 1 and above its quantity is forced off even
     * during select-all. For example, a start number of 3 with quantity 2 gives unchecked. A start
     * number of 1 never blocks here. Any other item takes isSelectAll in all three stores.
     */
    private fun dealSelectAllCheckoutStatus(it: ShoppingCartBean.ValidPartitionBean.CartItemsBean, isSelectAll: Boolean) {
        val dealInitPurchasesNum = dealInitPurchasesNum(it)
        if (dealInitPurchasesNum > 1 && it.quantity < dealInitPurchasesNum) {
            StatusHelper.getInstance().put(it.itemId, false)
            selectMap.remove(it.itemId)
            it.isCheck = false
        } else {
            StatusHelper.getInstance().put(it.itemId, isSelectAll)
            if (isSelectAll) {
                selectMap[it.itemId] = true
            } else {
                // Deselecting clears the whole map, not just this item's key, because deselect-all
                // is applied to every row in turn.
                selectMap.clear()
            }
            it.isCheck = isSelectAll
        }
    }

    /**
     * Without promotions, a row with no combinationId reads initPurchasesNum and a combination row
     * reads initPurchaseNum. With promotions, the last promotion having a positive
     * promoteInitialPurchasesNum wins, so values 0, 3, 5 give 5, and the result is 0 when none are
     * positive.
     */
    private fun dealInitPurchasesNum(it: ShoppingCartBean.ValidPartitionBean.CartItemsBean): Int {
        return if (it.promotionInfos.isNullOrEmpty()) {
            if (TextUtils.isEmpty(it.combinationId)) it.initPurchasesNum else it.initPurchaseNum
        } else it.promotionInfos.filter {
            it.promoteInitialPurchasesNum > 0
        }.let {
            if (it.isNotEmpty()) it.last().promoteInitialPurchasesNum else 0
        }
    }

    /**
     * Commodity and combination rows share the outer swipe layout and differ only in the content
     * their holders inflate. Unknown view types fall back to the plain commodity holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_PROMOTION -> {
                val layoutId = R.layout.item_cart_commodity_group_promition
                val create = Decoration.createView(parent.context, layoutId, parent, false)
                CartCommodityPromotionViewHolder(create)
            }
            TYPE_COMMODITY -> {
                val layoutId = R.layout.item_cart_commodity_group
                val create = Decoration.createView(parent.context, layoutId, parent, false)
                CartCommodityViewHolder(create)
            }
            TYPE_COMBINATION -> {
                val layoutId = R.layout.item_cart_commodity_group
                val create = Decoration.createView(parent.context, layoutId, parent, false)
                CartCombinationViewHolder(create)
            }
            TYPE_HUANGOU -> {
                val layoutId = R.layout.item_cart_replacement_parent
                val create = Decoration.createView(parent.context, layoutId, parent, false)
                CartCommodityHuanGouViewHolder(create)
            }
            else -> {
                val layoutId = R.layout.item_cart_commodity_group
                val create = Decoration.createView(parent.context, layoutId, parent, false)
                CartCommodityViewHolder(create)
            }
        }

    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * Pads this section by 10dp on the left and right and adds no vertical padding.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        val helper = LinearLayoutHelper()
        val dp10 = Decoration.getDp10()
        helper.setPadding(dp10, 0, dp10, 0)
        return helper
    }

    /**
     * Inflates the commodity content into swipe_content once, at construction, so later binds only
     * look views up by id.
     */
    class CartCommodityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val swipeContent = itemView.findViewById<FrameLayout>(R.id.swipe_content)
            swipeContent.addView(Decoration.createView(swipeContent.context, R.layout.item_cart_commodity, swipeContent, false))
        }
    }

    class CartCommodityPromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class CartCommodityHuanGouViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Same pattern as the commodity holder, but the inflated content holds the CartCombinationView
     * that the bind step fills.
     */
    class CartCombinationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val swipeContent = itemView.findViewById<FrameLayout>(R.id.swipe_content)
            swipeContent.addView(Decoration.createView(swipeContent.context, R.layout.item_cart_item_combination, swipeContent, false))
        }
    }

    /**
     * Hides the header when the row has no promotionTitle or when its promotionId is 0 or below.
     * Otherwise it shows the description and a fixed tag label chosen by promotion type.
     */
    private fun dealOnBindCartCommodityPromotionViewHolder(context: Context, holder: RecyclerView.ViewHolder, i: Int, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean?) {
        val promotionBean = itemsBean?.promotionTitle
        if (promotionBean == null) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_parent).visibility = View.GONE
            return
        }
        holder.itemView.findViewById<LinearLayout>(R.id.ll_parent).visibility = if (promotionBean.promotionId > 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.desc).text = promotionBean.promotionDesc
        val promotionType = promotionBean.promotionType
        // Types 2, 3, 11 and 14 share one label; types 1, 7, 9 and 12 each have their own; any
        // other type gets the fallback text.
        holder.itemView.findViewById<TextView>(R.id.tv_tag).apply {
            when {
                promotionType == 1 -> text = "折扣"
                promotionType == 7 -> text = "买赠"
                promotionType == 9 -> text = "一口价"
                promotionType == 2 || promotionType == 3 || promotionType == 14 || promotionType == 11 -> text = "满减"
                promotionType == 12 -> text = "助力"
                else -> text = "暂无标签"
            }
        }
        // Types 2, 3, 9, 11 and 14 open the promotion page with the share picture and promotion
        // name, and type 7 opens the special commodity list. Other types open nothing.
        holder.itemView.findViewById<TextView>(R.id.guang_guang).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (promotionBean.promotionType) {
                    2, 3, 9, 11, 14 -> {
                        UIHelper.startToPromotionPage(context, promotionBean.promotionId.toString(), promotionBean.promotionDesc, sharePicUrl,
                                promotionBean.promotionName, promotionBean.promotionType)
                    }
                    7 -> {
                        //去往买赠列表
                        DecorationClickProxy.getInstance().jumpSpecialCommodity(context, 1, "", false, 0)
                    }
                }
                // Tracks the click for every promotion type, including those that navigate
                // nowhere.
                BPSDK.getInstance().track(context, "cart_promotion_click")
            }
        })
    }

    /**
     * Lets the listener recompute totals after any single selection change.
     */
    fun checkData() {
        selectListener?.onSelect()
    }

    /**
     * Packs the id, the new quantity and the store into a module and sends it to the presenter,
     * with the same true flag used by the keyboard path.
     */
    internal fun modifyCartShopCount(itemId: String, num: Int, storeId: Int) {
        val moduleBean = ModityCartShopModule()
        moduleBean.itemId = itemId
        moduleBean.quantity = num
        moduleBean.storeId = storeId
        cartNPresenter?.changeShopItemCount(moduleBean, true)
    }


    /**
     * Loads the main image with the shared rounded options and styles the name view. The name's
     * text is set later in the bind, depending on promotion labels.
     */
    private fun dealCommodityPic(context: Context, holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean?) {
        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))
        }
        Decoration.dealPic(context, itemsBean?.picUrl, holder.itemView.findViewById(R.id.commodityPic), picHw, picHw, requestOptions, null)
        holder.itemView.findViewById<DecorationTextView>(R.id.commodityName)
                .setMaxLines(2)
                .setTextSize(15f, 11f)
                .setTextColor(R.color.dk_color_333333, R.color.white)
                .boldContent()
                .create()
    }

    /**
     * Exchange-buy rows with purchaseMethod 2 show an "x"-prefixed quantity and are not clickable.
     * Every other row opens the numeric keyboard, bounded by maxStock. The typed quantity goes
     * straight to changeShopItemCount.
     */
    private fun dealCommodityQuantity(holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_item_num).text = itemsBean.quantity.toString()
        if (isExchangeBuy() && itemsBean.purchaseMethod == 2) {
            holder.itemView.findViewById<TextView>(R.id.tv_item_num).text = "x" + itemsBean.quantity.toString()
            holder.itemView.findViewById<TextView>(R.id.tv_item_num).isClickable = false
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_item_num).isClickable = true
            holder.itemView.findViewById<TextView>(R.id.tv_item_num).setOnClickListener { v ->
                val num = holder.itemView.findViewById<TextView>(R.id.tv_item_num).text.toString().toInt()
                cartNPresenter?.inputPopupkeyboardCheckForModify(num, {
                    val module = ModityCartShopModule()
                    module.itemId = itemsBean.itemId
                    module.quantity = it
                    module.storeId = itemsBean.storeId
                    cartNPresenter?.changeShopItemCount(module, true)

                }, itemsBean.maxStock, false)
            }
        }
    }


    /**
     * Shows only the first prompt text and swaps the plain divider for the prompt divider. The
     * last row of this adapter hides both dividers either way.
     */
    private fun dealCommodityPromotionText(holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean?, i: Int) {
        val promptTexts = itemsBean?.promptTexts
        if (promptTexts != null && !ListUtils.isEmpty(promptTexts)) {
            holder.itemView.findViewById<View>(R.id.parentBottomLine).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvBuyingNum).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.buyingNumLine).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvBuyingNum).text = promptTexts[0]
        } else {
            holder.itemView.findViewById<View>(R.id.parentBottomLine).visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.buyingNumLine).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvBuyingNum).visibility = View.GONE
        }
        if (i == mList!!.size - 1) {
            holder.itemView.findViewById<View>(R.id.parentBottomLine).visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.buyingNumLine).visibility = View.GONE
        }
    }

    /**
     * Shows the no-coupon badge as soon as any promotion has isMultiplyCoupon false. The loop
     * stops at that promotion, and the badge stays hidden when every promotion allows coupons or
     * there are none.
     */
    private fun dealCommodityUserCoupon(holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean?) {
        val promotionInfos = itemsBean?.promotionInfos
        holder.itemView.findViewById<TextView>(R.id.userCoupon).visibility = View.GONE
        if (promotionInfos != null && !ListUtils.isEmpty(promotionInfos)) {
            for (i in promotionInfos.indices) {
                if (!promotionInfos[i].isMultiplyCoupon) {
                    holder.itemView.findViewById<TextView>(R.id.userCoupon).text = "不可用券"
                    holder.itemView.findViewById<TextView>(R.id.userCoupon).visibility = View.VISIBLE
                    break
                } else {
                    holder.itemView.findViewById<TextView>(R.id.userCoupon).visibility = View.GONE
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.userCoupon).visibility = View.GONE
        }
    }


    /**
     * Besides the spec text, this step fixes the priceConfig text sizes and the price view sizes,
     * which dealCommodityPrice then depends on.
     */
    private fun dealCommoditySku(holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean?) {
        if (StringUtils.isEmpty(itemsBean?.specDesc)) {
            holder.itemView.findViewById<ExpandableTextView>(R.id.commodityDescription).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ExpandableTextView>(R.id.commodityDescription).visibility = View.VISIBLE
            holder.itemView.findViewById<ExpandableTextView>(R.id.commodityDescription).text = itemsBean?.specDesc
        }
        if (priceConfig == null) {
            priceConfig = PriceConfig()
        }
        priceConfig?.originalPriceUnderlineTextSize = 13f
        priceConfig?.originalPriceTextSize = 12f
        holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).setPriceSize(14, 19, 14)
    }

    /**
     * An estimate price takes precedence, then a price-reduction reminder, and after those the
     * user's vipType of 1, 2 or 3 selects the ShopPriceCenter renderer. Any other vipType leaves
     * only the sales and posted texts. The reminder is hidden first, so a recycled row does not
     * keep it.
     */
    private fun dealCommodityPrice(holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean, isDiscount: Boolean) {
        val vipType = LoginManager.getInstance().userInfo.vipType.vipType
        holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).setText(itemsBean.priceMap.salesPrice)
        holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).setSourceText(itemsBean.priceMap.postedPrice)
        holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).priceReductionReminder.visibility = View.GONE
        when {
            !TextUtils.isEmpty(itemsBean.estimatePrice) -> {
                holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).estimatePrice.text = " ¥" + itemsBean.estimatePrice + " "
                holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).setEstimatePrice()
                holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).setEstimatePriceTag(itemsBean.fullReductionTag)
                ShopPriceCenter.getInstance().dealVipIcon(itemsBean.priceMap.salesPrice, itemsBean.priceMap.postedPrice,
                        holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice), priceConfig, vipType)
            }
            else -> when {
                !TextUtils.isEmpty(itemsBean.priceReductionReminder) -> {
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice).setPriceReductionReminder(itemsBean.priceReductionReminder)
                    ShopPriceCenter.getInstance().dealVipIcon(itemsBean.priceMap.salesPrice, itemsBean.priceMap.postedPrice, holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice),
                            priceConfig, vipType)
                }
                else -> when (vipType) {
                    1 -> ShopPriceCenter.getInstance().dealOrdinary(itemsBean.isIsPromotion(), itemsBean.priceMap.salesPrice, itemsBean.priceMap.postedPrice, itemsBean.priceMap.platinumVipPrice,
                            holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice), isDiscount, priceConfig)

                    2 -> ShopPriceCenter.getInstance().dealBJ(itemsBean.priceMap.salesPrice, itemsBean.priceMap.postedPrice,
                            holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice), priceConfig)

                    3 -> ShopPriceCenter.getInstance().dealHJ(itemsBean.priceMap.salesPrice, itemsBean.priceMap.postedPrice,
                            holder.itemView.findViewById<PriceTagsView>(R.id.commodityPrice), priceConfig)
                }
            }
        }

    }

    /**
     * Writes the new state to the row, to StatusHelper and to selectMap, then asks the listener to
     * recompute. An unchecked item is put into the map and removed straight away, so the map holds
     * only selected ids.
     */
    fun dealCommodityCheckInternal(adapterPosition: Int, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean, isChecked: Boolean) {
        mList?.get(adapterPosition)?.isCheck = isChecked
        StatusHelper.getInstance().put(itemsBean.itemId, isChecked)
        selectMap[itemsBean.itemId] = isChecked
        if (!isChecked) {
            selectMap.remove(itemsBean.itemId)
        }
        checkData()
    }

    /**
     * The old listener is detached before isChecked is set; otherwise a recycled row's listener
     * would fire for the previous item. Enabled is reset to true before the exchange-buy rule may
     * disable the box again.
     */
    private fun dealCommodityCheck(holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean, adapterPosition: Int) {
        holder.itemView.findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<CheckBox>(R.id.check).isChecked = itemsBean.isCheck
        holder.itemView.findViewById<CheckBox>(R.id.check).isEnabled = true
        if (isExchangeBuy()) {
            // Only the first exchange-buy entry's needCollectPrice decides whether purchaseMethod
            // 2 rows can be ticked.
            val needCollectPrice = (mShoppingCartBean.exchangeBuyCommodities[0] as ExchangeBuyCommodity).needCollectPrice
            if (itemsBean.purchaseMethod == 2 && !curPurchaseMethod2CanAdd(needCollectPrice)) {
                holder.itemView.findViewById<CheckBox>(R.id.check).isEnabled = false
            }
        }
        // A row whose start-purchase number exceeds its quantity gets a listener that refuses
        // every toggle. Rows that pass get the normal drawable and the selection listener.
        if (dealInitPurchasesNum(itemsBean) > 0
                && dealInitPurchasesNum(itemsBean) > itemsBean.quantity) {
            holder.itemView.findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener(CheckLimitListener(holder))

        } else {
            holder.itemView.findViewById<CheckBox>(R.id.check).setButtonDrawable(R.drawable.check_main)
            holder.itemView.findViewById<CheckBox>(R.id.check).setOnCheckedChangeListener { _, isChecked ->
                if (!checkNewPersonLimit(itemsBean, false)) {
                    dealCommodityCheckInternal(adapterPosition, itemsBean, isChecked)
                } else {
                    mList?.get(adapterPosition)?.isCheck = false
                    StatusHelper.getInstance().put(itemsBean.itemId, false)
                    selectMap[itemsBean.itemId] = false
                    selectMap.remove(itemsBean.itemId)
                    notifyItemChanged(adapterPosition)
                }
            }
        }
    }

    /**
     * All gift views are hidden first so a recycled row starts clean, and only the first
     * giftDetailVo is shown. A gift quantity of 0 shows the out-of-stock mark. Otherwise the
     * amount is shown with the final price and a struck-through source price.
     */
    private fun dealCommodityGift(context: Context, holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean?) {
        holder.itemView.findViewById<ImageView>(R.id.commodityGifStatus).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.giftStockEmptyTip).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.quantity).visibility = View.GONE
        holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).visibility = View.GONE
        val giftDetailVos = itemsBean?.giftDetailVos
        if (giftDetailVos != null && !ListUtils.isEmpty(giftDetailVos)) {
            val vo = giftDetailVos[0]
            if (vo != null) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.buyGifItem).visibility = View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.buyGifItem).setOnClickListener(GiftItemClickListener(vo, context))
                holder.itemView.findViewById<DecorationTextView>(R.id.commodityGifName)
                        .setMaxLines(2)
                        .setTextSize(15f, 11f)
                        .setTextColor(R.color.dk_color_333333, R.color.white)
                        .boldContent()
                        .create()
                CommodityDealProxy.getDefault().hookDealDecorationText(holder.itemView.findViewById<DecorationTextView>(R.id.commodityGifName), vo.label)
                holder.itemView.findViewById<DecorationTextView>(R.id.commodityGifName).setContent(vo.label, vo.giftName)
                Decoration.dealPic(context, vo.pictureUrl, holder.itemView.findViewById(R.id.commodityGifPic), picHw, picHw, null, null)
                if (vo.quantity == 0) {
                    holder.itemView.findViewById<ImageView>(R.id.commodityGifStatus).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.giftStockEmptyTip).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<TextView>(R.id.quantity).visibility = View.VISIBLE
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.quantity).text = "x" + vo.amount
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).setTextSize(14f, 14, 19, 14)
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).orientation = LinearLayout.VERTICAL
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).setOriginalPriceMargin(0, 0, 0, 0)
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).setText(vo.finalPrice)
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).setVipNormal()
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).setSourceText(vo.sourcePrice)
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).sourceText.paint.isAntiAlias = true
                    // The strike-through flag is ORed in, so the paint's existing flags such as
                    // anti-aliasing are kept.
                    holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).sourceText.paint.flags = holder.itemView.findViewById<PriceTagsView>(R.id.commodityGifPrice).sourceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.buyGifItem).visibility = View.GONE
            }
        } else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.buyGifItem).visibility = View.GONE
        }
    }

    /**
     * Opens the gift's own commodity page, using its commodityId and store.
     */
    private class GiftItemClickListener(val giftBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean, val context: Context) : View.OnClickListener {
        override fun onClick(v: View?) {
            UIHelper.startCommodityInfoActivity(context, giftBean.commodityId, giftBean.storeId.toString())
        }
    }

    // Below the start-purchase quantity the item can't be selected
    private class CheckLimitListener(val holder: CartCommodityViewHolder) : CompoundButton.OnCheckedChangeListener {
        /**
         * Forces the box back to unchecked and disables it. Setting unchecked triggers this
         * listener once more, but the value no longer changes on that call, so it does not loop.
         * The selection stores are not touched here.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            holder.itemView.findViewById<CheckBox>(R.id.check).isChecked = false
            holder.itemView.findViewById<CheckBox>(R.id.check).isEnabled = false
        }

    }

    /**
     * Exchange-buy rows with purchaseMethod 2 hide both buttons. For Add, stock is checked before
     * the purchase limit. Above a limit of at least 1, the quantity still increases only when
     * over-limit buying is allowed. For example, with limit 3 and quantity 3, the new value 4
     * either shows the over-limit toast and updates, or shows the limit toast only.
     */
    private fun dealCommodityAddSubtract(holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean, finalPurchase: Int, finalIsOverLimitAvailable: Boolean, finalInitPurchasesNum: Int) {
        if (isExchangeBuy() && itemsBean.purchaseMethod == 2) {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_add).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.iv_item_subtract).visibility = View.GONE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_add).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.iv_item_subtract).visibility = View.VISIBLE
        }
        holder.itemView.findViewById<ImageView>(R.id.iv_item_add).setOnClickListener {
            val num = holder.itemView.findViewById<TextView>(R.id.tv_item_num).text.toString().toInt()
            if (num + 1 > itemsBean.maxStock) {
                ToastCenter.init().showCenter("库存不足")
            } else {
                val allowPurchase = num + 1
                if (1 <= finalPurchase && allowPurchase > finalPurchase) {
                    if (finalIsOverLimitAvailable) {
                        ToastCenter.init().showCenter("已超过限购数量\n超出部分将按原价计算")
                        modifyCartShopCount(itemsBean.itemId, num + 1, itemsBean.storeId)
                    } else {
                        ToastCenter.init().showCenter("当前商品限购${finalPurchase}件")
                    }
                } else {
                    modifyCartShopCount(itemsBean.itemId, num + 1, itemsBean.storeId)
                }
            }
        }
        // The minus button's listener carries the start-purchase number computed during this bind.
        holder.itemView.findViewById<ImageView>(R.id.iv_item_subtract).setOnClickListener(SubtractClickListener(holder, finalInitPurchasesNum, itemsBean))
    }

    /**
     * Holds the bound row, its item and the start-purchase number so the minus button can check
     * them at click time.
     */
    private inner class SubtractClickListener(val holder: CartCommodityViewHolder, val finalInitPurchasesNum: Int, val itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            val num = holder.itemView.findViewById<TextView>(R.id.tv_item_num).text.toString().toInt()
            // Going from 1 to 0 asks for deletion instead of sending a zero quantity. The dialog
            // is reused and not shown again while it is already open.
            if (num - 1 == 0) {
                val dialog = mCartDeleteDialog
                if (null != dialog && !dialog.isShowing) {
                    dialog.setTitleTips("请确认是否删除此商品？")
                    dialog.setOnSureListener(object : ShopCartDeleteDialog.OnSureBtnListener {
                        override fun OnSureClick() {
                            cartNPresenter?.deleteItemNew(itemsBean.itemId, true)
                        }
                    })
                    dialog.show()
                }
            } else {
                // Decreasing is allowed when there is no start number (below 1) or when the
                // current quantity is above it. For example, with a start number of 2, quantity 3
                // becomes 2, while quantity 2 only shows the toast.
                if (1 > finalInitPurchasesNum || num > finalInitPurchasesNum) {
                    modifyCartShopCount(itemsBean.itemId, num - 1, itemsBean.storeId)
                } else {
                    ToastCenter.init().showCenter("当前商品商品起购${finalInitPurchasesNum}件")
                }
            }
        }

    }

    /**
     * The last row of this adapter gets a rounded or flat background depending on purchaseMethod
     * 2, promotion membership and whether the cart has shippingInfoDesc. Other rows use the
     * promotion background or plain white.
     */
    private fun dealItemBg(context: Context, i: Int, holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean) {
        val commodityHasPromotion = commodityHasPromotion(itemsBean)
        if (mList != null && i == mList!!.size - 1) {
            //每一组的最后一个
            if (itemsBean.purchaseMethod == 2) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_commodity_promotion_item_radius6)
            } else if (commodityHasPromotion) {
                if (mShoppingCartBean.shippingInfoDesc != null) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_commodity_promotion_item)
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_commodity_promotion_item_radius6)
                }
            } else {
                if (mShoppingCartBean.shippingInfoDesc != null) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundColor(context.resources.getColor(R.color.white))
                } else {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_bottom_radius6)
                }
            }
        } else {
            if (itemsBean.purchaseMethod == 2) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_commodity_promotion_item)
            } else if (commodityHasPromotion) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundResource(R.drawable.bg_cart_commodity_promotion_item)
            } else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.item).setBackgroundColor(context.resources.getColor(R.color.white))
            }
        }
    }

    /**
     * True when the cart has at least one exchange-buy entry; the callers then read element 0 of
     * that list.
     */
    private fun isExchangeBuy(): Boolean {
        val exchangeBuyCommodities = mShoppingCartBean.exchangeBuyCommodities
        return !(null == exchangeBuyCommodities || exchangeBuyCommodities.isEmpty())
    }

    /**
     * Returns true for a null or empty amount or one at or below zero. For example, "0.00" gives
     * true and "5" gives false.
     */
    private fun curPurchaseMethod2CanAdd(needCollectPrice: String?): Boolean {
        return null == needCollectPrice || needCollectPrice.isEmpty() || BigDecimal(needCollectPrice).toDouble() <= 0

    }

    /**
     * Binds a commodity row step by step. It resets the tag views, walks the promotions to collect
     * the limit, the start number and the discount flag, then binds the checkbox, price and
     * buttons. flagNum counts the badges shown, and the low-stock badge appears only while fewer
     * than 3 are counted.
     */
    private fun dealOnBindCartCommodityViewHolder(context: Context, i: Int, holder: CartCommodityViewHolder, itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean) {
        holder.itemView.findViewById<TextView>(R.id.nonConformance).visibility = View.GONE
        var isPromotionPrice = false
        if (isExchangeBuy()) {
            val needCollectPrice = (mShoppingCartBean.exchangeBuyCommodities[0] as ExchangeBuyCommodity).needCollectPrice
            // Marks purchaseMethod 2 rows as not yet qualifying while the exchange-buy amount
            // still to be collected is positive.
            if (itemsBean.purchaseMethod == 2 && !curPurchaseMethod2CanAdd(needCollectPrice)) {
                holder.itemView.findViewById<TextView>(R.id.nonConformance).visibility = View.VISIBLE
            }
        }

        dealItemBg(context, i, holder, itemsBean)
        holder.itemView.findViewById<ConstraintLayout>(R.id.item).setOnClickListener(ItemClickListener(context, itemsBean))

        dealCommodityPic(context, holder, itemsBean)
        dealCommodityQuantity(holder, itemsBean)
        dealCommodityPromotionText(holder, itemsBean, i)
        dealCommodityUserCoupon(holder, itemsBean)
        holder.itemView.findViewById<TextView>(R.id.giftTag).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.discount).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.purchase).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_only_left).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.halfPrice).visibility = View.GONE
        var isDiscount = false
        var flagNum = 0
        var limitQuantity = 0
        var isOverLimitAvailable = false
        var dealInitPurchasesNum = 0
        if (!ListUtils.isEmpty(itemsBean.promotionInfos)) {
            for (i in itemsBean.promotionInfos.indices) {
                val promotion = itemsBean.promotionInfos[i]
                // A type-15 promotion on an exchange row sets the corner label and stops the loop,
                // so later promotions add no badges, limits or start numbers.
                if (promotion.promotionType == 15 && itemsBean.purchaseMethod == 2) {
                    holder.itemView.findViewById<DecorationTextView>(R.id.commodityName).setContent(
                            CommodityDealProxy.getDefault().hookDealDecorationText(holder.itemView.findViewById<DecorationTextView>(R.id.commodityName), promotion.cornerLabel),
                            itemsBean.commodityName
                    )
                    isPromotionPrice = true
                    break
                }
                // A later promotion with a positive limit replaces the limit and the over-limit
                // flag from an earlier one.
                if (promotion.limitBuyNum > 0) {
                    limitQuantity = promotion.limitBuyNum
                    isOverLimitAvailable = promotion.isOverLimitAvailable
                }
                // The discount flag is also set for any type listed in
                // CommodityConfig.SPECIAL_TYPE, and it only changes the vipType 1 price rendering.
                if (promotion.promotionType == 1 || CommodityConfig.SPECIAL_TYPE.contains(promotion.promotionType)) {
                    isDiscount = true
                }
                if (promotion.promotionType == 7) {
                    holder.itemView.findViewById<TextView>(R.id.giftTag).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.giftTag).text = promotion.promotionTag
                    flagNum++
                }
                if (promotion.promotionType == 1) {
                    if (TextUtils.isEmpty(promotion.cornerLabel)) {
                        holder.itemView.findViewById<TextView>(R.id.discount).visibility = View.GONE
                    } else if (promotion.cornerLabel.startsWith("10")) {
                        holder.itemView.findViewById<TextView>(R.id.discount).visibility = View.GONE
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.discount).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.discount).text = promotion.cornerLabel
                        flagNum++
                    }
                }
                //起购数量
                if (promotion.promoteInitialPurchasesNum > 0) {
                    // Keeps the last positive value, matching dealInitPurchasesNum's rule for
                    // promoted items.
                    dealInitPurchasesNum = promotion.promoteInitialPurchasesNum
                }
                if (limitQuantity >= 0 && flagNum < 3) {
                    if (promotion.limitBuyNum > 0) {
                        flagNum++
                    }
                    // The purchase badge is redrawn for each promotion while fewer than 3 badges
                    // are counted, so the last promotion reached wins.
                    ShopPriceCenter.getInstance().dealPurchase(limitQuantity, promotion.promotionType, isOverLimitAvailable, holder.itemView.findViewById(R.id.purchase))
                }
                // Types 4, 5 and 6 put the promotion's corner label in front of the name;
                // isPromotionPrice stops the plain name from overwriting it later.
                if (promotion.promotionType == 5 || promotion.promotionType == 6 || promotion.promotionType == 4) {
                    holder.itemView.findViewById<DecorationTextView>(R.id.commodityName).setContent(
                            CommodityDealProxy.getDefault().hookDealDecorationText(holder.itemView.findViewById<DecorationTextView>(R.id.commodityName), promotion.cornerLabel),
                            itemsBean.commodityName
                    )
                    isPromotionPrice = true
                }
                if (promotion.promotionType == 14) {
                    holder.itemView.findViewById<TextView>(R.id.halfPrice).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.halfPrice).text = promotion.promotionTag
                }
            }
        } else {
            // Without promotions, the limit and start number come from the item itself; the
            // purchase badge counts only when ShopPriceCenter reports showing it.
            limitQuantity = itemsBean.commodityLimitBuyNum
            dealInitPurchasesNum = itemsBean.initPurchasesNum
            if (ShopPriceCenter.getInstance().dealNoPromotionPurchase(itemsBean.commodityLimitBuyNum, holder.itemView.findViewById(R.id.purchase))) {
                flagNum++
            }
        }

        dealCommodityCheck(holder, itemsBean, i)


        // A positive start number shows its badge and counts toward flagNum, so it can push the
        // low-stock badge out.
        if (dealInitPurchasesNum > 0) {
            holder.itemView.findViewById<TextView>(R.id.startPurchase).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.startPurchase).text = "${dealInitPurchasesNum}件起购"
            flagNum++
            //对已经选中的且不起购的作处理
            if (itemsBean.isCheck && dealInitPurchasesNum > itemsBean.quantity) {
                mList?.get(i)?.isCheck = false
                StatusHelper.getInstance().put(itemsBean.itemId, false)
                selectMap[itemsBean.itemId] = false
                selectMap.remove(itemsBean.itemId)
                holder.itemView.findViewById<CheckBox>(R.id.check).isChecked = false
                checkData()
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.startPurchase).visibility = View.GONE
        }
        // Shown only for stock from 1 to 5 with fewer than 3 badges. For example, maxStock 4 with
        // one badge shows the badge, and maxStock 6 never does.
        if (1 <= itemsBean.maxStock
                && 5 >= itemsBean.maxStock && flagNum < 3) {
            holder.itemView.findViewById<TextView>(R.id.tv_only_left).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_only_left).text = "仅剩${itemsBean.maxStock}件"
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_only_left).visibility = View.GONE
        }
        //非促销价 显示商品名称
        if (!isPromotionPrice) {
            // An empty label clears any corner label a recycled row left behind.
            holder.itemView.findViewById<DecorationTextView>(R.id.commodityName).setContent("", itemsBean.commodityName)
        }

        dealCommoditySku(holder, itemsBean)
        dealCommodityPrice(holder, itemsBean, isDiscount)

        if (limitQuantity > 0 && limitQuantity <= itemsBean.quantity && !isOverLimitAvailable) {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_add).setImageResource(R.drawable.icon_cart_num_add)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_item_add).setImageResource(R.drawable.icon_cart_num_add)
        }
        // Hands the limit, over-limit flag and start number collected above to the add and minus
        // listeners.
        dealCommodityAddSubtract(holder, itemsBean, limitQuantity, isOverLimitAvailable, dealInitPurchasesNum)

        dealCommodityGift(context, holder, itemsBean)

        // Runs last so the picture's subscript reflects this item's commodityTags.
        CommodityDealProxy.getDefault().dealSubscript(holder.itemView.findViewById<SubscriptView>(R.id.commodityPicSub), itemsBean.commodityTags)
    }


    /**
     * Opens the commodity page for the item's commodityId and store, then records the click event.
     */
    private class ItemClickListener(val context: Context, val itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            UIHelper.startCommodityInfoActivity(context, itemsBean.commodityId, itemsBean.storeId.toString())
            BPSDK.getInstance().track(context, "cart_item_click")
        }

    }

    /**
     * Creates the delete dialog lazily from the first bound row's context, then dispatches by
     * holder class. Commodity and combination rows assume the item at this position is not null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val context = holder.itemView.context
        if (mCartDeleteDialog == null) {
            mCartDeleteDialog = ShopCartDeleteDialog(context)
        }
        val itemsBean: ShoppingCartBean.ValidPartitionBean.CartItemsBean? = mList?.get(i)
        if (holder is CartCommodityPromotionViewHolder) {
            dealOnBindCartCommodityPromotionViewHolder(context, holder, i, itemsBean)
        } else if (holder is CartCommodityViewHolder) {
            dealOnBindCartCommodityViewHolder(context, i, holder, itemsBean!!)

        } else if (holder is CartCombinationViewHolder) {
            val combinationView = holder.itemView.findViewById<CartCombinationView>(R.id.cart_combination_view)
            //处理组合商品购物车
            val cartItems = mCombinationItems[itemsBean!!.combinationId]
            if (null != cartItems && cartItems.isNotEmpty())
                combinationView.setNewData(i, mCartDeleteDialog, cartNPresenter, this, cartItems)
        } else if (holder is CartCommodityHuanGouViewHolder) {
            // deliverWayCode stays 0 when the cart has no add-on data or its deliverType is not
            // numeric.
            var deliverWayCode = 0
            val commodityAddOn = mShoppingCartBean.commodityAddOn
            if (commodityAddOn != null) {
                try {
                    deliverWayCode = commodityAddOn.deliverType.toInt()
                } catch (ignore: Exception) {
                    Log.d("cartCommodityAdapter", "delivery parseint error")
                }

            }
            // Passes the group code, the delivery code and the converted exchange-buy list to the
            // horizontal strip.
            holder.itemView.findViewById<CartHuanGouHorView>(R.id.cartHuanGouHorView).setData(mList[i].cartGroupCode,
                    deliverWayCode, TransformExchangeBuyCommodity.subData(mList[i].exchangeBuyCommodities))

        }
    }

    /**
     * Rebuilds the swipe menu on every bind for commodity and combination rows. A menu left open
     * is closed unless this is the row being tracked. The super call then forwards to the
     * two-argument bind, so the content binding still runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is CartCommodityViewHolder || holder is CartCombinationViewHolder) {
            val itemView = holder.itemView
            //再遍历一次冲自定义菜单
            if (itemView is SwipeMenuLayout) {
                val swipeMenuLayout = itemView as SwipeMenuLayout
                if (swipeMenuLayout.isMenuOpen && curDeleteOpenItemPos != position) {
                    swipeMenuLayout.smoothCloseMenu()
                }
                // Opening a menu rebinds the previously open row so that it closes, then records
                // this position as the open one.
                swipeMenuLayout.setItemDragListener(object : SwipeMenuLayout.ItemDragListener {
                    override fun onMenuOpen() {
                        if (curDeleteOpenItemPos != -1 && curDeleteOpenItemPos != position) {
                            this@CartCommodityAdapter.notifyItemChanged(this@CartCommodityAdapter.curDeleteOpenItemPos)
                        }
                        curDeleteOpenItemPos = position
                    }

                    override fun onMenuClose() {}
                })
                val context = itemView.context
                val menuItem = initDeleteMenu(context)
                val rightMenu = SwipeMenu(swipeMenuLayout)
                rightMenu.addMenuItem(menuItem)// 添加一个按钮到右侧侧菜单。

                // Uses the bind-time position to find the item and acts only on the first menu
                // item. It skips the dialog when the row is gone or the dialog is already showing.
                val rightMenuItemClick = OnItemMenuClickListener { menuBridge, adapterPosition ->
                    menuBridge.closeMenu()
                    val curModifyBean = mList.getOrNull(position)
                    val dialog = mCartDeleteDialog
                    if (menuBridge.position == 0 && null != curModifyBean && null != dialog && !dialog.isShowing) {
                        dialog.setTitleTips("请确认是否删除此商品？")
                        dialog.setOnSureListener(object : ShopCartDeleteDialog.OnSureBtnListener {
                            override fun OnSureClick() {
                                cartNPresenter?.deleteItemNew(curModifyBean.itemId, true)
                            }
                        })
                        dialog.show()
                    }
                }

                // Child 1 of the swipe layout is taken as the right-hand menu view. With no menu
                // items, leftover menu views are removed.
                val rightMenuView = swipeMenuLayout.getChildAt(1) as SwipeMenuView
                if (rightMenu.hasMenuItems()) {
                    rightMenuView.setOrientation(rightMenu.orientation)
                    rightMenuView.createMenu(holder, rightMenu, itemView as Controller, -1, rightMenuItemClick)
                } else {// 无菜单，则不用生成菜单。
                    if (rightMenuView.childCount > 0) rightMenuView.removeAllViews()
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Rows report their own itemType, so the item's data chooses its holder.
     */
    override fun getItemViewType(position: Int): Int {
        return mList?.get(position)?.itemType ?: super.getItemViewType(position)
    }

    /**
     * Position of the row whose swipe menu is open; -1 means no row is open.
     */
    var curDeleteOpenItemPos = -1

    /**
     * The button is 70dp wide with a 10dp margin and fills the row height.
     */
    private fun initDeleteMenu(context: Context): SwipeMenuItem {
        val deleteWidth = context.resources.getDimensionPixelSize(R.dimen.dp_70)
        val margin = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        return SwipeMenuItem(context)
                .setBackground(R.drawable.bg_cart_delete_item)
                .setImage(R.drawable.icon_msg_dele_new)
                .setWidth(deleteWidth)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setMargin(margin)
    }
}
