/*
 * Hosts a SupplierCommodityFragment as the only item of a vlayout DelegateAdapter section, laid
 * out by a SingleLayoutHelper. onCreateViewHolder inflates an empty container view.
 * onBindViewHolder builds the fragment for Decoration's current supplier id, gives the container a
 * fixed height and replaces the container's content with the fragment. The fragment field is the
 * shared state that limits this to one successful bind, so later binds leave the attached fragment
 * alone.
 */
package app.zalletix.zpage.supplier.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.supplier.fragment.SupplierCommodityFragment

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

import kotlinx.android.synthetic.main.item_supplier_commodity.view.*

class SupplierStickBottomAdapter(private var fragmentManager: FragmentManager?) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    // Stays null until a bind runs with a fragment manager, and nothing here clears it afterwards.
    private var fragment: SupplierCommodityFragment? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_supplier_commodity, parent, false)
        return StickBottom(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no manager the bind exits before creating anything, so fragment stays null and a
        // later bind can still attach it.
        val fm = fragmentManager ?: return
        // The commodity fragment is created and attached only once
        if (fragment == null) {
            val supplierId = Decoration.getCurSupplierId()
            fragment = SupplierCommodityFragment.newInstance(supplierId, false)
            holder.itemView.run {
                // Width is MATCH_PARENT; the height is fixed by Decoration rather than by the
                // fragment's content.
                commodityContent.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, Decoration.getSupplierCommodityContentH())
                // commit() schedules the transaction instead of running it at once, and the
                // fragment is registered under the shared companion tag.
                fm.beginTransaction().replace(app.zalletix.draleria.R.id.commodityContent, fragment!!, fragmentTag).commit()
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        // Always one row, which matches the SingleLayoutHelper.
        return 1
    }

    inner class StickBottom(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * A mutable companion value, so every adapter instance uses the same tag, and a change
         * affects only later transactions.
         */
        var fragmentTag: String = "supplierTag"
    }
}
