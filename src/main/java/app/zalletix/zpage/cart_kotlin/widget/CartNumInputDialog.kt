/*
 * Validates a typed cart quantity. The constructor fills the number field with currentNum and
 * wires the two buttons. confirm parses the trimmed text and checks it against each rule in order,
 * so the first rule that fails picks the toast.
 */
package app.zalletix.zpage.cart_kotlin.widget

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.utils.SoftKeyboardUtil
import app.draleria.bussinessutils.base.BaseDialog

/**
 * 购物车里直接输入购买数量的弹框：数字键盘、“取消 / 确定”。
 * The number must be at least 1 (0 when allowZero) and at most maxStock; a valid number different
 * from the current one goes to onConfirm and closes the dialog, anything else shows why and keeps
 * it open.
 */
class CartNumInputDialog(
        context: Context,
        private val currentNum: Int,
        private val maxStock: Int,
        private val allowZero: Boolean,
        private val onConfirm: (Int) -> Unit
) : BaseDialog(context, R.style.dialog_common) {

    private val input: EditText

    init {
        contentView(R.layout.dialog_cart_num_input)
        layoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        animType(AnimInType.CENTER)
        canceledOnTouchOutside(true)
        input = findViewById(R.id.et_cart_num)
        // The plain number class makes the keyboard offer digits with no sign or decimal point.
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.setText(currentNum.toString())
        // Puts the cursor after the prefilled number.
        input.setSelection(input.text.length)
        findViewById<TextView>(R.id.tv_cart_num_cancel).setOnClickListener {
            SoftKeyboardUtil.hideKeyboard(this)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cart_num_sure).setOnClickListener { confirm() }
    }

    private fun confirm() {
        // Blank text, non-digits, or a number past Int range such as "99999999999" all give null
        // and the first toast.
        val value = input.text.toString().trim().toIntOrNull()
        when {
            value == null -> ToastCenter.init().showCenter("请输入购买数量哦~")
            value == 0 && !allowZero -> ToastCenter.init().showCenter("请输入购买数量哦~")
            value < 0 -> ToastCenter.init().showCenter("请输入购买数量哦~")
            // With maxStock 8, entering 9 shows the stock toast and the dialog stays open.
            value > maxStock -> ToastCenter.init().showCenter("超出库存啦~")
            else -> {
                SoftKeyboardUtil.hideKeyboard(this)
                dismiss()
                // Re-entering the current number closes the dialog without calling onConfirm; for
                // example, 3 changed to 3 does nothing.
                if (value != currentNum) {
                    onConfirm(value)
                }
            }
        }
    }
}
