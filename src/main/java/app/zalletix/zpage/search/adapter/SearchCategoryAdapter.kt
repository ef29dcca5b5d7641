/*
 * Binds category filter items, all of item type 0, as rows with a rounded icon and a name, and
 * highlights at most one selected row. convert loads the picture through Decoration and styles the
 * name and icon container by comparing the holder's position with mSelectPos. setSelectPos stores
 * a new position and rebinds every row.
 */
package app.zalletix.zpage.search.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.entity.resulte.CategoryFilterBean
import app.zalletix.view.customeview.PlaceholderDrawable
import app.zalletix.zpage.decoration.Decoration
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//商品类目adapter
class SearchCategoryAdapter(
    data: MutableList<CategoryFilterBean>?
) : BaseMultiItemQuickAdapter<CategoryFilterBean, BaseViewHolder>(data) {
    var mContext: Context? = null
    /**
     * -1 means no row is selected; the value is never checked against the list size.
     */
    var mSelectPos = -1
    var placeholderDrawable: PlaceholderDrawable? = null

    init {
        addItemType(0, R.layout.item_search_category)
    }

    override fun convert(helper: BaseViewHolder?, bean: CategoryFilterBean) {

        val ivIcon = helper?.getView<ImageView>(app.zalletix.draleria.R.id.iv_icon)
        val tvName = helper?.getView<TextView>(app.zalletix.draleria.R.id.tv_name)
        val flIconContainer = helper?.getView<FrameLayout>(R.id.fl_icon_container)

        // A new placeholder is created on every bind and overwrites the field.
        placeholderDrawable = Decoration.createPlaceholderDrawable(helper?.itemView?.context)

        helper?.itemView?.apply {
            context?.let {
                ivIcon?.apply {
                    val glideOpt = RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_15)))

                    Decoration.dealPic(helper.itemView?.context, bean.picUrl, this, 0, 0, glideOpt, placeholderDrawable)
                }
            }
        }

        tvName?.apply {
            text = bean.name
            // The selected row gets white bold text on search_category_tv_bg. Both branches set
            // colour, weight and background, so a recycled view never keeps the previous row's
            // style.
            if(mSelectPos == helper?.position){
                helper?.itemView?.context?.also {
                    setTextColor(it.getColor(R.color.white))
                }
                paint.isFakeBoldText = true
                setBackgroundResource(R.drawable.search_category_tv_bg)
            }else{
                helper?.itemView?.context?.also {
                    setTextColor(it.getColor(R.color.tv_color_666))
                }
                paint.isFakeBoldText = false
                background = null
            }
        }

        flIconContainer?.apply {
            // The icon container uses the same position test, so it gets its background only on
            // the selected row.
            if(mSelectPos == helper?.position){
                setBackgroundResource(R.drawable.store_classify_first_level_icon_bg)
            }else{
                background = null
            }
        }
    }

    fun setSelectPos(selectPos: Int) {
        mSelectPos = selectPos
        // Rebinding all rows clears the old highlight and draws the new one in a single pass.
        notifyDataSetChanged()
    }

}
