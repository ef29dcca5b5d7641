package app.zalletix.zpage.settlement.adapter.help

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 给列表项里的子 View 挂点击：先用 addChildClickViewIds 登记 id，绑定时 mountClick 给该项里
 * 这些 id 的 View 设点击，点击时把被点的 View 和该项的位置交给 setOnItemChildClick 设置的监听。
 * 没有监听时不挂点击。
 */
class ViewHolderClickHelper {

    private val childClickViewIds = linkedSetOf<Int>()
    private var onItemChildClick: ((View, Int) -> Unit)? = null

    fun setOnItemChildClick(listener: ((View, Int) -> Unit)?) {
        onItemChildClick = listener
    }

    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun mountClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val listener = onItemChildClick ?: return
        childClickViewIds.forEach { id ->
            viewHolder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                listener(view, position)
            }
        }
    }
}
