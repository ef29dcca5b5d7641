/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout item_foru (package kotlinx.android.synthetic.main.item_foru.view): each property finds
 * the view with that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.item_foru.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.view.controls.PriceTagsView
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.view.customeview.TAGFlowLayout
import kotlinx.android.synthetic.main.syntheticView

val View.coupon: TextView
    get() = syntheticView(R.id.coupon)

val View.commodityPic: ImageView
    get() = syntheticView(R.id.commodityPic)

val View.commodityName: DecorationTextView
    get() = syntheticView(R.id.commodityName)

val View.commodityPrice: PriceTagsView
    get() = syntheticView(R.id.commodityPrice)

val View.addCommodityToCart: View
    get() = syntheticView(R.id.addCommodityToCart)

val View.sellOut: ImageView
    get() = syntheticView(R.id.sellOut)

val View.earnLayout: View
    get() = syntheticView(R.id.earnLayout)

val View.earnMoney: TextView
    get() = syntheticView(R.id.earnMoney)

val View.commodityTag: TAGFlowLayout
    get() = syntheticView(R.id.commodityTag)

val View.commodityParent: View
    get() = syntheticView(R.id.commodityParent)
