/*
 * Searches orders by keyword and keeps up to six recent keys as tappable chips in a flow layout.
 * Tapping the search button, or the keyboard's search action, sends the trimmed text to the
 * presenter, records the key and hides the keyboard; the presenter answers through searchResult
 * one page at a time. History lives in two parallel places that must stay in step:
 * searchHistoryList, saved through SpManager as one comma-joined string, and the children of
 * flowLayout, both newest first. Showing the keyboard brings up the history panel, and hiding it
 * chooses between history and results.
 */
package app.zalletix.zpage.order.activity

import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import app.zalletix.R
import app.zalletix.center.RefreshHelper
import app.zalletix.common.SpManager
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.dsl.TextWatcherDslImpl
import app.zalletix.common.ext.addItemTopDecoration
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.findDrawable
import app.zalletix.common.ext.notInputLine
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.common.utils.SoftKeyboardUtil
import app.zalletix.databinding.ActivityOrderSearchBinding
import app.zalletix.entity.resulte.OrderBeanRequest
import app.zalletix.zpage.commission.util.SoftKeyBoardListener
import app.zalletix.zpage.order.adapter.OrderListAdapter
import app.zalletix.zpage.order.contact.OrderSearchContact
import app.zalletix.zpage.order.presenter.OrderSearchPresenter

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * @@describe 订单搜索
 */
class OrderSearchActivity : BaseNetDataBindingActivity<ActivityOrderSearchBinding>(R.layout.activity_order_search, R.layout.title_order_search), OnLoadMoreListener,OrderSearchContact {

    /**
     * Newest key at index 0, in the same order as the chips in flowLayout.
     */
    var searchHistoryList: MutableList<String> = mutableListOf()
    private lateinit var presenter: OrderSearchPresenter
    lateinit var edSearch: EditText
    lateinit var tvSearch: TextView
    lateinit var top_bar: ConstraintLayout
    private lateinit var orderListAdapter: OrderListAdapter
    override fun initView() {
        super.initView()
        edSearch=findViewById(R.id.edSearch)
        tvSearch=findViewById(R.id.tvSearch)
        top_bar=findViewById(app.zalletix.draleria.R.id.top_bar)
        initListener()
        //搜索记录填充
        initSearchHistory()


        // The presenter is created only after initSearchHistory has run; that works because
        // loading history never reaches saveHistory, the one place that reads the presenter.
        orderListAdapter= OrderListAdapter(emptyList(),this)
        binding.recyclerView.addItemTopDecoration(10)
        binding.recyclerView.adapter=orderListAdapter
        presenter= OrderSearchPresenter(this)

    }
    private fun initListener() {
        binding.smartRefresh.setEnableRefresh(false)
        binding.smartRefresh.setEnableLoadMore(true)
        binding.smartRefresh.setOnLoadMoreListener(this)
        edSearch.apply {
            notInputLine(Int.MAX_VALUE)
            with(TextWatcherDslImpl) {
                addTextChangeListenerDsl {
                    afterTextChanged {
                        // Animates the top bar as the search button appears or disappears; the
                        // button shows only while the field has text.
                        transition(top_bar)
                        tvSearch.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
            setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Forwards to the button only when it is visible, so empty input never
                        // starts a search, yet the action is consumed either way.
                        if (tvSearch.visibility == View.VISIBLE) tvSearch.performClick()
                        true
                    } else false
                }
            })
        }

