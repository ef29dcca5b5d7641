/*
 * Adds an initially empty solitaire order adapter to the page's adapter list, then asks the server
 * for the solitaire info of the current page id and fills that adapter when the response arrives.
 */
package app.zalletix.zpage.decoration.help

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.common.base.BaseDecorationHelper
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.DecorationEntity
import app.zalletix.entity.resulte.DecorationExtendEntity
import app.zalletix.entity.resulte.SolInfoEntity
import app.zalletix.entity.resulte.SolOrder
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.adapter.SolitaireAdapter
import app.zalletix.zpage.solitaire.SolitaireSecondCommDataHelper

import com.alibaba.android.vlayout.DelegateAdapter

class SolitaireHelper : BaseDecorationHelper {
    override fun startDecoration(adapters: MutableList<DelegateAdapter.Adapter<RecyclerView.ViewHolder>>, module: DecorationEntity.DecorationModule?, extendEntity: DecorationExtendEntity?) {
        val list:List<SolOrder> = arrayListOf()
        // The adapter starts with an empty list and count 0 and is added right away, so its slot
        // in the list does not depend on when the response comes back.
        var adapter = SolitaireAdapter(list,0)
        @Suppress("UNCHECKED_CAST")
        adapters.add(adapter as DelegateAdapter.Adapter<RecyclerView.ViewHolder>)
        CommodityRequest().getSlo(SolitaireSecondCommDataHelper.getInstance().getCurrentPageId().toString(),object : BaseObserver<SolInfoEntity>(){
            override fun onNext(t: SolInfoEntity) {
                super.onNext(t)
                // A null list in the response leaves the adapter empty; otherwise the list and its
                // total are set together.
                t.list?.let { adapter!!.setData(it,t.total) }
            }
        })
    }
}
