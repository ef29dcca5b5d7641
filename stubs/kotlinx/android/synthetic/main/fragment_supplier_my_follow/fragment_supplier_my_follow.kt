/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout fragment_supplier_my_follow (package
 * kotlinx.android.synthetic.main.fragment_supplier_my_follow): each property finds the view with
 * that id in a Fragment, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.fragment_supplier_my_follow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import kotlinx.android.synthetic.main.syntheticView

val Fragment.recyclerView: RecyclerView
    get() = syntheticView(R.id.recyclerView)
