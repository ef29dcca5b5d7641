/*
 * Shows a cart's expired entries as one vlayout section. The constructor folds entries that share
 * a combinationId into one combination row that holds its members, then frames the rows with a
 * title and, when the input has more than one entry, a footer. Two lists are kept: data with every
 * row, and maxShowList with the title, the first row and the footer. currentDealList points at one
 * of them and drives the item count, the view types and binding. A footer click flips isExpand,
 * swaps currentDealList and redraws everything, and combination rows open or close from the same
 * flag.
 */
package app.zalletix.zpage.cart_kotlin.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.ShopPriceCenter
import app.zalletix.entity.resulte.ShoppingCartBean
import app.zalletix.view.customeview.CartExpireCombinationView
import app.zalletix.view.customeview.dialog.ShopCartDeleteDialog
import app.zalletix.zpage.cart_kotlin.presenter.CartNPresenter
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.shopcart.StatusHelper

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

import kotlinx.android.synthetic.main.item_shop_cart_fragment_item_exception_new.view.*
import kotlinx.android.synthetic.main.view_failure_footer.view.*

class ExpiredCommodityAdapter(expiredData: List<ShoppingCartBean.InvalidPartitionBean>):DelegateAdapter.Adapter<RecyclerView.ViewHolder>(){

    // View types, stored in each bean's layoutType. getItemViewType returns that value, so
    // onCreateViewHolder picks a layout from it.
    companion object {
        private const val TITLE = 0
        private const val CONTENT = 1
        private const val FOOTER = 2
        private const val TAOCAN = 3
    }

    // Rows shown while collapsed, not counting title and footer. The same count is handed to each
    // combination view through bindMax.
    private val max = 1
    // Collapsed or expanded state, read by the footer label and by every combination row when it
    // binds.
    private var isExpand = false
    // Full list: the title, the grouped rows in input order, and the footer when the list can
    // collapse.
    private lateinit var data: ArrayList<ShoppingCartBean.InvalidPartitionBean>
    // Collapsed list. It stays null when the input has at most max entries, and then no footer
    // exists to switch to it.
    private var maxShowList: ArrayList<ShoppingCartBean.InvalidPartitionBean>? = null
    // The list actually on screen, either data or maxShowList. getItemCount, getItemViewType and
    // every bind read it.
    private var currentDealList: List<ShoppingCartBean.InvalidPartitionBean>? = null


    internal lateinit var mCartDeleteDialog: ShopCartDeleteDialog

    // Null until bindP is called.
    internal var cartNPresenter: CartNPresenter? = null

    init {
        // Members of each combination, keyed by combinationId, in input order.
        val combinationDetails = HashMap<String, MutableList<ShoppingCartBean.InvalidPartitionBean>>()
        val data = ArrayList<ShoppingCartBean.InvalidPartitionBean>()
        expiredData.forEach {
            if(!TextUtils.isEmpty(it.combinationId)){
                if (combinationDetails.containsKey(it.combinationId)){
                    combinationDetails[it.combinationId]?.add(it)
                }else{
                    // On the first member of a combination, a new parent row takes its place in
                    // data, copying the combination fields and invalidDetail from that member.
                    // Example: inputs [A1, P, A2], where A1 and A2 share id A, give data [parentA,
                    // P].
                    val parent=ShoppingCartBean.InvalidPartitionBean()
                    parent.layoutType = TAOCAN
                    parent.combinationId =it.combinationId
                    parent.combinationQuantity = it.combinationQuantity
                    parent.setCombinationName(it.combinationName)
                    parent.invalidDetail = it.invalidDetail
                    data.add(parent)
                    combinationDetails[it.combinationId] =ArrayList()
                    combinationDetails[it.combinationId]?.add(it)
                }
            }else{
                // Entries without a combinationId are added as they are, keeping their own
                // layoutType.
                data.add(it)
            }
        }
        Log.e("ExpiredCart", combinationDetails.toString())

        // Only parent rows carry a combinationId here, so each parent gets its member list as
        // extraList. getAllIds and the combination view read that list.
        data.forEach {
            if (!TextUtils.isEmpty(it.combinationId))
            it.extraList =combinationDetails[it.combinationId]
        }
        // Copied into a new list so the title and footer added below stay out of the local list
        // that subList reads from.
        this.data= ArrayList()
        this.data.addAll(data)

        val title = ShoppingCartBean.InvalidPartitionBean()
        title.layoutType = TITLE
        val footer = ShoppingCartBean.InvalidPartitionBean()
        footer.layoutType = FOOTER
        this.data.add(0, title)

        // The test counts raw input entries, not grouped rows. In the example, three entries
        // exceed max 1, so maxShowList is [title, parentA, footer] and data becomes [title,
        // parentA, P, footer]. A single entry gives [title, row] with no footer.
        if (expiredData.size > max) {
            maxShowList = ArrayList()
            maxShowList?.add(title)
            maxShowList?.addAll(data.subList(0, max))
            maxShowList?.add(footer)
            this.data.add(footer)
            currentDealList = maxShowList
        } else {
            currentDealList = this.data
        }
    }

