/*
 * Adds a single-row title block to a vlayout DelegateAdapter list, with 10dp horizontal padding.
 * setData only stores a flag, and binding uses that flag to show or hide the tv_foru text. The row
 * itself stays in the list either way.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.zpage.decoration.Decoration

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * description：购物车 只给你看的商品标题
 */
class CartForUTitleAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var mIsShow = false

    /**
     * Does not notify the adapter, so the caller must refresh before the new flag shows.
     */
    fun setData(show: Boolean) {
        mIsShow = show
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = CartForUTitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_foru_title, parent, false))


    override fun onCreateLayoutHelper(): LayoutHelper =

            SingleLayoutHelper().apply {
                setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_foru).visibility = if (mIsShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Always one row, so the padded row remains in place even when the title text is GONE.
     */
    override fun getItemCount(): Int = 1


    class CartForUTitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
