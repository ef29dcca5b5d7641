/*
 * Each listener reads the bean it was built with at click time and turns the click into one cart
 * presenter call: a delete of one or more item ids, one quantity change, or a batch change.
 * Deletes first go through the shared confirm dialog. Its sure-listener is replaced on every use,
 * so confirming runs the action of the latest click, and a click while the dialog is showing does
 * nothing. When the adapter's cartNPresenter is null, nothing is sent.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.app.Activity
import android.content.Context
import android.view.View

import app.zalletix.center.UIHelper
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.presenter.shopcart.ModityCartShopModule
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog

import com.buried.point.BPSDK

/*
 * Click handlers of the invalid-goods section (ExpiredCommodityAdapter). They act through the
 * adapter's cart presenter and share the adapter's delete dialog, which the first handler that
 * needs it creates.
 */

/**
 * Gives the adapter's delete dialog, creating it with this context the first time.
 */
private fun ExpiredCommodityAdapter.deleteDialog(context: Context): ShopCartDeleteDialog {
    // Reading the adapter's dialog property before it has been set throws
    // UninitializedPropertyAccessException, which is caught here as meaning no dialog exists yet.
    val current = try {
        mCartDeleteDialog
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
    // Created with the first caller's context, then reused by every later handler whatever context
    // it passes.
    return current ?: ShopCartDeleteDialog(context).also { mCartDeleteDialog = it }
}

/**
 * Asks to confirm, then sends the new quantity of one cart item.
 */
private fun ExpiredCommodityAdapter.modifyQuantity(bean: ShoppingCartBean.InvalidPartitionBean, quantity: Int) {
    // A one-item change request built from the bean's item id and store id and the new quantity.
    val module = ModityCartShopModule()
    module.itemId = bean.itemId
    module.quantity = quantity
    module.storeId = bean.storeId
    cartNPresenter?.changeShopItemCount(module, false)
}

/**
 * 清空失效商品：确认后删除全部失效商品（包括收起时未显示的和套餐内的商品）。 The ids are read when the user
 * confirms.
 */
class ClearClickListener(private val adapter: ExpiredCommodityAdapter, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = adapter.deleteDialog(context)
        // A click while the dialog is open is ignored, so the dialog's current sure-listener stays
        // in place.
        if (dialog.isShowing) return
        dialog.setTitleTips("确定清空失效商品吗？")
        dialog.setOnSureListener(object : ShopCartDeleteDialog.OnSureBtnListener {
            override fun OnSureClick() {
                val ids = adapter.getAllIds()
                // If there are no ids at confirm time, no request is sent.
                if (ids.isNotEmpty()) {
                    adapter.cartNPresenter?.deleteShopCartItems(ids)
                }
            }
        })
        dialog.show()
        BPSDK.getInstance().track(context, "cart_clear_invalid_click")
    }
}

/**
 * 减少失效商品数量（仅库存不足的商品可减）。 Going from 1 to 0 asks to delete the item instead of sending
 * quantity 0.
 */
class SubtractClickListener(
        private val expiredCommodity: ShoppingCartBean.InvalidPartitionBean,
        private val adapter: ExpiredCommodityAdapter,
        private val position: Int,
        private val holder: ExpiredCommodityAdapter.ExpiredCommodityViewHolder,
        private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Example: a quantity of 3 sends 2, and a quantity of 1 gives 0 and asks to delete. A
        // quantity of 0 or less gives a negative value, and the click does nothing.
        val quantity = expiredCommodity.quantity - 1
        if (quantity < 0) return
        if (quantity == 0) {
            val dialog = adapter.deleteDialog(context)
            if (dialog.isShowing) return
            dialog.setTitleTips("请确认是否删除此商品？")
            dialog.setOnSureListener(object : ShopCartDeleteDialog.OnSureBtnListener {
                override fun OnSureClick() {
                    adapter.cartNPresenter?.deleteShopCartItems(arrayListOf(expiredCommodity.itemId))
                }
            })
            dialog.show()
        } else {
            // Sends a single-item change without asking first.
            adapter.modifyQuantity(expiredCommodity, quantity)
        }
    }
}

/**
 * 找相似：按商品名称搜索相似商品。
 */
class SimilarClickListener(
        private val expiredCommodity: ShoppingCartBean.InvalidPartitionBean,
        private val adapter: ExpiredCommodityAdapter,
        private val position: Int,
        private val holder: ExpiredCommodityAdapter.ExpiredCommodityViewHolder,
        private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        UIHelper.startFindResemblance(context, expiredCommodity.commodityName)
    }
}

/**
 * 点击失效商品行进入商品详情（需要 Activity 环境）。
 */
class ConstraintClickListener(
        private val expiredCommodity: ShoppingCartBean.InvalidPartitionBean,
        private val adapter: ExpiredCommodityAdapter,
        private val position: Int,
        private val holder: ExpiredCommodityAdapter.ExpiredCommodityViewHolder,
        private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Outside an Activity context the click does nothing.
        if (context is Activity) {
            UIHelper.startGoodsDetail(context, expiredCommodity.storeCommodityId.toString())
        }
    }
}

/**
 * 失效套餐减一份：每个成员按每份数量同比减少；减到 0 份时确认后删除整个套餐。 Example: a combination of 2 sets
 * whose members hold 4 and 2 pieces becomes 1 set with 2 and 1 pieces.
 */
class TaoCanSubClickListener(
        private val invalidP: ShoppingCartBean.InvalidPartitionBean,
        private val adapter: ExpiredCommodityAdapter,
        private val position: Int,
        private val holder: ExpiredCommodityAdapter.ExpiredTaoCanCommodityViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A combination with a null or empty member list has nothing to change or delete, so the
        // click is ignored.
        val members = invalidP.extraList ?: return
        if (members.isEmpty()) return
        val sets = invalidP.combinationQuantity
        val newSets = sets - 1
        // A negative result means the combination held 0 sets or fewer, and nothing is sent.
        if (newSets < 0) return
        val context = holder.itemView.context
        if (newSets == 0) {
            val dialog = adapter.deleteDialog(context)
            if (dialog.isShowing) return
            dialog.setTitleTips("请确认是否删除此套餐？")
            dialog.setOnSureListener(object : ShopCartDeleteDialog.OnSureBtnListener {
                override fun OnSureClick() {
                    // One delete request with every member's item id.
                    adapter.cartNPresenter?.deleteShopCartItems(members.map { it.itemId })
                }
            })
            dialog.show()
            return
        }
        // sets is at least 2 here, because newSets is at least 1. Integer division drops
        // remainders: a member with 5 pieces in 2 sets becomes 5 / 2 * 1 = 2.
        val modules = members.map {
            ModityCartShopModule().apply {
                itemId = it.itemId
                // pieces per set stay the same: quantity / sets * newSets
                quantity = if (sets > 0) it.quantity / sets * newSets else it.quantity
                storeId = it.storeId
            }
        }
        // All members are sent together in one batch request.
        adapter.cartNPresenter?.changeShopItemCountBatch(modules, false)
    }
}
