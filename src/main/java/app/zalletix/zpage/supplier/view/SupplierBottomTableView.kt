/*
 * Bottom navigation bar with three fixed entries, each drawn as an equal-width NaviView. The init
 * block fills naviList before building the views, because initView iterates that list. Each
 * child's index therefore equals its entry's index, and setSelectState depends on this. A click
 * only reports its entry to the listener, and the highlight changes when the caller passes a tag
 * to setSelectState.
 */
package app.zalletix.zpage.supplier.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

import app.zalletix.R
import app.zalletix.zpage.supplier.fragment.SupplierStoreClassifyFragment

class SupplierBottomTableView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var naviList : MutableList<NaviItemEntity> = mutableListOf()
    private var itemClickListener : ((NaviItemEntity)->Unit)? = null

    /**
     * Set to the "main" entry inside initNaviList, so it is ready once construction finishes.
     */
    lateinit var firstItemEntity :NaviItemEntity
    init {



        initNaviList()
        initView()

    }

    private fun initNaviList() {
        // Only the "classify" entry carries a fragment, and that instance is created when this
        // view is constructed.
        naviList =
        mutableListOf(
                NaviItemEntity(R.drawable.selector_supplier_home, "店铺首页", null, "main"),
                NaviItemEntity(R.drawable.selector_supplier_classify, "商品分类", SupplierStoreClassifyFragment(), "classify"),
                NaviItemEntity(R.drawable.service_grey, "联系商家", null, "contact"))
        firstItemEntity = naviList[0]

    }

    private fun initView() {
        naviList.forEach {
            initNaviItemView(it)
        }

    }

    fun setSelectState(tag: String?) {
        for ((i, v) in naviList.withIndex()) {
           // The cast requires child i to be the NaviView added for entry i, so any other child
           // placed before them would break the mapping.
           val view =  getChildAt(i) as NaviView
            // A null tag or an unknown tag clears the selection on every item.
            view.getIvIconView().isSelected = tag == v.fragmentTag
            view.getLabelView().isSelected = tag == v.fragmentTag

        }


    }


    private fun initNaviItemView(itemEntity: NaviItemEntity): NaviView {

        val naviView = NaviView(context).apply {
            id = View.generateViewId()
            setItemData(itemEntity.iconRes, itemEntity.label)
            // A width of 0 with weight 1 splits the bar's width equally among the three items.
            val params = LayoutParams(0, LayoutParams.MATCH_PARENT).apply { weight = 1F }
            layoutParams = params

            this@SupplierBottomTableView.addView(this, params)

            setOnClickListener {
                // The listener is read at click time, so it can be set after construction, and
                // clicks before that do nothing.
                itemClickListener?.invoke(itemEntity)
            }

        }
        return naviView
    }

    fun setItemClickListener(clickListener: (NaviItemEntity) -> Unit) {
        itemClickListener = clickListener
    }


    data class NaviItemEntity(@DrawableRes var iconRes: Int, var label: String,
                              var fragment: Fragment?, var fragmentTag: String) {
    }


}