    // Any view type other than TITLE, FOOTER and TAOCAN gets the plain commodity layout. The
    // created view is unwrapped with !!, so a null from Decoration.createView throws.
    override fun onCreateViewHolder(parent: ViewGroup, style: Int): RecyclerView.ViewHolder =
            when (style) {
                TITLE -> {
                    val view = parent.context.let {
                        Decoration.createView(it, R.layout.item_cart_commodity_expire_title, parent, false)
                    }
                    ExpiredTitleAdapter(view!!)
                }
                FOOTER -> {
                    val view = parent.context.let {
                        Decoration.createView(it, R.layout.view_failure_footer, parent, false)
                    }
                    FooterViewHolder(view!!)
                }
                TAOCAN -> {
                    val view = parent.context.let {
                        Decoration.createView(it, R.layout.item_shop_cart_expired_combination, parent, false)
                    }
                    ExpiredTaoCanCommodityViewHolder(view!!)
                }
                else -> {
                    val view = parent.context.let {
                        Decoration.createView(it, R.layout.item_shop_cart_fragment_item_exception_new, parent, false)
                    }
                    ExpiredCommodityViewHolder(view!!)
                }
            }



    fun bindP(cartNPresenter: CartNPresenter){
        this.cartNPresenter=cartNPresenter
    }

    /*失效*/
    fun getAllIds(): List<String> {
        // Walks the full data list, not currentDealList, so rows hidden while collapsed are
        // included too.
        val allIds = arrayListOf<String>()
        data.forEach {
            // Combination rows contribute the ids of their members from extraList, not an id of
            // their own. Title and footer rows add nothing.
            if (it.layoutType == CONTENT) {
                allIds.add(it.itemId)
            }
            if(it.layoutType==TAOCAN){
                (it.extraList)?.forEach { bean ->
                    allIds.add(bean.itemId)
                }
            }
        }
        return allIds
    }


