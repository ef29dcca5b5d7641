/*
 * Shows a paged, pull-to-refresh list of balance records of one type, which can be narrowed to a
 * date range picked in a dialog. Pull-down refresh, load-more and a date pick all go through
 * request, which asks the presenter for currentPage. The presenter answers through dealResult or
 * onError. dealResult uses the refresh layout's state to decide whether to append a page or
 * replace the list, and it flattens each month entity into a header row followed by its item rows.
 * The callbacks share currentPage, totalPage, isFilterSearch and the two dates, and initPrepare
 * must create the presenter and adapter before any request runs.
 */
package app.zalletix.zpage.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.zalletix.R
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.databinding.FragmentBalanceDetailsBinding
import app.zalletix.dialog.SelectBeginToEndDateDialog
import app.zalletix.entity.resulte.BalanceDetailEntity
import app.zalletix.entity.resulte.BalanceDetailFilterNoData
import app.zalletix.entity.resulte.BalanceDetailItemEntity
import app.zalletix.entity.resulte.PageInationEntity
import app.zalletix.zpage.commission.FloatDecoration
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.me.adapter.BalanceListAdapter
import app.zalletix.zpage.store.NormalClassifyFooter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class BalanceDetailNewFragment : BaseLazyFragment(), BalanceDetailContract.View, OnRefreshLoadMoreListener {

    /**
     * Once a range is picked this stays true, since nothing in this class sets it back to false.
     * It makes refreshes label headers with the range and makes appended pages carry no month
     * headers.
     */
    private var isFilterSearch = false
    private var startDate:String?=null
    private var endDate:String?=null
    /**
     * Read from the arguments on every access, so a fragment built without arguments uses type 0.
     */
    private val type get() = arguments?.getInt("type") ?: 0
    private var currentPage = 1
    private var totalPage = 0
    private lateinit var binding: FragmentBalanceDetailsBinding
    private lateinit var presenter: BalanceDetailPresenter
    private lateinit var adapter: BalanceListAdapter<MultiItemEntity>
    /**
     * Maps the tab title given to newInstance to the type code sent in each request.
     */
    private var balanceMap = mapOf(Pair("消费记录", 0), Pair("充值记录", 1))

    companion object {
        fun newInstance(typeName: String): BalanceDetailNewFragment {
            val fragment = BalanceDetailNewFragment()
            // An unknown title falls back to 0, the same code as the first entry.
            fragment.arguments = Bundle().apply { putInt("type", fragment.balanceMap[typeName] ?: 0) }
            return fragment
        }

    }

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater!!, R.layout.fragment_balance_details, container, false
        )
        return binding.root
    }

    override fun initPrepare(mRootView: View?) {
        presenter = BalanceDetailPresenter(this)
        adapter = BalanceListAdapter(type)
        // With auto load-more off, onLoadMore runs only when the user pulls up at the end of the
        // list.
        binding.balanceDetailSmartRefresh.setEnableAutoLoadMore(false)
        binding.balanceDetailSmartRefresh.setOnRefreshLoadMoreListener(this)
        binding.balanceDetailSmartRefresh.setRefreshHeader(DecorationAnimHeader(requireContext()))
        binding.balanceDetailSmartRefresh.setRefreshFooter(NormalClassifyFooter(requireContext()))
        binding.balanceDetailRecycle.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.filterLayout) {
                showPickDate(view, position)
            }
        }
        binding.balanceDetailRecycle.addItemDecoration(FloatDecoration(0))
    }

    private fun showPickDate(
        view: View,
        position: Int
    ) {
        // The callback stores the range and goes through onRefresh, so the filtered first page
        // replaces the list instead of being appended.
        SelectBeginToEndDateDialog(requireActivity()) { beginDate, endDate ->
            startDate=beginDate
            this.endDate=endDate
            isFilterSearch = true
            onRefresh(binding.balanceDetailSmartRefresh)
        }.showTimeSelect()
    }

    private fun initEmptyView() {
        val emptyView = LayoutInflater.from(this.requireContext()).inflate(
            R.layout.empty_common_nothing,
            null
        )
        val iv_empty = emptyView.findViewById<ImageView>(app.zalletix.draleria.R.id.iv_empty)
        val tv_empty = emptyView.findViewById<TextView>(app.zalletix.draleria.R.id.tv_empty)
        tv_empty.text = "抱歉，暂无数据"
        iv_empty.setImageResource(R.drawable.img_default_commodity)
        // The adapter shows this view only while its data is empty, which is what dealResult's
        // later setNewData with an empty list produces.
        adapter.setEmptyView(emptyView)
    }

    override fun initData() {
        onRefresh(binding.balanceDetailSmartRefresh)
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hintLoadingDialog() {
        hintLoading()
    }

    /**
     * Both finish calls run because the failed request may have come from either a pull-down
     * refresh or a load-more. A failed load-more steps currentPage back to the last loaded page,
     * so the next load-more asks for the page that failed.
     */
    override fun onError(msg: String?) {
        // The guard keeps currentPage at 1 when the first page fails.
        if (currentPage > 1) {
            currentPage--
        }
        hintLoadingDialog()
        binding.balanceDetailSmartRefresh.finishLoadMore()
        binding.balanceDetailSmartRefresh.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        currentPage = 1
        request()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // For example, with totalPage 3 and currentPage 3, the increment gives 4, which is above
        // 3. currentPage steps back to 3 and the footer shows no more data without sending a
        // request. Because totalPage starts at 0, a load-more before any successful response
        // always ends this way.
        if (++currentPage <= totalPage) {
            request()
        } else {
            --currentPage
            binding.balanceDetailSmartRefresh.finishLoadMoreWithNoMoreData()
        }
    }

    fun request() {
        // Empty date strings are sent as null, so the presenter gets no bound for them.
        val s=if(startDate.isNullOrEmpty()) null else startDate
        val e=if(endDate.isNullOrEmpty()) null else endDate
        presenter.getBalanceDetail(type, currentPage, activity,s,e)
    }

    override fun dealResult(entity: PageInationEntity<BalanceDetailEntity>?) {
        entity?.let {
            // A null entity keeps the previous totalPage.
            totalPage = it.pages

        }
        // The Loading state means this response answers a load-more. Any other state is treated as
        // a first page that replaces the list.
        if (binding.balanceDetailSmartRefresh.state == RefreshState.Loading) {
            binding.balanceDetailSmartRefresh.finishLoadMore()
            // An empty page only stops the load-more spinner and leaves the list as it is.
            if (entity?.list.isNullOrEmpty()) {
                return
            } else {
                if (!isFilterSearch) {
                    adapter.apply {
                        // When the first month of the new page is already shown, its header is not added again
                        var isHasData =
                            this.data.indexOfFirst { it is BalanceDetailEntity && it.monthTime == entity?.list!![0].monthTime } != -1
                        val mutableListOf = mutableListOf<MultiItemEntity>()
                        // For example, if the list ends with the March header and rows and the new
                        // page starts with March, its rows are appended under the existing header.
                        // April's header and rows then follow.
                        if (isHasData) {
                            mutableListOf.addAll(entity?.list!![0].list)
                            entity?.list!!.subList(1, entity.list.size).forEach {
                                mutableListOf.add(it)
                                mutableListOf.addAll(it!!.list)
                            }
                        } else {
                            entity?.list?.forEach {
                                mutableListOf.add(it)
                                mutableListOf.addAll(it!!.list)
                            }
                        }
                        adapter.addData(mutableListOf)
                    }
                } else {
                    // Filtered pages append only item rows, because the refresh already placed the
                    // range header above them.
                    adapter.apply {
                        val mutableListOf = mutableListOf<MultiItemEntity>()
                        entity?.list?.forEach {
                            mutableListOf.addAll(it!!.list)
                        }
                        adapter.addData(mutableListOf)
                    }

                }
            }
        } else {
            // A refresh started by calling onRefresh directly, as initData and the date pick do,
            // is not in the Refreshing state, so there is no spinner to finish.
            if (binding.balanceDetailSmartRefresh.state == RefreshState.Refreshing) {
                binding.balanceDetailSmartRefresh.finishRefresh()
            }
            val mutableListOf = mutableListOf<MultiItemEntity>()
            if (entity == null || entity?.list == null) {
                // In filter mode an empty result shows a header labelled with the range and a
                // no-data row instead of the shared empty view.
                if (isFilterSearch) {
                    var dateTime = "$startDate" + "至" + "$endDate"
                    mutableListOf.add(
                        BalanceDetailEntity(
                            type, dateTime,"0",
                            "0", ArrayList<BalanceDetailItemEntity>()))
                    mutableListOf.add(BalanceDetailFilterNoData("抱歉，暂无数据"))
                } else {
                    initEmptyView()
                }
            } else {
                entity?.list?.forEach {
                    if (isFilterSearch) {
                        // Every month header is relabelled with the range, so a range covering
                        // several months shows the same text on each header.
                        it.monthTime = "$startDate" + "至" + "$endDate"
                    }
                    mutableListOf.add(it)
                    mutableListOf.addAll(it!!.list)
                }
            }
            // Replaces every row. In the unfiltered no-data case the list is empty, so the empty
            // view set just above appears.
            adapter.setNewData(mutableListOf.toList())
        }
    }

    override fun onInvisible() {

    }
}
