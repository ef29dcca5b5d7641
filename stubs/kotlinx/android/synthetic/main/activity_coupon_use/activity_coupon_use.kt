/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout activity_coupon_use (package kotlinx.android.synthetic.main.activity_coupon_use): each
 * property finds the view with that id in an Activity, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.activity_coupon_use

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.syntheticView

val Activity.couponUseSmartRefreshLayout: SmartRefreshLayout
    get() = syntheticView(R.id.couponUseSmartRefreshLayout)

val Activity.couponUseRecyclerView: RecyclerView
    get() = syntheticView(R.id.couponUseRecyclerView)

val Activity.allClassification: TextView
    get() = syntheticView(R.id.allClassification)

val Activity.allClassificationLayout: View
    get() = syntheticView(R.id.allClassificationLayout)

val Activity.allClassificationLine: View
    get() = syntheticView(R.id.allClassificationLine)

val Activity.price: TextView
    get() = syntheticView(R.id.price)

val Activity.priceLayout: View
    get() = syntheticView(R.id.priceLayout)

val Activity.priceLine: View
    get() = syntheticView(R.id.priceLine)

val Activity.searchLayout: View
    get() = syntheticView(R.id.searchLayout)

val Activity.extraTip: TextView
    get() = syntheticView(R.id.extraTip)

val Activity.condition: View
    get() = syntheticView(R.id.condition)
