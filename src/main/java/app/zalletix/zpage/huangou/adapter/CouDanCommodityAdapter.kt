/*
 * Puts one CouDanCommodityFragment inside a vlayout list as a single row. The fragment is built
 * once at construction from needCollectPrice, deliveryType and extendCommodityIds. Each bind sets
 * the row container's height to pageHeight and places that same fragment instance into the
 * container through the given FragmentManager.
 */
package app.zalletix.zpage.huangou.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.zpage.huangou.fragment.CouDanCommodityFragment

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.tencent.mm.opensdk.utils.Log

class CouDanCommodityAdapter(
    private var pageHeight: Int,
    private var extendCommodityIds: List<String>,
    private var deliveryType: Int,
    private var needCollectPrice: Int,
    private var fragmentManager: FragmentManager
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once, so every bind reuses this instance instead of creating a new fragment.
     */
    private var fragment: CouDanCommodityFragment = CouDanCommodityFragment.newInstance(needCollectPrice, deliveryType, extendCommodityIds)

    init {
        // Logs the height passed in, under the tag "devuser".
        Log.d("devuser", "pageHeight===${pageHeight}")
    }



    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.view_coudan_commodity_parent, viewGroup, false)
        return CouDanCommodityViewHolder(view)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A single-item layout helper, matching getItemCount returning 1.
        return SingleLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind runs a new replace transaction for the same fragment; commit() schedules it
        // rather than running it at once, so the container must still be attached when it
        // executes.
        holder.itemView.apply {
            val coudanCommodityParent = findViewById<ConstraintLayout>(R.id.coudanCommodityParent)
            val layoutParentParams = coudanCommodityParent.layoutParams
            // Overrides the layout file's height so the fragment area spans the page height given
            // by the caller.
            layoutParentParams.height = pageHeight
            coudanCommodityParent.layoutParams = layoutParentParams
            //加载fragment
            fragmentManager.beginTransaction().replace(R.id.coudanCommodityContent, fragment).commit()
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    class CouDanCommodityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
