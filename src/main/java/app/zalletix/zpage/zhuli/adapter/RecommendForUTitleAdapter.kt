/*
 * Adds exactly one static title row, item_zhuli_foru_title, as a single full-width vlayout section
 * with dp15 padding on both sides. It always reports one item, and binding does nothing because
 * the inflated layout needs no data.
 */
package app.zalletix.zpage.zhuli.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.zpage.decoration.Decoration

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

class RecommendForUTitleAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return RecommendForUTitleHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_zhuli_foru_title, viewGroup, false))
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = SingleLayoutHelper()
        // Padding is dp15 on the left and right, with none on the top or bottom.
        layoutHelper.setPadding(Decoration.getDp15(), 0, Decoration.getDp15(), 0)
        return layoutHelper
    }

    override fun getItemCount(): Int {
        // The count is fixed at 1, so this section is always shown.
        return 1
    }

    /**
     * The title layout is static, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    inner class RecommendForUTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
