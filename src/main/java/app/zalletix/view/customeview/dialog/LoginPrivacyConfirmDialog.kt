/*
 * Shows a right-animated privacy consent dialog whose body text depends on the layout passed in
 * and on whether the user is new. Construction inflates the layout, finds the views, fills the
 * text and wires the buttons, so a caller only needs to register a listener with setClickListener.
 * In the body, each agreement name is colored and made clickable to open its web page. Either
 * button closes the dialog and then reports "cancel" or "sure" to the listener.
 */
package app.zalletix.view.customeview.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.h5.presenter.WebPageHandlePresenter
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.base.BaseDialog

class LoginPrivacyConfirmDialog(val mContext: Context, private val layoutResId: Int, private val isNewUser : Boolean) : BaseDialog(mContext, R.style.dialog_anim_right) {


    /**
     * The new-user or returning-user wording is picked from isNewUser; being lazy, the resource is
     * read only when initView first uses it.
     */
    private val firstMsg by lazy {
        if (isNewUser){
            mContext.resources.getString(R.string.login_privacy_first_msg)
        }else{
            mContext.resources.getString(R.string.login_privacy_old_user_first_msg)
        }
    }
    private val secondMsg by lazy {
        if (isNewUser){
            mContext.resources.getString(R.string.login_privacy_second_msg)
        }else{
            mContext.resources.getString(R.string.login_privacy_old_user_second_msg)
        }
    }


    private lateinit var tvContent : TextView
    private lateinit var btnCancel : Button
    private lateinit var btnSure : Button
    /**
     * Stays null until setClickListener is called, so earlier taps only dismiss the dialog.
     */
    private var clickListener : ((clickString : String) -> Unit)? =null



    init {
        setContentView(layoutResId)
        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))
        canceledOnTouchOutside(false)
        animType(AnimInType.RIGHT)

        // Must run after setContentView, or the findViewById lookups in initView have no views to
        // find.
        initView()

    }

    fun setClickListener(clickListener : ((clickString : String) -> Unit)){
        this.clickListener = clickListener
    }



    private fun initView() {
        tvContent = findViewById(R.id.tv_content)
        btnCancel = findViewById(R.id.btn_cancel)
        btnSure = findViewById(R.id.btn_sure)
        // Integer arithmetic caps the text at two fifths of the screen, e.g. a 2000 px screen
        // gives 2000*2/5 = 800 px.
        tvContent.maxHeight = Decoration.screenHeight() * 2/5
        if (layoutResId == R.layout.dialog_privacy_first_confirm){
            //第一次进入隐私政策弹框
            val s = String.format(firstMsg,mContext.resources.getString(R.string.app_name))
            dealContentStr(s)
        }else if(layoutResId == R.layout.dialog_privacy_second_confirm){
            //点击取消后的隐私政策弹框
            dealContentStr(secondMsg)
        }

        initListener()

    }

    private fun initListener(){
        btnCancel.setOnClickListener {
            dismiss()
            // The dialog is dismissed before the listener runs.
            clickListener?.invoke(click_type_cancel)
        }
        btnSure.setOnClickListener {
            dismiss()
            clickListener?.invoke(click_type_sure)

        }

    }

    //协议名称着色并设置点击跳转
    private fun dealContentStr(content: String) : Spannable{
        val spannable = SpannableString(content)

        fun dealSpan(text : String,listener : () -> Unit){
            // Splitting gives the gaps between occurrences, so adding each gap and then the name
            // length walks through every match: for "A《x》B《x》C" the pieces are A, B and C, giving
            // spans at 1..4 and 5..8. If the name is absent there is one piece and no span.
            val list = content.split(text)
            var startLength = 0
            list.forEachIndexed { index, s ->
                if (index != list.lastIndex){
                    startLength += s.length
                    spannable.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.tv_color_ff5400)),startLength,startLength + text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(object  : ClickableSpan(){
                        override fun updateDrawState(ds : TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = mContext.resources.getColor(R.color.tv_color_ff5400)
                            // Keeps the link in the same color as the other span and removes the
                            // default underline.
                            ds.isUnderlineText = false
                        }
                        override fun onClick(widget: View) {
                            //跳转协议页面
                            listener()

                        }
                    },startLength,startLength + text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    startLength +=  text.length

                }
            }
        }

        dealSpan("《会员协议》"){
            // A new presenter is created on every tap.
            WebPageHandlePresenter(mContext).startPage(Constants.USER_DETAIL)
        }

        dealSpan("《隐私协议》"){
            WebPageHandlePresenter(mContext).startPage(Constants.USER_DETAIL_INTIMATE)
        }

        tvContent.text = spannable
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        return spannable
    }


    companion object{
        @JvmField
        val first_confirm = R.layout.dialog_privacy_first_confirm
        @JvmField
        val second_confirm = R.layout.dialog_privacy_second_confirm

        const val click_type_cancel = "cancel"
        const val click_type_sure = "sure"
    }

}
