/*
 * Lists the shops the user follows, loaded page by page through MyFollowPresenter into a vertical
 * list inside a SmartRefreshLayout. initData resets to page 1 and requests. onLoadMore moves
 * pageIndex forward while it stays within totalPage. onGetMyFollow replaces the adapter data for
 * page 1, or appends later pages and closes the footer. The views are looked up in onViewCreated,
 * and initData and getData rely on them being set.
 */
package app.zalletix.zpage.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.R
import app.zalletix.common.base.BaseDecoration
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.entity.MySupplierListEntity
import app.zalletix.view.customeview.ChildRecyclerView
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationFooter
import app.zalletix.zpage.me.adapter.MyFollowAdapter
import app.zalletix.zpage.me.presenter.MyFollowContact
import app.zalletix.zpage.me.presenter.MyFollowPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.fragment_supplier_my_follow.*

/**
 * 我的关注页面
 */
class MyFollowFragment : BaseLazyFragment(), OnLoadMoreListener, MyFollowContact.View {
    // Taken from the response's total on page 1 and compared with pageIndex in onLoadMore, so it
    // is treated as a page count.
    private var totalPage: Int = 0
    private var mIsInt = false
    private lateinit var emptyContainer: ConstraintLayout
    private lateinit var emptyContent: TextView
    private lateinit var recycleView: ChildRecyclerView
    private var presenter: MyFollowPresenter? = null
    private lateinit var smartRefresh: SmartRefreshLayout
    private var pageSize = 30
    private var pageIndex = 1
    private var adapter = MyFollowAdapter()
    // Read from the "pageType" argument in onCreate. It stays C2M only when arguments are null; a
    // Bundle without the key yields 0.
    private var mPageType: Int = C2M
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mPageType = this.getInt("pageType")
        }
    }
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_supplier_my_follow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycleView = view.findViewById(R.id.recyclerView)

        smartRefresh = view.findViewById(R.id.smartRefresh)

        emptyContainer = view.findViewById(R.id.emptyContainer)

        emptyContent = emptyContainer.findViewById(R.id.emptyContent)

        // The presenter is only created when an activity is attached; without it, getData's safe
        // call sends no request.
        activity?.apply {
            presenter = MyFollowPresenter(this@MyFollowFragment, this)
        }
        initSmartRefresh()
        initCommodityRecycleView()
    }

    /**
     * 初始化下拉刷新
     */
    private fun initSmartRefresh() {
        val decorationFooter = DecorationFooter(context)
        decorationFooter.setIsShowNoDataDes(true)
        smartRefresh.setRefreshFooter(decorationFooter)
        smartRefresh.setOnLoadMoreListener(this)
        smartRefresh.setEnableLoadMore(true)
        smartRefresh.setEnableRefresh(true)
    }

    /**
     * 初始化商品的列表信息
     */
    private fun initCommodityRecycleView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        // Uses the synthetic recyclerView property, which is the same R.id.recyclerView view
        // stored in recycleView.
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(BaseDecoration(3,Decoration.getDistance(R.dimen.dp_10)))
        recyclerView.adapter = adapter
    }
    private fun finishLoadMore() {
        smartRefresh.finishLoadMore()
    }
    private fun showEmptyPage() {
        emptyContainer.visibility = View.VISIBLE
        emptyContent.text = "暂无任何关注店铺哦～"
        // Load-more is switched off so the footer stops asking for pages; initData switches it
        // back on.
        smartRefresh.setEnableLoadMore(false)
    }

    override fun onInvisible() {

    }

    override fun initData() {
        mIsInt = true
        // Paging goes back to page 1 and load-more is re-enabled before the request, so a reload
        // starts from a clean state.
        pageIndex = 1
        smartRefresh.visibility = View.VISIBLE
        smartRefresh.setEnableLoadMore(true)
        getData()
    }

    fun getData() {
        // The empty view is hidden before every request and shown again only when page 1 comes
        // back empty.
        emptyContainer.visibility = View.GONE
        // The first argument is always 1; only pageIndex changes between requests.
        presenter?.getMyFollow(1, pageIndex)
    }

    override fun initPrepare(mRootView: View?) {
    }

    private fun finishLoadMoreWithNoMoreData() {
        smartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex is raised before the check. For example, with totalPage 3 and pageIndex 3 it
        // becomes 4, fails the check, is put back to 3, and the footer closes after 500 ms.
        if (++pageIndex <= totalPage) {
            getData()
        } else {
            pageIndex--
            smartRefresh.finishLoadMore(500)
        }
    }

    override fun showLoadingDialog() {

    }

    override fun hintLoadingDialog() {

    }

    override fun onError(msg: String?) {
        // Only a failed later page is rolled back, so the same page is asked for again on the next
        // load-more. A failed page 1 leaves the state as it is.
        if (pageIndex > 1) {
            pageIndex--
            smartRefresh.finishLoadMore(false)
        }
    }

    override fun onGetMyFollow(data: MySupplierListEntity?) {
        // On page 1, null data or an empty list shows the empty page; otherwise the adapter
        // contents are replaced.
        if(pageIndex == 1){
            data?.apply {
                totalPage = this.total
                if (this.list.isNullOrEmpty()) {
                    showEmptyPage()
                }else {
                    adapter.setNewData(this.list!!)
                }
            } ?: showEmptyPage()

        }else{
            data?.apply {
                // On later pages, null data or an empty list ends paging with the no-more-data
                // footer.
                if (this.list.isNullOrEmpty()){
                    finishLoadMoreWithNoMoreData()
                }else{
                    adapter.addData(this.list!!)
                    // A page shorter than pageSize (30) is taken as the last one, e.g. 12 items
                    // closes the footer with no more data.
                    if (this.list!!.size < pageSize){
                        finishLoadMoreWithNoMoreData()
                    }else{
                        finishLoadMore()
                    }
                }
            } ?: finishLoadMoreWithNoMoreData()
        }
    }
    companion object{
        const val C2M = 1

        /**
         * Stores the type under "pageType", which onCreate reads back.
         */
        fun newInstance(type: Int): MyFollowFragment {
            val myFollowFragment = MyFollowFragment()
            val data = Bundle()
            data.putInt("pageType",type)
            myFollowFragment.arguments = data
            return myFollowFragment
        }
    }
}
