/*
 * Runs the red packet coupon flow inside one dialog. A tap on the animation does nothing until
 * setData has stored a received item. After that, the tap requests the coupon with that item's
 * number and the store id. The request callbacks and the animator listener coordinate through the
 * shared isSuccess and isAnimationEnded flags. A later tap on obtainConstrain routes to the screen
 * that fits the coupon.
 */
package app.zalletix.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.RreceiveBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.SpannableStringUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.util.List;

/**
 * Red packet dialog. An idle animation loops until the packet is tapped. The tap plays a one-shot
 * opening animation while the coupon request runs. The result card appears once the animation has
 * ended and the request has succeeded.
 */
public class RedPacketDialog extends BaseDialog implements Animator.AnimatorListener {
    @BindView(R.id.loadAnim)
    LottieAnimationView animationView;
    @BindView(R.id.obtainConstrain)
    ConstraintLayout obtainConstrain;
    @BindView(R.id.error)
    ConstraintLayout error;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.loadAnimClose)
    ImageView loadAnimClose;
    @BindView(R.id.freightCoupon)
    TextView freightCoupon;
    @BindView(R.id.couponUseTypeValue)
    TextView couponUseTypeValue;

    /**
     * Set when the response's couponUseType is "2". A card tap then opens CouponNewActivity's
     * line-off coupon pager instead of the other routes.
     */
    private boolean isLineOffCoupon = false;
    /**
     * Used only in the loadAnim branch, to drop rapid repeat taps on the packet.
     */
    private FastClickAvoider fastClickAvoider;
    /**
     * The item from setData. Its coupon number feeds the request, and its type and scope fields
     * drive the card's routing.
     */
    private RreceiveBean rreceiveBean;
    /**
     * isSuccess: the request succeeded. isCanUse: CouponUtil.checkCouponCanUse's verdict on the
     * use start time. isOpening: a tap has started the flow; no shown code clears it.
     * isAnimationEnded: the opening animation has finished.
     */
    private boolean isSuccess, isCanUse, isOpening, isAnimationEnded;
    /**
     * Kept for starting activities and loading drawables after construction.
     */
    private Context context;


    public RedPacketDialog(Context context) {
        super(context);
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_red_packet, null);
        ButterKnife.bind(this, v);
        contentView(v).canceledOnTouchOutside(false);
        if (null == fastClickAvoider) {
            fastClickAvoider = new FastClickAvoider();
        }
        animationView.setImageAssetsFolder("openfont");
        // The composition is loaded synchronously from the assets file, with images from the
        // matching folder, before the idle loop starts.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(context, "openfont.json");
        animationView.setComposition(composition);
        // INFINITE keeps the idle animation looping until the tap cancels it.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
    }

    @OnClick({R.id.ivClose, R.id.ivCloseEm, R.id.obtainConstrain, R.id.loadAnim, R.id.loadAnimClose})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.ivCloseEm:
            case R.id.loadAnimClose:
                dismiss();
                break;

            case R.id.loadAnim:
                // Without setData there is no coupon number to request, so the tap is ignored.
                if (rreceiveBean == null) {
                    return;
                }
                // isOpening is set before the request starts and is never cleared. A second tap
                // therefore cannot send another request or restart the animation, even while the
                // first request is still pending.
                if (!isOpening && !fastClickAvoider.isFastClick()) {
                    isOpening = true;
                    //播放拆红包动画并领取优惠券
                    animationView.cancelAnimation();
                    animationView.setImageAssetsFolder("packet");
                    LottieComposition packetComposition = LottieComposition.Factory.fromFileSync(getContext(), "packet.json");
                    animationView.setComposition(packetComposition);
                    // Zero repeats makes the opening animation play once and then end.
                    animationView.setRepeatCount(0);
                    animationView.playAnimation();
                    // The listener is added after cancelAnimation, so cancelling the idle loop
                    // cannot reach onAnimationEnd. Only the opening animation reports to this
                    // dialog.
                    animationView.addAnimatorListener(this);
                    // onAnimationEnd shows the card if isSuccess is already true; otherwise
                    // onSuccess shows it once the opening animation has finished.
                    NetFactory.SERVICE_API.getCardVoucher(new DiscountCouponModule(rreceiveBean.getCouponNo(),
                            Constants.getStoreId())).subscribe(new SuccessObserver<DiscountCouponResult>() {
                        @Override
                        public void onSuccess(DiscountCouponResult result) {
                            // Set even when result is null, so the card can then appear with its
                            // layout's default text.
                            isSuccess = true;
                            error.setVisibility(View.GONE);
                            if (result != null) {
                                // Type 3 takes discount-style formatting from CouponUtil. Every
                                // other type shows discountMoney formatted by BusinessUtils, and
                                // type 4 also reveals the freight label.
                                if (result.getType() == 3) {
                                    tvPrice.setText(CouponUtil.dealMoneyOfDiscount(result.getDiscount(), 60, 32));
                                    tvUnit.setText(CouponUtil.dealRuleOfDiscount(result.getRequiredMoney(), null, true));
                                } else {
                                    if (result.getType() == 4) {
                                        freightCoupon.setVisibility(View.VISIBLE);
                                    }
                                    tvPrice.setText(SpannableStringUtil.getDifferentSizeText(new SpannableStringBuilder("\u00a5"
                                            + BusinessUtils.getInstance().getPrice(result.getDiscountMoney())), 40, 0, 1));
                                    tvUnit.setText("\u6ee1" + result.getRequiredMoney() + "\u5143\u53ef\u7528");
                                }
                                // isCanUse looks only at the use start time. The dates shown fall
                                // back to the validity range when the use fields are null. For
                                // example, a null useStartTime with a set validityStartTime shows
                                // the validity start date.
                                isCanUse = CouponUtil.checkCouponCanUse(result.getUseStartTime());
                                String startTime = result.getUseStartTime() != null ? result.getUseStartTime()
                                        : result.getValidityStartTime();
                                String endTime = result.getUseEndTime() != null ? result.getUseEndTime()
                                        : result.getValidityEndTime();
                                CouponUtil.dealValidDateTip(tvEndTime, isCanUse, result.getValidityStartDay(),
                                        startTime, endTime, true);
                                // couponUseType must be non-null here, since equals is called on
                                // it. The value "2" switches the card background and the later
                                // routing.
                                if (result.getCouponUseType().equals("2")) {
                                    isLineOffCoupon = true;
                                    couponUseTypeValue.setVisibility(View.VISIBLE);
                                    content.setBackground(CommonExtKt.findDrawable(context, R.drawable.bg_redpacket_home2));
                                }
                            }
                            // Passing null works because onAnimationEnd never reads its argument.
                            if (isAnimationEnded) {
                                onAnimationEnd(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure the animation and card area are hidden and the error view
                            // is shown. isOpening stays true and the packet is gone, so no retry
                            // happens from this dialog.
                            isSuccess = false;
                            error.setVisibility(View.VISIBLE);
                            obtainConstrain.setVisibility(View.GONE);
                            animationView.cancelAnimation();
                            animationView.setVisibility(View.GONE);
                        }
                    });
                }
                break;

            case R.id.obtainConstrain:
                // Before a successful request, a tap on the card only dismisses.
                if (isSuccess) {
                    if (isLineOffCoupon) {
                        CouponNewActivity.Companion.startMyLineOffCouponPager(context);
                        // Returning here skips the dismiss below, so this route leaves the dialog
                        // open.
                        return;
                    } else {
                        // Routing reads the setData item, not the request result. Type 4 opens the
                        // shop. Scope type 5 opens the single commodity's details, or only closes
                        // when its id is empty. Anything else opens the usable-goods list, titled
                        // from the coupon's amounts.
                        if (isCanUse) {
                            int commodityScopeType = rreceiveBean.getCommodityScopeType();
                            if (rreceiveBean.getType() == 4) {
                                UIHelper.startShop(context);
                            } else if (commodityScopeType == 5) {
                                if (StringUtils.isEmpty(rreceiveBean.getSingleCommodityId())) {
                                    dismiss();
                                } else {
                                    ProDetailsActivity.startWithCommodityId(context, rreceiveBean.getSingleCommodityId());
                                }
                            } else {
                                //跳转商品列表页
                                String commodityPageTitle = CouponUtil.getCouponCommodityPageTitle(rreceiveBean.getType(), rreceiveBean.getRequiredMoney(),
                                        rreceiveBean.getDiscountMoney(), rreceiveBean.getDiscount());
                                UIHelper.startCouponCanUse(context, rreceiveBean.getCouponNo(),
                                        commodityPageTitle, rreceiveBean.getCouponUseType(), rreceiveBean.getUseStartTime());
                            }
                        } else {//未到使用时间
                            CouponActivity.start(context);
                        }
                    }
                }

                // Every other path, including a tap before success, closes the dialog after
                // routing.
                dismiss();
                break;
        }
    }


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Recorded even when the request has not succeeded, so a later onSuccess knows to call
        // back into this method.
        isAnimationEnded = true;
        if (isSuccess) {
            // The card replaces the animation. The animation view becomes INVISIBLE and so keeps
            // its layout space, the loading close button is removed, and the card scales up from
            // zero about its centre over 300 ms.
            animationView.cancelAnimation();
            obtainConstrain.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.INVISIBLE);
            loadAnimClose.setVisibility(View.GONE);
            obtainConstrain.clearAnimation();
            Animation scaleAnimation = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            scaleAnimation.setRepeatCount(0);
            obtainConstrain.startAnimation(scaleAnimation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    public void setData(List<RreceiveBean> result) {
        // A null or empty list keeps any earlier item, and only the first element is stored.
        if (ListUtils.isEmpty(result))
            return;
        rreceiveBean = result.get(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
