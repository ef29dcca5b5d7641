/*
 * Shows a paged two-column staggered grid of marketing items fetched through CommodityRequest,
 * with SmartRefreshLayout handling pull-to-refresh and load-more. The request parameters are read
 * back from the argument bundle on each access, while the extension entity lives in a plain field
 * set by newInstance. initView inflates the binding, initPrepare wires the adapter, refresh layout
 * and grid, and initData fires the first request. pageIndex and isNoMoreData are shared by
 * onRefresh, onLoadMore and the response callbacks, which branch on whether page 1 or a later page
 * came back.
 */
package app.zalletix.more.eat

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.zalletix.MainActivity
import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.ext.findColor
import app.zalletix.databinding.FragmentEatMoreBinding
import app.zalletix.entity.resulte.DecorationExtendEntity
import app.zalletix.entity.resulte.EatTabEntity
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.decoration.DecorationFooter
import app.zalletix.zpage.decoration.DecorationFragment
import app.zalletix.zpage.decoration.DecorationSecondActivity
import app.zalletix.zpage.decoration.adapter.EatAdapter
import app.draleria.bussinessutils.utils.ListUtils

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class EatMoreFragment : BaseLazyFragment(), OnRefreshLoadMoreListener {

    private lateinit var binding: FragmentEatMoreBinding

    private var decorationExtendEntity: DecorationExtendEntity? = null
    /**
     * Each of these getters reads the arguments bundle at call time and falls back to false or
     * empty when the key or bundle is absent.
     */
    private val fromProDetail get() = arguments?.getBoolean("fromProDetail") ?: false
    private val isShowCategory get() = arguments?.getBoolean("isShowCategory") ?: false

    private lateinit var eatAdapter: EatAdapter
    private val commodityRequest = CommodityRequest()

    /**
     * Page 1 means a fresh list: responses for it replace the adapter data and end the refresh,
     * while later pages append and end load-more.
     */
    private var pageIndex: Int = 1
    /**
     * Used only to judge whether a page was the last one: a later page with fewer items than this
     * ends paging.
     */
    private val pageSize: Int = 10
    private val groupId get() = arguments?.getString("groupId") ?: ""
    private val ids get() = arguments?.getString("ids")
    private val isGetDataFromChannel get() = arguments?.getBoolean("isGetDataFromChannel") ?: false
    /**
     * Set once a later page comes back empty or short; onLoadMore then stops requesting until
     * onRefresh clears it.
     */
    private var isNoMoreData = false
    /**
     * Unlike the other flags, this defaults to true when the key is missing.
     */
    private val isRefreshEnable get() = arguments?.getBoolean("isRefreshEnable", true) ?: true

    companion object {
        @JvmStatic
        fun newInstance(ids: String?, isGetDataFromChannel: Boolean, isShowCategory: Boolean, groupId: String,
                        fromProDetail: Boolean = false, isRefreshEnable: Boolean = true,
                        decorationExtendEntity: DecorationExtendEntity? = null) =
            EatMoreFragment().apply {
                // The request's parameters go in the arguments, which the fragment manager restores
                // when it makes the fragment anew.
                arguments = Bundle().apply {
                    putString("ids", ids)
                    putBoolean("isGetDataFromChannel", isGetDataFromChannel)
                    putBoolean("isShowCategory", isShowCategory)
                    putString("groupId", groupId)
                    putBoolean("fromProDetail", fromProDetail)
                    putBoolean("isRefreshEnable", isRefreshEnable)
                }
                this.decorationExtendEntity = decorationExtendEntity
            }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_eat_more, container, false)
        return binding.root
    }

    override fun initPrepare(mRootView: View) {
        initSet()
    }

    fun initSet() {
        eatAdapter = EatAdapter(
            0,
            true,
            decorationExtendEntity)

        // The animated header is attached only when refresh is allowed, but load-more is always
        // turned on below.
        if (isRefreshEnable)
            binding.smartRefresh.setRefreshHeader(DecorationAnimHeader(requireContext()))
        val footer = DecorationFooter(requireContext())
        binding.smartRefresh.setRefreshFooter(footer)
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
        binding.smartRefresh.setEnableRefresh(isRefreshEnable)
        binding.smartRefresh.setEnableLoadMore(true)

        val layoutManger = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.recyclerView.layoutManager = layoutManger
        binding.recyclerView.adapter = eatAdapter

        // The list background takes the entity's colour when one was passed, otherwise the
        // white_f5 resource.
        if (decorationExtendEntity != null) {
            binding.recyclerView.setBackgroundColor(decorationExtendEntity!!.backgroundColorInt)
        } else {
            binding.recyclerView.setBackgroundColor(findColor(R.color.white_f5))
        }

        // Removing before adding keeps a single copy of the decoration if initSet runs more than
        // once.
        binding.recyclerView.removeItemDecoration(itemDecoration)
        binding.recyclerView.addItemDecoration(itemDecoration)

        // The recycler is tagged with the parent's tagIndex only inside these two activities and
        // only when the parent fragment is a DecorationFragment.
        if (requireActivity() is MainActivity ||
            requireActivity() is DecorationSecondActivity) {
            (parentFragment as? DecorationFragment)?.apply {
                binding.recyclerView.bindParentRecycleTag(this.tagIndex)
            }
        }
    }

    /**
     * 设置是否可下拉刷新
     */
    fun setRefreshEnable(isEnable: Boolean) {
        binding.smartRefresh.setEnableRefresh(isEnable)
    }

    override fun initData() {
        // No request is made unless ids is non-empty or the channel flag is set, so the grid stays
        // empty otherwise.
        if (!TextUtils.isEmpty(ids) || isGetDataFromChannel) {
            request()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the page and the end flag before requesting makes the response replace the
        // whole list.
        pageIndex = 1
        isNoMoreData = false
        request()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Once the end is reached no request is sent and the footer is just closed after a 500 ms
        // delay.
        if (!isNoMoreData) {
            pageIndex++
            request()
        } else {
            binding.smartRefresh.finishLoadMore(500)
        }
    }

    /**
     * Lets other code trigger the same reset-and-reload as a pull gesture.
     */
    fun onRefresh() {
        onRefresh(binding.smartRefresh)
    }

    fun request() {
        // The loading indicator appears only for the first page; later pages rely on the footer.
        if (pageIndex == 1) showLoading()
        // groupId is sent only when categories are shown or the fragment comes from product
        // detail; otherwise null is passed.
        commodityRequest.getMarketingTabList(ids, isGetDataFromChannel, pageIndex, 0, isShowCategory,
            if (isShowCategory || fromProDetail) groupId else null, CommodityRequest.pageSize, fromProDetail,
            object : BaseObserver<HashMap<Int, EatTabEntity>>() {
                override fun onNext(t: HashMap<Int, EatTabEntity>?) {
                    super.onNext(t)
                    hintLoading()
                    // Only the entry under key 0 of the returned map is used.
                    t?.let { tabEntityMap ->
                        tabEntityMap[0]?.let { eatTabEntity ->
                            eatTabEntity.marketList.let { list ->
                                if (ListUtils.isEmpty(list)) {
                                    // An empty first page clears the adapter, while an empty later
                                    // page marks the end of data.
                                    if (pageIndex == 1) {
                                        eatAdapter.empty()
                                        finishRefresh()
                                    } else finishLoadMoreWithNoMoreData()
                                } else {
                                    if (pageIndex == 1) {
                                        finishRefresh()
                                        eatAdapter.setDataList(list)
                                    } else {
                                        // For example, page 3 returning 6 items gives 6 < 10, so
                                        // the footer switches to no-more-data and the 6 items are
                                        // still appended.
                                        if (list.size < pageSize) finishLoadMoreWithNoMoreData()
                                        else finishLoadMore()
                                        eatAdapter.addDataList(list)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hintLoading()
                    if (pageIndex == 1) {
                        binding.smartRefresh.finishRefresh(false)
                    } else {
                        // A failed load-more steps the page back, so if going from page 2 to 3
                        // fails, the next attempt asks for page 3 again.
                        pageIndex--
                        binding.smartRefresh.finishLoadMore(false)
                    }
                    // The error's message is shown as a centred toast.
                    ToastCenter.init().showCenter(e.message)
                }
            })
    }

    private fun finishLoadMore() = binding.smartRefresh.finishLoadMore()

    private fun finishRefresh() = binding.smartRefresh.finishRefresh()

    /**
     * Records the end so later load-more gestures skip the request.
     */
    private fun finishLoadMoreWithNoMoreData() {
        isNoMoreData = true
        binding.smartRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun onInvisible() {
    }


    /**
     * Spaces grid cells unless the adapter's type is 1, in which case no offsets are added.
     */
    private val itemDecoration: RecyclerView.ItemDecoration =
        object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                if (eatAdapter.type != 1) {
                    val dp10 = Decoration.getDp10()
                    val dp5 = Decoration.getDp5()
                    val position =
                        (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                    // An even span index is the left column, which gets 10 outside and 5 inside;
                    // the right column mirrors this, so two facing 5 offsets give a 10 gap between
                    // the columns, matching the outer edges.
                    if (position % 2 == 0) {
                        outRect.left = dp10
                        outRect.right = dp5
                    } else {
                        outRect.left = dp5
                        outRect.right = dp10
                    }
                    outRect.bottom = dp10
                    //前两项设置top
                    if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(
                            view) == 1
                    ) {
                        // Only layout positions 0 and 1, the first item in each column, get a top
                        // margin; the others rely on the bottom margin of the item above.
                        outRect.top = dp10
                    }
                }
            }
        }


}
