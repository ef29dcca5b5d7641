/*
 * Supplies a single fixed row to a vlayout DelegateAdapter. The row is inflated from
 * view_coudan_title and never bound to data, so the heading does not change.
 */
package app.zalletix.zpage.huangou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * The "凑单商品" heading between the exchange-buy goods and the 凑单 list.
 */
class CouDanTitleAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_coudan_title, viewGroup, false)
        return TitleHolder(view)
    }

    /**
     * SingleLayoutHelper gives this adapter its own one-item section in the virtual layout,
     * separate from the sections before and after it.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1

    class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
