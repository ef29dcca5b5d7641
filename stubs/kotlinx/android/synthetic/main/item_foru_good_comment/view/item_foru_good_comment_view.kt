/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plug-in generates for the
 * layout item_foru_good_comment (package
 * kotlinx.android.synthetic.main.item_foru_good_comment.view): each property finds the view with
 * that id in a View, or gives null when it is not there.
 */
package kotlinx.android.synthetic.main.item_foru_good_comment.view

import android.view.View
import app.zalletix.R
import app.zalletix.view.GoodCommentView
import kotlinx.android.synthetic.main.syntheticView

val View.goodCommentView: GoodCommentView
    get() = syntheticView(R.id.goodCommentView)
