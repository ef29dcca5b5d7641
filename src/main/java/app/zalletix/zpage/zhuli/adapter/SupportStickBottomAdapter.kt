/*
 * Shows one ViewPager cell in a vlayout DelegateAdapter list, holding one SupportAnchorFragment
 * per time-slot promotion. The init block builds the fragment list from datas and timeList, but
 * only when an anchor adapter is given. onBindViewHolder sets the pager height, and on the first
 * bind only it links the pager to the anchor adapter's tab proxy and attaches an
 * AnchorPagerAdapter over that list.
 */
package app.zalletix.zpage.zhuli.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.zalletix.R
import app.zalletix.entity.resulte.StartTimeScopePromotionBean
import app.zalletix.zpage.decoration.adapter.AnchorPagerAdapter
import app.zalletix.zpage.zhuli.fragment.SupportAnchorFragment

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/**
 * 多时段助力适配器
 */

class SupportStickBottomAdapter(calculateheight: Int, fragmentManager: FragmentManager,
                                anchorAdapter: SupportStickAnchorAdapter, datas: MutableList<StartTimeScopePromotionBean>
                                ,timeList: MutableList<String>)
    : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var mFragmentManager = fragmentManager
    private var mAnchorAdapter:SupportStickAnchorAdapter? = anchorAdapter
    private var mDatas = datas
    private var anchorPagerAdapter : AnchorPagerAdapter? = null
    private var fragmentList = ArrayList<Fragment>()
    private var calculateHeight = calculateheight
    private var mTimeList = timeList

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater
            .from(viewGroup.context)
            .inflate(R.layout.view_decoration_stick_bottom, viewGroup, false)
        return StickyBottomHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper = SingleLayoutHelper()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewPager = holder.itemView.findViewById<ViewPager>(R.id.viewPager)
        //设置高度
        // 重新设置layoutParams
        val layoutParams= ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,calculateHeight)
        viewPager.layoutParams= layoutParams
        // anchorPagerAdapter serves as a first-bind flag, so later binds keep the existing pager
        // adapter instead of building a new one.
        if (anchorPagerAdapter == null){
            //初始化
            if (mAnchorAdapter != null){
               val tabProxy = mAnchorAdapter?.getTabProxy()
                tabProxy?.bind(viewPager)
                //初始化viewpager adapter
                anchorPagerAdapter = AnchorPagerAdapter(mFragmentManager,fragmentList)
                // The limit equals the fragment count, so with 4 slots all 4 pages stay created
                // while swiping between them.
                viewPager.offscreenPageLimit = mDatas.size
                viewPager.adapter = anchorPagerAdapter
            }
        }
    }

    override fun getItemCount(): Int = 1

 class StickyBottomHolder(itemView:View):RecyclerView.ViewHolder(itemView)

    /**
     * This runs after the property initializers above, so mDatas, mTimeList and fragmentList are
     * already set. Index i is read from both lists, so timeList must have at least as many entries
     * as datas. With no anchor adapter the list stays empty and the pager never gets an adapter.
     */
    init {
        if (mAnchorAdapter != null){
            for (i in 0 until mDatas.size){
                fragmentList.add(SupportAnchorFragment.newInstance(mDatas[i].promotionId,mDatas[i].storeCommodityIds
                    ,mDatas[i].couponNos,mTimeList[i]))
            }
        }
    }

}
