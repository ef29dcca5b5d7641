package app.zalletix.entity.resulte

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *Description：购物车商品
 */
@Parcelize
data class Item(
        val addTime: String = "",
        val c2mSupplierId: Int = 0,
        val calculatePriceMap: CalculatePriceMap = CalculatePriceMap(),
        val channelSupplierId: Int = 0,
        val commodityId: Int = 0,
        val commodityName: String = "",
        val commodityNo: String = "",
        val commodityType: Int = 0,
        val skuId: String = "",
        val giftDetailVos: List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.GiftBean> = listOf(),
        val initPurchasesNum: Int = 0,//首单起购数
        val promoteInitialPurchasesNum: Int = 0,
        val isCanChecked: Boolean = false,
        val isChecked: Boolean = false,
        val isPromotion: Boolean = false,
        val itemId: String = "",
        val maxStock: Int = 0,
        val onlyExpress: Boolean = false,
        val onlyToStore: Boolean = false,
        val picUrl: String = "",
        val priceMap: PriceMap = PriceMap(),
        val promoteNum: Int = 0,
        val promotionInfos: List<ShoppingCartBean.ValidPartitionBean.PromotionBean>? = null,
        val promotionLimitNum: Int = 0,
        val quantity: Int = 0,
        val shareCustomerId: String = "",
        val storeCommodityId: Int = 0,
        val storeId: Int = 0,
        val weight: Int = 0,
        val customerPurchasedNum: Int = 0,
        val invalidDetail: InvalidDetail = InvalidDetail(),
        val specDesc: String = "",
        val isLive:Int = 0,
        val isOnlyToStore:Int = 0,
        val isOnlyExpress:Int = 0,
        val commodityTags:String = "",
        val promptTexts:List<String>? = null,
        val combinationId:Int = 0,//套餐ID
        val combinationName:String = "",//套餐名称
        val combinationLimitNum:Int = -1,//套餐限购数量
        val combinationRemainNum:Int = 0,//套餐剩余数量
        val combinationQuantity:Int = 0,//套餐购买数量

        val combinePriceMap:CombinePriceMap = CombinePriceMap(),

        var purchaseMethod:Int = 1//购买方式
) : Parcelable
