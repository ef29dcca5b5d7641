/*
 * Makes a RecyclerView that measures to its full content height instead of a bounded one.
 */
package app.zalletix.view.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 固定高度
 */
class FixedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Shifting right by 2 keeps the size inside the bits MeasureSpec allows for a size.
        // AT_MOST with this huge bound lets the list grow to fit all its items.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST);
        //调用父类方法处理
        super.onMeasure(widthSpec, expandSpec);
    }
}
