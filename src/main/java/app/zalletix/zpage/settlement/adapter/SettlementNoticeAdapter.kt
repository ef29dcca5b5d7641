/*
 * Shows one scrolling notice line on the settlement page as a single vlayout section. The notice
 * JSON from Constants is read once, when the adapter is built, and is parsed into NoticeResult.
 * The row exists only when that text parses to a non-empty confirmPagePoint and entity has been
 * set. Setting entity redraws the section.
 */
package app.zalletix.zpage.settlement.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.entity.resulte.NoticeResult
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.google.gson.Gson

class SettlementNoticeAdapter : DelegateAdapter.Adapter<SettlementNoticeAdapter.ViewHolder>() {
    var entity: NewConfirmShopEntity? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Read only at construction, so later changes in Constants do not reach this adapter.
     */
    private val notice = Constants.getNotice()
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): ViewHolder {
        return ViewHolder(Decoration.createView(viewGroup.context, R.layout.item_settlement_notice, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The row starts hidden and is shown only when the notice string has text.
        viewHolder.itemView.visibility = View.GONE
        var result = Gson().fromJson(notice, NoticeResult::class.java)
        if (!TextUtils.isEmpty(notice)) {
            viewHolder.itemView.visibility = View.VISIBLE
            viewHolder.notice.run {
                text = result.confirmPagePoint
                // The marquee scrolls only while the view is single line, selected and focusable,
                // so all of these are set together.
                setEllipsize(TextUtils.TruncateAt.MARQUEE)
                setSingleLine(true)
                setSelected(true)
                setFocusable(true)
                setFocusableInTouchMode(true)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null notice gives 0 rows and skips parsing.
        if (notice==null) return 0
        var result = Gson().fromJson(notice, NoticeResult::class.java)
        // Gson returns null for an empty JSON string, so result?. yields null there and the count
        // is 0.
        return if (TextUtils.isEmpty(result?.confirmPagePoint)){
            0
        }else{
            // entity works only as an on/off switch here. Its contents are never read.
            if (entity != null&&!TextUtils.isEmpty(notice)) 1 else 0
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The notice occupies one plain linear section.
        return LinearLayoutHelper()
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val notice: TextView = getView(R.id.notice) as TextView

    }

}
