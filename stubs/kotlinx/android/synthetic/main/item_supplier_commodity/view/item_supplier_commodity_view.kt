/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout item_supplier_commodity (package
 * kotlinx.android.synthetic.main.item_supplier_commodity.view): each property finds the view with
 * that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.item_supplier_commodity.view

import android.view.View
import app.zalletix.R
import kotlinx.android.synthetic.main.syntheticView

val View.commodityContent: View
    get() = syntheticView(R.id.commodityContent)
