/*
 * Collects a pickup person's name and phone number in a dialog and checks that both are filled and
 * that the phone passes PhoneUtils.checkPhone. Only then does it pass them to the registered
 * OnOKClickListener and close. The constructor sets the layout and wires the confirm button.
 * setData can later prefill both fields and bring up the keyboard.
 */
package app.zalletix.view.controls.pick.base

import android.app.Activity
import android.os.Handler
import android.view.ViewGroup
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.utils.PhoneUtils
import app.zalletix.common.utils.SoftKeyboardUtil
import app.draleria.bussinessutils.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_pickpeopleinfo.*

class PickPeopleInfoDialog(context: Activity?) : BaseDialog(context) {
    private var mlistener: OnOKClickListener? = null
    private var mName = ""
    private var mPhone = ""
    private var activity: Activity? = null
    fun init() {
        // Checks run in order: empty name, then empty phone, then phone format. The first failure
        // shows a centered toast and returns without dismissing, so the dialog stays open for
        // correction.
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            val name= et_name.text.toString()
            if (name.isEmpty()){
                ToastCenter.init().showCenter("请输入提货人")
                return@setOnClickListener
            }

            if (et_phone.text.toString().isEmpty()){
                ToastCenter.init().showCenter("请输入提货人手机号")
                return@setOnClickListener
            }

            if (!PhoneUtils.checkPhone(et_phone.text.toString())){
                ToastCenter.init().showCenter("请输入正确的手机号")
                return@setOnClickListener
            }

            // With no listener set, the entered values are dropped, but the dialog still closes.
            if (mlistener != null) {
                mlistener?.onOKClick(et_name.text.toString(),et_phone.text.toString())
            }
            dismiss()
        }
    }

    fun setOnOKClickListener(listener: OnOKClickListener) {
        mlistener = listener
    }

    interface OnOKClickListener {
        fun onOKClick(name:String,phone:String)
    }

    fun setData(name: String, phone: String) {
        mName = name
        mPhone = phone
        // The synthetic view lookup yields null until the content view exists, so the fields are
        // only filled once the layout is in place. The name and phone are stored either way.
        if (et_name != null) {
            et_name.setText(name)
            et_phone.setText(phone)
            et_name.setSelection(et_name.text.length)
            // The 200 ms delay lets the dialog window come up before the keyboard is requested for
            // the name field, using the activity saved in the constructor.
            Handler().postDelayed({ SoftKeyboardUtil.showSoftInputFromWindow(activity, et_name) }, 200)
        }
    }

    init {
        // The layout must be set before init(), because init() looks up tv_sure inside it.
        contentView(R.layout.dialog_pickpeopleinfo)
        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        init()
        activity = context
        if (mName.isNotEmpty()) {
            setData(mName, mPhone)
        }

    }
}
