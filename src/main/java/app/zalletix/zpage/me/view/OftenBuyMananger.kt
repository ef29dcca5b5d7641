/*
 * A staggered grid layout manager that always reports it cannot scroll vertically.
 */
package app.zalletix.zpage.me.view

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class OftenBuyMananger(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {


    override fun canScrollVertically(): Boolean {
        return false
    }
}
