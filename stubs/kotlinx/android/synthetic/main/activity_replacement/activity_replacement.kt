/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout activity_replacement (package kotlinx.android.synthetic.main.activity_replacement): each
 * property finds the view with that id in an Activity, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.activity_replacement

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.zalletix.R
import app.zalletix.view.customeview.ParentRecyclerView
import app.zalletix.view.customeview.PlaceholderView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.syntheticView

val Activity.shopping_cart_num: TextView
    get() = syntheticView(R.id.shopping_cart_num)

val Activity.ll_search: View
    get() = syntheticView(R.id.ll_search)

val Activity.tvHot: TextView
    get() = syntheticView(R.id.tvHot)

val Activity.parentRecyclerView: ParentRecyclerView
    get() = syntheticView(R.id.parentRecyclerView)

val Activity.smartRefresh: SmartRefreshLayout
    get() = syntheticView(R.id.smartRefresh)

val Activity.placeholderView: PlaceholderView
    get() = syntheticView(R.id.placeholderView)
