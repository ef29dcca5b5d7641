/*
 * Shows the solitaire cart as a popup list loaded from SolitaireSecondCommDataHelper, and lets the
 * user raise or lower each item's quantity, writing each change back through the same helper.
 * Tapping the solitaire button passes the adapter's current list to the listener and closes the
 * popup. showAtLocation dims the activity, plays the entry animation and creates a
 * SolitaireCountDownTimerHelper that sets the button state from the shared config. dismiss clears
 * the animation and stops that helper if one was created.
 */
package app.zalletix.zpage.solitaire

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.common.ext.addItemBottomDecoration
import app.zalletix.common.ext.showSimpleTipDialog
import app.zalletix.db.SolitaireCartBean
import app.zalletix.zpage.decoration.Decoration
import app.draleria.bussinessutils.base.BasePopupWindow

/**
 * 接龙添加商品
 * */
class SolitaireCartCommodityPop(private val activity: Activity, private val listener: ((data: List<SolitaireCartBean>) -> Unit)) :
        BasePopupWindow(activity, R.layout.dialog_solitaire_cart, 0) {
    private val animation: Animation? = AnimationUtils.loadAnimation(
            activity,
            R.anim.pop_in
    )
    private lateinit var recyclerView: RecyclerView
    private lateinit var solitaireCountDownTimerHelper: SolitaireCountDownTimerHelper
    private lateinit var dialogParent : ConstraintLayout
    private lateinit var disBt: ImageView
    private lateinit var solitaireBtn: Button
    private lateinit var timer: TextView
    private lateinit var popAdapter : SolitaireCartAdapter
    init {
        setOnDismissListener(activity)
    }

    override fun initView() {
        recyclerView = contentView.findViewById(R.id.recyclerView)
        dialogParent = contentView.findViewById(R.id.dialogParent)
        disBt = contentView.findViewById(R.id.disBt)
        solitaireBtn = contentView.findViewById(R.id.solitaireBtn)
        timer = contentView.findViewById(R.id.timer)
        // Height is three fifths of the screen, computed in integers with the multiply first: a
        // 2000 px screen gives 6000 / 5 = 1200 px.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Decoration.screenHeight() * 3 /5)
        dialogParent.layoutParams = layoutParams
        popAdapter = SolitaireCartAdapter()
        popAdapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.iv_item_add ->{
                    notifyAdapterWithDB(position, true)
                }
                R.id.iv_item_subtract -> {
                    notifyAdapterWithDB(position, false)
                }
            }
        }

        recyclerView.addItemBottomDecoration(1)
        recyclerView.adapter = popAdapter
        solitaireBtn.setOnClickListener {
            // The adapter's live list is passed, so it carries every quantity edit and removal
            // made while the popup was open.
            listener.invoke(popAdapter.data)
            dismiss()
        }
        initData()
    }

    /**
     * Add always increments and persists. Subtract at quantity 1 asks for confirmation instead of
     * going to 0, and removal plus deletion happen only if the user confirms.
     */
    private fun notifyAdapterWithDB(position: Int, isAdd: Boolean) {
        if(isAdd) {
            popAdapter.data[position].quantity++
            popAdapter.notifyItemChanged(position, popAdapter.data[position])
        }else {
            if(popAdapter.data[position].quantity == 1L) {
                // The callback reads the item at position when the user confirms, not when the
                // dialog opens.
                activity.showSimpleTipDialog("您确认删除该接龙商品吗?",rightClickCallback = {
                    val cartBean = popAdapter.data[position]
                    popAdapter.remove(position)
                    SolitaireSecondCommDataHelper.getInstance().deleteSolitaire(cartBean)
                    // 数据为空的时候，关闭弹窗
                    if(popAdapter.data.isEmpty()) {
                        // Removing the last item leaves nothing to show, so the popup closes.
                        dismiss()
                    }
                })
                // Returning here skips the update below, because the item is either deleted in the
                // callback or left at quantity 1.
                return
            }
            popAdapter.data[position].quantity--
            popAdapter.notifyItemChanged(position, popAdapter.data[position])
        }

        // Both the increment and the decrement paths end here to store the new quantity.
        SolitaireSecondCommDataHelper.getInstance().updateSolitaire(popAdapter.data[position])
    }

    override fun initListener() {
        disBt.setOnClickListener {
            dismiss()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        lightOff(activity)
        super.showAtLocation(parent, gravity, x, y)
        animation?.let {
            dialogParent.startAnimation(it)
        }

        // A new helper and timer are made on every show, and dismiss stops them.
        solitaireCountDownTimerHelper = SolitaireCountDownTimerHelper(solitaireBtn,timer)
        solitaireCountDownTimerHelper.initActiveState(SolitaireSecondCommDataHelper.getInstance().shareConfig)
    }

    private fun initData() {
        val findSolitaireCartList = SolitaireSecondCommDataHelper.getInstance().findSolitaireCartList()
        popAdapter.setNewData(findSolitaireCartList)
    }

    override fun dismiss() {
        super.dismiss()
        dialogParent.clearAnimation()
        // The guard is needed because dismiss can run before showAtLocation has ever set this
        // field.
        if (::solitaireCountDownTimerHelper.isInitialized) {
            solitaireCountDownTimerHelper.onDestroy()
        }
    }
}
