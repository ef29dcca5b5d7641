/*
 * Renders the single header item of a boost (friend-assist) coupon detail page inside a vlayout
 * DelegateAdapter. setData stores the list bean, wraps it in a SupportActiveCouponProxy and
 * triggers a rebind. onBindViewHolder then takes one of two branches: no boost record yet, which
 * reads the promotion summary of type 12, or an existing boost, which is split by boost status 1
 * (in progress), 2 (succeeded) and 4 (failed). Each branch sets the title, the main button text
 * and its clicks, the countdown and the row of helper avatars. Clicks go to the host through
 * OnBtnClickListener, and promotionId, written during binding, is read later by the rule icon's
 * click.
 */
package app.zalletix.zpage.zhuli.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.BoostCouponEntity;
import app.zalletix.entity.CouponBtnStatusEnum;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.view.controls.CountDownTimeView;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.zhuli.SupportActiveCouponProxy;
import app.zalletix.zpage.zhuli.activity.SupportCouponActivity;
import app.zalletix.zpage.zhuli.activity.SupportRuleActivity;
import app.zalletix.zpage.zhuli.widget.Layout_User;
import app.zalletix.zpage.zhuli.widget.SupportInfoDialog;
import app.draleria.bussinessutils.utils.DateUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.buried.point.BPSDK;

import java.util.List;

/**
 * Always exposes exactly one item, laid out by a SingleLayoutHelper, so the whole header is one
 * bind of one CouponViewHolder.
 */
public class SupportCouponDetailHeaderAdapter extends DelegateAdapter.Adapter<SupportCouponDetailHeaderAdapter.CouponViewHolder> {

    /**
     * Used to create avatar views, read resources and start activities; more() casts it to
     * SupportCouponActivity to show the friend-list dialog, so the adapter must be built with that
     * activity for that click to work.
     */
    private Context mContext;
    /**
     * May stay null; every call site checks it at click time, so it can be set before or after
     * setData.
     */
    private OnBtnClickListener mlistener;


    public SupportCouponDetailHeaderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stays null until setData, and binding draws nothing while it is null.
     */
    private CategoryCommoditiesResult.ListBean detailBean;
    /**
     * Rebuilt on each setData; the launch-boost click in dealActiveStarted uses it to compute the
     * deadline tip and show the confirmation dialog.
     */
    private SupportActiveCouponProxy proxy;
    /**
     * Written during binding and read only when the rule icon is tapped, so the rule page gets the
     * id from the most recent bind, or 0 if no bind reached the assignment.
     */
    private int promotionId;

