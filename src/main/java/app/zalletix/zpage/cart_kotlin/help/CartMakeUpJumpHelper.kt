/*
 * Shows and refreshes a cart summary bar on the hosting activity when the screen was opened from
 * the cart module in a coupon add-on context. The constructor looks up the bar's views once.
 * dealCartModuleUI must run first: it reads the launch intent, stores the item ids, coupon number
 * and title, and sends the first price request. After that, refreshCartModuleItemIds appends an id
 * and repeats the request, and each response rewrites the total and the tip line.
 */
package app.zalletix.zpage.cart_kotlin.help

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.zalletix.R
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.entity.resulte.AddOnItemToCartResultVo
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.utils.SpanUtils

import com.google.gson.Gson

import java.math.BigDecimal

class CartMakeUpJumpHelper(private val activity: Activity) {
    var fromCartModule: Boolean = false
        private set
    /**
     * These views are nullable because findViewById returns null when the layout lacks the id, so
     * every later use is guarded.
     */
    private val cartSection: ConstraintLayout?
    private val backCart: TextView?
    private val totalMoney: TextView?
    private val tip2: TextView?
    private lateinit var itemIds: ArrayList<String>
    private var couponDetailNo: String? = null
    private var requiredTitle: String? = null
    /**
     * Set only when the intent carries "mapJson"; nothing in this class reads it after parsing.
     */
    var map: ShoppingCartBean.CommodityAddOn? = null
        private set

    init {
        cartSection = activity.findViewById(R.id.cartSection)
        backCart = activity.findViewById(R.id.backCart)
        totalMoney = activity.findViewById(app.zalletix.draleria.R.id.totalMoney)
        tip2 = activity.findViewById(R.id.tip2)
    }

    fun dealCartModuleUI() {
        // When the flag is false, nothing else happens here: the ids stay uninitialized and no
        // request is sent.
        fromCartModule = activity.intent.getBooleanExtra("fromType_cartModule", false)
        if (fromCartModule) {
            cartSection?.visibility = View.VISIBLE
            backCart?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    activity.onBackPressed()
                }
            })
            itemIds = activity.intent.getStringArrayListExtra("itemIds")
            couponDetailNo = activity.intent.getStringExtra("couponDetailNo")
            requiredTitle = activity.intent.getStringExtra("requiredTitle")
            if (activity.intent.hasExtra("mapJson")) {
                val mapJson: String? = activity.intent.getStringExtra("mapJson")
                map = Gson().fromJson(mapJson, ShoppingCartBean.CommodityAddOn::class.java)
            }
            refreshCartModulePrice()
        }
    }

    /**
     * 塞入的 itemId
     *
     * @param itemId
     */
    fun refreshCartModuleItemIds(itemId: String) {
        // Guards against calls made before dealCartModuleUI has stored the list; such ids are
        // dropped and no request is sent.
        if (this::itemIds.isInitialized) {
            itemIds.add(itemId)
            refreshCartModulePrice()
        }
    }

    private fun refreshCartModulePrice() {
        val objectObjectHashMap = HashMap<String,Any>()
        // Falls back to "0" when no matched store info is saved.
        objectObjectHashMap["storeId"] = MatchedStoreInfoHelper.INSTANCE.saveMatcherStoreInfo?.storeId ?: "0"
        objectObjectHashMap["couponDetailNo"] = couponDetailNo ?: ""
        // The whole accumulated list is sent each time, so the server re-prices every id collected
        // so far, for example three launch ids plus two added ones send five.
        objectObjectHashMap["itemIds"] = itemIds
        NetFactory.SERVICE_API.addOnItemToCartByCoupon(objectObjectHashMap)
                .subscribe(object : SuccessObserver<AddOnItemToCartResultVo?>() {
                    override fun onSuccess(model: AddOnItemToCartResultVo?) {
                        if (model == null) return
                        if (totalMoney != null)
                            SpanUtils.with(totalMoney).append("\u00a5")
                                    .append(model.totalRealAmount ?: "")
                                    .setFontSize(20, true).create()
                        // compareTo returning 1 means the lack amount is strictly above zero, with
                        // scale ignored; "12.50" shows the buy-more prompt with 12.50, while "0"
                        // or "0.00" falls to the reached message.
                        if (BigDecimal(model.totalLackAmount).compareTo(BigDecimal(0)) == 1) {
                            if (tip2 != null) tip2.setText("再买\u00a5" + model.totalLackAmount + "可享优惠")
                        } else {
                            if (tip2 != null)
                                // A missing title leaves only the fixed prefix.
                                tip2.setText("已享" + (if (requiredTitle != null) requiredTitle else ""))
                        }
                    }
                })
    }
}
