/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout view_failure_footer (package kotlinx.android.synthetic.main.view_failure_footer.view):
 * each property finds the view with that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.view_failure_footer.view

import android.view.View
import android.widget.TextView
import app.zalletix.R
import kotlinx.android.synthetic.main.syntheticView

val View.failureMoreContent: TextView
    get() = syntheticView(R.id.failureMoreContent)

val View.failureMore: View
    get() = syntheticView(R.id.failureMore)
