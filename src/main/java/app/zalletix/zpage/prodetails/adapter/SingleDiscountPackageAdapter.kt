/*
 * Shows one discount package as a single row of a vlayout page and fills the same package layout
 * for the product page through the shared bindPackage. The adapter picks its package once, at
 * construction, from the packages that have goods. It has one row, or none when that package does
 * not exist. bindPackage writes the prices and the saving, gives the goods their own horizontal
 * list and wires the cart button to addToCart. addToCart sends one set of the package to the cart
 * and then refreshes the cart count, or shows a toast when the request fails.
 */
package app.zalletix.zpage.prodetails.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.GroupCommodityEntity
import app.zalletix.entity.resulte.OrderComeBatchResult
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.DecorationClickProxy

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

import java.math.BigDecimal

/**
 * One discount package of the package page: its name, package price against the goods' total
 * and what that saves, its goods in a row (a good opens its product page) and 加入购物车 for one
 * set. index counts the packages of the page that have goods.
 */
class SingleDiscountPackageAdapter(private val context: Context, data: GroupCommodityEntity, index: Int) :
        DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Packages without goods are skipped before indexing, so with packages [A with goods, B empty,
     * C with goods] index 1 picks C; an index past the end gives null and the adapter has no rows.
     */
    private val bean: GroupCommodityEntity.DatumListBean? =
            data.list.filter { !it.subCommodityList.isNullOrEmpty() }.getOrNull(index)

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_discount_package, parent, false)
        return PackageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no package there are no rows, so this return only guards the type check.
        val item = bean ?: return
        bindPackage(holder.itemView, item, false)
    }

    /**
     * Zero rows hide this section of the page when the index found no package.
     */
    override fun getItemCount(): Int = if (bean == null) 0 else 1

    class PackageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Fills a view_discount_package view with one package.
         */
        @JvmStatic
        fun bindPackage(view: View, item: GroupCommodityEntity.DatumListBean, fromGoodsDetail: Boolean) {
            view.findViewById<TextView>(R.id.tv_package_name).text = item.combinationName
            view.findViewById<TextView>(R.id.tv_package_price).text = "套餐价 ¥${item.combinationPrice}"
            val sourcePrice = view.findViewById<TextView>(R.id.tv_package_source_price)
            sourcePrice.text = "¥${item.sourcePrice}"
            // The flags are replaced rather than added to, leaving strike-through and
            // anti-aliasing as the paint's only flags.
            sourcePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // If either price can't be made into a BigDecimal, the saving counts as zero and the
            // label below is hidden.
            val save = try {
                BigDecimal(item.sourcePrice).subtract(BigDecimal(item.combinationPrice))
            } catch (e: Exception) {
                BigDecimal.ZERO
            }
            val tvSave = view.findViewById<TextView>(R.id.tv_package_save)
            // A saving of zero or less, including a package priced above its goods, hides the
            // label.
            if (save.signum() > 0) {
                tvSave.visibility = View.VISIBLE
                // Prices 59.90 and 49.90 give 10.00, which stripTrailingZeros turns into 1E+1;
                // toPlainString prints it as 10, so the label reads 立省¥10.
                tvSave.text = "立省¥${save.stripTrailingZeros().toPlainString()}"
            } else {
                tvSave.visibility = View.GONE
            }
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            // A new layout manager and adapter are set on every bind, so a view that is bound
            // again shows only the new package's goods.
            recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            // A package with a null goods list shows an empty row.
            val adapter = CombinationAdapter(item.subCommodityList ?: emptyList())
            adapter.setIsFromGoodsDetail(fromGoodsDetail)
            recyclerView.adapter = adapter
            view.findViewById<View>(R.id.tv_package_add_cart).setOnClickListener { addToCart(item) }
        }

        /**
         * Puts one set of the package in the cart: each good with its pieces per set, under the
         * package's combinationId; the cart count is then told to refresh.
         */
        private fun addToCart(item: GroupCommodityEntity.DatumListBean) {
            // One map per good goes into a single request, so the whole set is added in one call.
            val goods = ArrayList<HashMap<String, Any>>()
            item.subCommodityList?.forEach {
                // storeId is read when the button is tapped, so it is the store current at that
                // moment; combinationQuantity 1 means one set of the package.
                goods.add(hashMapOf("commodityId" to it.storeCommodityId, "storeId" to Constants.getStoreId(),
                        "quantity" to it.quantity, "combinationId" to item.combinationId, "combinationQuantity" to 1))
            }
            CommodityRequest().addShopCartByList(goods, object : BaseObserver<List<OrderComeBatchResult>>() {
                override fun onNext(t: List<OrderComeBatchResult>?) {
                    super.onNext(t)
                    // The cart count refreshes only after the server has answered with success.
                    DecorationClickProxy.getInstance().notifyShop()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed request is reported only by this toast.
                    ToastCenter.init().showCenter("加入购物车失败，请重新尝试")
                }
            })
        }
    }
}
