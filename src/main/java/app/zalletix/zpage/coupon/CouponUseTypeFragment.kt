/*
 * Shows one paged list of the user's coupons inside a SmartRefreshLayout. initPrepare reads the
 * arguments set in newInstance. initData then starts an auto refresh, and its onRefresh resets
 * pageIndex to 1 and loads. Each load builds a PastCouponModule from type, pageIndex and pageSize
 * and sends it through a presenter created on first use, which answers through getCoupon or
 * onFail. pageIndex is the state they all share: onLoadMore advances it, onFail steps it back, and
 * getCoupon uses it to choose between replacing and appending.
 */
package app.zalletix.zpage.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseLazyFragment
import app.zalletix.databinding.FragmentMyCouponBinding
import app.zalletix.entity.resulte.CouponNewResult
import app.zalletix.presenter.coupon.PastCouponModule
import app.zalletix.presenter.coupon.PastCouponPresenter
import app.zalletix.presenter.coupon.PastCouponView
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.store.NormalClassifyFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 我的优惠券列表的一页。
 * 普通模式（我的优惠券）：type 为券的使用方式（1 线上券，2 线下券），列出未使用的券；
 * 记录模式（优惠券使用记录）：type 为券状态（1 已使用，3 已过期），线上线下的券都列出。
 */
class CouponUseTypeFragment : BaseLazyFragment(), PastCouponView, OnRefreshLoadMoreListener {

    companion object {
        const val USE_TYPE_ON_LINE = 1
        const val USE_TYPE_OFF_LINE = 2

        private const val KEY_TYPE = "type"
        private const val KEY_RECORD = "isRecord"

        /**
         * Both values go into the arguments Bundle, so initPrepare reads them again whenever the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(type: Int, isRecord: Boolean): CouponUseTypeFragment {
            return CouponUseTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, type)
                    putBoolean(KEY_RECORD, isRecord)
                }
            }
        }
    }

    private lateinit var binding: FragmentMyCouponBinding
    private val adapter by lazy { CouponNewAdapter() }
    private var presenter: PastCouponPresenter? = null

    private var type = USE_TYPE_ON_LINE
    private var isRecord = false

    /**页码从 1 开始，1 表示替换列表*/
    private var pageIndex = 1
    private val pageSize = 10

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_coupon, container, false)
        return binding.root
    }

    override fun initPrepare(rootView: View) {
        // Missing arguments fall back to online coupons in normal mode.
        type = arguments?.getInt(KEY_TYPE, USE_TYPE_ON_LINE) ?: USE_TYPE_ON_LINE
        isRecord = arguments?.getBoolean(KEY_RECORD, false) ?: false

        binding.smartRefresh.setRefreshHeader(DecorationAnimHeader(requireContext()))
        binding.smartRefresh.setRefreshFooter(NormalClassifyFooter(requireContext()))
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // Retry removes the error placeholder and reloads page 1 through onRefresh.
        binding.placeholderView.setOnRetryClickListener {
            binding.placeholderView.removeAllViews()
            binding.smartRefresh.autoRefresh()
        }
    }

    override fun initData() {
        // 自动刷新会回调 onRefresh，从第一页加载
        binding.smartRefresh.autoRefresh()
    }

    override fun onInvisible() {
    }

    private fun loadData() {
        // Created on the first load and dropped in onDestroyView, so a recreated view gets a new
        // presenter.
        if (presenter == null) {
            presenter = PastCouponPresenter(this, requireActivity() as RxAppCompatActivity)
        }
        // In record mode type is the first argument. In normal mode the first argument is fixed to
        // "0" and type is passed as the fifth.
        val module = if (isRecord) {
            PastCouponModule("$type", "$pageIndex", "$pageSize", Constants.getChannelId())
        } else {
            PastCouponModule("0", "$pageIndex", "$pageSize", Constants.getChannelId(), "$type")
        }
        presenter?.getPastCoupon(module)
    }

    override fun getCoupon(coupons: CouponNewResult?) {
        RefreshHelper.finish(binding.smartRefresh)
        binding.placeholderView.removeAllViews()
        // A null result is treated as an empty page.
        val list = coupons?.list ?: mutableListOf()
        // Page 1 replaces whatever the adapter holds, even with an empty list, which clears it.
        // Later pages are appended only when they are not empty.
        if (pageIndex == 1) {
            adapter.setNewData(list)
        } else if (list.isNotEmpty()) {
            adapter.addData(list)
        }
        // 不足一页即为最后一页
        if (list.size < pageSize) {
            // With pageSize 10, a page of 7 ends loading, and so does an empty page 2 after a full
            // page 1. An empty first page skips adapter.noMoreData() but still closes load-more.
            if (!(pageIndex == 1 && list.isEmpty())) {
                adapter.noMoreData()
            }
            RefreshHelper.finishLoadMoreWithNoMore(binding.smartRefresh)
        }
    }

    override fun onFail(throwable: Throwable?) {
        RefreshHelper.finish(binding.smartRefresh)
        // A failed first page shows the error placeholder only when nothing is listed yet, so a
        // failed refresh keeps the earlier coupons visible.
        if (pageIndex == 1) {
            if (adapter.couponList.isEmpty()) {
                binding.placeholderView.showErrorView(requireContext())
            }
        } else {
            // 加载失败的页下次上拉时重新请求
            pageIndex--
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reopens load-more after an earlier short page closed it.
        pageIndex = 1
        binding.smartRefresh.resetNoMoreData()
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request, and onFail undoes this if the page fails.
        pageIndex++
        loadData()
    }

    override fun onDestroyView() {
        // Detached and nulled together with the view, so the next loadData builds a new presenter.
        presenter?.detachView()
        presenter = null
        super.onDestroyView()
    }
}
