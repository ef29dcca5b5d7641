/*
 * Shows one tappable row in a vlayout page that opens SupportRuleActivity for the promotion id
 * given at construction. The row's view comes from view_support_active_rule, and the id is kept
 * for the adapter's whole life.
 */
package app.zalletix.zpage.zhuli.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.zpage.zhuli.activity.SupportRuleActivity

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * The "活动规则" row under a boost promotion's goods: opens the rules of that promotion.
 */
class SupportRuleAdapter(private val promotionId: String?) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.view_support_active_rule, viewGroup, false)
        return RuleHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is set on each bind, replacing the previous one, and uses the tapped view's
        // own context. promotionId is passed on as given, null included.
        holder.itemView.setOnClickListener {
            SupportRuleActivity.startSupportRulePager(it.context, promotionId)
        }
    }

    /**
     * One row only.
     */
    override fun getItemCount(): Int = 1

    class RuleHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
