/*
 * Shows a list of point-earning tasks as a single outer row that hosts a nested, fixed-height
 * list. Setting the outer adapter's list refreshes the outer row; binding that row resizes the
 * nested list and passes the same list to the inner task adapter. The nested list combines two
 * inner adapters: one row per task, then one footer row. Row heights measured once at construction
 * are used to size the nested list, so the full task list can be larger than the visible window.
 * Tapping an unfinished task stores its award number and duration in IntegralTaskDataHelper, then
 * opens a decoration page, a product page, or both.
 */
package app.zalletix.zpage.integral.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.zalletix.R
import app.zalletix.common.ext.addItemBottomDecoration
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.findDrawable
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.common.utils.GlideNUtils
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.IntegralTaskEntity
import app.zalletix.center.ToastCenter
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseObserver
import app.zalletix.view.customeview.ChildRecyclerView2
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationClickProxy
import app.zalletix.zpage.integral.IntegralTaskDataHelper
import app.zalletix.zpage.prodetails.ProDetailsActivity
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

import de.hdodenhof.circleimageview.CircleImageView

class IntegralTaskAdapter(private val context: Context) : DelegateAdapter.Adapter<IntegralTaskAdapter.IntegralTaskViewHolder>() {

    /**
     * Setting the list refreshes the outer row; the bind then forwards the list to itemAdapter.
     */
    var list: List<IntegralTaskEntity>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Both heights are measured once in init and are never updated afterwards, so they do not
     * follow later layout or font changes.
     */
    private var taskItemHeight = 0
    private var noMoreItemHeight = 0

    /**
     * Created on the first tap of a task that has a channelCommodityId.
     */
    internal val commodityRequest: CommodityRequest by lazy {
        CommodityRequest()
    }

    val itemAdapter = IntegralTaskItemAdapter()
    val noMoreAdapter = IntegralTaskNoMoreItemAdapter()
    /**
     * Every outer view holder adds these same two instances to its own DelegateAdapter, in this
     * order: task rows first, then the footer.
     */
    val adapters = listOf(itemAdapter, noMoreAdapter)

