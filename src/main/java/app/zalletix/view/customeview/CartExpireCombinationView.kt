/*
 * Renders a vertical list of expired cart products that can be expanded to show every item or
 * collapsed to show only the first max items. Callers pass the list through setItems and the limit
 * through bindMax, then call open or close. Neither setter redraws, so the rows change only on
 * those calls. Both calls rebuild the children from scratch, and the last row shown gets the
 * bottom background.
 */
package app.zalletix.view.customeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.entity.resulte.ShoppingCartBean.InvalidPartitionBean
import app.zalletix.zpage.decoration.dealPic
import app.zalletix.zpage.decoration.getDistance

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class CartExpireCombinationView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Shared by every row: images are center-cropped with corners rounded by the dp_6 dimension.
     */
    private val requestOptions = PictureDealCenter.createRequestOptions(CenterCrop(),RoundedCorners(getDistance(R.dimen.dp_6)))

    private var items:MutableList<InvalidPartitionBean> = arrayListOf()

    /**
     * Number of rows kept when collapsed; it stays 1 until bindMax is called.
     */
    private var max =1

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun bindMax(m:Int){
        max = m
    }

    fun setItems(items: MutableList<InvalidPartitionBean>) {
        this.items = items
    }

    /**
     * With an empty list, the rows already added are left untouched.
     */
    fun open() {
        if(items.isNotEmpty()){
            removeAllViews()
            items.forEachIndexed { index, invalidPartitionBean ->

                addView(createItemView(invalidPartitionBean,index==items.size-1))
            }
        }
    }

    fun close() {
        if(items.isNotEmpty()){
            removeAllViews()
            // Example: 5 items with max 2 add items 0 and 1, and item 1 gets the bottom
            // background. With 2 items or fewer, open shows every item.
            if(items.size>max){
                items.forEachIndexed { index, invalidPartitionBean ->
                    if(index<max){
                        addView(createItemView(invalidPartitionBean,index==max-1))
                    }
                }
            }else{
                open()
            }
        }
    }

    private fun createItemView(bean:InvalidPartitionBean,isLastItem:Boolean):View{
        var view = LayoutInflater.from(context).inflate(R.layout.view_expire_combination_view,this,false)
        var picView = view.findViewById<ImageView>(app.zalletix.draleria.R.id.commodityPic)
        var nameView = view.findViewById<TextView>(app.zalletix.draleria.R.id.commodityName)
        dealPic(context, bean.picUrl, picView, 160, 160, requestOptions, null)
        nameView.text = bean.commodityName
        if(isLastItem){
            view.setBackgroundResource(R.drawable.bg_cart_combination_bottom)
        }else{
            view.setBackgroundResource(R.drawable.bg_cart_combination_commodity)
        }
        return view

    }
}
