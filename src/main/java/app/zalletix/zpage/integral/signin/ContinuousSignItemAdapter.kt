/*
 * Binds a row of continuous sign-in steps, where each item shows an icon and two connector lines.
 * setData replaces the whole list and redraws it. Items come from a nullable list, so an adapter
 * that has not been given data shows zero rows.
 */
package app.zalletix.zpage.integral.signin

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.entity.resulte.IntegralCalendarEntity
import app.zalletix.entity.resulte.IntegralSignEntity
import app.zalletix.zpage.decoration.Decoration
import com.chad.library.adapter.base.BaseViewHolder

class ContinuousSignItemAdapter :
    RecyclerView.Adapter<ContinuousSignItemAdapter.SignItemViewHolder>() {
    private var list: List<IntegralSignEntity>? = null
    private var entity: IntegralCalendarEntity? = null
    private fun setList(value: List<IntegralSignEntity>) {
        list = value
        notifyDataSetChanged()
    }

    fun setData(list: List<IntegralSignEntity>, entity: IntegralCalendarEntity) {
        this.entity = entity
        setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignItemViewHolder {
        val v = Decoration.createView(
            parent.context,
            R.layout.item_continuous_sign, parent, false
        )
        return SignItemViewHolder(v)
    }

    /**
     * The left connector is hidden on the first item and the right one on the last, so lines only
     * join neighbouring steps; with a single item both are hidden.
     */
    override fun onBindViewHolder(holder: SignItemViewHolder, position: Int) {
        this.list?.run {
            val item = this[position]
            if (position == 0) {
                holder.signLineLeft.visibility = View.INVISIBLE
            } else {
                holder.signLineLeft.visibility = View.VISIBLE
            }
            if (position == this.size - 1) {
                holder.signLineRight.visibility = View.INVISIBLE
            } else {
                holder.signLineRight.visibility = View.VISIBLE
            }
            // The last step uses the gift variant of the icon, chosen in signed or unsigned form
            // by isSign, while every other step uses the plain signed or unsigned icon.
            if (item.isSign) {
                if (position == this.size - 1) {
                    holder.signIcon.setImageResource(R.drawable.icon_confirm_gift_signin)
                } else {
                    holder.signIcon.setImageResource(R.drawable.icon_confirm_signin)
                }
            } else {
                if (position == this.size - 1) {
                    holder.signIcon.setImageResource(R.drawable.icon_unconfirm_gift_signin)
                } else {
                    holder.signIcon.setImageResource(R.drawable.icon_unconfirm_signin)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    inner class SignItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is built, so the inflated layout must contain
         * all three ids.
         */
        val signIcon: ImageView = getView(R.id.signIcon)
        val signLineLeft: View = getView(R.id.signLineLeft)
        val signLineRight: View = getView(R.id.signLineRight)
    }
}
