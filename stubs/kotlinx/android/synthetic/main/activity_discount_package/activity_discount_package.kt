/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout activity_discount_package (package
 * kotlinx.android.synthetic.main.activity_discount_package): each property finds the view with
 * that id in an Activity, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.activity_discount_package

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.view.customeview.PlaceholderView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.syntheticView

val Activity.iv_share: View
    get() = syntheticView(R.id.iv_share)

val Activity.placeholderView: PlaceholderView
    get() = syntheticView(R.id.placeholderView)

val Activity.tv_title: TextView
    get() = syntheticView(R.id.tv_title)

val Activity.parentRecyclerView: RecyclerView
    get() = syntheticView(R.id.parentRecyclerView)

val Activity.shopping_cart_num: TextView
    get() = syntheticView(R.id.shopping_cart_num)

val Activity.smartRefresh: SmartRefreshLayout
    get() = syntheticView(R.id.smartRefresh)

val Activity.rl_root: View
    get() = syntheticView(R.id.rl_root)
