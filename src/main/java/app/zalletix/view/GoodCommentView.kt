/*
 * Fills four image slots from a list of URLs through Decoration.dealPic, and calls
 * UIHelper.startToGoodCommentPage when commodityParent is tapped. The click listener is set once
 * at inflation. All four slots share one lazily built set of Glide request options.
 */
package app.zalletix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.zpage.decoration.Decoration

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class GoodCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Built on first use and reused for every slot: center crop first, then rounded corners sized
     * from Decoration.getDistance for dp_6.
     */
    private val requestOptions by lazy {
        RequestOptions().transform( CenterCrop(), RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_foru_good_comment, this)
        view.findViewById<ConstraintLayout>(R.id.commodityParent).setOnClickListener {
            UIHelper.startToGoodCommentPage(context)
        }
    }

    fun fillData(data: List<String>?){
        // Loads nothing unless there are at least four URLs. Only indices 0 to 3 match a branch,
        // so a list of six loads four images and ignores the rest.
        if (!data.isNullOrEmpty() && data.size >= 4){
            data.forEachIndexed { index, url ->
                when(index){
                    0->Decoration.dealPic(context, url, findViewById<ImageView>(R.id.commodityPic), 336, 336, requestOptions, null)
                    1->Decoration.dealPic(context, url, findViewById<ImageView>(R.id.secondPic), 170, 170, requestOptions, null)
                    2->Decoration.dealPic(context, url, findViewById<ImageView>(R.id.thirdPic), 170, 170, requestOptions, null)
                    3->Decoration.dealPic(context, url, findViewById<ImageView>(R.id.fourPic), 170, 170, requestOptions, null)
                }
            }
        }
    }
}
