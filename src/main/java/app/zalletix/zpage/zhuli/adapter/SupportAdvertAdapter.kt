/*
 * Shows one fixed block at the top of a vlayout page. The adapter inflates
 * view_support_active_advert and binds nothing to it, so everything shown comes from that layout.
 */
package app.zalletix.zpage.zhuli.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * The advert at the top of the boost page: the page's head picture with its slogan.
 */
class SupportAdvertAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.view_support_active_advert, viewGroup, false)
        return AdvertHolder(view)
    }

    /**
     * SingleLayoutHelper lays the one item out alone across the full width of its section.
     */
    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Exactly one item, so this section is always a single row.
     */
    override fun getItemCount(): Int = 1

    class AdvertHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