    /**
     * Each call builds a fresh proxy over the new bean and then calls notifyDataSetChanged, so the
     * header is redrawn from scratch with the new data.
     */
    public void setData(CategoryCommoditiesResult.ListBean bean) {
        this.detailBean = bean;

        proxy = new SupportActiveCouponProxy()
                .with(mContext)
                .loadData(detailBean);
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        return new CouponViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_support_coupon_detail, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        // No data yet: the item stays as inflated and the rule icon gets no listener.
        if (detailBean == null) return;
        // The holder can be rebound after setData, so the avatar row and the failure text are
        // reset first; the other views are not reset here.
        holder.ll_user_container.removeAllViews();
        holder.tv_fail_reason.setVisibility(View.GONE);

        // The coupon entity and its status DTO are dereferenced below in both branches without
        // null checks, so the bean is expected to carry them.
        BoostCouponEntity boostCouponEntity = detailBean.getBoostCouponEntity();

        //创建活动，此字段无值
        CategoryCommoditiesResult.ListBean.PromotionBoostInfo promotionBoostInfo = detailBean.getPromotionBoostInfo();

        // The summary list is iterated without a null check in the branch below, so it must be
        // non-null when no boost record exists.
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = detailBean.getPromotionSummaryInfos();
        // A missing boost record or missing PromotionBoost means the user has not started a boost
        // yet; anything else goes to the existing-boost branch.
        if (promotionBoostInfo == null || promotionBoostInfo.getPromotionBoost() == null) {
            //活动没有创建过
            CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean infosBean = null;
            // Keeps the last summary of type 12, so with two such entries the later one supplies
            // both promotionId and the data shown.
            for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean summaryInfosBean : promotionSummaryInfos) {
                if (summaryInfosBean.getPromotionType() == 12) {
                    promotionId = summaryInfosBean.getPromotionId();
                    infosBean = summaryInfosBean;
                }
            }
            // Without a type-12 summary there is nothing to draw; returning here also skips
            // dealRule, so the rule icon keeps whatever listener it had.
            if (infosBean == null) return;

            // Boost user type 1 marks a boost that only new users can help, which is why the
            // new-user tip becomes visible.
            boolean isNewGuy = infosBean.getBoostInfo().getBoostUserType() == 1;
            holder.tv_title_header.setText(infosBean.getLabel());
            // No boost is running yet, so the countdown and its caption are hidden.
            holder.down_time_view.setVisibility(View.GONE);
            holder.tv_count_down_tip.setVisibility(View.GONE);
            if (isNewGuy) holder.tv_newer_tip.setVisibility(View.VISIBLE);

            // Passes the summary's end time as the limit time, so the launch click can warn when
            // the activity ends before a full boost duration.
            dealActiveStarted(infosBean.getBoostInfo().getBoostDuration(), infosBean.getEndTime(), boostCouponEntity.getCouponStatusDto().getStatus(), holder);

            //空白状态，最多显示3个
            int ssize = Math.min(infosBean.getBoostInfo().getBoostNeedPeopleNum(), 3);
            for (int i = 0; i < ssize; i++) {
                Layout_User layoutUser = new Layout_User(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutUser.setLayoutParams(params);
                // When more than three helpers are needed the middle slot collapses the rest; for
                // 5 needed it shows a count of 5 - 2 = 3 friends between the two outer
                // placeholders.
                if (i == 1 && infosBean.getBoostInfo().getBoostNeedPeopleNum() > 3) {
                    layoutUser.showCentreMore(null, null, "中间" + (infosBean.getBoostInfo().getBoostNeedPeopleNum() - 2) + "个好友");
                } else {
                    layoutUser.bindData(null, "待邀请", false);
                }

                holder.ll_user_container.addView(layoutUser);
            }
        } else {
            //活动创建过，分为进行中、助力成功和助力失败
            promotionId = promotionBoostInfo.getPromotionBoost().getPromotionId();

            int remainBoostNum = promotionBoostInfo.getPromotionBoost().getRemainBoostNum();
            int boostDuration = promotionBoostInfo.getPromotionBoost().getBoostDuration();
            String limitTime = promotionBoostInfo.getPromotionBoost().getLimitTime();
            boolean isNewGuy = promotionBoostInfo.getPromotionBoost().getBoostUserType() == 1;
            // The title counts the helpers still required; e.g. remainBoostNum 2 yields the need-2
            // text, worded for new users when isNewGuy.
            String title = (isNewGuy ? "需" + remainBoostNum + "位新人助力" : "需" + remainBoostNum + "人助力");
            holder.tv_title_header.setText(title);

            holder.down_time_view.setVisibility(View.GONE);
            holder.tv_count_down_tip.setVisibility(View.GONE);
            if (isNewGuy) {
                holder.tv_newer_tip.setVisibility(View.VISIBLE);
            }

            // An empty boost number means the record exists but no boost was launched, so the
            // button behaves as in the not-created branch, using the record's duration and limit
            // time.
            if (TextUtils.isEmpty(promotionBoostInfo.getPromotionBoost().getPromotionBoostNo())) {
                dealActiveStarted(boostDuration, limitTime, boostCouponEntity.getCouponStatusDto().getStatus(), holder);

            } else {
                // Read once per bind; the click lambdas below capture this value, so they act on
                // the status from the last bind, not a live one.
                int couponStatus = boostCouponEntity.getCouponStatusDto().getStatus();
                switch (promotionBoostInfo.getPromotionBoost().getStatus()) {
                    case 1:
                        holder.btnInvite.setText("邀请好友");
                        // Once at least one person has helped, the wording switches from needing N
                        // helpers to still being N short.
                        if (promotionBoostInfo.getPromotionBoost().getAlreadyBoostNum() > 0) {
                            title = (isNewGuy ? "还差" + remainBoostNum + "位新人助力" : "还差" + remainBoostNum + "人助力");
                        }
                        holder.tv_title_header.setText(title);

                        if (isNewGuy) {
                            holder.tv_newer_tip.setVisibility(View.VISIBLE);
                        }

                        //显示倒计时
                        holder.tv_count_down_tip.setVisibility(View.VISIBLE);
                        holder.tv_count_down_tip.setText("剩余助力时间");
                        // Counts down to the boost's limit time and calls onTimeFinished on the
                        // listener when it ends.
                        showCountDownTime(holder.down_time_view, promotionBoostInfo.getPromotionBoost().getLimitTime());

                        // When the coupon is sold out, paused, ended, invalid or cancelled, the
                        // invite button is greyed at bind time; it stays clickable and the click
                        // below explains why.
                        if (couponStatus == CouponBtnStatusEnum.ALREADY_GONE.getIndex()
                                || couponStatus == CouponBtnStatusEnum.PAUSE.getIndex()
                                || couponStatus == CouponBtnStatusEnum.END_OR_CANCEL.getIndex()
                                || couponStatus == CouponBtnStatusEnum.INVALID.getIndex()
                                || couponStatus == CouponBtnStatusEnum.CANCEL.getIndex()) {

                            holder.btnInvite.setBackgroundResource(R.drawable.bg_support_active_disable);
                            holder.btnInvite.setTextColor(mContext.getResources().getColor(R.color.white));
                        }

                        // Re-greys the button and shows a toast naming the sold-out, paused or
                        // ended state; only for other statuses does it log the invite event and
                        // forward onInviteClick.
                        holder.btnInvite.setOnClickListener(v -> {
                            if (couponStatus == CouponBtnStatusEnum.ALREADY_GONE.getIndex()) {
                                setAddCartGrayState(holder.btnInvite);
                                ToastCenter
                                        .init()
                                        .showCenter("好可惜，优惠券已抢光");
                            } else if (couponStatus == CouponBtnStatusEnum.PAUSE.getIndex()) {
                                setAddCartGrayState(holder.btnInvite);
                                ToastCenter
                                        .init()
                                        .showCenter("该优惠券暂停发放");
                            } else if (couponStatus == CouponBtnStatusEnum.END_OR_CANCEL.getIndex()
                                    || couponStatus == CouponBtnStatusEnum.INVALID.getIndex()
                                    || couponStatus == CouponBtnStatusEnum.CANCEL.getIndex()) {
                                setAddCartGrayState(holder.btnInvite);
                                ToastCenter
                                        .init()
                                        .showCenter("该优惠券已结束");
                            } else {
                                BPSDK.getInstance().track(mContext, "goods-assist-detail_invite_click");
                                if (mlistener != null) mlistener.onInviteClick();
                            }
                        });

                        break;

                    case 4:
                        // Only fail reasons 1 and 2 change the view; any other reason leaves the
                        // title and button as set before the switch.
                        int failReason = promotionBoostInfo.getPromotionBoost().getFailReason();
                        if (failReason == 1 || failReason == 2) {
                            holder.tv_title_header.setText("助力失败");

                            holder.btnInvite.setText("重新发起");
                            holder.tv_fail_reason.setVisibility(View.VISIBLE);

                            // Reason 1 gets the timeout text; for reason 2 the failure text keeps
                            // its previous content unless a coupon status below replaces it.
                            if (failReason == 1) {
                                holder.tv_fail_reason.setText("助力时间到了,重新邀请吧～");
                            }

                            // Restarting reuses onLaunchBoostClick, the same callback as a first
                            // launch, after logging its own event.
                            holder.btnInvite.setOnClickListener(v -> {
                                BPSDK.getInstance().track(mContext, "goods-assist-detail_restrat_click");
                                if (mlistener != null) mlistener.onLaunchBoostClick();
                            });

                            // If the coupon itself is gone, restarting is pointless: the generic
                            // ended text is replaced for sold-out or paused coupons, the invite
                            // button is hidden, and the two-button bar offers the home page and
                            // the other boost activities page.
                            if (couponStatus == CouponBtnStatusEnum.ALREADY_GONE.getIndex()
                                    || couponStatus == CouponBtnStatusEnum.PAUSE.getIndex()
                                    || couponStatus == CouponBtnStatusEnum.END_OR_CANCEL.getIndex()
                                    || couponStatus == CouponBtnStatusEnum.INVALID.getIndex()
                                    || couponStatus == CouponBtnStatusEnum.CANCEL.getIndex()) {
                                holder.tv_fail_reason.setText("助力失败，该优惠券已结束，看看其他优惠券吧～");

                                //优惠券被抢光
                                if (couponStatus == CouponBtnStatusEnum.ALREADY_GONE.getIndex()) {
                                    holder.tv_fail_reason.setText("助力失败，该优惠券已被抢光，看看其他优惠券吧～");
                                }
                                //优惠券暂停发放
                                if (couponStatus == CouponBtnStatusEnum.PAUSE.getIndex()) {
                                    holder.tv_fail_reason.setText("助力失败，该优惠券已暂停，看看其他优惠券吧～");
                                }


                                holder.btnInvite.setVisibility(View.GONE);
                                holder.ll_cartbuy.setVisibility(View.VISIBLE);
                                holder.btnMyCoupon.setText("去逛逛");
                                holder.btnMyCoupon.setOnClickListener(v -> UIHelper.startHome(mContext));
                                holder.btnUserNow.setText("其他助力活动");
                                holder.btnUserNow.setOnClickListener(v -> UIHelper.startToSupportActivitiesPage(mContext, ""));

                            }

                        }


                        break;
                    case 2:
                        // INVISIBLE rather than GONE keeps the invite button's space in the layout
                        // while the two-button bar is shown.
                        holder.btnInvite.setVisibility(View.INVISIBLE);
                        holder.ll_cartbuy.setVisibility(View.VISIBLE);
                        holder.tv_title_header.setText("助力成功");
                        holder.tv_fail_reason.setVisibility(View.VISIBLE);
                        holder.tv_fail_reason.setText("助力成功了,记得在有效期内使用优惠券哦～");
                        // Defaults for a successful boost: one button opens the coupon list, the
                        // other jumps to where the coupon can be used; the checks below override
                        // these by coupon status.
                        holder.btnMyCoupon.setText("我的优惠券");
                        holder.btnMyCoupon.setOnClickListener(v ->
                                mContext.startActivity(new Intent(mContext, CouponNewActivity.class)));

                        holder.btnUserNow.setText("去使用");
                        holder.btnUserNow.setOnClickListener(v -> CouponUtil.couponJump(mContext, boostCouponEntity));

                        // A not-yet-active coupon cannot be used now, so the use button goes to
                        // the home page; the other button only changes its label and still opens
                        // the coupon list.
                        if (couponStatus == CouponBtnStatusEnum.NOT_ACTIVE.getIndex()) {
                            holder.btnMyCoupon.setText("去查看");
                            holder.btnUserNow.setText("去逛逛");
                            holder.btnUserNow.setOnClickListener(v -> UIHelper.startHome(mContext));
                        } else if (couponStatus == CouponBtnStatusEnum.OVERDUE.getIndex()
                                || couponStatus == CouponBtnStatusEnum.INVALID.getIndex()
                                || couponStatus == CouponBtnStatusEnum.CANCEL.getIndex()
                                || couponStatus == CouponBtnStatusEnum.USED.getIndex()) {
                            // Overdue, invalid, cancelled or used coupons cannot be used either,
                            // so the use button sends the user to the home page.
                            holder.btnUserNow.setText("去逛逛");
                            holder.btnUserNow.setOnClickListener(v -> UIHelper.startHome(mContext));

                        } else if (couponStatus == CouponBtnStatusEnum.TO_USE.getIndex()
                                || couponStatus == CouponBtnStatusEnum.RECEIVED.getIndex()
                                || couponStatus == CouponBtnStatusEnum.TO_CHECK.getIndex()) {
                            // For usable coupons, use type "2" gets the same labels and home-page
                            // click as a not-yet-active coupon; other use types keep the
                            // couponJump default.
                            if ("2".equals(boostCouponEntity.getCouponUseType())) {
                                holder.btnMyCoupon.setText("去查看");
                                holder.btnUserNow.setText("去逛逛");

                                holder.btnUserNow.setOnClickListener(v -> UIHelper.startHome(mContext));
                            }
                        }


                        break;
                    default:
                        break;
                }
            }


            // Avatar placeholders are made clickable only when the main button reads the invite
            // label, which this file sets only for status 1; not-launched, failed and succeeded
            // boosts get passive placeholders.
            setBoostUserData(promotionBoostInfo, holder.ll_user_container, proxy,
                    holder.btnInvite.getText().equals("邀请好友"));
        }

        // Reached by both branches unless one returned early above.
        dealRule(holder);


    }

