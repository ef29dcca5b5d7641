/*
 * Cycles through a list of message and avatar entries, showing one at a time in a banner view on
 * the main thread. initBarrage schedules the first show 3 seconds later. Each show sets the text,
 * loads the avatar and posts a hide 5 seconds later. The hide advances the index, wrapping to 0,
 * and posts the next show, so the loop runs until the callbacks are removed. headTarget marks the
 * current avatar load, so that loads overtaken by a hide or reset cannot reopen the banner.
 */
package app.zalletix.common

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.draleria.bussinessutils.utils.CircleTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.ArrayList

class BarrageHandler(barrageView: View?, msgView: TextView?, headView: ImageView?) {

    /**
     * showTime is how long an entry stays up before the hide step, and preTime is the gap before
     * each show, so one full cycle lasts 8 seconds.
     */
    private val showTime = 5000L
    private val preTime =3000L
    private var handler: Handler? = Handler(Looper.getMainLooper())

    private var mBarrageView: View? = barrageView
    private var mMsgView:TextView? = msgView
    private var mHeadView:ImageView? = headView
    private var mDataList: ArrayList<BarrageData>? = null
    private var showIndex: Int = 0
    private var requestOptions: RequestOptions = PictureDealCenter.createCircle()
    /**
     * This is the Picasso target of the current avatar load. Picasso holds targets weakly, so this
     * strong reference keeps the load alive, and the callbacks compare themselves against it to
     * detect stale loads.
     */
    private var headTarget: Target? = null

    private val showRunnable = object : Runnable {
        override fun run() {
            val list = mDataList
            // When the list is empty or the index is out of range, nothing is shown and no hide is
            // posted, so the cycle stops here.
            if(list!=null&&list.size>0&&showIndex<list.size){
                val data = list[showIndex]
                showBarrage(data.mMsg,data.mHeadUrl)
            }
        }
    }

    private val hideRunnable = object : Runnable {
        override fun run() {
            mBarrageView?.let {
                mBarrageView?.visibility = View.GONE
                // Clearing the target turns any still-running avatar load into a no-op, so a late
                // image cannot make the hidden banner visible again.
                headTarget = null
                handler?.let {
                    // The index advances round-robin: with 3 entries it goes 2, then 3, then
                    // resets to 0.
                    showIndex++
                    if(showIndex>=mDataList!!.size){
                        showIndex = 0
                    }
                    postDelayToShowBarrage()
                }
            }
        }
    }

    /**
     * Pending show and hide steps are cancelled first, so calling this again restarts from entry 0
     * instead of running two loops at once.
     */
    fun initBarrage(dataList:ArrayList<BarrageData>?){
        removeCallBack()
        showIndex = 0
        mDataList = dataList
        if(dataList!=null&&mBarrageView!=null&&mMsgView!=null&&mHeadView!=null&&handler!=null){
            postDelayToShowBarrage()
        }
    }

    fun clearState(){
        if(handler!=null){
            removeCallBack()
            // This also drops any other message posted through this handler, not only the two
            // runnables.
            handler?.removeCallbacksAndMessages(null)
        }
    }

    private fun postDelayToShowBarrage(){
        handler?.postDelayed(showRunnable,preTime)
    }

    private fun removeCallBack(){
        headTarget = null
        handler?.let {
            it.removeCallbacks(showRunnable)
            it.removeCallbacks(hideRunnable)
        }
    }

    private fun showBarrageView(){
        mBarrageView?.visibility = View.VISIBLE
    }

    /**
     * The hide timer starts when the load is requested, not when the image arrives, so a slow
     * avatar shortens the time the banner is visible.
     */
    private fun showBarrage(msg:String?,headUrl:String?){
        showBarrageMsg(msg)
        showBarrageHead(mHeadView,headUrl)
        postDelayToHideBarrage()
    }

    private fun postDelayToHideBarrage(){
        handler?.postDelayed(hideRunnable,showTime)
    }

    private fun showBarrageHead(head:ImageView?,headUrl:String?){
        head?.let {
            // A null or empty URL loads the default avatar through Glide and shows the banner at
            // once.
            if(TextUtils.isEmpty(headUrl)){
                Glide.with(App.context)
                    .load(R.drawable.center_icon_moren_touxiang)
                    .into(head)
                showBarrageView()
            }else{
                headUrl?.let {
                    // The target is stored by also before into() receives it, so headTarget
                    // already matches even if Picasso calls back synchronously from its memory
                    // cache.
                    Picasso.get().load(headUrl).transform(CircleTransform())
                        .placeholder(R.drawable.img_head_jielong)
                        .error(R.drawable.img_head_jielong)
                        .into(object : Target {
                            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                                // On failure the banner still appears, keeping whatever image the
                                // head view already had.
                                if (headTarget !== this) return
                                showBarrageView()
                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                            }

                            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                                if (headTarget !== this) return
                                head.setImageBitmap(bitmap)
                                showBarrageView()
                            }

                        }.also { headTarget = it })
                }
            }
        }
    }

    private fun showBarrageMsg(msg:String?){
        mMsgView?.let {
            // A null message leaves the previous entry's text in place.
            if(msg!=null){
                mMsgView?.text = msg
            }
        }
    }

    /**
     * Holds one banner entry; both fields may be null.
     */
    class BarrageData(msg:String?,headUrl:String?){
        var mMsg: String? = msg
        var mHeadUrl: String? = headUrl
    }
}
