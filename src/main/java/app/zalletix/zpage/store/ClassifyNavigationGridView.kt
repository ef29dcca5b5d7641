/*
 * Lays out a category list as a vertical stack of rows, each a non-scrolling horizontal
 * RecyclerView with its own StoreFirstClassifyAdapter holding one slice of the list. initData
 * builds the rows and then calls updateSelectPos, which marks the selected entry in the row that
 * holds it and wires each adapter's clicks to one overall index. The first row's measured height
 * goes to singColumnHeightListener through a global layout listener. clearAllData detaches that
 * listener and drops all rows and adapters.
 */
package app.zalletix.zpage.store

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.base.BaseDecoration
import app.zalletix.entity.resulte.StorePrimaryClassificationBean
import app.zalletix.view.customeview.ScrollRecyclerView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.store.adapter.StoreFirstClassifyAdapter
import app.draleria.bussinessutils.utils.ListUtils

class ClassifyNavigationGridView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * One adapter per row, in row order; updateSelectPos relies on this order to compute each
     * row's offset.
     */
    private val mAdapterList: MutableList<StoreFirstClassifyAdapter> = ArrayList()
    /**
     * Kept with mHeightListener so clearAllData can detach the listener from the view it was added
     * to.
     */
    private var mHeightListenerView: RecyclerView? = null
    private var mHeightListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0) {}
    constructor(context: Context) : this(context, null) {}

    init {
        orientation = VERTICAL
    }

    /**
     * Receives the overall index built in updateSelectPos from an adapter's click.
     */
    var mItemClickListener: ((allIndex: Int) -> Unit)? = null

    //单列的时候viewHeightListener
    var singColumnHeightListener: ((firstColumnHeight: Int) -> Unit)? = null

    fun initData(
        row: Int, column: Int, curSelectPos: Int,
        list: List<StorePrimaryClassificationBean>
    ) {
        // Rows are added to any already present, so clearAllData should run before building again.
        if (ListUtils.isEmpty(list) || column <= 0) return
        Decoration.getDistance(R.dimen.dp_12)
        var startIndex = 0
        for (rowPos in 0 until row) {
            val widgetRv = ScrollRecyclerView(context)
            if (rowPos == 0) {
                //如果是第一个加个监听
                addRecycleViewGlobalListener(widgetRv)
            }
            widgetRv.setCanScroll(false)
            widgetRv.layoutManager = GridLinearLayoutManager(widgetRv.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            val adapter = StoreFirstClassifyAdapter(null)
            val tmpStartIndex = startIndex + column
            // Each row takes the next column items, clamped at the list end; e.g. 7 items with
            // column 5 give 0 until 5, then 5 until 7.
            adapter.setNewData(list.subList(startIndex, tmpStartIndex.coerceAtMost(list.size)))
            widgetRv.adapter = adapter
            startIndex = tmpStartIndex
            //保存下这个引用
            mAdapterList.add(adapter)
            val marginLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            if (rowPos > 0) {
                // Only rows after the first get a top gap.
                marginLayoutParams.topMargin = Decoration.getDistance(R.dimen.dp_10)
            }
            widgetRv.addItemDecoration(BaseDecoration(1, firstItemMargin))
            addView(widgetRv, marginLayoutParams)
        }
        updateSelectPos(curSelectPos)
    }

    fun updateSelectPos(curSelectPos: Int) {
        var curAllSize = 0
        mAdapterList.forEachIndexed { index, adapter ->
            adapter.mItemClickListener = { pos, lastItemPos -> mItemClickListener?.invoke((pos ?: 0) * 5 + (lastItemPos ?: 0)) }
            // curAllSize counts items in earlier rows, so this checks whether the selection falls
            // in this row; e.g. with rows of 5, position 7 lies in row 1's range 5 until 10 and is
            // passed on as 7 - 5 = 2.
            if (curSelectPos in curAllSize until (curAllSize + adapter.itemCount)) {
                if (index == 0)
                    adapter.setIndex(index, curSelectPos)
                else
                    adapter.setIndex(index, curSelectPos - index * 5) //使用整个数据在减偏移
            } else {
                // Rows without the selection get -1.
                adapter.setIndex(index, -1)
            }
            curAllSize += adapter.itemCount
        }
    }


    fun clearAllData() {
        mHeightListener?.let { mHeightListenerView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        mHeightListener = null
        mHeightListenerView = null
        removeAllViews()
        mAdapterList.clear()
    }

    private fun addRecycleViewGlobalListener(recyclerView: RecyclerView) {
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs on every global layout pass and reports only once the row has a positive
                // height.
                if (recyclerView.measuredHeight.toFloat() > 0)
                    singColumnHeightListener?.invoke(recyclerView.measuredHeight)
            }
        }
        mHeightListenerView = recyclerView
        mHeightListener = listener
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }


    class GridLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        /**
         * Turns off horizontal scrolling so a row stays fixed.
         */
        override fun canScrollHorizontally(): Boolean = false

    }

    companion object {
        /**
         * Recomputed on each read: screen width minus five times dp_64 and one dp_12, divided by
         * five and clamped at 0; e.g. width 1080 with 168 and 32 leaves 208, about 41.
         */
        val firstItemMargin get() = ((Decoration.screenWidth() - Decoration.getDistance(R.dimen.dp_64) * 5 - Decoration.getDistance(R.dimen.dp_12)) / 5).run { if (this < 0) 0 else this }
    }
}
