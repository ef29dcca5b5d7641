/*
 * Shows a bottom popup with a store name line and a store detail line, and reports the user's
 * choice to an observer. initView must run before setData, because it assigns the lateinit views.
 * Callers fill the text with setData, register an observer with setObserver, then call show.
 * Cancel sends "cancel" and dismisses, sure only sends "sure", and close only dismisses.
 */
package app.zalletix.zpage.confirmorder.widget

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.zalletix.R
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.ext.findColor
import app.draleria.bussinessutils.base.BasePopupWindow
import app.draleria.bussinessutils.utils.SpanUtils

/**
 * @explain 核销提示框
 */
class VerificationPop(activity: Activity) : BasePopupWindow(activity, R.layout.pop_verification, 0) {
    /**
     * Assigned in initView; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvVerifyTime: TextView
    lateinit var tvStoreName: TextView
    lateinit var tvStoreDetail: TextView
    lateinit var tvCancel: TextView
    lateinit var tvSure: TextView
    lateinit var tvClose: ImageView

    override fun initView() {
        tvVerifyTime = mContentView.findViewById(R.id.tv_verify_time)
        tvStoreName = mContentView.findViewById(R.id.tv_store_name)
        tvStoreDetail = mContentView.findViewById(R.id.tv_store_detail)
        tvCancel = mContentView.findViewById(R.id.tv_cancel)
        tvSure = mContentView.findViewById(R.id.tv_sure)
        tvClose = mContentView.findViewById(R.id.iv_close)
    }

    /**
     * Goes through the older span logic, so a bracketed suffix in storeName gets its own colour;
     * storeDetail is set unchanged.
     */
    fun setData(
        storeName: String,
        storeDetail: String
    ) {
        dealStoreNameText(storeName)
        tvStoreDetail.text = storeDetail
    }

    /**
     * The distance is appended right after the name with no separator, so any spacing or brackets
     * must already be in the argument.
     */
    fun setData(
        storeName: String,
        distance: String,
        storeDetail: String
    ) {
        // SpanUtils.create() applies the text to the TextView passed to with()
        SpanUtils.with(tvStoreName)
            .append("核销门店：")
            .append(storeName)
            .append(distance)
            .setForegroundColor(tvStoreName.context.findColor(R.color.color_orange))
            .create()
        tvStoreDetail.text = storeDetail
    }

    @Deprecated("使用上面的")
    private fun dealStoreNameText(name: String) {
        // A name without "(" is written with the prefix and no highlight spans.
        // For "Shop(2km)", index is 4: "Shop" gets tv_color_222_two and "(2km)" gets orange.
        val index = name.indexOf("(")
        if (index == -1) {
            tvStoreName.text = TextUtils.concat("核销门店：", name)
            return
        }
        //创建一个 SpannableString对象
        val sp = SpannableString(name)
        //设置高亮样式一
        sp.setSpan(
            ForegroundColorSpan(mContext.resources.getColor(R.color.tv_color_222_two)),
            0,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //设置高亮样式二
        sp.setSpan(
            ForegroundColorSpan(mContext.resources.getColor(R.color.color_orange)),
            index,
            name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvStoreName.text = TextUtils.concat("核销门店：", sp)
    }

    /**
     * Null until setObserver is called; while null, cancel and sure do nothing, and cancel does
     * not dismiss either.
     */
    private var mObserver: BaseObserver<String>? = null
    override fun initListener() {
        tvCancel.isClickable = true
        tvSure.isClickable = true
        tvCancel.setOnClickListener {
            mObserver?.also {
                it.onNext("cancel")
                dismiss()
            }

        }

        // The popup stays open after "sure"; the observer has to call dismiss if it should close.
        tvSure.setOnClickListener {
            mObserver?.also {
                it.onNext("sure")
            }

        }

        // Closing dismisses without calling the observer, so it sees neither "cancel" nor "sure".
        tvClose.setOnClickListener {
            dismiss()
        }
        // The cast needs an Activity context; any other Context throws ClassCastException here and
        // in show.
        setOnDismissListener(mContext as Activity)
    }

    /**
     * rl only supplies the window; Gravity.BOTTOM with zero offsets places the popup at the bottom
     * edge, after lightOff runs on the host activity.
     */
    fun show(rl: View) {
        lightOff(mContext as Activity)
        this.showAtLocation(rl, Gravity.BOTTOM, 0, 0)
    }

    fun setObserver(observer: BaseObserver<String>) {
        mObserver = observer
    }
}
