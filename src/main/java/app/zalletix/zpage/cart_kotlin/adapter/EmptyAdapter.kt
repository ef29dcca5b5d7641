package app.zalletix.zpage.cart_kotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.zpage.decoration.Decoration

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * 购物车为空（或常用采购为空）时的占位行：一张空状态图、提示文字和“去逛逛”按钮，按钮回到首页。
 * Always one row; the cart and often-buy pages add it in place of their item sections.
 */
class EmptyAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper =
            SingleLayoutHelper().apply {
                setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0)
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            EmptyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_empty, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_go_shopping).setOnClickListener {
            UIHelper.startHome(it.context)
        }
    }

    override fun getItemCount(): Int = 1

    /**
     * vlayout numbers the sections afresh on each setAdapters, so a type of 0 would be the one the
     * section that replaces this row gets, and RecyclerView would hand it this row to bind.
     */
    override fun getItemViewType(position: Int): Int = TYPE_EMPTY

    class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        // The pages' other sections use 0 to 3.
        private const val TYPE_EMPTY = 100
    }
}
