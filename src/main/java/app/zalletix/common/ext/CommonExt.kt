/*
 * Kotlin helpers shared by the UI code: an EditText filter, null guards that pass smart-cast
 * arguments on, a click throttle, ContextCompat color and drawable lookups, and RecyclerView
 * spacing decorations. Only onFastClick keeps state, storing its last accepted click time in
 * View.tag. Each decoration reads the adapter and layout manager at layout time, so the spacing
 * follows the current item count.
 */
package app.zalletix.common.ext

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.View
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.center.ToastCenter
import app.zalletix.common.utils.DisplayUtils

//禁止输入换行，并限制输入长度
inline fun EditText.notInputLine(length: Int) {
    // Returning null keeps the typed text as it is; otherwise the text with every newline stripped
    // replaces it, so pasted multi-line text arrives as one line.
    val filter = InputFilter { source, _, _, _, _, _ ->
        if (source.contains("\n")) source.toString().replace("\n", "") else null
    }
    // The newline filter comes first, so the length cap applies to the already stripped text;
    // assigning filters replaces any filters set on this field earlier.
    this.filters = arrayOf<InputFilter>(filter, InputFilter.LengthFilter(length))
}

/**
 * Runs block only when every argument is non-null and passes them on as non-null types; otherwise
 * nothing happens.
 */
inline fun <T1 : Any, T2 : Any> ifBothNotNull(t1: T1?, t2: T2?, block: (T1, T2) -> Unit) {
    if (t1 != null && t2 != null) block(t1, t2)
}

inline fun <T1 : Any, T2 : Any, T3 : Any> ifBothNotNull(t1: T1?, t2: T2?, t3: T3?, block: (T1, T2, T3) -> Unit) {
    if (t1 != null && t2 != null && t3 != null) block(t1, t2, t3)
}

//防止快速重复点击，两次点击间隔至少1500毫秒
inline fun View.onFastClick(crossinline method: () -> Unit): View {
    this.setOnClickListener {
        // The tag holds the last accepted click time and is 0 before any click, so the first click
        // always passes; the view's tag is reserved for this listener.
        val tag = (it.tag ?: 0L) as Long
        val currentTimeMillis = System.currentTimeMillis()
        // Example: after a click accepted at 10,000 ms, a click at 11,000 ms gives 1,000 < 1,500
        // and is dropped without updating the tag, so a click at 11,500 ms passes.
        if (currentTimeMillis - tag >= 1500L) {
            method()
            this.tag = currentTimeMillis
        }
    }
    return this
}

inline fun Context.findColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

inline fun Fragment.findColor(@ColorRes id: Int): Int = ContextCompat.getColor(this.requireContext(), id)

inline fun Context.findDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

inline fun Fragment.findDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

/**
 * The same lookups with the context passed in, for code outside a Context or Fragment (adapters).
 */
@JvmName("findColorOf")
fun findColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * JvmName is required because Context.findDrawable compiles to a static method with the same
 * (Context, int) JVM signature; findColorOf avoids the same clash.
 */
@JvmName("findDrawableOf")
fun findDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun showToast(msg: String) {
    ToastCenter.init().showCenter(msg)
}

//给RecycleView 添加条目上方间距
fun RecyclerView.addItemTopDecoration(lineHeight: Int, excludeFirstItem: Boolean = false) {
    this.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Without an adapter the offsets stay as the superclass set them; lineHeight is in dp
            // and is converted to pixels for each item.
            parent.adapter ?: return
            val currentPosition = parent.getChildAdapterPosition(view)
            outRect.top = if (excludeFirstItem && currentPosition == 0) 0 else DisplayUtils.dp2px(lineHeight)
        }
    })
}

//给RecycleView 添加条目下方间距
fun RecyclerView.addItemBottomDecoration(lineHeight: Int, excludeLastItem: Boolean = false) {
    this.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            parent.adapter ?: return
            val currentPosition = parent.getChildAdapterPosition(view)
            // The count comes from the layout manager, or 0 if there is none; with
            // excludeLastItem, position 4 of 5 items gets no bottom gap and positions 0 to 3 get
            // dp2px(lineHeight).
            val itemCount = parent.layoutManager?.itemCount ?: 0
            outRect.bottom = if (excludeLastItem && currentPosition == itemCount - 1) 0 else DisplayUtils.dp2px(lineHeight)
        }
    })
}

/**
 * Gives the same spacing as addItemBottomDecoration, but returns the instance so the caller can
 * pass it to removeItemDecoration later instead of stacking another decoration on each call.
 */
fun RecyclerView.addRemovableItemBottomDecoration(lineHeight: Int, excludeLastItem: Boolean = false): RecyclerView.ItemDecoration {

    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            parent.adapter ?: return
            val currentPosition = parent.getChildAdapterPosition(view)
            val itemCount = parent.layoutManager?.itemCount ?: 0
            outRect.bottom = if (excludeLastItem && currentPosition == itemCount - 1) 0 else DisplayUtils.dp2px(lineHeight)
        }
    }

    this.addItemDecoration(decoration)
    return decoration
}
