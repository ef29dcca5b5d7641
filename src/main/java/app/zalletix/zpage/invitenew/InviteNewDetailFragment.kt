/*
 * Lists the invited friends in one status for an invite promotion, as one page of a pager. Two
 * things must both have happened before anything is requested: setPromotionId must have supplied
 * the promotion, and initData must have marked the page as shown. Whichever comes second triggers
 * load. The loaded flag stops repeat requests. It is cleared when a new promotion arrives, when a
 * request fails and when the view is destroyed, so the next trigger fetches again. Results replace
 * the adapter's list and toggle the empty text.
 */
package app.zalletix.zpage.invitenew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.common.utils.GlideNUtils
import app.zalletix.entity.resulte.InviteNewJoinPeopleListEntity
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 邀请有礼中一种状态的好友列表（api/marketings/app/promotion/get-sharing-fisson-list，type 1/2/3）。
 * 活动编号到达（setPromotionId）且本页可见后加载。
 */
class InviteNewDetailFragment : BaseLazyFragment() {

    companion object {
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(type: Int): InviteNewDetailFragment = InviteNewDetailFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }

    /**
     * Created with the fragment, so it outlives view recreation and is reattached in initPrepare.
     */
    private val adapter = FriendAdapter()
    private val disposables = CompositeDisposable()
    private var promotionId: String? = null
    private var visibleOnce = false
    private var loaded = false
    private var emptyView: TextView? = null

    fun setPromotionId(promotionId: String) {
        this.promotionId = promotionId
        // A new promotion invalidates any earlier result, even one already shown.
        loaded = false
        if (visibleOnce) {
            load()
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_invitenew_detail, container, false)

    override fun initPrepare(rootView: View) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InviteNewDetailFragment.adapter
        }
        emptyView = rootView.findViewById(R.id.emptyText)
    }

    override fun initData() {
        // Records that the page has been shown, so a promotion that arrives later loads at once in
        // setPromotionId.
        visibleOnce = true
        if (!loaded) {
            load()
        }
    }

    override fun onInvisible() {
    }

    private fun load() {
        // Without a promotion nothing is requested and loaded stays false, so the later
        // setPromotionId call still loads.
        val id = promotionId ?: return
        // Set before the request goes out, so a second trigger while it is pending does not send
        // it again.
        loaded = true
        val params = HashMap<String, Any>()
        params["promotionId"] = id
        // The status comes from newInstance and falls back to 1 when the arguments lack it.
        params["type"] = arguments?.getInt(KEY_TYPE, 1) ?: 1
        params["customerId"] = Constants.getCustomerId()
        // Only the first page is requested, at most 100 friends.
        params["pageIndex"] = 1
        params["pageSize"] = 100
        NetFactory.SERVICE_API.getInviteNewJoinPeopleListByStatus(params)
            .subscribe(object : SuccessObserver<InviteNewJoinPeopleListEntity>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so that onDestroyView can dispose a request still in flight.
                    disposables.add(d)
                }

                override fun onSuccess(entity: InviteNewJoinPeopleListEntity?) {
                    val list = entity?.list ?: emptyList()
                    adapter.setData(list)
                    // Null-safe because the empty view exists only after initPrepare.
                    emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    // 下次可见时重试
                    loaded = false
                    return false
                }
            })
    }

    override fun onDestroyView() {
        // clear disposes pending requests but leaves the container usable for loads after the view
        // is recreated.
        disposables.clear()
        // Forces a reload when the view is created again.
        loaded = false
        super.onDestroyView()
    }

    private class FriendAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        private var list: List<InviteNewJoinPeopleListEntity.ListBean> = emptyList()

        fun setData(list: List<InviteNewJoinPeopleListEntity.ListBean>) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invite_new_friend, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val bean = list[position]
            GlideNUtils.loadUserIcon(holder.itemView.context, holder.getView<ImageView>(R.id.headImg), bean.headImg)
            holder.setText(R.id.nickName, bean.nickName)
            holder.setText(R.id.registerTime, bean.registerTime)
        }

        override fun getItemCount(): Int = list.size
    }
}
