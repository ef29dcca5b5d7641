/*
 * Lists the problems that block an account cancellation, one row per check result, showing its
 * reason and description. setData replaces the adapter's own copy of the list and redraws every
 * row.
 */
package app.zalletix.zpage.account.cancel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.entity.resulte.CancelAccountCheckResultEntity
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

class AccountCancelProblemAdapter : RecyclerView.Adapter<AccountCancelProblemAdapter.ViewHolder>() {

    private var reasons = ArrayList<CancelAccountCheckResultEntity>()

    /**
     * The adapter copies the items, so later changes to the caller's list don't show. Clearing
     * first keeps repeated calls from duplicating rows.
     */
    fun setData(list: List<CancelAccountCheckResultEntity>) {
        reasons.clear()
        reasons.addAll(list)
        // A full refresh is used because no item-level diff is computed.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_account_cancel_hava_problem, viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        reasons[position].apply {
            holder.name.text = reason
            holder.des.text = desc
        }
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    /**
     * Both TextViews are looked up once per holder and then reused on each bind.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val des: TextView = view.findViewById(R.id.des)
    }


}
