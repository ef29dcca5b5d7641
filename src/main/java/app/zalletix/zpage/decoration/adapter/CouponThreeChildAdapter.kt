/*
 * Binds each OneDollarGoCouponVo in list to a coupon card and keeps the card in step with the
 * DecorationCouponNewResult that has the same couponId. onBindViewHolder drives the sold-out
 * overlay, name, threshold text, claim progress, date line, icon size and status button from that
 * entry. The entry's couponStatus chooses sectionNormal or sectionActive for colours, background
 * and icon image, and also the button's drawable and click action. A claim attempt shows the
 * shared dialog, calls reciveCoupon, and on success or error hands tagId and list to refreshList
 * so the owner can reload.
 */
package app.zalletix.zpage.decoration.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.center.TimeCenter
import app.zalletix.center.ToastCenter
import app.zalletix.center.UIHelper
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.findDrawable
import app.zalletix.center.PictureDealCenter
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.dialog.QueueWaitingDialog
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.DecorationCouponNewResult
import app.zalletix.entity.resulte.DecorationExtendEntity
import app.zalletix.entity.resulte.OneDollarGoCouponVo
import app.zalletix.presenter.store.DiscountCouponModule
import app.zalletix.view.customeview.DecorationTextView
import app.zalletix.zpage.coupon.CouponNewActivity
import app.zalletix.zpage.decoration.CommodityRequest
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.help.TimerHelper
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder
import app.draleria.bussinessutils.utils.CountDownTimer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

import java.math.BigDecimal

/**
 * Rows come from list, while couponBaseInfoList supplies status, stock and claim counts per
 * couponId; refreshList is called after every claim attempt, with this adapter's tagId and its
 * full list rather than the single row.
 */
