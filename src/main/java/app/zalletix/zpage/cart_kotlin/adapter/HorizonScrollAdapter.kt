/*
 * Binds cart items into a horizontally scrolling row through BaseQuickAdapter, using the
 * item_horiscroll layout for each item. convert loads the item picture with rounded corners and
 * shows the quantity as "x" plus the count. It also prefixes the sales price with ¥ and toggles
 * the huanGouTag view on purchaseMethod.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.common.utils.GlideNUtils
import app.zalletix.entity.resulte.PriceConfig
import app.zalletix.entity.resulte.ShoppingCartBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HorizonScrollAdapter(dataBean: List<ShoppingCartBean.ValidPartitionBean.CartItemsBean>) : BaseQuickAdapter<ShoppingCartBean.ValidPartitionBean.CartItemsBean, BaseViewHolder>(R.layout.item_horiscroll, dataBean) {
    private var isDiscount = false

    private fun getPriceConfig(): PriceConfig {
        val config = PriceConfig()
        config.originalPriceUnderlineTextSize = 13f
        config.originalPriceTextSize = 12f
        return config
    }

    override fun convert(helper: BaseViewHolder, item: ShoppingCartBean.ValidPartitionBean.CartItemsBean) {
        val iv_pic = helper.getView<ImageView>(R.id.iv_pic)
        // This id comes from the R class of the app.zalletix.draleria package, so it is defined in
        // that module's resources.
        val tvPrice = helper.getView<TextView>(app.zalletix.draleria.R.id.tv_price)
        val huanGouTag = helper.getView<TextView>(R.id.huanGouTag)
        GlideNUtils.loadCornerIcon(iv_pic, item.picUrl)
        helper.setText(R.id.tv_num, "x" + item.quantity)
        val priceMap = item.priceMap
        // Plain string concatenation does no rounding, so the price appears exactly as salesPrice
        // renders after the ¥ sign.
        tvPrice.text = "¥" + priceMap.salesPrice

        // Visibility is set in both branches because rows are recycled; without the GONE branch, a
        // reused row would keep the tag from an earlier item.
        if (item.purchaseMethod == 2) huanGouTag.visibility = View.VISIBLE else huanGouTag.visibility = View.GONE
    }
}
