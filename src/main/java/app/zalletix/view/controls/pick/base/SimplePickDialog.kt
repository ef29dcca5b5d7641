package app.zalletix.view.controls.pick.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.entity.resulte.ConfirmBean
import app.draleria.bussinessutils.base.BaseDialog

import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

/**
 * One-column pick dialog from the bottom (for example the delivery way, or what to do when an item
 * is out of stock). The rows are checked like the time slots of MultiplePickDialog; "确定" hands
 * the checked row's index to the listener and closes the dialog.
 */
class SimplePickDialog(context: Context, title: String) : BaseDialog(context, R.style.dialog_bottom) {

    private var listener: ((Int) -> Unit)? = null
    private val adapter = MultiplePickChildAdapter { _, _ -> }

    init {
        setContentView(R.layout.dialog_simple_pick)
        canceledOnTouchOutside(true).dimAmount(0.6f)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.attributes?.gravity = Gravity.BOTTOM
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<RecyclerView>(R.id.recyclerViewPick).apply {
            addItemDecoration(DefaultItemDecoration(ContextCompat.getColor(context, R.color.tv_color_e0e0e0), 1, 1))
            adapter = this@SimplePickDialog.adapter
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val position = adapter.currentSelectPosition
            // nothing checked: the dialog only closes
            if (position in adapter.data.indices) {
                listener?.invoke(position)
            }
            dismiss()
        }
    }

    /**
     * The rows; the first is checked until setSelectByPosition or setSelectByAny says otherwise.
     */
    fun setData(list: List<IPickChildData>) {
        adapter.currentSelectPosition = 0
        adapter.setNewData(list)
    }

    /**
     * Rows that are only a name, such as the out-of-stock choices.
     */
    @JvmName("setConfirmData")
    fun setData(list: List<ConfirmBean>) {
        setData(list.map { NameRow(it.name) })
    }

    fun setSelectByPosition(position: Int) {
        adapter.currentSelectPosition = position
        adapter.notifyDataSetChanged()
    }

    /**
     * Checks the row equal to item; with no such row the check stays where it was.
     */
    fun setSelectByAny(item: Any) {
        val index = adapter.data.indexOfFirst { it == item }
        if (index != -1) {
            setSelectByPosition(index)
        }
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    private data class NameRow(val name: String) : IPickChildData {
        override fun isValid() = true
        override fun strategyContent() = name
        override fun realContent() = name
        override fun getMsg(): String? = null
    }
}
