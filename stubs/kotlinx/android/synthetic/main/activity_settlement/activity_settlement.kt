/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout activity_settlement (package kotlinx.android.synthetic.main.activity_settlement): each
 * property finds the view with that id in an Activity, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.activity_settlement

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.zalletix.R
import app.zalletix.view.controls.CountDownTimeView
import app.zalletix.view.customeview.SlideAddressLayout
import kotlinx.android.synthetic.main.syntheticView

val Activity.countDownTimeView: CountDownTimeView
    get() = syntheticView(R.id.countDownTimeView)

val Activity.renewMemberContainer: View
    get() = syntheticView(R.id.renewMemberContainer)

val Activity.memberInfo: TextView
    get() = syntheticView(R.id.memberInfo)

val Activity.slide_address: SlideAddressLayout
    get() = syntheticView(R.id.slide_address)
