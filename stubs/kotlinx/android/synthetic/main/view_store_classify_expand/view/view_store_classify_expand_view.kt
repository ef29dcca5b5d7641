/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout view_store_classify_expand (package
 * kotlinx.android.synthetic.main.view_store_classify_expand.view): each property finds the view
 * with that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.view_store_classify_expand.view

import android.view.View
import app.zalletix.R
import app.zalletix.zpage.store.ClassifyNavigationGridView
import kotlinx.android.synthetic.main.syntheticView

val View.root_expand_bottom: View
    get() = syntheticView(R.id.root_expand_bottom)

val View.emptyRoot: View
    get() = syntheticView(R.id.emptyRoot)

val View.navigationGridView: ClassifyNavigationGridView
    get() = syntheticView(R.id.navigationGridView)

val View.nestRoot: View
    get() = syntheticView(R.id.nestRoot)
