/*
 * Bottom-anchored dialog, two-thirds of the screen tall, for picking a parent entry and then one
 * of its child options in two linked lists. Tapping a parent row resets the child selection to 0
 * and loads that parent's children. setData seeds both selections and lists. The confirm button
 * passes both indexes to listener and dismisses, while the close icon only dismisses.
 */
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
import app.draleria.bussinessutils.base.BaseDialog

import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration

class MultiplePickDialog(context: Context) : BaseDialog(context, R.style.dialog_bottom) {

    init {
        setContentView(R.layout.layout_confirm_order_pick_time)
        canceledOnTouchOutside(true).dimAmount(0.6f)
        // Integer math: a 1920 px tall screen gives 1920 * 2 / 3 = 1280 px.
        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.displayMetrics.heightPixels * 2 / 3))
        window?.attributes?.gravity = Gravity.BOTTOM
        initRecyclerView()
        initListener()
    }

    /**
     * Receives the parent index and child index on confirm; when null, confirm only dismisses.
     */
    var listener: ((Int, Int) -> Unit)? = null

    private lateinit var parentAdapter: MultiplePickParentAdapter
    private lateinit var childAdapter: MultiplePickChildAdapter

    private fun initRecyclerView() {
        parentAdapter = MultiplePickParentAdapter { _, data ->
            childAdapter.currentSelectPosition = 0
            childAdapter.setNewData(data.getChildList())
        }
        // Child taps need no extra handling here, because the adapter already records the index
        // that confirm reads.
        childAdapter = MultiplePickChildAdapter { _, _ -> }

        findViewById<RecyclerView>(R.id.recyclerViewWeek).addItemDecoration(DefaultItemDecoration(ContextCompat.getColor(context, R.color.tv_color_e0e0e0), 1, 1))
        findViewById<RecyclerView>(R.id.recyclerViewWeek).adapter = parentAdapter
        findViewById<RecyclerView>(R.id.recyclerViewTimes).adapter = childAdapter
    }

    private fun initListener() {
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Both indexes can be -1 when setData hid the preselection and the user has tapped
            // nothing.
            listener?.invoke(parentAdapter.currentSelectPosition, childAdapter.currentSelectPosition)
            dismiss()
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun setData(sectionParentList: List<IPickParentData>, parentPosition:Int=0, childPosition:Int=0, deliverySelectTimeIsShow: Boolean = true) {
        // Empty input leaves the current lists and selections unchanged.
        if (sectionParentList.isEmpty()) return
        if (deliverySelectTimeIsShow) {
            parentAdapter.currentSelectPosition=parentPosition
            childAdapter.currentSelectPosition=childPosition
        } else {
            // -1 matches no row, so neither list starts with a checked item.
            parentAdapter.currentSelectPosition=-1
            childAdapter.currentSelectPosition=-1
        }
        parentAdapter.setNewData(sectionParentList)
        // The first children shown are those of parentPosition, which must be a valid index into
        // sectionParentList.
        childAdapter.setNewData(sectionParentList[parentPosition].getChildList())
    }
}
