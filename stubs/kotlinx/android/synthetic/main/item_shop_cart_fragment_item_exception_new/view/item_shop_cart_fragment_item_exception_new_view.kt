/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout item_shop_cart_fragment_item_exception_new (package
 * kotlinx.android.synthetic.main.item_shop_cart_fragment_item_exception_new.view): each property
 * finds the view with that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.item_shop_cart_fragment_item_exception_new.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import kotlinx.android.synthetic.main.syntheticView

val View.constraint: View
    get() = syntheticView(R.id.constraint)

val View.iv_item_shop_cart_fragment_item_exception_icon: ImageView
    get() = syntheticView(R.id.iv_item_shop_cart_fragment_item_exception_icon)

val View.commodityName: TextView
    get() = syntheticView(R.id.commodityName)

val View.cev_item_shop_cart_fragment_item_exception_reason: TextView
    get() = syntheticView(R.id.cev_item_shop_cart_fragment_item_exception_reason)

val View.addSubLayout: View
    get() = syntheticView(R.id.addSubLayout)

val View.tv_similar: View
    get() = syntheticView(R.id.tv_similar)

val View.commodityNum: TextView
    get() = syntheticView(R.id.commodityNum)

val View.subtract: View
    get() = syntheticView(R.id.subtract)