    /**
     * Each layout is inflated without a parent and measured with UNSPECIFIED specs, so the height
     * comes only from the layout's own content. Root layout params that depend on a parent are not
     * applied.
     */
    init {
        var view = LayoutInflater.from(context).inflate(R.layout.item_intergral_task, null)
        view.measure(
            MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            ), MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            )
        )
        val view2 = LayoutInflater.from(context).inflate(R.layout.item_intergral_task_list_no_more, null)
        view2.measure(
            MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            ), MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED
            )
        )

        taskItemHeight = view.measuredHeight
        noMoreItemHeight = view2.measuredHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegralTaskViewHolder {
        val view = Decoration.createView(parent.context, R.layout.item_intergral_task_list, parent, false)
        return IntegralTaskViewHolder(view)
    }

    override fun onBindViewHolder(holder: IntegralTaskViewHolder, position: Int) {
        // Replaces the nested list's layout params on every bind, so the height follows the
        // current list size.
        holder.recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calculateShouldShowHeight())
        // The inner setter calls notifyDataSetChanged, so every outer bind redraws all task rows.
        itemAdapter.list = list

    }

    override fun getItemCount(): Int {
        // The outer adapter has at most one row, and only when tasks exist. This is why the bind
        // and calculateShouldShowHeight can rely on a non-null list.
        return if (list.isNullOrEmpty()) 0 else 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Shows at most 4 tasks; with more than 4, half of the next task peeks out, otherwise the "no more" footer follows.
     */
    private fun calculateShouldShowHeight(): Int {
        // Caps the visible count at 4. For example, 6 tasks give taskNum 4, and 3 tasks give 3.
        val taskNum = if (list!!.size < 4) list!!.size else 4
        // Adds 20dp per visible task on top of each measured row height. At 100px per row and 60px
        // for 20dp, 4 tasks give 400 + 240 = 640.
        val taskItemsHeight = taskItemHeight * taskNum + (DisplayUtils.dip2px(20f) * taskNum)
        // Continuing that example, 6 tasks add 100 / 2 = 50, for a total of 690. Three tasks add
        // the measured footer height to 480.
        val noMoreHeight = if (list!!.size > 4) taskItemHeight / 2 else noMoreItemHeight
        return taskItemsHeight + noMoreHeight
    }

    inner class IntegralTaskViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val recyclerView = getView(R.id.recyclerView) as ChildRecyclerView2

        init {
            // Each outer holder gets its own vertical VirtualLayoutManager, which DelegateAdapter
            // needs in order to lay out the inner adapters.
            val linearLayoutManager = VirtualLayoutManager(itemView.context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = linearLayoutManager
            val delegateAdapter = DelegateAdapter(linearLayoutManager)
            delegateAdapter.setAdapters(adapters)
            recyclerView.addItemBottomDecoration(20, true)
            recyclerView.adapter = delegateAdapter
        }
    }

    /**
     * Binds one row per task. Its look and click behaviour depend on the task's doStatus.
     */
    inner class IntegralTaskItemAdapter : DelegateAdapter.Adapter<IntegralTaskItemAdapter.IntegralTaskItemViewHolder>() {

        var list: List<IntegralTaskEntity>? = null
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegralTaskItemViewHolder {
            val view = Decoration.createView(parent.context, R.layout.item_intergral_task, parent, false)
            return IntegralTaskItemViewHolder(view)
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            return LinearLayoutHelper()
        }

        override fun onBindViewHolder(holder: IntegralTaskItemViewHolder, position: Int) {
            // Position indexes the list directly. getItemCount keeps positions within its size.
            val entity = list!![position]
            GlideNUtils.loadRoundRectIcon(holder.logo, entity.picUrl)
            holder.taskName.text = entity.awardDec
            holder.second.text = "浏览" + entity.viewSeconds + "秒可得"
            holder.award.text = "${entity.integralNum}积分"

            // Status 0 styles the row as unfinished and attaches the handler. Statuses other than
            // 0 and 1 change nothing here, so a recycled row keeps the styling and listener it
            // last had.
            if (entity.doStatus == 0) {
                holder.taskName.setTextColor(findColor(holder.itemView.context, R.color.tv_color_222_two))
                holder.second.setTextColor(findColor(holder.itemView.context, R.color.tv_color_666))
                holder.award.setTextColor(findColor(holder.itemView.context, R.color.main_color))
                holder.goComplete.setTextColor(findColor(holder.itemView.context, R.color.tv_color_222))
                holder.goComplete.text = "去完成"
                holder.goComplete.background = findDrawable(holder.itemView.context, R.drawable.bg_main_color_20p)
                holder.goComplete.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The award number and duration are stored before any navigation, so the
                        // next screen can read them from the shared helper.
                        IntegralTaskDataHelper.instance.integralAwardNo = entity.integralAwardNo
                        IntegralTaskDataHelper.instance.taskSecond = entity.viewSeconds.toString()
                        // The pageId and channelCommodityId checks are independent. If both are
                        // non-empty, both the decoration page and the commodity request are
                        // started.
                        if (entity.pageId?.isNotEmpty() == true) {
                            DecorationClickProxy.getInstance().jumpDecorationSecondPage(holder.itemView.context, entity.pageId, entity.viewSeconds)
                        }
                        if (entity.channelCommodityId?.isNotEmpty() == true) {
                            // Uses the saved store's id, or "1" when no store info is saved.
                            commodityRequest.getCommodityData(holder.itemView.context, entity.channelCommodityId, MatchedStoreInfoHelper.INSTANCE.getSaveMatcherStoreInfo()?.getStoreId()
                                    ?: "1", object : BaseObserver<CategoryCommoditiesResult.ListBean>() {
                                // A null result does nothing.
                                override fun onNext(t: CategoryCommoditiesResult.ListBean?) {
                                    super.onNext(t)
                                    t?.let {
                                        when {
                                            // An empty store commodity id means the current store
                                            // does not sell the item, so a toast is shown instead
                                            // of navigating.
                                            t.getStoreCommodityId().isNullOrEmpty() -> ToastCenter.init().showCenter("当前门店暂未售卖，看看别的任务吧~")
                                            // Zero or negative stock also shows a toast instead of
                                            // opening the product.
                                            t.getStock() <= 0 -> ToastCenter.init().showCenter("当前商品已售罄，看看别的任务吧~")
                                            else -> {
                                                // Opens product details with the task's viewSeconds
                                                // passed along.
                                                ProDetailsActivity.startFormIntegral(holder.itemView.context, t.getStoreCommodityId(), entity.viewSeconds)
                                            }
                                        }
                                    }
                                }
                            })
                        }

                    }
                })
            }
            // A status of 1 restyles the row as completed in grey and clears the click
            // listener.
            if (entity.doStatus == 1) {
                holder.goComplete.text = "已完成"
                // Clearing the listener stops a recycled row from keeping the handler of an
                // unfinished task.
                holder.goComplete.setOnClickListener(null)
                holder.taskName.setTextColor(findColor(holder.itemView.context, R.color.tv_color_999))
                holder.second.setTextColor(findColor(holder.itemView.context, R.color.tv_color_b2))
                holder.award.setTextColor(findColor(holder.itemView.context, R.color.tv_color_666))
                holder.goComplete.setTextColor(findColor(holder.itemView.context, R.color.tv_color_b2))
                holder.goComplete.background = findDrawable(holder.itemView.context, R.drawable.bg_f5f5f5_20p)
            }
        }

        override fun getItemCount(): Int {
            // Returns zero until the outer bind sets the list.
            return list?.size ?: 0
        }

        inner class IntegralTaskItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val logo = getView(R.id.logo) as CircleImageView
            val taskName = getView(R.id.taskName) as TextView
            val second = getView(R.id.second) as TextView
            val award = getView(R.id.award) as TextView
            val goComplete = getView(R.id.goComplete) as TextView
        }

    }


    /**
     * Always supplies one footer row, whatever the task count. Its list is never read here.
     */
    inner class IntegralTaskNoMoreItemAdapter : DelegateAdapter.Adapter<IntegralTaskNoMoreItemAdapter.IntegralTaskItemNoMoreViewHolder>() {

        var list: List<IntegralTaskEntity>? = null
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegralTaskItemNoMoreViewHolder {
            val view = Decoration.createView(parent.context, R.layout.item_intergral_task_list_no_more, parent, false)
            return IntegralTaskItemNoMoreViewHolder(view)
        }

        override fun onCreateLayoutHelper(): LayoutHelper {
            // SingleLayoutHelper lays out the footer as one block after the task rows.
            return SingleLayoutHelper()
        }

        override fun getItemCount(): Int {
            // Fixed at one, so the footer is always present in the nested list. When there are
            // more than four tasks, the outer height shows half a task row instead of the footer.
            return 1
        }

        /**
         * The footer layout has no data to bind.
         */
        override fun onBindViewHolder(holder: IntegralTaskItemNoMoreViewHolder, position: Int) {

        }


        inner class IntegralTaskItemNoMoreViewHolder(itemView: View) : BaseViewHolder(itemView)
    }
}