class CouponThreeChildAdapter(
        private val extendEntity: DecorationExtendEntity,
        val list: List<OneDollarGoCouponVo>,
        private val couponBaseInfoList: List<DecorationCouponNewResult>,
        val context: Context,
        val tagId: Int,
        val refreshList: ((Int, List<OneDollarGoCouponVo>) -> Unit)
) : RecyclerView.Adapter<CouponThreeChildAdapter.CouponThreeChildViewHolder>() {
    private var timerSparseArray: SparseArray<CountDownTimer>? = null

    /**
     * Built once with CenterCrop on first use and reused by every bind's picture load.
     */
    private val requestOptions: RequestOptions by lazy {
        PictureDealCenter.createRequestOptions(CenterCrop())
    }

    /**
     * One dialog instance serves all rows; a claim shows it, success dismisses it, and an error
     * leaves it up until the delayed callback.
     */
    val dialog: QueueWaitingDialog by lazy {
        QueueWaitingDialog(context)
    }

    /**
     * Parsed once, the first time sectionActive runs.
     */
    private val activeColor: Int by lazy {
        Color.parseColor("#FF3A0B")
    }

    /**
     * Every position inflates the same layout; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponThreeChildViewHolder {
        return CouponThreeChildViewHolder(Decoration.createView(parent.context, R.layout.view_decoration_coupon_three_child, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CouponThreeChildViewHolder, position: Int) {
        val vo = list[position]
        // Linear scan with no break, so if several entries share a couponId the last one wins;
        // null means no match, and the rest of the method then treats the row as sold out and
        // finished.
        var baseInfo: DecorationCouponNewResult? = null
        for (childVo in couponBaseInfoList) {
            if (childVo.couponId == vo.couponId) {
                baseInfo = childVo
            }
        }

        //图片
        val pictureView = holder.getView<ImageView>(R.id.commodityPic)
        // A non-empty imgUrl is preferred, otherwise commodityPic is used, requested at 200 by
        // 200.
        Decoration.dealPic(
                pictureView.context,
                if (TextUtils.isEmpty(vo.imgUrl)) vo.commodityPic else vo.imgUrl,
                pictureView,
                200,
                200,
                requestOptions,
                null
        )

        // The sold-out overlay is shown when there is no base info or the stock is exactly 0; any
        // other stock value, negative included, hides it.
        if (baseInfo != null) {
            if (baseInfo.storeCommodityInfo.stock != 0) {
                holder.setGone(R.id.sellOut, true)
            } else {
                holder.setVisible(R.id.sellOut, true)
            }
        } else {
            holder.setVisible(R.id.sellOut, true)
        }

        //名字
        (holder.getView(R.id.commodityName) as DecorationTextView)
                .apply {
                    // A non-empty title overrides couponName.
                    val couponName = if (TextUtils.isEmpty(vo.title)) vo.couponName else vo.title
                    // With a corner label URL the three-argument setContent is used; without one,
                    // an empty label string is passed.
                    if (TextUtils.isEmpty(extendEntity.cornerLabelImgUrl)) {
                        setContent("", couponName)
                    } else {
                        setContent(extendEntity.cornerLabelImgUrl, couponName, true)
                    }
                }

        //价格
        (holder.getView(R.id.userCouponPriceLayout) as TextView)
                .apply {
                    // extendEntity.title is shared by every row, so each row shows its own
                    // couponName only when that title is null or empty.
                    text = if (extendEntity.title.isNullOrEmpty()) vo.couponName else extendEntity.title
                }

        (holder.getView(R.id.buyPrice) as TextView).apply {
            val desStr = list[position].des
            // The elvis operator binds tighter than &&, so a missing or non-Boolean
            // isShowDiscountPrice counts as false; des must also contain a comma.
            if (list[position].isShowDiscountPrice as? Boolean ?: false && !desStr.isNullOrEmpty() && desStr.contains(",")) {
                visibility = View.VISIBLE
                // des is read as two comma-separated amounts in cents; any parts after the second
                // are ignored, and a non-numeric part makes BigDecimal throw.
                val arrStr = desStr.split(",")
                // Each amount is divided by 100 with no fixed scale, so "10000,150" gives 100 and
                // 1.5 in the text.
                text = "\u6EE1${BigDecimal(arrStr[0]).divide(BigDecimal("100")).toPlainString()}\u51CF${BigDecimal(arrStr[1]).divide(BigDecimal("100")).toPlainString()}"
            } else {
                visibility = View.GONE
            }
        }


        //进度条
        val progressBar = holder.progressBar
        // Without base info the caption shows zero claimed and the bar is set to zero; only
        // isShowProgress decides whether the bar and caption appear.
        if (baseInfo == null) {
            holder.progressBarContent.text = "券已领0张"
            progressBar.progress = 0
            if (extendEntity.isShowProgress) {
                holder.progressBarContent.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                holder.progressBarContent.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        } else {
            // The bar spans the total num and fills to getNum; for example num 500 and getNum 125
            // fill a quarter, and the caption shows parseCouponNum(125), which is "125".
            progressBar.max = baseInfo.num
            progressBar.progress = baseInfo.getNum
            holder.progressBarContent.text = "券已领${parseCouponNum(baseInfo.getNum)}张"

            if (extendEntity.isShowProgress) {
                holder.progressBarContent.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                holder.progressBarContent.visibility = View.GONE
                progressBar.visibility = View.GONE
            }

        }

        //显示日期
        val timeTv = holder.time
        // Status 1 shows sendStartTime formatted as MM-dd HH:mm; status 9 shows a validity range
        // and falls back to the validity times when the use times are null.
        if (baseInfo != null && baseInfo.couponStatus == 1) {
            timeTv.text = "${TimerHelper.getInstance().getTime(baseInfo.sendStartTime, "MM-dd HH:mm")}抢"
        } else if (baseInfo != null && baseInfo.couponStatus == 9) {
            val useStartTime = if (baseInfo.useStartTime != null) baseInfo.useStartTime
            else baseInfo.validityStartTime
            val useEndTime = if (baseInfo.useEndTime != null) baseInfo.useEndTime
            else baseInfo.validityEndTime
            CouponUtil.dealValidDateTip(timeTv, true, baseInfo.validityStartDay, useStartTime, useEndTime, true, false, true)
        }

        // The date line is visible only for status 1 or 9; in every other case it is hidden and
        // its text is left as it was.
        timeTv.visibility = if (baseInfo != null && (baseInfo.couponStatus == 1 || baseInfo.couponStatus == 9)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val icon = holder.getView(R.id.couponPrice) as ImageView
        val constraintLayout = holder.getView(R.id.couponReceiveLayout) as ConstraintLayout

        // The size is read back from the date line's visibility, so this must run after the
        // assignment above: 50dp when the line is shown, 76dp when it is hidden.
        val size = if (holder.time.visibility == View.VISIBLE) {
            DisplayUtils.dp2px(50f)
        } else {
            DisplayUtils.dp2px(76f)
        }

        // Replacing the layout params discards the icon's constraints from the layout file, which
        // is why the ConstraintSet below connects it again.
        icon.layoutParams = ConstraintLayout.LayoutParams(size, size)

        // The icon is centred horizontally in its parent and placed between rightTitle and the
        // date line, keeping the other views' constraints cloned from the layout.
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.connect(icon.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(icon.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(icon.id, ConstraintSet.TOP, R.id.rightTitle, ConstraintSet.BOTTOM)
        set.connect(icon.id, ConstraintSet.BOTTOM, R.id.time, ConstraintSet.TOP)
        set.applyTo(constraintLayout)

        // Hidden by default; statuses 3 and 9 show it again further down.
        holder.setGone(R.id.hasReceive, true)

        // Tapping the card opens goods detail only when base info exists and stock is nonzero; the
        // cast requires the adapter to be built with an Activity context.
        holder.itemView.setOnClickListener {
            if (baseInfo != null && baseInfo.storeCommodityInfo.stock != 0) {
                UIHelper.startGoodsDetail(context as Activity, baseInfo.storeCommodityInfo.storeCommodityId)
            } else {
                ToastCenter.init().showCenter("已售罄")
            }
        }
        //状态
        val status = holder.getView(R.id.couponStatus) as ImageView
        // Holders are recycled, so the listener and enabled state are reset here; otherwise a
        // previous row's claim action or disabled button would carry over.
        status.setOnClickListener(null)
        status.isEnabled = true

        holder.setGone(R.id.hasReceive, true)
        // With no matching base info the row is greyed out and shows the finished button.
        if (baseInfo == null) {
            sectionNormal(holder, vo)
            status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_finish))
        } else {
            when (baseInfo?.couponStatus) {
                1 -> {
                    sectionActive(holder, vo)
                    status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_waiting))
                }
                // Status 2 is the only claimable state; the button sends the coupon number with
                // the current store id.
                2 -> {
                    sectionActive(holder, vo)
                    status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_grab))
                    status.setOnClickListener {
                        dialog.show()
                        CommodityRequest().reciveCoupon(
                                DiscountCouponModule(vo.couponNo, Constants.getStoreId()),
                                object : BaseObserver<CouponNewVo>() {
                                    override fun onNext(bean: CouponNewVo) {
                                        super.onNext(bean)
                                        ToastCenter.init().showCenter("领取成功")
                                        dialog.dismiss()
                                        // Dismiss happens before refreshList, so a reload started
                                        // by the owner does not find the dialog still up.
                                        refreshList.invoke(tagId, list)
                                    }

                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        // On error the list is refreshed at once, then again after
                                        // 5000 ms, when the dialog is also dismissed if it is
                                        // still showing.
                                        ToastCenter.init().show("活动太火爆了,请稍后再试", Gravity.BOTTOM, Toast.LENGTH_LONG)
                                        refreshList.invoke(tagId, list)

                                        holder.itemView.postDelayed({
                                            if (dialog.isShowing) {
                                                dialog.dismiss()
                                            }
                                            refreshList.invoke(tagId, list)
                                        }, 5000)
                                    }
                                })
                    }
                }
                3 -> {
                    sectionActive(holder, vo)
                    holder.setVisible(R.id.hasReceive, true)

                    // Status 3 is a claimed coupon; couponUseType "2" opens the offline coupon
                    // pages, and otherwise the button opens goods detail unless stock is 0.
                    status.setOnClickListener {
                        val context = holder.itemView.context
                        if (baseInfo!!.couponUseType == "2") {
                            CouponNewActivity.startMyLineOffCouponPager(context)
                        } else {
                            if (baseInfo!!.storeCommodityInfo.stock == 0) {
                                ToastCenter.init().showCenter("已售罄")
                            } else {
                                UIHelper.startGoodsDetail(status.context as Activity, baseInfo!!.storeCommodityInfo.storeCommodityId)
                            }
                        }
                    }

                    status.isEnabled = true
                    if (baseInfo.couponUseType == "2") {
                        status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_look))
                    } else {
                        // A claimed coupon whose useEndTime has been reached or passed gets a
                        // disabled button with the dis_use image; an empty useEndTime is treated
                        // as still usable.
                        val nowTime = TimeCenter.getRealCurrentTime()

                        if(TextUtils.isEmpty(baseInfo.useEndTime)){
                            status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_use))
                        }else{
                            val useEndTime = TimerHelper.getInstance().formatTime(baseInfo.useEndTime)
                            if (nowTime >= useEndTime) {
                                status.isEnabled = false
                                status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_dis_use))
                            } else {
                                status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_use))
                            }
                        }
                    }
                }
                // Statuses 4 through 7 all use the greyed section and differ only in the button
                // drawable.
                4 -> {
                    sectionNormal(holder, vo)
                    status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_dis_used))
                }
                5 -> {
                    sectionNormal(holder, vo)
                    status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_dis_grab))
                }
                6 -> {
                    sectionNormal(holder, vo)
                    status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_expired))
                }
                7 -> {
                    sectionNormal(holder, vo)
                    status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_finish))
                }
                // Status 9 shows the received mark and a look button that opens the user's coupon
                // pages.
                9->{
                   sectionActive(holder, vo)
                    holder.setVisible(R.id.hasReceive, true)
                    status.setImageDrawable(status.context.findDrawable(R.drawable.btn_decoration_coupon_look))

                    status.setOnClickListener {
                        val context = holder.itemView.context
                        CouponNewActivity.startMyCouponPager(context)
                    }

                }
            }

        }
    }

    /**
     *  缩放图片
     * @param bgimage     源图片资源
     * @param newWidth    缩放后宽度
     * @param newHeight   缩放后高度
     */
    fun zoomImage(bgimage: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        // The source keeps its full area and is scaled by the ratio of target to source size on
        // each axis.
        val height = bgimage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        // Each axis is scaled on its own, so the aspect ratio can change; a 400 by 200 bitmap
        // zoomed to 200 by 200 gets factors 0.5 and 1.0.
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        // createBitmap applies the matrix to the whole source, with filtering turned on.
        return Bitmap.createBitmap(bgimage, 0, 0, width.toInt(), height.toInt(),
                matrix, true)
    }

    /**
     * Greyed styling: muted title colour, the pregress_bg3 bar, hidden date line and normal
     * background; the icon loads greyImgUrl through Glide.
     */
    private fun sectionNormal(holder: CouponThreeChildViewHolder, vo: OneDollarGoCouponVo) {
        holder.rightTitle.setTextColor(holder.rightTitle.context.findColor(R.color.tv_color_b2))
        holder.progressBar.progressDrawable = holder.progressBar.context.findDrawable(R.drawable.pregress_bg3)
        // This runs after the icon size has been computed, but every caller reaches it only for
        // rows whose date line is already hidden.
        holder.time.visibility = View.GONE

        holder.setBackgroundResource(R.id.root, R.drawable.bg_decoration_coupon_three_normal)

        val icon = holder.getView(R.id.couponPrice) as ImageView
        Glide.with(icon).load(vo.greyImgUrl).into(icon)

    }

    /**
     * Highlighted styling with activeColor, the pregress_bg2 bar and the active background; the
     * icon loads lightImgUrl and the date line's visibility is left untouched.
     */
    private fun sectionActive(holder: CouponThreeChildViewHolder, vo: OneDollarGoCouponVo) {
        holder.rightTitle.setTextColor(activeColor)

        holder.progressBar.progressDrawable = holder.progressBar.context.findDrawable(R.drawable.pregress_bg2)

        holder.setBackgroundResource(R.id.root, R.drawable.bg_decoration_coupon_three)

        val icon = holder.getView(R.id.couponPrice) as ImageView
        Glide.with(icon).load(vo.lightImgUrl).into(icon)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Looks up four frequently used views once, when the holder is created.
     */
    class CouponThreeChildViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val rightTitle: TextView = getView(R.id.rightTitle)
        val progressBar: ProgressBar = getView(R.id.progress_bar)
        val progressBarContent: TextView = getView(R.id.progressContent)
        val time: TextView = getView(R.id.time)
    }


    /**
     * Shortens claim counts for the caption: exactly 100000 gives "10w", and anything larger gives
     * "10w+".
     */
    private fun parseCouponNum(num: Int): String {
        val numText = BigDecimal(num)
        val tenThousand = BigDecimal("10000")
        val hundreds = BigDecimal("100000")

        if (numText.compareTo(hundreds) == 0)
            return "10w"
        // BigDecimal.compareTo returns only -1, 0 or 1, so testing for 1 means greater than.
        if (numText.compareTo(hundreds) == 1) {
            return "10w+"
        }

        if (numText.compareTo(tenThousand) == 0 || numText.compareTo(tenThousand) == 1) {
            // Counts from 10000 up to 99999 are divided by 10000 and rounded half-up to two
            // places, for example 12345 becomes "1.23w", 15555 becomes "1.56w" and 10000 becomes
            // "1.00w"; smaller counts are returned as plain digits.
            return "${numText.divide(tenThousand, 2, BigDecimal.ROUND_HALF_UP).toPlainString()}w"
        } else {
            return num.toString()
        }
    }
}
