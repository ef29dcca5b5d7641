/*
 * Shows a centered confirm/cancel tip dialog whose visible choices all come from one
 * SimpleTipDialogParams object. The nested Builder fills that object through chained setters, and
 * build() hands the same instance to the dialog constructor. The constructor inflates the layout,
 * applies the touch and dim settings, then binds the title, message and both buttons in initSet.
 * The button handlers read the callbacks and viewClickCancel from params when clicked, not when
 * built. onStart sizes the window each time the dialog starts.
 */
package app.zalletix.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.SimpleTipDialogParams
import app.draleria.bussinessutils.base.BaseDialog
import com.u1city.androidframe.common.device.ScreenUtils

/**
 * 通用的弹框
 */
class SimpleTipDialog(context: Context,private val params: SimpleTipDialogParams) : BaseDialog(context) {
    /**
     * Inflated without a parent, so the root's layout attributes from the XML are not applied; the
     * window size is set in onStart instead.
     */
    val view=LayoutInflater.from(context).inflate(R.layout.dialog_simple_tip,null)
    init {
        contentView(view)
            .canceledOnTouchOutside(params.outSideTouchCancel)
            .dimAmount(0.6f)
        initSet()
    }
    private fun initSet(){
        view.findViewById<TextView>(R.id.title).apply {
            // The title's visibility is set both ways, unlike the buttons below, which are only
            // ever hidden and otherwise keep the layout's own visibility.
            visibility=if (params.showTitle) View.VISIBLE else View.GONE
            text=params.titleContent
        }
        view.findViewById<TextView>(R.id.content).apply {
            text=params.tipContent
            // Colors are passed through findColor, so the params hold whatever findColor expects
            // rather than a ready color value.
            setTextColor(context.findColor(params.tipContentColor))
            // These params replace the XML ones, so only the margins from params apply, already in
            // pixels.
            layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(params.contentMarginLeft,params.contentMarginTop,params.contentMarginRight,params.contentMarginBottom)
            }
        }
        view.findViewById<Button>(R.id.cancel).apply {
            if (!params.showCancel) visibility=View.GONE
            text=params.cancelContent
            // The callback runs before any dismissal, so it can act on the dialog while it is
            // still showing; when viewClickCancel is false the button leaves the dialog open, and
            // closing it is up to the callback.
            setOnClickListener {
                params.cancelCallback?.invoke(this@SimpleTipDialog)
                if (params.viewClickCancel) dismiss()
            }
            setTextColor(context.findColor(params.cancelContentColor))
        }
        view.findViewById<Button>(R.id.confirm).apply {
            if (!params.showConfirm) visibility=View.GONE
            text=params.confirmContent
            // Same order as cancel: confirmCallback runs first, then the dialog is dismissed only
            // if viewClickCancel is set.
            setOnClickListener {
                params.confirmCallback?.invoke(this@SimpleTipDialog)
                if (params.viewClickCancel) dismiss()
            }
            setTextColor(context.findColor(params.confirmContentColor))
        }
        // Back-key cancelling is controlled separately from the outside-touch cancelling set in
        // init.
        setCancelable(params.keyCancel)

    }

    open class Builder(private val context: Context){

        /**
         * One params object per Builder: calling build() twice gives two dialogs sharing it, and
         * setters called after build() still change the callbacks and viewClickCancel that the
         * click handlers read later.
         */
        private val params: SimpleTipDialogParams=SimpleTipDialogParams("")
        fun showTitle(showTitle:Boolean):Builder {
            params.showTitle=showTitle
            return this
        }
        fun showCancel(showCancel:Boolean):Builder {
            params.showCancel=showCancel
            return this
        }
        fun showConfirm(showConfirm:Boolean):Builder {
            params.showConfirm=showConfirm
            return this
        }
        fun tipContent(tipContent:String):Builder {
            params.tipContent=tipContent
            return this
        }
        fun cancelContent(cancelContent:String):Builder {
            params.cancelContent=cancelContent
            return this
        }
        fun confirmContent(confirmContent:String):Builder {
            params.confirmContent=confirmContent
            return this
        }
        fun cancelCallback(cancelCallback: ((SimpleTipDialog)->Unit)?=null):Builder {
            params.cancelCallback=cancelCallback
            return this
        }
        fun confirmCallback(confirmCallback: ((SimpleTipDialog)->Unit)?=null):Builder {
            params.confirmCallback=confirmCallback
            return this
        }
        fun titleContent(titleContent:String):Builder {
            params.titleContent=titleContent
            return this
        }
        fun outSideTouchCancel(outSideTouchCancel:Boolean):Builder {
            params.outSideTouchCancel=outSideTouchCancel
            return this
        }
        fun viewClickCancel(canCancel:Boolean):Builder {
            params.viewClickCancel=canCancel
            return this
        }
        fun keyCancel(keyCancel:Boolean):Builder {
            params.keyCancel=keyCancel
            return this
        }
        fun cancelContentColor(color:Int):Builder {
            params.cancelContentColor=color
            return this
        }
        fun confirmContentColor(color:Int):Builder {
            params.confirmContentColor=color
            return this
        }
        fun tipContentColor(color:Int):Builder {
            params.tipContentColor=color
            return this
        }
        /**
         * Margins are converted from dp to pixels here, when set, so params store pixels and the
         * dialog applies them unchanged.
         */
        fun contentMarginLeft(marginLeft:Float):Builder {
            params.contentMarginLeft=DisplayUtils.dip2px(marginLeft)
            return this
        }
        fun contentMarginTop(marginTop:Float):Builder {
            params.contentMarginTop=DisplayUtils.dip2px(marginTop)
            return this
        }
        fun contentMarginRight(marginRight:Float):Builder {
            params.contentMarginRight=DisplayUtils.dip2px(marginRight)
            return this
        }
        fun contentMarginBottom(marginBottom:Float):Builder {
            params.contentMarginBottom=DisplayUtils.dip2px(marginBottom)
            return this
        }

        fun build():SimpleTipDialog= SimpleTipDialog(context,params)
    }

    override fun onStart() {
        super.onStart()
        window?.let{
            val param = it.attributes
            // Width is the first value from ScreenUtils.getScreen minus 100 dp. For example, 1080
            // with dp2px(100f) returning 300 gives a dialog 780 pixels wide, and the height
            // follows the content.
            param.width = ScreenUtils.getScreen(context)[0] - DisplayUtils.dp2px(100f)
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            param.gravity=Gravity.CENTER
            it.attributes = param
        }
    }
}
