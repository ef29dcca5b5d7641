/*
 * Shows a bottom popup for buying a coupon package. It fills its views from the given entity and
 * lets the buyer pick a quantity within the package limit. When the buy button is tapped, it hands
 * that same entity back through confirmBuyListener. Each quantity step is written into
 * entity.currentBuyCount, so the callback sees the latest count. show dims the host activity
 * window before displaying, and the dismiss listener restores full opacity, so both act on the
 * activity's window attributes.
 */
package app.zalletix.zpage.coupon.buy

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.utils.GlideNUtils
import app.zalletix.entity.resulte.CouponPackageInfoEntity
import app.zalletix.view.controls.ChangeNumEditView
import app.draleria.bussinessutils.utils.SpanUtils

class CouponPackageBugNumPop(
    private val context: Activity,
    private val entity: CouponPackageInfoEntity,
    private val confirmBuyListener: (CouponPackageInfoEntity) -> Unit
) : PopupWindow(context) {
    private lateinit var finalMoney: TextView
    private lateinit var sourceMoney: TextView
    private lateinit var vip: ImageView
    private lateinit var num: ChangeNumEditView
    private lateinit var limitBuyNum: TextView
    private lateinit var head: ImageView
    private lateinit var buy: Button
    private lateinit var close: ImageView
    private lateinit var name: TextView
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns the new LinearLayout wrapper, so that wrapper
        // becomes the content view that holds the inflated layout.
        contentView = inflater.inflate(R.layout.pop_coupon_package_buy, LinearLayout(context), true)
        //窗口的宽度
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //窗口高度
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.PopAnim
        // PopupWindow needs a background set so that outside touches and the back key can dismiss
        // it on older Android versions; the empty ColorDrawable adds no visible color.
        setBackgroundDrawable(ColorDrawable())
        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // The interceptor returns false, so touches are never consumed here and go on to the
        // popup's normal handling.
        setTouchInterceptor { _, _ -> false }
        // These lookups must stay before initListener and initData, which read the lateinit views
        // and would throw if they ran first.
        finalMoney = contentView.findViewById(R.id.finalMoney)
        sourceMoney = contentView.findViewById(R.id.sourceMoney)
        vip = contentView.findViewById(R.id.vip)
        num = contentView.findViewById(app.zalletix.draleria.R.id.num)
        limitBuyNum = contentView.findViewById(R.id.limitBuyNum)
        head = contentView.findViewById(app.zalletix.draleria.R.id.head)
        buy = contentView.findViewById(R.id.buy)
        close = contentView.findViewById(app.zalletix.draleria.R.id.iv_close)
        name = contentView.findViewById(app.zalletix.draleria.R.id.name)

        // Restores the activity window to full opacity however the popup is closed.
        setOnDismissListener{
            lightOff(1.0f)
        }
        initListener()
        initData()
    }
    private fun initData() {
        // Range starts at 0, so the buyer may step the count down to zero. The top is the
        // package's purchase limit; an empty or "0" limit means no limit.
        num.setNumConstraint(0, entity.couponPackageLimitBuyNum.toIntOrNull()?.takeIf { it > 0 } ?: Int.MAX_VALUE)
        // Shows the count already stored on the entity, so reopening the popup for the same entity
        // keeps the earlier choice.
        num.setText(entity.currentBuyCount.toString())
        GlideNUtils.loadRoundRectIcon(head,entity.couponPackageBillCover,8f)
        sourceMoney.text = "¥"+ entity.couponPackageSourcePrice
        SpanUtils.with(finalMoney).append("¥").setFontSize(16,true).append(
            entity.couponPackageFinalPrice
        ).create()
        name.text = entity.couponPackageName
        sourceMoney.paint.isAntiAlias = true
        // OR-ing the flag keeps the paint's existing flags while striking through the original
        // price.
        sourceMoney.paint.flags = sourceMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun show(rl: View) {
        // Dims first, then shows the popup at the bottom edge of the window that holds rl.
        lightOff()
        showAtLocation(rl, Gravity.BOTTOM, 0, 0)
    }

    fun initListener() {
        buy.setOnClickListener{
            // Nothing here dismisses the popup; only the close button, an outside touch or the
            // back key closes it from this class.
            confirmBuyListener(entity)
        }
        close.setOnClickListener{
            dismiss()
        }
        num.setOnEditNumChangeListener(object : ChangeNumEditView.OnEditNumChangeListener {
            override fun onReduceNumClick(editText: EditText, currentNum: Int) {
                if (currentNum<0){
                    num.setText(currentNum.toString())
                    num.editNumEt.setSelection(currentNum.toString().length)
                }
                // Writing into the shared entity is how the chosen quantity reaches
                // confirmBuyListener.
                entity.currentBuyCount = currentNum
            }
            override fun onIncreaseNumClick(editText: EditText, currentNum: Int) {
                entity.currentBuyCount = currentNum
            }

            override fun onAddTipClick() {
                // Runs when the view reports an add beyond its range. A positive count gets the
                // limit-exceeded message; otherwise the message names the limit taken from the
                // entity.
                if(entity.currentBuyCount>0){
                    ToastCenter.init().showCenter("超出限购数量，无法继续添加")
                }else{
                    ToastCenter.init().showCenter("限购" + entity.couponPackageLimitBuyNum +"件，超出部分无法添加")
                }

            }
        })
    }

    fun lightOff() {
        lightOff(0.3f)
    }

    fun lightOff(alpha: Float) {
        val lp = context.window.attributes
        // lightOff() passes 0.3 to dim the activity behind the popup, and dismiss passes 1.0 to
        // undo it. Reassigning the attributes is what makes the window apply the change.
        lp.alpha = alpha
        context.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        context.window.attributes = lp
    }
}