        tvSearch.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                presenter.search(edSearch.text?.trim().toString(),this@OrderSearchActivity)
                // Records the presenter's searchKey rather than the raw field text.
                addSearchHistory(presenter.searchKey,true)
                SoftKeyboardUtil.hideKeyboard(this@OrderSearchActivity)
            }
        })

        binding.clearHistory.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Passing null clears the saved string, and the in-memory list and chips are reset
                // with it.
                SpManager.getInstance(). keepOrderSearchHistory(null)
                searchHistoryList= mutableListOf()
                binding.flowLayout
                    .removeAllViews()
            }
        })

        SoftKeyBoardListener.setListener(this,object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                showHistory(true)
            }
            override fun keyBoardHide(height: Int) {
                currentFocus?.clearFocus()
                // An adapter showing its empty view keeps the result panel, so the no-result
                // message stays visible. Otherwise history returns only when there is no data.
                if (orderListAdapter.emptyViewCount==1) {
                    showHistory(false)
                } else {
                    if (orderListAdapter.data.isEmpty()){
                        showHistory(true)
                    }else{
                        showHistory(false)
                    }


                }
            }
        })
    }


    /**缓存动画*/
    private val defaultTransition: AutoTransition by lazy { AutoTransition() }
    internal fun transition(rootView: ViewGroup) {
        TransitionManager.beginDelayedTransition(rootView, defaultTransition)
    }

    private fun addSearchHistory(searchKey: String,insertFirst:Boolean=false){
        // A repeated new search leaves the history unchanged: the key is not moved to the front
        // and nothing is saved. When loading (insertFirst false), duplicates are still added.
        if (searchHistoryList.contains(searchKey) && insertFirst) return
         val textView= TextView(this).apply {
             background= findDrawable(R.drawable.bg_white_20p)
             minWidth=DisplayUtils.dip2px(78f)
             minHeight=DisplayUtils.dip2px(34f)
             setTextColor(findColor(R.color.color_666666))
             setPadding(DisplayUtils.dip2px(15f),DisplayUtils.dip2px(8f),DisplayUtils.dip2px(15f),DisplayUtils.dip2px(8f))
             gravity= Gravity.CENTER
             textSize=12f
             text=searchKey

             setOnClickListener(object :View.OnClickListener{
                 override fun onClick(view: View?) {
                     // Tapping a chip refills the field, which also brings back the search button
                     // through the text watcher, and searches again without touching the history.
                     val text= this@apply.text.toString()

                     edSearch. setText(text)
                     presenter.search(text,this@OrderSearchActivity)
                 }
             })
         }

        // New searches are prepended; loading appends, so the stored order is kept.
        if (binding.flowLayout.childCount==0 || !insertFirst){
            binding.flowLayout.addView(textView)
        }else{
            binding.flowLayout.addView(textView,0)

        }
        // Only new searches are saved; loading would otherwise rewrite the stored list while
        // reading it.
        if (insertFirst) saveHistory()
    }
    private fun initSearchHistory(){
        SpManager.getInstance(). orderSearchHistory?.let { historyList->
            searchHistoryList=historyList.split(",").toMutableList()
            if (searchHistoryList.isNotEmpty()){
                searchHistoryList.forEach {
                    addSearchHistory(it)
                }
            }
        }
    }
    private fun saveHistory(){
        // Keeps six entries. With six saved, the last one is dropped, giving five, and the new key
        // makes six again.
        if (searchHistoryList.size==6){
            searchHistoryList.removeAt(searchHistoryList.size-1)
        }
        // The new chip is added before this runs, so seven children means one too many and the
        // last chip is removed.
        if (binding.flowLayout.childCount>6){
            binding.flowLayout.removeViewAt(binding.flowLayout.childCount-1)
        }
        searchHistoryList.add(0,presenter.searchKey)
        SpManager.getInstance(). keepOrderSearchHistory(searchHistoryList.joinToString(","))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.loadMore(this)
    }
    /**
     * 显示记录
     */
    private fun showHistory(show:Boolean){
        if (show){
            // Returns early when the panel is already in the requested state, so repeated keyboard
            // events do no extra work.
            if (binding.clearHistory.visibility==View.VISIBLE)return
            with(binding) {
                clearHistory.visibility=View.VISIBLE
                searchTitle.visibility=View.VISIBLE
                flowLayout.visibility=View.VISIBLE
                smartRefresh.visibility=View.GONE
            }
        }else{

            if (binding.clearHistory.visibility==View.GONE)return
            with(binding) {
                clearHistory.visibility=View.GONE
                searchTitle.visibility=View.GONE
                flowLayout.visibility=View.GONE
                smartRefresh.visibility=View.VISIBLE
            }
        }
    }

    override fun searchResult(orderBeanRequests: OrderBeanRequest) {

        showHistory(false)
        // Both the adapter and the page are empty: on the first page the empty layout is shown,
        // while on a later page loading simply stops as finished.
        if (orderListAdapter.data.isNullOrEmpty() && orderBeanRequests.list.isNullOrEmpty()){
            if (presenter.index == 1){
                orderListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_order_search,null))
                orderListAdapter.setNewData(emptyList())
            } else {
                RefreshHelper.finishLoadMoreWithNoMore(binding.smartRefresh)
            }
            return
        }
        // Page 1 replaces the list. Later pages are appended.
        if (presenter.index == 1) {
            orderListAdapter.setNewData(orderBeanRequests.list)
        } else {
            // A page with fewer than 10 items is treated as the last one, so load-more is closed
            // instead of just finished.
            if (orderBeanRequests.list.size < 10) {
                RefreshHelper.finishLoadMoreWithNoMore(binding.smartRefresh)
            } else {
                binding.smartRefresh.finishLoadMore()
            }
            orderListAdapter.addData(orderBeanRequests.list)
        }

    }
}
