/*
 * Decides whether exchange-purchase commodities in one cart group may be added to the cart, and
 * binds an item's cart button to match. Construction computes isCanAddCart once, and both checks
 * must pass. First, the group's exchange count from ProductStockUtils must be below
 * maxExchangeNum. Second, needPrice must be empty or not positive. dealCartState() reads that flag
 * for each item. When it is true, the icon is active or grey depending on the item's own limit,
 * and a tap adds one unit through CommodityRequest. When it is false, the grey icon's tap only
 * shows a toast explaining why.
 */
package app.zalletix.zpage.huangou

import android.widget.ImageView

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.utils.ProductStockUtils
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.AddShopBeanRequest
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.presenter.shopcart.AddShopCartModule
import app.zalletix.zpage.decoration.CommodityRequest

import java.math.BigDecimal

class ReplaceCartProxy(var cartGroupCode: String?, var needPrice: String?, var maxExchangeNum:Int) {
    private var commodityRequest: CommodityRequest
    /**
     * Set only in init from the constructor values; reassigning cartGroupCode, needPrice or
     * maxExchangeNum later does not recompute it.
     */
    var isCanAddCart: Boolean = false
    fun isMaxExchangeNum():Boolean{
        val curCartGroupExchangeCommodityNum = ProductStockUtils.getInstance().getCurCartGroupExchangeCommodityNum(cartGroupCode)
        // Example: maxExchangeNum 3 with 3 exchange items already in the group gives true, so no
        // more can be added; with 2 items it gives false.
        return curCartGroupExchangeCommodityNum>=maxExchangeNum
    }

    // An empty or non-positive required price means the exchange is already unlocked
    fun isCanExchange():Boolean{
        if (needPrice.isNullOrEmpty()) return true
        // A string BigDecimal cannot parse throws NumberFormatException here. Example: "0.00"
        // gives 0.0 and allows exchange, while "5.5" blocks it.
        val priceDouble = BigDecimal(needPrice).toDouble()
        return priceDouble<=0
    }

    fun dealCartState(bean: CategoryCommoditiesResult.ListBean, addCommodityToCart: ImageView,observer: BaseObserver<String>? = null) {
        // commodityId goes through toInt(), so it must fit in an Int; no cart entry for the item
        // counts as quantity 0.
        val curCartGroupCommodity = ProductStockUtils.getInstance().getCurCartGroupCommodity(cartGroupCode,bean.commodityId.toInt())
        val curNum = curCartGroupCommodity?.quantity ?: 0
        if (isCanAddCart) {
            addCommodityToCart.setImageResource(R.drawable.list_btn_trolley_big)
            // Reaching the item's own limitBuyNum greys the icon even when the group still allows
            // adding; e.g. limit 1 with quantity 1 shows grey.
            if (curNum >= bean.limitBuyNum){
                addCommodityToCart.setImageResource(R.drawable.btn_greycar_cart)
            }
            // The listener keeps curNum as read when dealCartState ran, so it only reflects later
            // cart changes after dealCartState is called again.
            addCommodityToCart.setOnClickListener {
                if (curNum >= bean.limitBuyNum) {
                    ToastCenter.init().showCenter("该商品最多换购" + bean.limitBuyNum + "件")
                } else {
                    // Each tap adds one unit with cartType 1 and purchaseMethod 2, priced at the
                    // commodity's finalPrice.
                    val addShopCartModule = AddShopCartModule()
                    addShopCartModule.cartType = 1
                    addShopCartModule.quantity = 1
                    addShopCartModule.commodityId = "${bean.commodityId}"
                    addShopCartModule.storeId = Constants.getStoreId()
                    addShopCartModule.salesPrice = bean.finalPrice
                    addShopCartModule.purchaseMethod = 2
                    addShopCartModule.isConfirmAdd = false
                    commodityRequest.addShopCartSingle(addShopCartModule,object : BaseObserver<BaseResultEntity<AddShopBeanRequest>>() {
                                override fun onNext(t: BaseResultEntity<AddShopBeanRequest>) {
                                    super.onNext(t)
                                    // Only a non-null data payload shows the success toast and
                                    // notifies observer.
                                    if (t.data != null) {
                                        ToastCenter.init().showCenter("加入购物车成功")
                                        observer?.onNext("")
                                    }
                                }
                            })
                }
            }
        } else {
            addCommodityToCart.setOnClickListener {
                // isMaxExchangeNum is queried again at tap time: a full group shows the group
                // limit, anything else, including an unmet needPrice, shows the prompt to add more
                // items to qualify.
                if (isMaxExchangeNum()) {
                    ToastCenter.init().showCenter("最多可选择${maxExchangeNum}件换购商品")
                } else {
                    ToastCenter.init().showCenter("快去凑单参与换购吧～")
                }
            }
            addCommodityToCart.setImageResource(R.drawable.btn_greycar_cart)
        }
    }

    init {
        commodityRequest = CommodityRequest()
        // Example: needPrice "10" makes isCanExchange false, so every item shows grey even when
        // the group is empty.
        isCanAddCart = !isMaxExchangeNum() && isCanExchange()

    }


}
