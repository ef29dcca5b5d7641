/*
 * Shows a bottom popup that explains why a settlement module can't proceed: overweight, below the
 * minimum sale amount, or below the minimum delivery amount. It offers remove, switch-delivery or
 * add-more actions. The caller first calls bind with the settlement adapter, then dealByCondition,
 * which fills the item list, sets the title, tip and button texts through dealWithType, and
 * prepares the collect-order popup. The popup is then shown with showAtLocation, or the
 * collect-order popup opens directly. The last condition type is kept in a field so onClick can
 * map the same buttons to different actions, and every action reaches the host through
 * onConditionCallBack.
 */
package app.zalletix.zpage.settlement.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.dialog.adapter.SettlementInvalidAdapter
import app.zalletix.entity.resulte.Module
import app.zalletix.entity.resulte.SelectableDeliveryMethod
import app.zalletix.entity.resulte.SettlementModuleCatch
import app.zalletix.listener.OnConditionCallBack
import app.zalletix.view.customeview.dialog.HintDialog
import app.zalletix.zpage.settlement.SettlementActivity
import app.zalletix.zpage.settlement.adapter.SettlementAdapter
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum.OverWeight
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum.QiShou
import app.zalletix.zpage.settlement.adapter.SettlementModelCatchEnum.QiSong
import app.draleria.bussinessutils.base.BasePopupWindow

/**
 * 结算条件提示弹窗（超重、未满起售、未满起送）
 *
 */

