/*
 * setNewData binds the view from the combination's title row, read from adapter.mList at the given
 * position, and from its member rows. It replaces every listener on each call, so the view can be
 * recycled by the adapter. Each listener captures the number of sets from that bind, so a click
 * works from the count last bound. The checkbox reports through
 * adapter.dealCommodityCheckInternal. The plus and minus buttons check the limit, the stock and
 * the start quantity, then either send one batch change through changeSets or, at zero sets, ask
 * through the shared dialog to delete every member.
 */
package app.zalletix.zpage.cart_kotlin.widget

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.center.ToastCenter
import app.zalletix.center.UIHelper
import app.zalletix.entity.resulte.ShoppingCartBean.ValidPartitionBean.CartItemsBean
import app.zalletix.presenter.shopcart.ModityCartShopModule
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog
import app.zalletix.zpage.cart_kotlin.adapter.CartCommodityAdapter
import app.zalletix.zpage.cart_kotlin.presenter.CartNPresenter
import app.zalletix.zpage.decoration.Decoration

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 购物车里的一个组合购（套餐）：勾选框、套餐名、套餐价和原价、每个成员商品（图片、名称、规格、每份数量），
 * 以及按“份”加减的数量控件。
 * The combination's own row in CartCommodityAdapter (itemType 2) carries the checked state, the
 * number of sets and the limits; it shares its itemId with the first member, so checking it goes
 * through the adapter like any row. Changing the number of sets changes every member's quantity in
 * one batch request, keeping each member's pieces per set.
 */
class CartCombinationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val checkBox: CheckBox
    private val name: TextView
    private val price: TextView
    private val sourcePrice: TextView
    private val limit: TextView
    private val members: LinearLayout
    private val subtract: ImageView
    private val add: ImageView
    private val num: TextView

    /**
     * Width and height requested for each member picture through Decoration.dealPic.
     */
    private val picHw = 160
    /**
     * Built once per view and reused for every member picture: centre crop, then corners rounded
     * by dp_6.
     */
    private val requestOptions = PictureDealCenter.createRequestOptions(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_cart_combination, this, true)
        checkBox = findViewById(R.id.cb_combination)
        name = findViewById(R.id.tv_combination_name)
        price = findViewById(R.id.tv_combination_price)
        sourcePrice = findViewById(R.id.tv_combination_source_price)
        limit = findViewById(R.id.tv_combination_limit)
        members = findViewById(R.id.ll_combination_items)
        subtract = findViewById(R.id.iv_combination_subtract)
        add = findViewById(R.id.iv_combination_add)
        num = findViewById(R.id.tv_combination_num)
        // Assigning flags replaces the paint's earlier flags, so anti-aliasing is set again
        // together with the strike-through.
        sourcePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    /**
     * @param position  the combination row's position in adapter
     * @param dialog    the cart's shared delete dialog
     * @param cartItems the combination's members, in cart order
     */
    fun setNewData(position: Int, dialog: ShopCartDeleteDialog?, presenter: CartNPresenter?,
                   adapter: CartCommodityAdapter, cartItems: ArrayList<CartItemsBean>) {
        // If the position is out of range, the view keeps whatever it showed last.
        val title = adapter.mList.getOrNull(position) ?: return
        val sets = title.combinationQuantity
        name.text = title.combinationName
        num.text = sets.toString()
        val priceMap = title.combinePriceMap
        // Without a price map, the price shows as ¥0.
        price.text = "¥" + (priceMap?.finalPrice ?: "0")
        val source = priceMap?.sourcePrice
        // The strings are compared as they are, so the original price is hidden when it is
        // missing, empty or the same text as the final price.
        if (source.isNullOrEmpty() || source == priceMap?.finalPrice) {
            sourcePrice.visibility = View.GONE
        } else {
            sourcePrice.visibility = View.VISIBLE
            sourcePrice.text = "¥$source"
        }
        val startNum = title.initPurchaseNum
        limit.visibility = View.VISIBLE
        // The start quantity takes precedence over the limit. Example: initPurchaseNum 2 and a
        // limit of 5 show only the start label. When neither passes its threshold (start above 1,
        // limit above 0), the label is hidden.
        limit.text = when {
            startNum > 1 -> "${startNum}份起购"
            title.combinationLimitNum > 0 -> "限购${title.combinationLimitNum}份"
            else -> {
                limit.visibility = View.GONE
                ""
            }
        }

        bindMembers(cartItems, sets)

        // The old listener goes first, so setting isChecked on a recycled view calls nothing.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = title.isCheck
        // Example: a start quantity of 3 with 2 sets leaves the box unchecked and disabled, with
        // no listener, while title.isCheck itself stays as it was. A start quantity of 0 skips
        // this check.
        if (startNum > 0 && sets < startNum) {
            // below the start quantity the set cannot be settled
            checkBox.isChecked = false
            checkBox.isEnabled = false
        } else {
            checkBox.isEnabled = true
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                adapter.dealCommodityCheckInternal(position, title, isChecked)
            }
        }

        // The limit and the stock are checked only when they are positive; 0 in either means no
        // check. Example: a limit of 3 with 3 sets gives newSets 4, and 3 lies in 1 until 4, so a
        // toast is shown instead of a request.
        add.setOnClickListener {
            val newSets = sets + 1
            when {
                title.combinationLimitNum in 1 until newSets -> ToastCenter.init().showCenter("当前套餐限购${title.combinationLimitNum}份")
                title.combinationRemainNum in 1 until newSets -> ToastCenter.init().showCenter("库存不足")
                else -> changeSets(presenter, cartItems, sets, newSets)
            }
        }
        subtract.setOnClickListener {
            val newSets = sets - 1
            // At zero sets the whole combination is offered for deletion. With no dialog, or with
            // the dialog already showing, the click does nothing.
            if (newSets <= 0) {
                if (dialog != null && !dialog.isShowing) {
                    dialog.setTitleTips("请确认是否删除此套餐？")
                    dialog.setOnSureListener(object : ShopCartDeleteDialog.OnSureBtnListener {
                        override fun OnSureClick() {
                            presenter?.deleteShopCartItems(cartItems.map { it.itemId })
                        }
                    })
                    dialog.show()
                }
            } else if (startNum > 0 && newSets < startNum) {
                ToastCenter.init().showCenter("当前套餐${startNum}份起购")
            } else {
                changeSets(presenter, cartItems, sets, newSets)
            }
        }
    }

    private fun bindMembers(cartItems: List<CartItemsBean>, sets: Int) {
        // Member rows are removed and rebuilt on every bind, one inflated row per member.
        members.removeAllViews()
        cartItems.forEach { item ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_cart_combination_member, members, false)
            Decoration.dealPic(context, item.picUrl, row.findViewById(R.id.iv_member_pic), picHw, picHw, requestOptions, null)
            row.findViewById<TextView>(R.id.tv_member_name).text = item.commodityName
            val spec = row.findViewById<TextView>(R.id.tv_member_spec)
            if (item.specDesc.isNullOrEmpty()) {
                spec.visibility = View.GONE
            } else {
                spec.visibility = View.VISIBLE
                spec.text = item.specDesc
            }
            // Pieces per set by integer division. Example: 6 pieces in 3 sets shows x2. With 0
            // sets, the full quantity shows.
            val perSet = if (sets > 0) item.quantity / sets else item.quantity
            row.findViewById<TextView>(R.id.tv_member_num).text = "x$perSet"
            row.setOnClickListener {
                val ctx = it.context
                if (ctx is Activity) {
                    UIHelper.startGoodsDetail(ctx, item.storeCommodityId.toString())
                }
            }
            members.addView(row)
        }
    }

    /**
     * Sends every member's new quantity: pieces per set times the new number of sets.
     */
    private fun changeSets(presenter: CartNPresenter?, cartItems: List<CartItemsBean>, sets: Int, newSets: Int) {
        // Without a presenter, nothing is sent.
        presenter ?: return
        val modules = cartItems.map {
            ModityCartShopModule().apply {
                itemId = it.itemId
                // Division comes before multiplication. Example: 6 pieces in 3 sets going to 4
                // sets gives 6 / 3 * 4 = 8. A remainder is dropped: 5 pieces in 2 sets going to 3
                // sets gives 6.
                quantity = (if (sets > 0) it.quantity / sets else it.quantity) * newSets
                storeId = it.storeId
            }
        }
        // All members change in one batch request.
        presenter.changeShopItemCountBatch(modules, true)
    }
}