    // Counts only the rows currently shown, so the count changes when the footer toggles.
    override fun getItemCount() = currentDealList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
       // Falls back to the default view type only when currentDealList or the row at that position
       // is null.
       return currentDealList?.get(position)?.layoutType ?: super.getItemViewType(position)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A single vertical column with dp10 padding on the left and right and none on the top or
        // bottom.
        return LinearLayoutHelper().also {
            it.setPadding(Decoration.getDp10(), 0, Decoration.getDp10(), 0)
        }
    }

    private fun dealTitleAdapter(holder: ExpiredTitleAdapter,context: Context){
        // The clear button gets a listener that holds this adapter and the context.
        val title = holder.itemView.findViewById<TextView>(R.id.clear)
        //清空失效商品
        title.setOnClickListener(ClearClickListener(this,context))
    }

    private fun dealExpiredCommodity(context: Context, position: Int, expiredViewHolder: ExpiredCommodityViewHolder) {
        currentDealList?.let {
            if (it.isNullOrEmpty()) return
            // Two rows means the title plus one item and no footer, so that item is the last row
            // and gets the bottom-rounded background. Every other case sets plain white, which
            // also resets a recycled view.
            if (it.size == 2 && position == 1) {
                expiredViewHolder.itemView.constraint.setBackgroundResource(R.drawable.bg_cart_bottom_radius6)
            } else {
                expiredViewHolder.itemView.constraint.setBackgroundColor(context.resources.getColor(R.color.white))
            }

            val expiredCommodity = it[position] ?: return
            // Marks this itemId false in StatusHelper's shared instance each time the row binds.
            StatusHelper.getInstance().update(expiredCommodity.itemId, false)
            //设置商品图片
            Decoration.dealPic(context,
                    expiredCommodity.picUrl,
                    expiredViewHolder.itemView.iv_item_shop_cart_fragment_item_exception_icon,
                    Decoration.getDistance(R.dimen.dp_100),
                    Decoration.getDistance(R.dimen.dp_100),
                    null,
                    null
            )
            //设置商品名称
            if (expiredViewHolder.itemView.commodityName != null) {
                expiredViewHolder.itemView.commodityName.text = expiredCommodity.commodityName
            }
            //设置失效原因
            val invalidDetailBean = expiredCommodity.invalidDetail
            if (invalidDetailBean != null && !TextUtils.isEmpty(invalidDetailBean.invalidReason)) {
                expiredViewHolder.itemView.cev_item_shop_cart_fragment_item_exception_reason.visibility = View.VISIBLE
                expiredViewHolder.itemView.cev_item_shop_cart_fragment_item_exception_reason.text = invalidDetailBean.invalidReason
                // Type 5 shows the reason fully opaque, shows the quantity controls and hides the
                // similar-items button. Every other type dims the reason to half alpha, hides the
                // controls and shows the similar button.
                if (invalidDetailBean.invalidType != 5) {
                expiredViewHolder.itemView.cev_item_shop_cart_fragment_item_exception_reason.alpha = 0.5f
                    expiredViewHolder.itemView.addSubLayout.visibility = View.GONE
                    expiredViewHolder.itemView.tv_similar.visibility = View.VISIBLE
                } else {
                    expiredViewHolder.itemView.cev_item_shop_cart_fragment_item_exception_reason.alpha = 1.0f
                   expiredViewHolder.itemView.addSubLayout.visibility = View.VISIBLE
                   expiredViewHolder.itemView.tv_similar.visibility = View.GONE
                }
            } else {
               expiredViewHolder.itemView.cev_item_shop_cart_fragment_item_exception_reason.visibility = View.GONE
            }
            //设置数量
            if (expiredViewHolder.itemView.commodityNum != null) {
                expiredViewHolder.itemView.commodityNum.text = expiredCommodity.quantity.toString()
            }

            //减号
            expiredViewHolder.itemView.subtract.setOnClickListener(SubtractClickListener(expiredCommodity,this,position,expiredViewHolder,context))
            //查看相似商品
            expiredViewHolder.itemView.tv_similar.setOnClickListener(SimilarClickListener(expiredCommodity,this,position,expiredViewHolder,context))
            expiredViewHolder.itemView.constraint.setOnClickListener(ConstraintClickListener(expiredCommodity,this,position,expiredViewHolder,context))
        }


    }

    private fun dealFooterAdapter(context: Context, holder: FooterViewHolder) {
        // Label and arrow follow isExpand, so a rebound footer matches the current state.
        if (isExpand) {
            holder.itemView.findViewById<TextView>(R.id.failureMoreContent).text = "收起"
            holder.itemView.failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_collapse), null)
        } else {
            holder.itemView.findViewById<TextView>(R.id.failureMoreContent).text = "查看更多"
            holder.itemView.failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_unflod), null)
        }

        holder.itemView.failureMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isExpand) {
                    isExpand = true
                    holder.itemView.findViewById<TextView>(R.id.failureMoreContent).text = "收起"
                    holder.itemView.failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_collapse), null)
                    // The expanded list is data, which still ends with the footer, so the footer
                    // stays last. Collapsing goes back to maxShowList, which is non-null whenever
                    // a footer exists.
                    currentDealList = data
                } else {
                    isExpand = false
                    holder.itemView.findViewById<TextView>(R.id.failureMoreContent).text = "查看更多"
                    holder.itemView.failureMoreContent.setCompoundDrawables(null, null, ShopPriceCenter.getInstance().getDrawable(context, R.drawable.more_unflod), null)
                    currentDealList = maxShowList
                }
                // A full refresh is used because the row count and the open state of every
                // combination row both change.
                notifyDataSetChanged()
            }
        })
    }

    private fun dealTaoCanAdapter(context: Context, position: Int, holder: ExpiredTaoCanCommodityViewHolder) {
        // Reads the parent row built in the constructor; its extraList holds the members.
        val invalidP=currentDealList?.get(position) ?: return
        holder.name.text=invalidP.combinationName
        holder.num_.text=invalidP.combinationQuantity.toString()
        // Shows empty text when there is no invalidDetail or no reason.
        holder.reason.text=invalidP.invalidDetail?.invalidReason?:""
        holder.expireCombinationView.bindMax(max)
        holder.expireCombinationView.setItems(invalidP.extraList)
        holder.sub_.setOnClickListener(TaoCanSubClickListener(invalidP,this@ExpiredCommodityAdapter,position,holder))
        // Same rule as single items: only type 5 shows the controls and lets the minus button
        // click. Otherwise the controls are INVISIBLE, so they keep their space, and the button
        // does not take clicks.
        if (invalidP.invalidDetail!=null &&invalidP.invalidDetail.invalidType==5){
            //可减
            holder.addOrSubLayout.visibility=View.VISIBLE
            holder.sub_.isClickable=true
        }else{
            //不可减
            holder.addOrSubLayout.visibility=View.INVISIBLE
                holder.sub_.isClickable=false
        }

        // Combination rows follow the footer's expand state, opened when expanded and closed
        // otherwise.
        if (!isExpand){
            holder.expireCombinationView.close()
        }else{
            holder.expireCombinationView.open()
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if(currentDealList==null)return
        // Dispatches on the holder class, which onCreateViewHolder chose from the view type.
        when(holder){
            is ExpiredTitleAdapter -> dealTitleAdapter(holder, context = context)
            is ExpiredCommodityViewHolder -> dealExpiredCommodity( context, position,holder )
            is FooterViewHolder -> dealFooterAdapter( context, holder)
            is ExpiredTaoCanCommodityViewHolder -> dealTaoCanAdapter(context,position,holder)
        }

    }

    class ExpiredTitleAdapter(itemView: View): RecyclerView.ViewHolder(itemView)
    class FooterViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
    class ExpiredCommodityViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
    // Looks up its views once at creation. name and reason come from the app.zalletix.draleria
    // resources and the rest from app.zalletix.R.
    class ExpiredTaoCanCommodityViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val name:TextView
        val reason:TextView
        val expireCombinationView:CartExpireCombinationView
        val addOrSubLayout:LinearLayout
        val num_:TextView
        val sub_:ImageView
        val add_:ImageView
        init {
            name=itemView.findViewById(app.zalletix.draleria.R.id.name)
            reason=itemView.findViewById(app.zalletix.draleria.R.id.reason)
            expireCombinationView=itemView.findViewById(R.id.expireCombinationView)
            addOrSubLayout=itemView.findViewById(R.id.addOrSubLayout)
            num_=itemView.findViewById(R.id.num_)
            sub_=itemView.findViewById(R.id.sub_)
            add_=itemView.findViewById(R.id.add_)
        }
    }

}
