/*
 * Drives two floating buttons on an order screen: one opens a share-packet dialog and the other
 * opens a lottery page. Construction registers both presenters as lifecycle observers. bindView
 * must run before request, because the presenter callbacks write to the lateinit buttons. request
 * stores the order and starts both lookups, and each callback sets its own button's visibility.
 * While the list scrolls, a flag makes the visible buttons animate out once and animate back when
 * scrolling settles.
 */
package app.zalletix.zpage.order.activity

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.zalletix.common.utils.AnimUtil
import app.zalletix.entity.resulte.CouponPackageBean
import app.zalletix.entity.resulte.LotteryEntity
import app.zalletix.entity.resulte.OrderDetailsBeanRequest
import app.zalletix.view.customeview.dialog.ShareGiveDialog
import app.zalletix.zpage.order.contact.OrderContact
import app.zalletix.zpage.order.presenter.OrderSharePacketPresenter
import app.zalletix.zpage.pay.LotteryPresenter
import app.zalletix.zpage.pay.contact.LotteryContact
import app.zalletix.zpage.pull_new.PullNewH5Activity

class FloatFrameDealController(private val activity: AppCompatActivity) : OrderContact.View, LotteryContact.View {

    private var packageBean: CouponPackageBean? = null
    /**
     * This is true while the buttons are at rest. onScrolled clears it on the first nonzero move
     * so the out-animation runs only once per scroll.
     */
    private var aBoolean = true
    private lateinit var ivMove: ImageView
    private lateinit var ivLottery: ImageView
    private lateinit var orderDetail: OrderDetailsBeanRequest
    /**
     * Holds the lottery entries from the last successful lookup and is null until then. The
     * lottery button reads the first element's scope.
     */
    private var list: List<LotteryEntity>? = null

    /**
     * The dialog is built on first access, either on a click or in a valid packet callback, not at
     * construction.
     */
    private val giveDialog: ShareGiveDialog by lazy {
        ShareGiveDialog(activity)
    }
    private val orderSharePacketPresenter = OrderSharePacketPresenter(this)
    private val lotteryPresenter = LotteryPresenter(this)

    /**
     * This runs at construction, so both presenters follow the activity's lifecycle before
     * bindView or request is called.
     */
    init {
        activity.lifecycle.addObserver(orderSharePacketPresenter)
        activity.lifecycle.addObserver(lotteryPresenter)
    }

    fun bindView(recyclerView: RecyclerView, ivMove: ImageView, ivLottery: ImageView) {
        this.ivMove = ivMove
        this.ivLottery = ivLottery
        // The data is set again after show on every click, so the dialog reflects the latest
        // packageBean.
        ivMove.setOnClickListener {
            if (!giveDialog.isShowing) {
                giveDialog.show()
                giveDialog.setData(packageBean)
            }
        }

        ivLottery.setOnClickListener {
            // The scope is -1 when no list has loaded or the list is empty. Otherwise the first
            // entry's scope is used, whatever its status. orderDetail must already be set by
            // request, or this lateinit read throws.
            PullNewH5Activity.startLotteryPage(activity, if (list.isNullOrEmpty()) -1 else list!![0].scope, orderDetail.channelId)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0 && aBoolean) {
                    if (ivMove.visibility == View.VISIBLE) {
                        AnimUtil.clickToJavaTranslate(ivMove)
                    }
                    if (ivLottery.visibility == View.VISIBLE) {
                        AnimUtil.clickToJavaTranslate(ivLottery)
                    }
                    aBoolean = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Only then are the visible buttons
                // moved back and the flag rearmed for the next scroll.
                if (newState == 0) {
                    if (ivMove.visibility == View.VISIBLE) {
                        AnimUtil.clickToJavaTranslateToLeft(ivMove)
                    }
                    if (ivLottery.visibility == View.VISIBLE) {
                        AnimUtil.clickToJavaTranslateToLeft(ivLottery)
                    }
                    aBoolean = true
                }
            }
        })
    }

    fun request(orderDetail: OrderDetailsBeanRequest) {
        this.orderDetail = orderDetail
        // Each callback touches only its own button, so the two results do not depend on which
        // arrives first.
        orderSharePacketPresenter.hasSharePacket(orderDetail.orderNo)
        lotteryPresenter.getLottery(orderDetail.orderNo)
    }

    override fun hasSharePacket(data: CouponPackageBean?) {
        if (data != null) {
            packageBean = data
            // The button is shown only while status is 1 and fewer packets have been received than
            // allowed. For example, 3 received of 3 allowed hides it. packageBean is stored even
            // when the button is hidden.
            if (data.status == 1 && (data.hasReceiveNum < data.canReceiveNum)) {
                ivMove.visibility = View.VISIBLE
                giveDialog.setData(packageBean)
            } else {
                ivMove.visibility = View.GONE
            }
        } else {
            ivMove.visibility = View.GONE
        }
    }

    override fun getLotterySuccess(list: List<LotteryEntity>) {
        this.list = list
        if (list.isNotEmpty()) {
            // The button is visible if at least one entry has status 0. A list with no status-0
            // entries hides the button but is still stored, so its first scope is used if the
            // button is clicked.
            val collect = list.filter { it.status == 0 }
            if (collect.size > 0) {
                ivLottery.visibility = View.VISIBLE
            } else {
                ivLottery.visibility = View.GONE
            }
        } else {
            ivLottery.visibility = View.GONE
        }
    }

}
