/*
 * Shows a go-to-top button once a RecyclerView has scrolled down past a threshold. It hides the
 * button again after 3 idle seconds, or at once when the list is back above the threshold. A
 * scroll listener added in init sums each dy into mScrollDy, toggles the button and passes dy
 * together with the view's computed offset to an optional callback. Scroll-state changes cancel or
 * restart one RxJava timer, held in mDisposable. Unless the caller handles clicks itself, a click
 * jumps to position 0, hides the button and resets the sum.
 */
package app.zalletix.common

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class RecycleViewScrollToTopHelper(recycle: RecyclerView?, topView: ImageView?, isDealClickBySelf: Boolean) {
    /**
     * The threshold is 600dp in pixels, computed on first use; for example, at density 3 it is
     * 1800 px.
     */
    var topShowThreshold = lazy { DensityUtils.dp2px(BaseApplication.getAppContext(), 600f).roundToInt() }
    var mRecyclerView: RecyclerView? = recycle
    var mTopView: View? = topView
    private var mOnScrolledListener: ((dy: Int, allScrollDy: Int) -> Unit)? = null
    private var mDisposable: Disposable? = null
    /**
     * This running sum of onScrolled deltas is what the threshold is compared against; it is reset
     * to 0 by the click handler and by clearState.
     */
    private var mScrollDy = 0
    private var mIsDealClickBySelf = isDealClickBySelf

    /**
     * The callback is stored after the primary constructor's init has added the listener; this
     * works because the listener reads the field at scroll time.
     */
    constructor(recycle: RecyclerView?, topView: ImageView?, isDealClickBySelf: Boolean, onScrolledListener: ((dy: Int, allScrollDy: Int) -> Unit)? = null) : this(recycle, topView, isDealClickBySelf) {
        mOnScrolledListener = onScrolledListener
    }

    init {
        mRecyclerView?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Every scroll step cancels a pending hide, so the button is not hidden
                    // mid-scroll; calculateScroll restarts the timer only when the button first
                    // appears.
                    cancelTimer()
                    calculateScroll(dy)
                    mOnScrolledListener?.invoke(dy, recyclerView.computeVerticalScrollOffset())
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The 3-second hide is restarted when scrolling stops, and dragging or
                    // settling cancels it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mTopView?.let {
                            dealGoTopViewGone(it)
                        }
                    }else {
                        cancelTimer()
                    }
                }
            })
        }
        when {
          // When the caller does not handle clicks, the helper installs its own jump-to-top
          // handler.
          !isDealClickBySelf -> setGoTopListener(topView, recycle)
        }
    }

    fun setGoTopListener(view: ImageView?, recycler: RecyclerView?) {
        view?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    recycler?.let {
                        recycler.scrollToPosition(0)
                        view.visibility = View.GONE
                        // The sum is reset because the list is now back at the top.
                        mScrollDy = 0
                    }
                }
            })
        }
    }


    fun dealGoTopViewGone(topView:View?){
        // Cancelling first keeps at most one timer pending, and mDisposable always refers to the
        // latest one.
        cancelTimer()
        Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(disposable: Disposable) {
                    // The stored disposable is what cancelTimer later disposes.
                    mDisposable = disposable
                }

                override fun onNext(t: Long) {

                }

                override fun onError(e: Throwable) {
                    cancelTimer()
                }

                // Observable.timer emits a single value and then completes, so the hide is done
                // here on the main thread.
                override fun onComplete() {
                    cancelTimer()
                    topView?.let {
                        if(it.visibility==View.VISIBLE){
                            topView.visibility = View.GONE
                        }
                    }
                }

            })
    }

    fun cancelTimer(){
        mDisposable?.let {
            if(!it.isDisposed){
                it.dispose()
            }
        }
    }

    private fun calculateScroll(dy: Int) {
        mScrollDy += dy
        when {
            // For example, with an 1800 px threshold, deltas of 1000 and then 900 reach 1900,
            // which shows the button and starts its hide timer.
            mScrollDy >= topShowThreshold.value -> {
                mTopView?.let {
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                        dealGoTopViewGone(it)
                    }
                }
            }
            else -> {
                // Below the threshold the button hides immediately, without waiting for the timer.
                mTopView?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * This resets the sum and hides the button; it does not scroll the list or stop a running
     * timer.
     */
    fun clearState() {
        mScrollDy = 0
        mTopView?.let {
            it.visibility = View.GONE
        }
    }
}