    /**
     * The listener reads promotionId at tap time, so a later rebind changes the id sent to the
     * rule page; the int is turned into a string with + "", and any exception from starting the
     * page is caught and printed.
     */
    private void dealRule(CouponViewHolder holder) {
        holder.ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BPSDK.getInstance().track(mContext, "goods-assist-detail_rule_click");
                try {
                    SupportRuleActivity.Companion.startSupportRulePager(mContext, promotionId + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Takes a TextView so it works for any Button; it only restyles, leaving clicks enabled.
     */
    private void setAddCartGrayState(TextView btnInvite) {
        btnInvite.setBackgroundResource(R.drawable.bg_support_active_disable);
        btnInvite.setTextColor(btnInvite.getContext().getResources().getColor(R.color.white));
    }

    /**
     * Sets up the button for launching a boost. Only a sold-out coupon is blocked here: it is
     * greyed, a tap shows a toast and the method returns before the launch click is attached.
     * Otherwise a tap asks the proxy to compare the boost duration with the limit time; a
     * non-empty tip means the activity ends sooner, so a confirmation dialog of type 1 is shown
     * and launchClick runs from its onNext, while an empty tip launches immediately.
     */
    private void dealActiveStarted(int boostDuration,
                                   String limitTime,
                                   int couponStatus,
                                   CouponViewHolder holder) {
        holder.btnInvite.setText("发起助力");

        if (couponStatus == CouponBtnStatusEnum.ALREADY_GONE.getIndex()) {
            setAddCartGrayState(holder.btnInvite);
            holder.btnInvite.setOnClickListener(v -> {
                ToastCenter
                        .init()
                        .showCenter("该优惠券抢光了，看看其他优惠券吧～");
            });
            return;
        }

        holder.btnInvite.setOnClickListener(
                v -> {
                    String tip = proxy.compareSupportDeadlineWithLimitTime(boostDuration, limitTime);
                    if (!TextUtils.isEmpty(tip)) {
                        String info = "活动在" + tip + "后结束，助力时间有限，确定发起助力吗？";
                        proxy.showSupportSingleTitleDialog(mContext, 1, info, new BaseObserver<String>() {
                            @Override
                            public void onNext(String strings) {
                                launchClick();
                            }
                        });

                    } else {
                        launchClick();
                    }
                });

    }

    /**
     * Common launch path for the direct tap and the confirmed dialog: logs the start event, then
     * forwards onLaunchBoostClick if a listener is set.
     */
    final void launchClick() {
        BPSDK.getInstance().track(mContext, "goods-assist-detail_start_click");
        if (mlistener != null) mlistener.onLaunchBoostClick();
    }

    /**
     * Styles the countdown, fixes its width to 20dp using the dimension from Decoration, and
     * starts it from the formatted current time of TimeCenter towards endTime; when it ends,
     * onTimeFinished is forwarded to the listener.
     */
    private void showCountDownTime(CountDownTimeView timeView, String endTime) {
        timeView.setVisibility(View.VISIBLE);
        timeView.setDayColor(mContext.getResources().getColor(R.color.tv_color_black));
        timeView.setIsShowMilliseconds(mContext.getResources().getColor(R.color.color_fe413e));
        timeView.isNeedFixWidth(true, Decoration.getDistance(R.dimen.dp_20),
                Decoration.getDistance(R.dimen.dp_20));
        timeView.setCountDownTimeShowMillis(endTime, DateUtils.
                formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
            if (mlistener != null) mlistener.onTimeFinished();
        });

    }


    /**
     * Chooses the avatar layout by the number of helpers required: 1, 2 and 3 get that many slots,
     * and any other value, including 0, goes to more(). The detail list is used without a null
     * check in each helper, so it must be non-null.
     */
    private void setBoostUserData(CategoryCommoditiesResult.ListBean.PromotionBoostInfo promotionBoostInfo, LinearLayout ll_user_container, SupportActiveCouponProxy proxy, boolean isShowInvite) {
        if (promotionBoostInfo.getPromotionBoost() == null) return;
        //没有数据：邀请好友就得设置监听事件
        int boostPeopleNum = promotionBoostInfo.getPromotionBoost().getBoostPeopleNum();
        List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> promotionBoostDetails = promotionBoostInfo.getPromotionBoostDetails();
        if (boostPeopleNum == 1) {
            onlyOne(promotionBoostDetails, ll_user_container, isShowInvite);

        } else if (boostPeopleNum == 2) {
            onlyTwo(promotionBoostDetails, ll_user_container, isShowInvite);
        } else if (boostPeopleNum == 3) {
            onlyThree(promotionBoostDetails, ll_user_container, isShowInvite);
        } else {
            more(promotionBoostDetails, ll_user_container, boostPeopleNum, isShowInvite);
        }

    }

    //一个人
    private void onlyOne(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> creatorDetails, LinearLayout ll_user_container, boolean isShowInvite) {
        // A single slot: a clickable placeholder when nobody has helped yet, otherwise the first
        // helper's logo and name, passing whether the helper type is 1.
        Layout_User layoutUser = new Layout_User(mContext);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        layoutUser.setLayoutParams(params);
        if (creatorDetails.isEmpty()) {
            layoutUser.bindData(null, "待邀请", false);
            dealInviteClick(layoutUser.getCiUser(), isShowInvite);
        } else {
            CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos creatorDetail = creatorDetails.get(0);
            layoutUser.bindData(creatorDetail.getHelpCustomerLogo(), creatorDetail.getHelpCustomerName(), creatorDetail.getHelpCustomerType() == 1);

        }

        ll_user_container.addView(layoutUser);

    }

    /**
     * Attaches the invite click only when invites are allowed and the view exists; the views are
     * new on every bind, so no old listener needs clearing.
     */
    private void dealInviteClick(ImageView ivUser, boolean isShowInvite) {
        if (isShowInvite) {
            if (ivUser != null) {

                ivUser.setOnClickListener(v -> {
                    if (mlistener != null) {
                        mlistener.onInviteClick();
                    }
                });
            }
        }
    }


    //2个人
    private void onlyTwo(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> creatorDetails, LinearLayout ll_user_container, boolean isShowInvite) {
        // Builds two placeholder slots first, then overwrites slot i with detail i and removes its
        // invite click; each detail index maps to the child at the same index, so the list is
        // expected to hold at most two entries.
        for (int i = 0; i < 2; i++) {
            Layout_User layoutUser = new Layout_User(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutUser.setLayoutParams(params);

            layoutUser.bindData(null, "待邀请", false);
            dealInviteClick(layoutUser.getCiUser(), isShowInvite);

            ll_user_container.addView(layoutUser);
        }

        if (!creatorDetails.isEmpty()) {
            for (int i = 0; i < creatorDetails.size(); i++) {
                Layout_User layout_user = (Layout_User) ll_user_container.getChildAt(i);
                CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos promotionBoostDetail = creatorDetails.get(i);
                layout_user.bindData(promotionBoostDetail.getHelpCustomerLogo(), promotionBoostDetail.getHelpCustomerName(), promotionBoostDetail.getHelpCustomerType() == 1);
                layout_user.getCiUser().setOnClickListener(null);

            }

        }
    }

    //3个人
    private void onlyThree(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> creatorDetails, LinearLayout ll_user_container, boolean isShowInvite) {
        // Same fill pattern as onlyTwo with three slots, so at most three details are expected.
        for (int i = 0; i < 3; i++) {
            Layout_User layoutUser = new Layout_User(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutUser.setLayoutParams(params);

            layoutUser.bindData(null, "待邀请", false);
            dealInviteClick(layoutUser.getCiUser(), isShowInvite);

            ll_user_container.addView(layoutUser);
        }
        if (!creatorDetails.isEmpty()) {
            for (int i = 0; i < creatorDetails.size(); i++) {
                Layout_User layout_user = (Layout_User) ll_user_container.getChildAt(i);
                CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos promotionBoostDetail = creatorDetails.get(i);
                layout_user.bindData(promotionBoostDetail.getHelpCustomerLogo(), promotionBoostDetail.getHelpCustomerName(), promotionBoostDetail.getHelpCustomerType() == 1);
                layout_user.getCiUser().setOnClickListener(null);

            }

        }

    }

    //大于3个人
    private void more(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> detailDtos, LinearLayout ll_user_container,
                      int boostPeopleNum, boolean isShowInvite) {
        // Draws three slots: placeholders at both ends and a collapsed middle slot; e.g. needing 6
        // shows 6 - 2 = 4 friends in the middle, and every slot invites when allowed.
        for (int i = 0; i < 3; i++) {
            Layout_User layoutUser = new Layout_User(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            layoutUser.setLayoutParams(params);

            //背景并且显示更多
            if (i == 1) {
                layoutUser.showCentreMore(null, null, "中间" + (boostPeopleNum - 2) + "个好友");
                dealInviteClick(layoutUser.getCenterImage(), isShowInvite);
            } else {
                layoutUser.bindData(null, "待邀请", false);
                dealInviteClick(layoutUser.getCiUser(), isShowInvite);
            }

            ll_user_container.addView(layoutUser);

        }

        // With no helpers the placeholders stay as built; otherwise real helpers replace them from
        // the left.
        if (!detailDtos.isEmpty()) {
            // All three slots are filled only when every required helper has arrived; otherwise
            // the third slot stays a placeholder. E.g. needing 5 with 2 helpers gives 2, with 5
            // helpers gives 3.
            int size = detailDtos.size() >= boostPeopleNum ? 3 : 2;

            for (int i = 0; i < detailDtos.size(); i++) {

                if (i >= (size)) continue;
                Layout_User layout_user = (Layout_User) ll_user_container.getChildAt(i);
                // The third slot shows the most recent helper, the last entry, while slots 0 and 1
                // use entries 0 and 1.
                CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos promotionBoostDetail = detailDtos.get(i == 2 ? detailDtos.size() - 1 : i);
                if (i == 1) {
                    // Worked cases for needing 5: with 2 helpers the middle shows helper 1, no
                    // second logo and a count of 2 - 1 = 1; with 5 helpers it shows helpers 1 and
                    // 2 and a count of 5 - 2 = 3, with helper 4 in slot 2.
                    String moreLogo = detailDtos.size() > 2 ? detailDtos.get(i + 1).getHelpCustomerLogo() : null;
                    int count = detailDtos.size() >= boostPeopleNum ? detailDtos.size() - 2 : detailDtos.size() - 1;
                    layout_user.showCentreMore(promotionBoostDetail.getHelpCustomerLogo(), moreLogo, "中间" + count + "个好友");
                    // Replaces the invite click on the middle image with one that opens
                    // SupportInfoDialog listing every helper, using the activity's fragment
                    // manager.
                    layout_user.getCenterImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BPSDK.getInstance().track(mContext, "goods-assist-detail_check-friend_click");
                            SupportInfoDialog dialog = new SupportInfoDialog();
                            SupportCouponActivity activity = (SupportCouponActivity) mContext;
                            dialog.bindData(detailDtos);
                            dialog.show(activity.getSupportFragmentManager(), null);
                        }
                    });

                } else {
                    // Outer slots get the helper's logo and name, and their invite click is
                    // removed since they are no longer empty.
                    layout_user.bindData(promotionBoostDetail.getHelpCustomerLogo(), promotionBoostDetail.getHelpCustomerName(), promotionBoostDetail.getHelpCustomerType() == 1);
                    layout_user.getCiUser().setOnClickListener(null);

                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // One header item, matching the SingleLayoutHelper.
        return 1;
    }


    /**
     * Looks up every view of view_support_coupon_detail once, so binding only changes text,
     * visibility and listeners.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivRule;
        public TextView tv_title_header;
        public LinearLayout ll_user_container;
        public TextView tv_newer_tip;
        public TextView tv_count_down_tip;
        public TextView tv_fail_reason;
        public CountDownTimeView down_time_view;
        public Button btnInvite;
        public LinearLayout ll_cartbuy;
        public Button btnMyCoupon;
        public Button btnUserNow;
        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            ivRule = itemView.findViewById(R.id.ivRule);
            tv_title_header = itemView.findViewById(R.id.tv_title_header);
            ll_user_container = itemView.findViewById(R.id.ll_user_container);
            tv_count_down_tip = itemView.findViewById(R.id.tv_count_down_tip);
            tv_newer_tip = itemView.findViewById(R.id.tv_newer_tip);
            tv_fail_reason = itemView.findViewById(R.id.tv_fail_reason);
            down_time_view = itemView.findViewById(R.id.down_time_view);
            btnInvite = itemView.findViewById(R.id.btnInvite);

            ll_cartbuy = itemView.findViewById(R.id.ll_cartbuy);
            btnMyCoupon = itemView.findViewById(R.id.btnMyCoupon);
            btnUserNow = itemView.findViewById(R.id.btnUserNow);

        }
    }

    /**
     * Replaces any earlier listener; because it is read at click and countdown-end time, the new
     * one takes effect without a rebind.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.mlistener = listener;
    }

    /**
     * Host callbacks: onTimeFinished comes from the countdown, onInviteClick from the invite
     * button and empty avatars, and onLaunchBoostClick from both the first launch and the restart
     * after a failure.
     */
    public interface OnBtnClickListener {
        void onAddCartClick();

        void onBuyNowClick();

        void onTimeFinished();

        void onInviteClick();

        void onLaunchBoostClick();

    }
}