class SettlementConditionPop(private val activity: SettlementActivity) :
    BasePopupWindow(activity, R.layout.dialog_settlement_condition, R.anim.pop_in), View.OnClickListener {

    /**
     * There are two bottom layouts: collectOrderOne alone when no other delivery method is
     * offered, or selfPick plus collectOrderTwo when one is. dealBottom switches between them.
     */
    private lateinit var collectOrderOne: TextView
    private lateinit var collectOrderTwo: TextView
    private var module: Module? = null

    /**
     * 设置时同步给凑单弹窗
     */
    var onConditionCallBack: OnConditionCallBack? = null
        set(value) {
            field = value
            // Reading the lazy property here creates the collect-order popup on the first
            // assignment, so both popups get the same callback.
            settlementCollectOrderPop.onConditionCallBack = value
        }
    private lateinit var removeOrder: TextView
    private lateinit var selfPick: TextView
    private lateinit var settlementAdapter: SettlementAdapter
    private lateinit var settlementInvalidAdapter: SettlementInvalidAdapter
    /**
     * Anchor reused by showCollectOrderPop; it is set only by showAtLocation or by the direct path
     * of dealByCondition.
     */
    private var showParentView: View? = null
    private lateinit var tip: TextView
    private lateinit var title: TextView
    /**
     * Set by dealWithType and read by onClick, so the same button ids trigger removal, self
     * pickup, store delivery or the collect-order popup depending on the condition. When it is
     * null, the selfPick button does nothing.
     */
    private var type: SettlementModelCatchEnum? = null
    /**
     * removeOrder picks one of these three tips: orderMoreTip for several orders,
     * preSaleOverWeightTip for a single buy-now order, and orderOneTip for a single order
     * otherwise.
     */
    private val orderOneTip = "确定移除该订单吗？移除后商品可在购物车继续购买"
    private val orderMoreTip = "确定移除该订单吗？移除后商品可在购物车继续查看～"
    private val preSaleOverWeightTip = "确定移除该订单吗？移除后返回商品详情页～"
    private val settlementCollectOrderPop: SettlementCollectOrderPop by lazy {
        SettlementCollectOrderPop(activity)
    }
    private val hintDialog: HintDialog by lazy {
        // Created once and reused; removeOrder rewrites its content, its right button text and its
        // click listener on every call.
        HintDialog(activity, "温馨提示", orderMoreTip, "取消", "继续移除", "")
    }

    init {
        // The activity itself receives this popup's dismiss events.
        setOnDismissListener(activity)
    }

    /**
     * Must be called before any removal click, since removeOrder reads this lateinit adapter to
     * count orders.
     */
    fun bind(settlementAdapter: SettlementAdapter) {
        this.settlementAdapter = settlementAdapter
    }

    /**
     * isDirectCollectOrder : 是否直接弹出凑单弹窗（超重时除外）
     */
    fun dealByCondition(module: Module?, view: View, isDirectCollectOrder: Boolean = false) {
        // A null module leaves both this popup and the collect-order popup unchanged.
        module?.apply {
            this@SettlementConditionPop.module = this
            settlementInvalidAdapter.setMListBean(this.items)
            //是否有自提
            var isSelPickNotOver = false
            //是否有门店配送
            var isSelPickStoreNotOver = false
            // Only enabled methods count: type 3 marks self pickup and type 2 marks store
            // delivery, and one enabled entry of either type is enough. A null list leaves both
            // flags false.
            this.moduleBaseInfo.selectableDeliveryMethods?.apply {
                forEach {
                    if (it.type == 3 && it.isEnable) {
                        isSelPickNotOver = true
                    }
                    if (it.type == 2 && it.isEnable) {
                        isSelPickStoreNotOver = true
                    }
                }
            }

            val obj :SettlementModuleCatch? = this.myCatchDetails
            // dealWithType uses the self-pickup flag for the overweight and delivery-minimum
            // cases, and the store-delivery flag for the sale-minimum case.
            dealWithType(obj, isSelPickNotOver, isSelPickStoreNotOver)
            var promotionId: Int? = null

            //取第一个商品中促销类型为 4 的促销 id
            if (items.isNotEmpty()) {
                // If the item list is empty, or no promotion has type 4, promotionId stays null.
                items[0].promotionInfos?.also {
                    promotionId =
                        it.firstOrNull { it.promotionType == 4 }?.promotionId
                }

            }

            settlementCollectOrderPop.module = this

            // Only opType 4 passes the promotion id; every other type passes null. In both
            // branches a missing difference falls back to "100", so catch details without a
            // difference still give "100".
            if (this.moduleBaseInfo.moduleGroupType.opType == 4) {
                settlementCollectOrderPop.bindCondition(
                    this.moduleBaseInfo.moduleGroupType.opType,
                    obj?.difference?: "100",
                    obj?.type, promotionId.toString(), isDirectCollectOrder
                )
            } else {
                settlementCollectOrderPop.bindCondition(
                    this.moduleBaseInfo.moduleGroupType.opType,
                    obj?.difference?: "100",
                    obj?.type, null, isDirectCollectOrder
                )

            }
            // The direct path skips this popup: it saves the view as anchor, dims, and opens the
            // collect-order popup with the dim-restore listener. The overweight case is excluded,
            // so it always goes through this popup.
            if (isDirectCollectOrder && obj?.type != OverWeight) {
                showParentView = view
                lightOff(activity)
                showCollectOrderPop()
            }

        }
    }

    /**
     * true shows selfPick and collectOrderTwo and hides collectOrderOne; false does the reverse.
     * collectOrderTwo copies selfPick's visibility, so the two match.
     */
    private fun dealBottom(isShowDeliveryMethod: Boolean) {
        selfPick.visibility = if (isShowDeliveryMethod) View.VISIBLE else View.GONE
        collectOrderTwo.visibility = selfPick.visibility
        collectOrderOne.visibility = if (isShowDeliveryMethod) View.GONE else View.VISIBLE
    }

    /**
     * Each branch writes the title, tip and button texts, then dealBottom picks the layout. For
     * example, QiSong with difference "12.5" and self pickup enabled gives collectOrderTwo the
     * text "去凑单\n差¥12.5起送", next to a self-pickup button.
     */
    private fun dealWithType(smc: SettlementModuleCatch?,
                             isCanSelfPick: Boolean,
                             isCanStore: Boolean) {
        type = smc?.type
        when (smc?.type) {
            // The separate removeOrder link is hidden here. With self pickup, the selfPick button
            // removes the order and collectOrderTwo switches to pickup, which matches the
            // OverWeight branches in onClick.
            OverWeight -> {
                removeOrder.visibility = View.GONE
                title.text = "商品超重提示"
                tip.text = String.format(
                    "太重啦～超重%skg了，配送小哥只可配送%skg",
                    smc?.difference,
                    smc?.requiredAmount
                )
                if (isCanSelfPick) {
                    selfPick.text = "移除并继续购买"
                    collectOrderTwo.text = "门店自提"
                    collectOrderTwo.textSize = 16f

                } else {
                    collectOrderOne.text = "移除并继续购买"
                }
                dealBottom(isCanSelfPick)
            }
            QiSong -> {
                removeOrder.visibility = View.VISIBLE
                title.text = "未满起送金额提示"
                if (isCanSelfPick) {
                    selfPick.text = "门店自提"
                    tip.text = String.format(
                        "以下商品未满%s元起送金额，请您加购其他商品或更改配送方式",
                        smc?.requiredAmount
                    )
                    collectOrderTwo.text = "去凑单\n差¥" + smc?.difference + "起送"
                    // The two-line collect label gets 12f, while the overweight branch gives
                    // collectOrderTwo 16f for its one-line label. collectOrderOne's size is never
                    // changed.
                    collectOrderTwo.textSize = 12f

                } else {
                    tip.text = String.format(
                        "以下商品未满%s元起送金额，请您加购其他商品",
                        smc?.requiredAmount
                    )
                    collectOrderOne.text = "去凑单差¥" + smc?.difference + "起送"
                }
                dealBottom(isCanSelfPick)
            }
            // Unlike QiSong, this case offers store delivery (type 2) as the alternative and is
            // gated by isCanStore.
            QiShou -> {
                removeOrder.visibility = View.VISIBLE
                title.text = "未满起售金额提示"
                if (isCanStore) {
                    selfPick.text = "门店配送"
                    tip.text = String.format(
                        "以下商品未满%s元起售金额，请您加购其他商品或更改配送方式",
                        smc?.requiredAmount
                    )
                    collectOrderTwo.text = "去凑单\n差¥" + smc?.difference + "起售"
                    collectOrderTwo.textSize = 12f

                } else {
                    tip.text = String.format(
                        "以下商品未满%s元起售金额，请您加购其他商品",
                        smc?.requiredAmount
                    )
                    collectOrderOne.text = "去凑单差¥" + smc?.difference + "起售"
                }
                dealBottom(isCanStore)
            }
            // Without catch details only the type field is cleared; every view keeps whatever an
            // earlier call set.
            null -> {
            }
        }
    }


    /**
     * Records the anchor so a later collect-order popup can open on the same view, and dims before
     * showing.
     */
    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        this.showParentView = parent
        lightOff(activity)
        super.showAtLocation(parent, gravity, x, y)
    }

    /**
     * settlementInvalidAdapter is created here, and dealByCondition fills it with the module's
     * items; every button is routed to onClick.
     */
    override fun initView() {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        settlementInvalidAdapter = SettlementInvalidAdapter()
        recyclerView.adapter = settlementInvalidAdapter

        selfPick = contentView.findViewById(R.id.selfPick)
        selfPick.setOnClickListener(this)
        collectOrderOne = contentView.findViewById(R.id.collectOrderOne)
        collectOrderOne.setOnClickListener(this)
        collectOrderTwo = contentView.findViewById(R.id.collectOrderTwo)
        collectOrderTwo.setOnClickListener(this)

        contentView.findViewById<ImageView>(R.id.disBt).setOnClickListener(this)
        title = contentView.findViewById(R.id.title)
        tip = contentView.findViewById(R.id.tip)
        removeOrder = contentView.findViewById(R.id.removeOrder)
        removeOrder.setOnClickListener(this)
    }

    override fun initListener() {
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.selfPick -> {
                when (type) {
                    OverWeight -> {
                        removeOrder()
                    }
                    QiSong -> {
                        selfPick()
                    }
                    QiShou -> {
                        storePick()
                    }
                    null -> {
                    }
                }
            }
            // collectOrderOne means "remove" only when overweight. Otherwise it opens the
            // collect-order popup over this one, without the dim-restore listener.
            R.id.collectOrderOne -> {
                when (type) {
                    OverWeight -> {
                        removeOrder()
                    }
                    else -> {
                        showCollectOrderPop(false)

                    }
                }
            }
            // When overweight, collectOrderTwo is the self-pickup button, matching the text set in
            // dealWithType.
            R.id.collectOrderTwo -> {

                when (type) {
                    OverWeight -> {
                        selfPick()
                    }
                    else -> {
                        showCollectOrderPop(false)
                    }
                }
            }
            R.id.disBt -> {
                dismiss()
            }

            R.id.removeOrder -> {
                removeOrder()
            }
        }
    }


    /**
     * The message and the action depend on the order count. With more than one order, only this
     * order is removed through the callback. The last order instead sends the user back: to
     * product detail when activity.isBuyNow is set, or to the cart otherwise.
     */
    private fun removeOrder() {
        // Counted once here and captured by the listener below, so the confirm action follows the
        // count at the time the dialog was set up.
        val orderCount=settlementAdapter.adapterData.size
        if(orderCount>1){
            hintDialog.tv_content.text =orderMoreTip
            hintDialog.tv_right.text="继续移除"
        }else{
            if(activity.isBuyNow){
                hintDialog.tv_content.text =preSaleOverWeightTip
                hintDialog.tv_right.text="返回商品详情页"
            }else{
                hintDialog.tv_content.text =orderOneTip
                hintDialog.tv_right.text="返回购物车"
            }
        }

        hintDialog.setLeftColor(mContext.resources.getColor(R.color.tv_color_222_two))
        hintDialog.setRightColor(mContext.resources.getColor(R.color.support_color))
        // Replaces any earlier listener. Both the confirm and cancel buttons close this popup, and
        // the overridden dismiss then closes the dialog too.
        hintDialog.setOnItemClickListener(object : HintDialog.OnItemClickListener {
            override fun onRightClickListener() {
                if(orderCount>1){
                    this@SettlementConditionPop.onConditionCallBack?.removeOrder()
                }else{
                    this@SettlementConditionPop.onConditionCallBack?.backStack()
                }
                this@SettlementConditionPop.dismiss()
            }

            override fun onCentreClickListener() {
            }

            override fun onLeftClickListener() {
                this@SettlementConditionPop.dismiss()
            }
        })
        // Skips show when the dialog is already on screen, for example after a second tap.
        if (!hintDialog.isShowing) {
            hintDialog.show()
        }
    }

    /**
     * 切换为门店自提（类型 3）
     */
    private fun selfPick() {
        onConditionCallBack?.onDeliveryPick(SelectableDeliveryMethod("门店自提", true, 3))
        dismiss()
    }

    /**
     * 切换为门店配送（类型 2）
     */
    private fun storePick() {
        onConditionCallBack?.onDeliveryPick(SelectableDeliveryMethod("门店配送", true, 2))
        dismiss()
    }

    /**
     * Throws if showParentView was never set, so this must follow showAtLocation or the direct
     * path of dealByCondition. With the default true, lightOff(activity, 1f) runs when the
     * collect-order popup closes. Button clicks pass false and leave this popup open underneath.
     */
    private fun showCollectOrderPop(isChangeWindowAlpha: Boolean = true) {
        settlementCollectOrderPop.showAtLocation(showParentView!!, Gravity.BOTTOM, 0, 0)
        if (isChangeWindowAlpha) {
            settlementCollectOrderPop.setOnDismissListener { lightOff(activity, 1f) }
        }
    }

    /**
     * Closes the hint dialog first so it cannot stay on screen after the popup it belongs to is
     * gone.
     */
    override fun dismiss() {
        if (hintDialog.isShowing)
            hintDialog.dismiss()
        super.dismiss()
    }
}
