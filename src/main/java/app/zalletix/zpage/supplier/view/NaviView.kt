/*
 * Compound item that inflates view_navi_item into itself. setItemData puts the icon in as a
 * background and either shows the label text or hides the label. The getters expose both child
 * views for selection styling.
 */
package app.zalletix.zpage.supplier.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import app.zalletix.R

import kotlinx.android.synthetic.main.view_navi_item.view.*

class NaviView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_navi_item, this)
    }

    fun setItemData(@DrawableRes iconRes: Int, label: String?) {
        iv_icon.setBackgroundResource(iconRes)
        // A null or empty label becomes GONE, so it takes up no space.
        if (label == null || label.isEmpty()) {
            tv_label.visibility = View.GONE
        } else {
            tv_label.text = label
        }
    }

    fun getIvIconView() = iv_icon
    fun getLabelView() = tv_label
}
