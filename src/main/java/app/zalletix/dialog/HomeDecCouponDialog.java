/*
 * A dialog that presents one coupon: its amount, its rule text, its validity period and an action
 * button. The button's label and enabled state come from the coupon's issue status and claim
 * counters. The constructor calls bindView, but nothing is drawn until setData supplies a
 * CouponInfoVo; after that, setData and a successful claim both redraw from mCouponInfoVo. The
 * button handler branches on the button's current label, so the labels chosen in bindView and
 * dealButtonStatus also decide whether a tap navigates somewhere or sends a claim request through
 * getCard.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.center.CouponUtil;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.CouponInfoVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.draleria.R;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.me.activity.CouponActivity;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.DateUtils;
import app.draleria.bussinessutils.utils.SpanUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

public class HomeDecCouponDialog extends BaseDialog {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(app.zalletix.R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @BindView(R.id.couponName)
    TextView couponName;
    @BindView(app.zalletix.R.id.freightCoupon)
    TextView freightCoupon;
    @BindView(app.zalletix.R.id.couponTime)
    TextView couponTime;
    @BindView(app.zalletix.R.id.useCouponButton)
    Button useCouponButton;
    @BindView(app.zalletix.R.id.ivClose)
    ImageView ivClose;

    /**
     * Set to true once the user is known to hold the coupon, and passed to dealValidDateTip.
     * Nothing here resets it to false, so it stays true across redraws.
     */
    boolean isCouponCanGoUse = false;

    private CouponInfoVo mCouponInfoVo;
    /**
     * The constructor casts the given Context to Activity, so the dialog must be created with an
     * Activity; the navigation calls use it.
     */
    private Activity context;

    public HomeDecCouponDialog(Context context) {
        super(context);
        this.context = (Activity) context;
        View view = LayoutInflater.from(context).inflate(app.zalletix.R.layout.dialog_home_deccoupon, null);
        ButterKnife.bind(this, view);
        contentView(view).canceledOnTouchOutside(true);

        ivClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                HomeDecCouponDialog.this.dismiss();
            }
        });

        // mCouponInfoVo is still null here, so this call draws nothing; content appears once
        // setData runs.
        bindView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Every time the dialog starts, its window is resized to the full screen width and to
            // the height of its content.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void setData(CouponInfoVo couponInfoVo) {
        mCouponInfoVo = couponInfoVo;
        bindView();
    }

    public void bindView() {
        // Skips all drawing until setData has supplied a coupon.
        if (tvCouponMoney != null && mCouponInfoVo != null) {
            // Type 3 shows a value formatted by CouponUtil from getDiscount. Every other type
            // shows a yen sign followed by the discountMoney price, with a 28sp font size set
            // through SpanUtils right after the sign.
            if (mCouponInfoVo.getType() ==  3 ){
                SpannableString spanMoney = CouponUtil.dealMoneyOfDiscount(mCouponInfoVo.getDiscount());
                tvCouponMoney.setText(spanMoney);
            }else {
                SpanUtils.with(tvCouponMoney)
                        .append("¥")
                        .setFontSize(DisplayUtils.sp2px(28))
                        .append(BusinessUtils.getInstance().getPrice(mCouponInfoVo.getDiscountMoney()))

                        .create();
            }


            // Type 4 hides the rule text and shows freightCoupon instead; other types show a rule
            // built from requiredMoney and discountMoney.
            if (mCouponInfoVo.getType() == 4
                   ) {
                couponName.setVisibility(View.GONE);
                freightCoupon.setVisibility(View.VISIBLE);
            } else {
                couponName.setVisibility(View.VISIBLE);
                freightCoupon.setVisibility(View.GONE);
                couponName.setText(CouponUtil.dealRuleOfDiscount(mCouponInfoVo.getRequiredMoney(), mCouponInfoVo.getDiscountMoney(), false));
            }

            if (mCouponInfoVo.getUseTimeType() == 1) {//固定时间
                String currentTime = DateUtils.formatLong2String(TimeCenter.getRealCurrentTime());
                DateUtils.isDateOneBigger(currentTime, mCouponInfoVo.getValidityEndTime());
                DateUtils.isToday(mCouponInfoVo.getValidityEndTime());
            }

            // Status is checked first. Statuses 0, 2, 3 and 4 set fixed disabled labels, and any
            // other status goes through dealButtonStatus. For statuses 2 and 3, a coupon the user
            // already holds re-enables the button as "去使用".
            if (mCouponInfoVo.getStatus() == 0) {
                tv_title.setText("很抱歉,未开始稍后领取吧");
                useCouponButton.setText("未开始发放");
                useCouponButton.setEnabled(false);
            } else if (mCouponInfoVo.getStatus() == 2 || mCouponInfoVo.getStatus() == 3) {//暂停发放或者结束发放

                if (mCouponInfoVo.getStatus() == 2) {//暂停发放
                    useCouponButton.setText("暂停发放");
                    useCouponButton.setEnabled(false);
                    tv_title.setText("很抱歉，优惠券已暂停发放");
                } else {
                    useCouponButton.setEnabled(false);
                    useCouponButton.setText("结束发放");
                    tv_title.setText("很抱歉，优惠券结束发放");
                }

                if (mCouponInfoVo.getHasReceivedNum() > 0) {//判断是否已领取
                    useCouponButton.setText("去使用");
                    useCouponButton.setEnabled(true);
                    isCouponCanGoUse = true;
                }
            } else if (mCouponInfoVo.getStatus() == 4) {
                useCouponButton.setText("已作废");
                useCouponButton.setEnabled(false);
                tv_title.setText("很抱歉，优惠券已作废");
            } else {
                useCouponButton.setEnabled(true);
                dealButtonStatus();//按正常流程领取
            }


            // The listener is reattached on every bindView and reads the button label at tap time.
            // "去使用" leads to using the coupon, "去查看" opens a coupon list, and any other enabled
            // label, such as "立即领取", sends a claim for this couponNo and the current store id.
            useCouponButton.setOnClickListener(v -> {

                if (useCouponButton.getText().toString().equals("去使用")) {
                    // Type 4 goes to the shop, scope 5 opens that single product's detail page,
                    // and other scopes open a list whose title is built from the coupon's type and
                    // amounts.
                    if (mCouponInfoVo.getType() == 4
                    ) {//免运费到商城
                        UIHelper.startShop(context);
                        dismiss();
                    } else {

                        if (mCouponInfoVo.getCommodityScopeType() == 5) {//单商品
                            ProDetailsActivity.startWithCommodityId(context, mCouponInfoVo.getSingleCommodityId());//进到商品详情

                        } else {
                            String title = CouponUtil.getCouponCommodityPageTitle(mCouponInfoVo.getType(), mCouponInfoVo.getRequiredMoney(), mCouponInfoVo.getDiscountMoney(), mCouponInfoVo.getDiscount());
                            UIHelper.startCouponCanUse(context, mCouponInfoVo.getCouponNo(), title, mCouponInfoVo.getCouponUseType(), mCouponInfoVo.getUseStartTime());
                        }
                        dismiss();
                    }
                } else if (useCouponButton.getText().toString().equals("去查看")) {
                    // couponUseType "2" opens the offline coupon pager and closes the dialog;
                    // other types open CouponActivity and leave the dialog showing.
                    if (mCouponInfoVo.getCouponUseType().equals("2")) {
                        CouponNewActivity.Companion.startMyLineOffCouponPager(context);
                        dismiss();
                    } else {
                        CouponActivity.start(context);
                    }
                } else {//最后按正常流程处理
                    getCard(new DiscountCouponModule(mCouponInfoVo.getCouponNo(), Constants.getStoreId()));
                }

            });


            // Runs after the status branches so that the validity tip uses the value
            // isCouponCanGoUse has after this pass.
            refreshCanUserDate();

        }
    }

    /**
     * 刷新可用时间
     */
    private void refreshCanUserDate() {
        //时间
        String strStartDate = mCouponInfoVo.getUseStartTime() != null ? mCouponInfoVo.getUseStartTime() : mCouponInfoVo.getValidityStartTime();
        // Each end of the range prefers the use time and falls back to the validity time when it
        // is null, independently of the other end.
        String strEndDate = mCouponInfoVo.getUseEndTime() != null ? mCouponInfoVo.getUseEndTime() : mCouponInfoVo.getValidityEndTime();
        // validityStartDay becomes text through string concatenation.
        CouponUtil.dealValidDateTip(couponTime, isCouponCanGoUse, "" + mCouponInfoVo.getValidityStartDay(), strStartDate, strEndDate, true);

    }


    /**
     * 处理按钮状态
     */
    private void dealButtonStatus() {
        //可领取数量
        final int remainNum = mCouponInfoVo.getNum() - mCouponInfoVo.getGetNum();
        // remainNum is the number issued minus the number claimed; num 100 with getNum 100 gives
        // 0, the sold-out branch. A negative remainNum matches neither branch, so the previous
        // label stays and the button is enabled.
        useCouponButton.setEnabled(true);
        if (remainNum == 0) {//已经领完了
            //判断可使用券是否可以去使用
            if (!CouponUtil.checkCouponCanUse(mCouponInfoVo.getUseStartTime())) {//可使用时间未到
                useCouponButton.setEnabled(true);
                useCouponButton.setText("去查看");
                isCouponCanGoUse = true;
            } else {
                // When sold out and usable, a holder gets "去查看" for couponUseType "2" or "去使用"
                // otherwise, and a non-holder sees a disabled "已领完".
                if (mCouponInfoVo.getHasReceivedNum() > 0) {//判断是否已领取
                    if (mCouponInfoVo.getCouponUseType().equals("2")) {//按钮文字

                        useCouponButton.setText("去查看");
                    } else {
                        useCouponButton.setText("去使用");
                    }
                    isCouponCanGoUse = true;
                } else {
                    useCouponButton.setText("已领完");
                    useCouponButton.setEnabled(false);
                }
            }
        } else if (remainNum > 0) {
            // With stock left and repeats allowed, a limitNum of zero picks "立即领取" or "再次领取"
            // depending on whether hasReceivedNum is zero.
            if (mCouponInfoVo.isAllowedRepeat()) {//是否允许重复领取，如果是，那么判断领取数量
                if (mCouponInfoVo.getLimitNum() == 0) {//不限制领取次数
                    if (mCouponInfoVo.getHasReceivedNum() == 0) {
                        useCouponButton.setText("立即领取");
                    } else if (mCouponInfoVo.getHasReceivedNum() > 0) {
                        useCouponButton.setText("再次领取");
                    }

                } else if (mCouponInfoVo.getLimitNum() > 0) {//限定数量
                    // With limitNum 3, holding 3 gives the use or view label and holding 1 or 2
                    // gives "再次领取". Holding 0, or more than 3, falls to "立即领取".
                    if (mCouponInfoVo.getHasReceivedNum() == mCouponInfoVo.getLimitNum()) {//刚要按钮文字 如果是可结算类型，则显示 去查看，否则显示 去使用
                        if (mCouponInfoVo.getCouponUseType().equals("2")) {//按钮文字
                            useCouponButton.setText("去查看");
                        } else {
                            useCouponButton.setText("去使用");
                        }
                        isCouponCanGoUse = true;
                    } else if (mCouponInfoVo.getHasReceivedNum() < mCouponInfoVo.getLimitNum() && mCouponInfoVo.getHasReceivedNum() > 0) {
                        useCouponButton.setText("再次领取");
                    } else {
                        useCouponButton.setText("立即领取");
                    }
                }
            } else {//不允许重复领取，那么判断是否领过了
                // Without repeats, any earlier claim switches to the use or view label; otherwise
                // the user can claim once.
                if (mCouponInfoVo.getHasReceivedNum() > 0) {//刚要按钮文字 如果是可结算类型，则显示 去查看，否则显示 去使用
                    if (mCouponInfoVo.getCouponUseType().equals("2")) {//按钮文字
                        useCouponButton.setText("去查看");
                    } else {
                        useCouponButton.setText("去使用");
                    }
                    isCouponCanGoUse = true;
                } else {

                    useCouponButton.setText("立即领取");
                }
            }
        }
    }


    /**
     * 领券
     */
    private void getCard(DiscountCouponModule discountCouponModule) {
        // On success, updateCouponList copies the server counters into mCouponInfoVo and redraws.
        // The label is then forced to the use or view text, and the validity tip is redrawn with
        // the held-coupon flag. Only onSuccess is overridden here.
        NetFactory.SERVICE_API.getCardVoucher(discountCouponModule)
                .subscribe(new SuccessObserver<DiscountCouponResult>() {
                    @Override
                    public void onSuccess(final DiscountCouponResult result) {
                        updateCouponList(result);
                        isCouponCanGoUse = true;
                        if (mCouponInfoVo.getCouponUseType().equals("2")) {//按钮文字
                            useCouponButton.setText("去查看");
                        } else {
                            useCouponButton.setText("去使用");
                        }
                        refreshCanUserDate();
                    }
                });
    }

    /**
     * A null result skips the toast and the updates. Otherwise the claim counters and the use and
     * validity times are replaced with the server's values before a redraw.
     */
    public void updateCouponList(DiscountCouponResult result) {
        if (result != null) {
            ToastCenter.init().showCenter("领取成功");
            mCouponInfoVo.setGetNum(result.getGetNum());
            mCouponInfoVo.setNum(result.getNum());
            mCouponInfoVo.setAllowedRepeat(result.isAllowedRepeat());
            mCouponInfoVo.setLimitNum(result.getLimitNum());
            mCouponInfoVo.setHasReceivedNum(result.getHasReceivedNum());
            mCouponInfoVo.setUseStartTime(result.getUseStartTime());
            mCouponInfoVo.setUseEndTime(result.getUseEndTime());
            mCouponInfoVo.setValidityDay(result.getValidityDay());
            mCouponInfoVo.setValidityStartDay(Integer.valueOf(result.getValidityStartDay()));
            mCouponInfoVo.setValidityEndTime(result.getValidityEndTime());
            mCouponInfoVo.setValidityStartTime(result.getValidityStartTime());
            // bindView re-evaluates the status and the button state with the new counters and
            // attaches a fresh click listener.
            bindView();

        }
    }


    /**
     * Maps commodity scope codes 0 to 3 to their tip text; there is no entry for scope 5.
     */
    private static final HashMap<Integer, String> commodityScopeTipMap = new HashMap<Integer, String>() {
        {
            put(0, "购买全部商品通用");
            put(1, "指定品牌商品可用");
            put(2, "指定分类商品可用");
            put(3, "购买指定商品可用");
        }
    };
}
