/*
 * Shows a supplier card for a product: the supplier's logo, name and introduction, a horizontal
 * list of at most three of its commodities, and a button that opens the supplier's store. The card
 * is hidden when the commodity list is empty or no supplier is given. setData can be called more
 * than once. The list, its layout manager and its adapter are set up on the first call, and later
 * calls only pass new items to the same adapter.
 */
package app.zalletix.zpage.prodetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.common.base.BaseDecoration
import app.zalletix.entity.SupplierInfo
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.prodetails.adapter.ProDetailSupplierAdapter
import app.draleria.bussinessutils.utils.ListUtils
import app.draleria.bussinessutils.utils.StringUtils

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProDetailStoreMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var mAdapter: ProDetailSupplierAdapter? = null
    /**
     * Logos are center-cropped first and then given rounded corners of the dp_8 dimension, in that
     * order.
     */
    var requestOptions: RequestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_8)))
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_supplier_view, this)
    }

    fun setData(supplierInfo: SupplierInfo?, data: CategoryCommoditiesResult) {
        // The rest of the method still runs when the card is hidden, so the views hold current
        // data if a later call makes it visible again.
        visibility=if (ListUtils.isEmpty(data.list)||supplierInfo==null) GONE else VISIBLE
        initRecycleView()
        supplierInfo?.run {
            Decoration.dealPic(
                context,
                logoUrl,
                findViewById<ImageView>(R.id.ivSupplier),
                0,
                0,
                requestOptions,
                null, resources.getDrawable(R.drawable.img_c2m_default_icon)
            )
            // Falls back to the full name when shortName is empty; for example, shortName "" and
            // name "X" shows "X".
            findViewById<TextView>(R.id.tvName).text = if (StringUtils.isEmpty(shortName)) name else shortName
            findViewById<TextView>(R.id.tvTntroduction).text = introduction
        }
        // Only the first three commodities are shown: a list of five passes indexes 0 to 2 as a
        // subList view of data.list.
        if (data.list.size>3){
            mAdapter?.setData(data.list.subList(0,3))
        }else{
            mAdapter?.setData(data.list)
        }
        // The listener is set again on each call, so it uses the supplierInfo of the latest call;
        // with a null supplier it passes null ids.
        findViewById<TextView>(R.id.tvGoStore).setOnClickListener {
            UIHelper.startToC2MStorePage(context,supplierInfo?.supplierId,supplierInfo?.pageId?.toString())
        }
    }

    private fun initRecycleView() {
        // Without this guard, each setData call would add one more item decoration, and the gaps
        // between items would keep growing.
        if (mAdapter != null) {
            return
        }
        mAdapter = ProDetailSupplierAdapter()
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            BaseDecoration(
                1,
                Decoration.getDistance(R.dimen.dp_10)
            )
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }
}
