/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout title_default (package kotlinx.android.synthetic.main.title_default): each property finds
 * the view with that id in an Activity, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.title_default

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.zalletix.R
import kotlinx.android.synthetic.main.syntheticView

val Activity.shopTitle: View
    get() = syntheticView(R.id.shopTitle)

val Activity.shopping_cart_num: TextView
    get() = syntheticView(R.id.shopping_cart_num)
