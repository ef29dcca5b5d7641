/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout activity_support_activities (package
 * kotlinx.android.synthetic.main.activity_support_activities): each property finds the view with
 * that id in an Activity, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.activity_support_activities

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.view.customeview.ParentRecyclerView
import app.zalletix.view.customeview.PlaceholderView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.syntheticView

val Activity.smartRefresh: SmartRefreshLayout
    get() = syntheticView(R.id.smartRefresh)

val Activity.parentRecyclerView: ParentRecyclerView
    get() = syntheticView(R.id.parentRecyclerView)

val Activity.placeholderView: PlaceholderView
    get() = syntheticView(R.id.placeholderView)

val Activity.shopping_cart_num: TextView
    get() = syntheticView(R.id.shopping_cart_num)

val Activity.tv_title: TextView
    get() = syntheticView(R.id.tv_title)

val Activity.rl_root: View
    get() = syntheticView(R.id.rl_root)

val Activity.iv_share: View
    get() = syntheticView(R.id.iv_share)

val Activity.ll_barrage_container: View
    get() = syntheticView(R.id.ll_barrage_container)

val Activity.tip: TextView
    get() = syntheticView(R.id.tip)

val Activity.head: ImageView
    get() = syntheticView(R.id.head)
