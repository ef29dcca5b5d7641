/*
 * Calls an optional callback whenever a scroll change leaves the last child's bottom exactly at
 * the visible bottom.
 */
package app.zalletix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class QQWScrollerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    var scrollBottomListener: (()->Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Notify the listener when the last child's bottom is reached
        val view = getChildAt(childCount-1)
        val d = view.bottom - (height + scrollY);
        // Needs exact equality, e.g. bottom 2000, height 800, scrollY 1200.
        if (d == 0){
            scrollBottomListener?.invoke()
        }

        super.onScrollChanged(l, t, oldl, oldt)
    }
}
