/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout item_can_replacement (package kotlinx.android.synthetic.main.item_can_replacement.view):
 * each property finds the view with that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.item_can_replacement.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.view.controls.PriceTagsView
import kotlinx.android.synthetic.main.syntheticView

val View.commodityName: TextView
    get() = syntheticView(R.id.commodityName)

val View.commodityPrice: PriceTagsView
    get() = syntheticView(R.id.commodityPrice)

val View.commodityPic: ImageView
    get() = syntheticView(R.id.commodityPic)

val View.rootParent: View
    get() = syntheticView(R.id.rootParent)

val View.addCommodityToCart: ImageView
    get() = syntheticView(R.id.addCommodityToCart)

val View.addSubLayout: View
    get() = syntheticView(R.id.addSubLayout)

val View.tv_item_num: TextView
    get() = syntheticView(R.id.tv_item_num)

val View.iv_item_subtract: View
    get() = syntheticView(R.id.iv_item_subtract)

val View.iv_item_add: View
    get() = syntheticView(R.id.iv_item_add)
