/*
 * Shows the result of a red-envelope draw as a card flip. The constructors inflate the item layout
 * and bind its views through ButterKnife. The three entry points, no, error and yes, return at
 * once when isAnim is set. Otherwise they start a flip that rotates front in and back out, then
 * call dealViewShow, which shows either the coupon details or the single otherTip message. A
 * caller's callback gets onNext(true) when the flip ends. The static deal methods write coupon
 * fields onto any TextView, so other screens can reuse them.
 */
package app.zalletix.view.customeview;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.center.CouponUtil;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.draleria.R;
import app.zalletix.zpage.decoration.help.TimerHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RedEnvelopeItemView extends ConstraintLayout {
    @BindView(app.zalletix.R.id.front)
    ConstraintLayout front;

    @BindView(app.zalletix.R.id.typeValue)
    TextView typeValue;
    @BindView(app.zalletix.R.id.money)
    TextView money;
    @BindView(app.zalletix.R.id.rule)
    TextView rule;
    @BindView(app.zalletix.R.id.time)
    TextView time;

    @BindView(app.zalletix.R.id.otherTip)
    TextView otherTip;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tip)
    TextView tipTextView;

    @BindView(app.zalletix.R.id.freightCoupon)
    TextView freightCoupon;

    /**
     * Assigned only true in this class, by no() straight away or by flipAnim after starting, so
     * once set every later reveal call on this view is ignored.
     */
    private boolean isAnim = false;//动画专用

    public RedEnvelopeItemView(Context context) {
        super(context);
        init();
    }

    public RedEnvelopeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedEnvelopeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates with this view as parent, then binds; the bound fields stay null until
     * ButterKnife.bind returns.
     */
    private void init() {
        inflate(getContext(), app.zalletix.R.layout.view_red_envelope_item, this);
        ButterKnife.bind(this);
    }

    /**
     * 未抽中红包的处理逻辑
     */
    public void no() {
        // isAnim is set here, before the delayed flip runs 300 ms later.
        if (isAnim) return;
        isAnim = true;
        // Runs on the UI thread 300 ms later; the earlier isAnim assignment already blocks calls
        // made during the wait.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // No callback here, so nothing is told when this flip finishes.
                flipAnim(null);
                if (otherTip != null)
                    otherTip.setTextSize(18);
                dealViewShow(false, null, "谢谢参与");
            }
        }, 300);
    }


    /**
     * 抽红包失败的处理逻辑
     */
    public void error(BaseObserver<Boolean> callback) {
        if (isAnim) return;
        // The flip is started before the texts change, so the new content is set while the
        // rotation plays.
        flipAnim(callback);
        if (otherTip != null)
            otherTip.setTextSize(10);
        dealViewShow(false, null, "抱歉，红包走丢了\n到购物车领取哦~");
    }

    /**
     * 抽到红包的处理逻辑
     */
    public void yes(DiscountCouponResult result, BaseObserver<Boolean> callback) {
        if (isAnim) return;
        flipAnim(callback);
        dealViewShow(true, result, "");
    }

    private void flipAnim(BaseObserver<Boolean> callback) {
        // Below API 11 no flip runs, the callback is never called and isAnim stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Animator left2right = AnimatorInflater.loadAnimator(getContext(), app.zalletix.R.anim.rotate_in_anim);
            left2right.setTarget(front);
            Animator right2left = AnimatorInflater.loadAnimator(getContext(), app.zalletix.R.anim.rotate_out_anim);
            right2left.setTarget(back);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Fires only on normal end; onAnimationCancel passes nothing on.
                    if (callback != null) callback.onNext(true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // Both halves run at once, so front rotates in while back rotates out.
            animatorSet.playTogether(left2right, right2left);
            animatorSet.start();
            isAnim = true;
        }
    }

    private void dealViewShow(boolean isYes, DiscountCouponResult result, String otherTipStr) {
        // Detail views follow isYes, while otherTip takes the opposite visibility below.
        int show = isYes ? VISIBLE : GONE;
        // money
        if (money != null) {
            money.setVisibility(show);
            if (result != null) {
                // Type 3 goes through CouponUtil with sizes 28 and 16; every other type uses
                // dealMoney with 16 for the symbol, 28 for the integer part and 20 for the
                // decimals.
                if (result.getType() == 3) {//折扣券
                    money.setText(CouponUtil.dealMoneyOfDiscount(result.getDiscount(), 28, 16));
                } else {
                    dealMoney(money, result, 16, 28, 20);
                }
            }
        }
        // rule
        if (rule != null) {
            rule.setVisibility(show);
            if (result != null)
                dealRule(rule, result);
        }
        // time
        if (time != null) {
            time.setVisibility(show);
            if (result != null)
                dealTime(time, result);
        }
        // tip
        if (tipTextView != null) {
            tipTextView.setVisibility(show);
            if (result != null)
                dealTip(tipTextView, result);
        }
        // otherTip
        if (otherTip != null) {
            otherTip.setVisibility(isYes ? GONE : VISIBLE);
            otherTip.setText(otherTipStr);
        }
        //freightCoupon
        if (result !=null && result.getType() == 4) {//4是免邮券
            if (isYes) {
                freightCoupon.setVisibility(VISIBLE);
                if (rule != null)
                    rule.setVisibility(GONE);
            }
        }
    }

    /**
     * 格式化money显示，并设置相应字体大小（货币符号、整数部分、小数部分）
     */
    public static void dealMoney(TextView money, DiscountCouponResult result, int... sizes) {
        // For a discount of 12.5 the text is "¥12.5" and index is 3, so spans cover 0–1, 1–3 and
        // 3–5 (".5"). For 20 there is no point, so index becomes 3 and only the first two sizes
        // are used. The sizes are in dp because the span flag is true.
        String moneyStr = "¥" + result.getDiscountMoney();
        int index = moneyStr.indexOf(".");
        if (index == -1) {
            index = moneyStr.length();
        }
        SpannableString spannableString = new SpannableString(moneyStr);
        spannableString.setSpan(new AbsoluteSizeSpan(sizes[0], true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both branches size the integer part the same way; only a decimal part adds the third
        // span.
        if (index == moneyStr.length()) {//无小数，整数的钱
            spannableString.setSpan(new AbsoluteSizeSpan(sizes[1], true), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new AbsoluteSizeSpan(sizes[1], true), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(sizes[2], true), index, moneyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        money.setText(spannableString);
    }

    public static void dealRule(TextView rule, DiscountCouponResult result) {
        // Type 3 gets its rule text from CouponUtil; every other type shows the required amount.
        if (result.getType() == 3) {//折扣券
            rule.setText(CouponUtil.dealRuleOfDiscount(result.getRequiredMoney(), null, true));
        } else {
            rule.setText("满" + result.getRequiredMoney() + "元可用");
        }
    }

    public static void dealTime(TextView time, DiscountCouponResult result) {
        String curTime = TimerHelper.getInstance().getYmd(result.getUseEndTime());
        // Each hyphen of a "YYYY-MM-DD" string turns into %s and one %s is added at the end, so
        // the three parts are followed by the year, month and day characters. This needs exactly
        // two hyphens: with more, format runs out of arguments and throws.
        String formatDate = String.format(curTime.replaceAll("-", "%s") + "%s", "年", "月", "日");
        time.setText(formatDate + "过期");
    }

    /**
     * Uses the use start and end times and falls back to the validity times when they are null,
     * then lets CouponUtil write the tip text.
     */
    public static void dealTip(TextView tipView, DiscountCouponResult result) {
        //获取 开始时间
        String startTime = result.getUseStartTime() != null ? result.getUseStartTime() : result.getValidityStartTime();
        //获取 结束时间
        String endTime = result.getUseEndTime() != null ? result.getUseEndTime() : result.getValidityEndTime();
        //处理 文案显示
        CouponUtil.dealValidDateTip(tipView, true, result.getValidityStartDay(), startTime, endTime,true);
    }
}
