/*
 * Announces a lottery with a title, an animated image and a button that opens the lottery page.
 * The constructor binds everything once. The go button reads scope from the first entry of the
 * list, or uses -1 when the list is empty. It then starts PullNewH5Activity's lottery page with
 * that value and closes the dialog. onStart centers the window at the screen width minus 76 dp.
 */
package app.zalletix.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.entity.resulte.LotteryEntity
import app.zalletix.zpage.pull_new.PullNewH5Activity
import app.draleria.bussinessutils.base.BaseDialog
import com.u1city.androidframe.common.device.ScreenUtils

import com.bumptech.glide.Glide

class LotteryGifDialog constructor(context: Context
                                   , title: String
                                   , private val list: List<LotteryEntity>) : BaseDialog(context) {

    val view: View = LayoutInflater.from(context).inflate(R.layout.lottery_gif_dialog, null)

    init {
        contentView(view).canceledOnTouchOutside(true).dimAmount(0.6f)

        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(app.zalletix.draleria.R.id.tvTitle).text = title

        view.findViewById<TextView>(R.id.goLottery).setOnClickListener {
            // Only list[0] is read and later entries are ignored. For example, an empty list sends
            // -1.
            val scopeFlag = if (list.isNullOrEmpty()) -1 else list[0].scope
            PullNewH5Activity.startLotteryPage(context, scopeFlag)
            dismiss()
        }

        val imageView=view.findViewById<ImageView>(R.id.gif)
        Glide.with(context).load(R.drawable.lottery).into(imageView)

        // Overrides the canceledOnTouchOutside(true) set above, so a touch outside no longer
        // closes the dialog.
        canceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = ScreenUtils.getScreen(context)[0] - DisplayUtils.dp2px(76f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }
}
