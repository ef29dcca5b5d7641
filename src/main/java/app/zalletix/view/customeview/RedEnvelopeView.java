/*
 * Shows a pick-one red-envelope popup: show() starts three envelope items pulsing, a tap on one
 * requests the coupon set by bindData, and the outcome marks the tapped item as won or failed
 * while the other two get no(). On success, after a pause the content fades out and the coupon
 * card grows from the tapped item's bounds to full size, then a glow and a pulsing use/see button
 * appear. Every animator started after show() is recorded in animAllList so that clear() can
 * cancel it, and dismiss() hands control back through the observer given to setDismissObserver.
 * show() also creates the animator lists; before it runs, animators are not recorded and clear()
 * cancels nothing.
 */
package app.zalletix.view.customeview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.entity.resulte.RreceiveBean;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.FastClickAvoider;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RedEnvelopeView extends ConstraintLayout implements View.OnClickListener {

    @BindView(R.id.first)
    RedEnvelopeItemView first;
    @BindView(R.id.center)
    RedEnvelopeItemView center;
    @BindView(R.id.last)
    RedEnvelopeItemView last;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.couponLayout)
    LinearLayout couponLayout;
    @BindView(R.id.use)
    ImageView use;
    @BindView(R.id.light)
    ProgressBar light;
    @BindView(R.id.title)
    ImageView title;//头部标题
    @BindView(R.id.typeValue)
    TextView typeValue;//消费券

    @BindView(R.id.m)
    TextView money;//面值
    @BindView(R.id.r)
    TextView rule;//规则
    @BindView(R.id.t)
    TextView time;//时间
    @BindView(R.id.tip)
    TextView tip;//tip
    @BindView(R.id.freightCoupon)
    TextView freightCoupon;//运费券

    /**
     * Set by bindData; when it is null, a tap shows the failure state without any request and the
     * use button does not navigate.
     */
    private RreceiveBean receiveBean;//领券活动中相应的券对象

    /**
     * Holds only the three envelope pulse sets so that stopAnim can halt them once a tap is
     * handled; animAllList holds those plus every later animator, for clear().
     */
    private List<AnimatorSet> animStartList;//需要结束的动画
    private List<Animator> animAllList;
    private final static int SEE = 0;
    private final static int USE = 1;
    /**
     * Starts as USE; startBtUseAnim switches it to SEE when CouponUtil.checkCouponCanUse rejects
     * the coupon's use start time, and the use button's click reads it.
     */
    private int couponStatus = USE;//券状态
    /**
     * Maps each envelope's view id to its item so that dealCouponShow can tell the tapped one from
     * the rest by the clicked id.
     */
    private SparseArray<RedEnvelopeItemView> sparseArray;
    private FastClickAvoider fastClickAvoider;

    /**
     * Created on the first request and reused for later ones.
     */
    private CommodityRequest commodityRequest;
    private BaseObserver observer;

    public RedEnvelopeView(Context context) {
        super(context);
        init();
    }

    public RedEnvelopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedEnvelopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout into this view and binds the annotated fields; every later step here
        // reads those fields, so this must come first.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_red_envelope, this));
        // Underlines the whole text of the ok link by spanning from 0 to its length.
        SpannableString spannableString = new SpannableString(ok.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, ok.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ok.setText(spannableString);

        sparseArray = new SparseArray<>(3);
        sparseArray.put(R.id.first, first);
        sparseArray.put(R.id.center, center);
        sparseArray.put(R.id.last, last);

        first.setOnClickListener(this);
        center.setOnClickListener(this);
        last.setOnClickListener(this);
        ok.setOnClickListener(this);
        use.setOnClickListener(this);

        // getCardVoucher uses this to drop a tap that isFastClick reports as too soon after the
        // last; 800 is the interval passed to it.
        fastClickAvoider = new FastClickAvoider(800);
    }

    public void show() {
        title.setImageResource(R.drawable.img_title_normal);

        // New lists are made on each call, so animators from an earlier show are no longer tracked
        // by clear or stopAnim.
        animStartList = new ArrayList<>(3);
        animAllList = new ArrayList<>();

        // The outer items go from 0.95 to 1 while the center goes from 1 to 0.95, so the middle
        // envelope pulses opposite to its neighbours.
        startAnim(first, 0.95f, 1f);
        startAnim(center, 1f, 0.95f);
        startAnim(last, 0.95f, 1f);
    }

    /**
     * 清除动画
     */
    public void clear() {
        // Cancels every recorded animator, including the pulses and the grow animation; the list
        // itself is kept.
        if (animAllList != null) {
            for (Animator animator : animAllList) {
                animator.cancel();
            }
        }
    }

    public void dismiss() {
        // Does nothing when no observer was set through setDismissObserver.
        if (observer != null)
            observer.onComplete();
    }

    /**
     * 开始动画
     */
    private void startAnim(Object tag, float... values) {
        // Below API 11 no animator is made, so the envelopes stay still and nothing is recorded.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ObjectAnimator animator_1 = ObjectAnimator.ofFloat(tag, "scaleX", values);
            // INFINITE with REVERSE makes each scale swing back and forth until cancelled, with
            // one 500 ms leg each way.
            animator_1.setRepeatCount(ValueAnimator.INFINITE);
            animator_1.setRepeatMode(ValueAnimator.REVERSE);
            ObjectAnimator animator_2 = ObjectAnimator.ofFloat(tag, "scaleY", values);
            animator_2.setRepeatCount(ValueAnimator.INFINITE);
            animator_2.setRepeatMode(ValueAnimator.REVERSE);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_1, animator_2);
            animatorSet.setDuration(500);
            animatorSet.start();

            // Recorded twice: in animStartList for stopAnim after a tap, and in animAllList for
            // clear.
            animStartList.add(animatorSet);
            addAnim(animatorSet);
        }
    }

    /**
     * 停止动画
     */
    private void stopAnim() {
        if (animStartList != null) {
            for (AnimatorSet set : animStartList) {
                set.cancel();
            }
        }
    }

    /**
     * 显示光芒
     */
    private void startLightAnim() {
        if (light == null)
            return;
        light.setVisibility(VISIBLE);
    }

    /**
     * 开始立即使用/查看动画
     */
    private void startBtUseAnim(DiscountCouponResult result) {
        if (use == null)
            return;
        use.setVisibility(VISIBLE);

        // A coupon that can't be used yet gets the see button, which opens the coupon list instead
        // of jumping to goods.
        if (!CouponUtil.checkCouponCanUse(result.getUseStartTime())) {
            couponStatus = SEE;
            use.setImageResource(R.drawable.img_button_see);
        } else {
            couponStatus = USE;
            use.setImageResource(R.drawable.img_button_use);
        }

        // The same endless pulse as the envelopes, but from 1 to 0.95 over 700 ms legs; it is
        // recorded only in animAllList, so stopAnim leaves it running.
        ObjectAnimator animator_1 = ObjectAnimator.ofFloat(use, "scaleX", 1f, 0.95f);
        animator_1.setRepeatCount(ValueAnimator.INFINITE);
        animator_1.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator animator_2 = ObjectAnimator.ofFloat(use, "scaleY", 1f, 0.95f);
        animator_2.setRepeatCount(ValueAnimator.INFINITE);
        animator_2.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator_1, animator_2);
        animatorSet.setDuration(700);
        animatorSet.start();

        addAnim(animatorSet);
    }

    /**
     * 淡出content
     */
    private void startContentAnim() {
        if (content == null)
            return;
        // Fades content from opaque to fully transparent over 500 ms; its visibility is left
        // unchanged.
        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "alpha", 1, 0);
        animator.setDuration(500);
        animator.start();
        addAnim(animator);
    }

    private void addAnim(Animator animator) {
        // Before show() the list is null, so animators started then are not recorded.
        if (animAllList != null && animator != null)
            animAllList.add(animator);
    }

    public void bindData(RreceiveBean bean) {
        receiveBean = bean;
    }

    @Override
    public void onClick(View v) {
        // An envelope tap requests the coupon and ok closes the view; the use button navigates by
        // couponStatus and then closes in every case.
        switch (v.getId()) {
            case R.id.use:
                if (couponStatus == SEE) {
                    CouponActivity.start(getContext());
                } else if (couponStatus == USE) {
                    if (receiveBean != null)
                        jump();
                }
                // Closes even when nothing was opened, such as USE with no bound bean.
                dismiss();
                break;
            case R.id.ok:
                dismiss();
                break;
            case R.id.first:
            case R.id.center:
            case R.id.last:
                getCardVoucher(v);
                break;
        }
    }

    private void jump() {
        // Navigation follows the bound activity coupon, not the result that the request returned.
        int commodityType = receiveBean.getCommodityScopeType();
        Context context = getContext();
        // Type 4 is checked before the scope, so a freight coupon opens the shop whatever its
        // scope.
        if (receiveBean.getType() == 4) {//运费券
            UIHelper.startShop(context);
        } else if (commodityType == 5) {//单件
            // With an empty single-item id nothing opens, though onClick still dismisses.
            if (!StringUtils.isEmpty(receiveBean.getSingleCommodityId()))
                ProDetailsActivity.startWithCommodityId(context, receiveBean.getSingleCommodityId());
        } else {
            // Any other scope opens the list of goods this coupon applies to, with a title built
            // from its type and amounts.
            String title = CouponUtil.getCouponCommodityPageTitle(
                    receiveBean.getType(),
                    receiveBean.getRequiredMoney(),
                    receiveBean.getDiscountMoney(),
                    receiveBean.getDiscount()
            );
            //可使用商品列表
            UIHelper.startCouponCanUse(
                    context,
                    receiveBean.getCouponNo(),
                    title,
                    receiveBean.getCouponUseType(),
                    receiveBean.getUseStartTime()
            );
        }
    }

    /**
     * 获取卡券
     */
    public void getCardVoucher(View v) {
        // A repeat tap that comes too quickly is dropped before any state changes.
        if (fastClickAvoider != null && fastClickAvoider.isFastClick()) {
            return;
        }

        // With no bound coupon, the tapped envelope goes straight to the failure state.
        if (receiveBean == null) {
            dealCouponShow(v.getId(), null);
            return;
        }

        if (commodityRequest == null)
            commodityRequest = new CommodityRequest();

        // Requests the coupon by its number for the current store; the card text is filled before
        // dealCouponShow, so it is ready when the card grows into view.
        commodityRequest.getCardVoucher(new DiscountCouponModule(receiveBean.getCouponNo(), Constants.getStoreId()),
                new BaseObserver<DiscountCouponResult>() {
                    @Override
                    public void onNext(DiscountCouponResult result) {
                        super.onNext(result);
                        if (result != null) {

                            // Type 3 shows a discount rate with its threshold rule; other types
                            // show a money value, and type 4 swaps the rule line for the freight
                            // label.
                            if (result.getType() == 3) {//折扣券
                                rule.setText(CouponUtil.dealRuleOfDiscount(result.getRequiredMoney(), null, true));
                                money.setText(CouponUtil.dealMoneyOfDiscount(result.getDiscount(), 67, 38));
                            } else {
                                RedEnvelopeItemView.dealMoney(money, result, 38, 67, 48);
                                if (result.getType() == 4){
                                    rule.setVisibility(GONE);
                                    freightCoupon.setVisibility(VISIBLE);
                                }else
                                    RedEnvelopeItemView.dealRule(rule, result);
                            }

                            // typeValue is only made visible here, and only for use type "2".
                            if (result.getCouponUseType().equals("2"))
                                typeValue.setVisibility(VISIBLE);

                            RedEnvelopeItemView.dealTime(time, result);
                            RedEnvelopeItemView.dealTip(tip, result);

                            // v is captured from the tap, so the result is matched to the envelope
                            // that was tapped even though it arrives later.
                            dealCouponShow(v.getId(), result);
                        } else {
                            dealCouponShow(v.getId(), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows the same failure state as a null result.
                        dealCouponShow(v.getId(), null);
                    }
                }
        );
    }

    /**
     * 处理被点击后的效果
     */
    private void dealCouponShow(int id, DiscountCouponResult result) {

        // Stops the envelope pulses first so that no item keeps scaling while it changes state.
        stopAnim();

        if (sparseArray == null) {
            return;
        }

        boolean haveYes = false;

        for (int ii = 0; ii < sparseArray.size(); ii++) {
            int key = sparseArray.keyAt(ii);
            RedEnvelopeItemView itemView = sparseArray.get(key);

            // Only the tapped item gets yes (with a result) or error (without); each other item
            // gets no().
            if (key == id) {
                if (result != null) {
                    itemView.yes(result, new BaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            // The title switches to success, or on error to fail with the ok link
                            // shown, only when the item's observer reports true.
                            if (aBoolean)
                                title.setImageResource(R.drawable.img_title_success);
                        }
                    });
                    haveYes = true;
                } else {
                    itemView.error(new BaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            super.onNext(aBoolean);
                            if (aBoolean) {
                                title.setImageResource(R.drawable.img_title_fail);
                                ok.setVisibility(VISIBLE);
                            }
                        }
                    });
                }
            } else {
                itemView.no();
            }
        }

        // Only a success leads on: after 1200 ms the content fades and the card grows from the
        // tapped item.
        if (haveYes)
            postDelayed(() -> {
                startContentAnim();

                dealSmallToBigAnim(sparseArray.get(id), result);
            }, 1200);
    }

    /**
     * 从某个小的view 变到另一个大的view
     */
    private void dealSmallToBigAnim(View childView, DiscountCouponResult result) {
        // Reads live sizes and positions, so the layout must already be measured; a couponLayout
        // width or height of 0 makes the BigDecimal divide throw ArithmeticException.
        int childViewWidth = childView.getWidth();
        int childViewHeight = childView.getHeight();
        int parentWidth = couponLayout.getWidth();
        int parentHeight = couponLayout.getHeight();
        int childViewLeft = childView.getLeft();
        int parentLeft = couponLayout.getLeft();
        int distance = Decoration.getDistance(R.dimen.dp_23);

        BigDecimal separateX = new BigDecimal(childViewWidth);
        BigDecimal separateY = new BigDecimal(childViewHeight);
        // The start scale is the item-to-card size ratio, rounded half-down to two places; a 200
        // px wide item on a 600 px card starts at 0.33.
        float scaleX = separateX.divide(new BigDecimal(parentWidth), 2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        float scaleY = separateY.divide(new BigDecimal(parentHeight), 2, BigDecimal.ROUND_HALF_DOWN).floatValue();
        couponLayout.setAlpha(1f);
        // Scaling pivots on the card centre by default, so the start offsets move the shrunken
        // card onto the item: a 400 px tall card over a 200 px item starts 100 px up.
        int translationYSeparate = (parentHeight - childViewHeight) / 2;

        ObjectAnimator pscaleX = ObjectAnimator.ofFloat(couponLayout, "scaleX", scaleX, 1f);
        ObjectAnimator pscaleY = ObjectAnimator.ofFloat(couponLayout, "scaleY", scaleY, 1f);
        ObjectAnimator ptranslationY = ObjectAnimator.ofFloat(couponLayout, "translationY", translationYSeparate * -1f, 0f);
        // The X start is the item's left plus the distance offset, minus the card's left, minus
        // the edge lost to shrinking; with left 400, offset 30, card left 40, width 600 and scale
        // 0.33 it is 400 + 30 - 40 - 201 = 189.
        ObjectAnimator ptranslationX = ObjectAnimator.ofFloat(couponLayout, "translationX", (float) childViewLeft + distance - (float) parentLeft - (float) parentWidth * (1 - scaleX) / 2f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ptranslationX, ptranslationY, pscaleX, pscaleY);
        animatorSet.setDuration(850);
        // The glow and the use button appear only when the grow animation ends; onAnimationEnd
        // also runs after a cancel, such as one from clear().
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startLightAnim();
                startBtUseAnim(result);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();

        addAnim(animatorSet);
    }

    /**
     * This observer receives onComplete from dismiss().
     */
    public void setDismissObserver(BaseObserver observer) {
        this.observer = observer;
    }
}
