/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout view_navi_item (package kotlinx.android.synthetic.main.view_navi_item.view): each
 * property finds the view with that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.view_navi_item.view

import android.view.View
import android.widget.TextView
import app.zalletix.R
import kotlinx.android.synthetic.main.syntheticView

val View.iv_icon: View
    get() = syntheticView(R.id.iv_icon)

val View.tv_label: TextView
    get() = syntheticView(R.id.tv_label)
