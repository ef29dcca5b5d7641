/*
 * Binds primary store categories, each row showing a rounded icon and a name, and highlights the
 * row at mSelectPos. Clicks are wired only after setIndex gives mIndex a value other than -1. A
 * click moves the highlight, reports mIndex and the row position through mItemClickListener, and
 * redraws every row. setSelectPos moves the highlight without refreshing, so the change appears
 * only after a later rebind.
 */
package app.zalletix.zpage.store.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.entity.resulte.StorePrimaryClassificationBean
import app.zalletix.view.customeview.PlaceholderDrawable
import app.zalletix.zpage.decoration.Decoration
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class StoreFirstClassifyAdapter(data: List<StorePrimaryClassificationBean>?) :
        BaseMultiItemQuickAdapter<StorePrimaryClassificationBean, BaseViewHolder>(data) {

    /**
     * The adapter position of the highlighted row, compared with each holder's position in
     * convert.
     */
    var mSelectPos = 0
    var placeholderDrawable: PlaceholderDrawable? = null
    var mContext: Context? = null
    /**
     * -1 means clicks are not wired; any other value is passed back as the first argument of
     * mItemClickListener.
     */
    var mIndex = -1
    var mItemClickListener: ((index: Int?, position: Int?) -> Unit)? = null

    init {
        addItemType(0, R.layout.item_store_classify_fragment_primary)
    }

    /**
     * Sets both values and redraws all rows, so the new highlight and the click handlers apply at
     * once.
     */
    fun setIndex(index: Int, selectPos: Int) {
        this.mIndex = index
        this.mSelectPos = selectPos
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, bean: StorePrimaryClassificationBean?) {
        val ivIcon: ImageView? = helper?.getView(app.zalletix.draleria.R.id.iv_icon)
        val tvName: TextView? = helper?.getView(app.zalletix.draleria.R.id.tv_name)
        val flIconContainer: FrameLayout? = helper?.getView(R.id.fl_icon_container)

        // A new placeholder is built on every bind from the row's context.
        placeholderDrawable = Decoration.createPlaceholderDrawable(helper?.itemView?.context)
        if (helper?.itemView?.context != null) {
            ivIcon?.let { icon ->
                icon.setImageDrawable(null)
                val dp15 = Decoration.getDistance(R.dimen.dp_15)
                // The image is center-cropped, then its corners are rounded by the dp_15
                // dimension.
                val requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(dp15))
                Decoration.dealPic(helper?.itemView?.context, bean?.picUrl, icon, 0, 0, requestOptions, placeholderDrawable)
            }
        }
        tvName?.run {
            text = bean?.name
            // The selected row gets white bold text on a background drawable; other rows get gray,
            // normal-weight text with no background.
            if (mSelectPos == helper?.position) {
                helper?.itemView?.let {
                    it.context?.let { context -> setTextColor(context.getColor(R.color.white)) }
                }
                this.paint.isFakeBoldText = true
                tvName.setBackgroundResource(R.drawable.search_category_tv_bg)
            } else {
                helper?.itemView?.let {
                    it.context?.let { context -> setTextColor(context.getColor(R.color.tv_color_666)) }
                }
                this.paint.isFakeBoldText = false
                tvName.background = null
            }
        }
        flIconContainer?.let {
            if (mSelectPos == helper?.position) {
                flIconContainer.setBackgroundResource(R.drawable.store_classify_first_level_icon_bg)
            } else {
                flIconContainer.background = null
            }
        }

        if (mIndex == -1) return
        helper?.itemView?.run {
            this.setOnClickListener {
                mSelectPos = helper.position
                mItemClickListener?.invoke(mIndex, helper.position)
                // Redraws every row so the previously highlighted row is shown as unselected.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Does not notify, so the caller must refresh the list for the change to show.
     */
    fun setSelectPos(position: Int) {
        mSelectPos = position
    }
}
