/*
 * Shows a collapsible grid of store primary classifications that opens and closes by animating the
 * height of the nestRoot scroll container. initGridView must run first: it stores the list and
 * selection, hides the view, and loads navigationGridView only when there are more than ten items.
 * expandView then makes the view visible and grows nestRoot from 0 to maxHeight over 300 ms, while
 * closeView shrinks it to 0 and hides the view. Tapping a grid item records it, passes it to
 * itemClickListener and closes the panel after 100 ms.
 */
package app.zalletix.zpage.store

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.zalletix.R
import app.zalletix.entity.resulte.StorePrimaryClassificationBean
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.utils.ListUtils
import kotlinx.android.synthetic.main.view_store_classify_expand.view.*

/**
 * 分类扩展样式
 */
class ClassifyStyleExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private var realSingViewHeight = 0
    private var maxColumn = 5
    private var recycleViewMarginTop = Decoration.getDistance(R.dimen.dp_10)
    private val singleRecycleViewHeight = Decoration.getDistance(R.dimen.dp_70)
    // Starting panel height is four dp_70 rows plus three dp_10 gaps plus dp_20; row heights
    // reported by navigationGridView can later replace the dp_70 figure.
    private var maxHeight = singleRecycleViewHeight * 4 + recycleViewMarginTop * 3 + Decoration.getDistance(R.dimen.dp_20)
    var itemClickListener: ((Int) -> Unit)? = null
    private var curSelectPos = 0
    private var mList: ArrayList<StorePrimaryClassificationBean> = ArrayList()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_store_classify_expand, this)
        // Tapping either the bottom area or the empty area collapses the panel.
        root_expand_bottom.setOnClickListener{
            closeView()
        }
        emptyRoot.setOnClickListener {
            closeView()
        }
    }

    /**
     * 初始化网格数据，数量不超过10个时不展示
     */
    fun initGridView(curSelect: Int, list: List<StorePrimaryClassificationBean>){
        curSelectPos = curSelect
        mList = list as ArrayList<StorePrimaryClassificationBean>
        // The view stays hidden until expandView is called. With ten or fewer items the method
        // returns before the grid is loaded.
        visibility = View.GONE

        if(ListUtils.isEmpty(list) || list.size <= 10){
            return
        }

        //计算每列数量
        var singColumnCount = list.size / maxColumn
        // Rounds the division up. For example, 12 items with maxColumn 5 gives 12/5 = 2 with
        // remainder 2, so the count becomes 3.
        if(list.size % maxColumn != 0){
            singColumnCount ++
        }

        // Clearing first keeps a repeated call from adding to the earlier data.
        navigationGridView.clearAllData()
        //初始化数据
        navigationGridView.initData(singColumnCount, maxColumn, curSelect, list)
        //增加单列高度变化监听
        navigationGridView.singColumnHeightListener = {
            if(it > realSingViewHeight){
                realSingViewHeight = it
            }else{
                maxHeight = realSingViewHeight * 4 + recycleViewMarginTop * 3 + Decoration.getDistance(R.dimen.dp_20)
            }
        }
        //增加点击监听
        navigationGridView.mItemClickListener = {
            curSelectPos = it
            itemClickListener?.invoke(it)
            navigationGridView.postDelayed({
                closeView()
            }, 100)
        }
    }

    fun setCurSelectPos(selectPos: Int){
        curSelectPos = selectPos
        navigationGridView.updateSelectPos(selectPos)
    }

    /**
     * 展开View
     */
    fun expandView(){
        // Pushes the stored selection into the grid so it matches on every open.
        setCurSelectPos(curSelectPos)
        if(ListUtils.isEmpty(mList) || mList.size <= 10){
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        //获取根部视图的布局参数
        val nestRootView = findViewById<NestedScrollView>(R.id.nestRoot)
        val params = nestRootView.layoutParams
        //初始化动画赋值器
        val valueAnimator = ValueAnimator.ofInt(0, maxHeight)
        valueAnimator.duration = 300
        valueAnimator.addUpdateListener { valueAnimator1 ->
            val value = valueAnimator1.animatedValue as Int
            exchangeNestHeight(params, value)
        }
        valueAnimator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator?) {

            }

            // Both the end and cancel callbacks set the final height, so the panel is not left
            // partly open.
            override fun onAnimationEnd(p0: Animator?) {
                exchangeNestHeight(params, maxHeight)
            }

            override fun onAnimationCancel(p0: Animator?) {
                exchangeNestHeight(params, maxHeight)
            }

            override fun onAnimationRepeat(p0: Animator?) {

            }
        })
        valueAnimator.start()
    }

    // Writes the height into the shared params object and assigns it back, so the scroll container
    // lays out again on each animation frame.
    private fun exchangeNestHeight(params: ViewGroup.LayoutParams, value:Int){
        params.width = LayoutParams.MATCH_PARENT
        params.height = value
        nestRoot.layoutParams = params
        nestRoot.requestLayout()
    }

    /**
     * 关闭View
     */
    fun closeView(){
        //初始化动画赋值器
        val valueAnimator = ValueAnimator.ofInt(500, 0)
        valueAnimator.duration = 300
        val nestRootView = findViewById<NestedScrollView>(R.id.nestRoot)
        val params = nestRootView.layoutParams
        valueAnimator.addUpdateListener { valueAnimator1 ->
            val value = valueAnimator1.animatedValue as Int
            exchangeNestHeight(params, value)
        }
        valueAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator?) {

            }

            // The view is hidden only after the height reaches 0, so the shrinking stays visible.
            override fun onAnimationEnd(p0: Animator?) {
                exchangeNestHeight(params, 0)
                visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator?) {
                exchangeNestHeight(params, 0)
                visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animator?) {

            }
        })
        valueAnimator.start()
    }
}
