/*
 * Lets the user pick one cancel reason from a list supplied by the server and optionally type
 * their own. initData asks the presenter for the options, and showCancelReasons refills the list
 * and clears the choice. The next button stays disabled until a row is tapped. toNext saves the
 * chosen reason and the trimmed text into AccountCancelHelper and opens the check page, leaving
 * this page on the stack.
 */
package app.zalletix.zpage.account.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.ext.onFastClick
import app.zalletix.entity.resulte.CancelAccountReasonEntity

/**
 * 注销账户第一步：选择注销原因（可另填原因），下一步检测账号能否注销。
 */
class AccountCancelReasonActivity : BaseAccountCancelActivity() {

    private val reasons = ArrayList<CancelAccountReasonEntity>()
    /**
     * Index into reasons of the checked row. -1 means no row is checked, which keeps the next
     * button disabled.
     */
    private var selected = -1
    private lateinit var adapter: RecyclerView.Adapter<ReasonHolder>
    private lateinit var next: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_account_cancel_reason, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        setTitleContent("注销账号")
        next = findViewById(R.id.tv_cancel_reason_next)
        val list = findViewById<RecyclerView>(R.id.rv_cancel_reason)
        list.layoutManager = LinearLayoutManager(this)
        adapter = object : RecyclerView.Adapter<ReasonHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonHolder =
                ReasonHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_account_cancel_reason, parent, false))

            override fun onBindViewHolder(holder: ReasonHolder, position: Int) {
                holder.reason.text = reasons[position].reason
                holder.check.isChecked = position == selected
                holder.itemView.setOnClickListener {
                    val previous = selected
                    // adapterPosition is read at click time, not the position captured at bind
                    // time, which can be stale after the list changes. For example, with previous
                    // at 2 and a tap on row 4, rows 2 and 4 are rebound, so row 2 is unchecked and
                    // row 4 is checked.
                    selected = holder.adapterPosition
                    if (previous >= 0) notifyItemChanged(previous)
                    notifyItemChanged(selected)
                    next.isEnabled = selected >= 0
                }
            }

            override fun getItemCount(): Int = reasons.size
        }
        list.adapter = adapter
        next.onFastClick { toNext() }
    }

    override fun initData() {
        super.initData()
        presenter.getCancelReasons()
    }

    override fun showCancelReasons(list: List<CancelAccountReasonEntity>) {
        reasons.clear()
        reasons.addAll(list)
        // The choice is reset because an old index could point at a different reason, or past the
        // end, in the new list.
        selected = -1
        next.isEnabled = false
        adapter.notifyDataSetChanged()
    }

    private fun toNext() {
        // This check rejects both -1 and an index past the end, so reasons[selected] below cannot
        // throw.
        if (selected !in reasons.indices) {
            showToast("请选择注销原因")
            return
        }
        val other = findViewById<EditText>(R.id.et_cancel_other_reason).text.toString().trim()
        AccountCancelHelper.getInstance().reasonEntity = reasons[selected]
        // Input that is only whitespace trims to empty and is stored as null rather than as an
        // empty string.
        AccountCancelHelper.getInstance().otherInputReason = if (other.isEmpty()) null else other
        InternalIntent.internalStartActivity(this, AccountCancelDetectActivity::class.java, arrayOf())
    }

    class ReasonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val reason: TextView = view.findViewById(R.id.tv_cancel_reason)
        val check: RadioButton = view.findViewById(R.id.rb_cancel_reason)
    }
}
