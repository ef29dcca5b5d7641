/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout item_good_comment (package kotlinx.android.synthetic.main.item_good_comment.view): each
 * property finds the view with that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.item_good_comment.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.view.customeview.StockView
import app.zalletix.view.customeview.SubscriptView
import app.zalletix.view.customeview.TAGFlowLayout
import kotlinx.android.synthetic.main.syntheticView

val View.commodityName: DecorationTextView
    get() = syntheticView(R.id.commodityName)

val View.levelPic: View
    get() = syntheticView(R.id.levelPic)

val View.tvGoodComment: TextView
    get() = syntheticView(R.id.tvGoodComment)

val View.commodityPrice: PriceTagsView
    get() = syntheticView(R.id.commodityPrice)

val View.commodityPic: ImageView
    get() = syntheticView(R.id.commodityPic)

val View.commodityPicSub: SubscriptView
    get() = syntheticView(R.id.commodityPicSub)

val View.commodityTag: TAGFlowLayout
    get() = syntheticView(R.id.commodityTag)

val View.sellOut: ImageView
    get() = syntheticView(R.id.sellOut)

val View.earnContainer: View
    get() = syntheticView(R.id.earnContainer)

val View.earnLayout: View
    get() = syntheticView(R.id.earnLayout)

val View.earnMoney: TextView
    get() = syntheticView(R.id.earnMoney)

val View.addCommodityToCart: View
    get() = syntheticView(R.id.addCommodityToCart)

val View.rootParent: View
    get() = syntheticView(R.id.rootParent)

val View.goTogether: TextView
    get() = syntheticView(R.id.goTogether)

val View.togetherCount: StockView
    get() = syntheticView(R.id.togetherCount)

val View.extraPromotionData: TextView
    get() = syntheticView(R.id.extraPromotionData)

val View.startShop: TextView
    get() = syntheticView(R.id.startShop)

val View.salePoint: TextView
    get() = syntheticView(R.id.salePoint)
