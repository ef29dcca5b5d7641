/*
 * Renders the single header item of a boost detail page from the ListBean passed to setData,
 * inside a vlayout DelegateAdapter. Each bind first clears the helper row and resets the buttons
 * and tips. It then takes one of two paths: with no PromotionBoostInfo it builds a launch view
 * from the type-12 promotion summary; otherwise it configures the title, buttons, countdown and
 * failure text from the boost status and calls setBoostUserData to fill the helper slots. Taps and
 * countdown expiry are tracked through BPSDK and passed to the OnBtnClickListener, which
 * setOnBtnClickListener may install at any time because each callback checks it for null.
 */
package app.zalletix.zpage.zhuli.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.view.controls.CountDownTimeView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.zhuli.SupportActiveCommodityProxy;
import app.zalletix.zpage.zhuli.activity.SupportDetailActivity;
import app.zalletix.zpage.zhuli.activity.SupportRuleActivity;
import app.zalletix.zpage.zhuli.widget.Layout_User;
import app.zalletix.zpage.zhuli.widget.SupportInfoDialog;
import app.draleria.bussinessutils.utils.DateUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.buried.point.BPSDK;

import java.util.List;

public class DetailHeaderAdapter extends DelegateAdapter.Adapter<DetailHeaderAdapter.CouponViewHolder> {

    /**
     * Used to build Layout_User slots, read resources, track events and show dialogs. more() casts
     * it to SupportDetailActivity when the folded slot is tapped, so it must be that activity for
     * that tap to work.
     */
    Context mContext;
    /**
     * Null until setData is called; onBindViewHolder returns without touching the views while it
     * is null.
     */
    private CategoryCommoditiesResult.ListBean detailBean;
    /**
     * May be null; every call site checks it before calling back, so a missing listener just makes
     * the taps do nothing beyond tracking.
     */
    OnBtnClickListener mlistener;
    public DetailHeaderAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the bean and calls notifyDataSetChanged, so the one item is rebound and the whole
     * header is rebuilt from the new data.
     */
    public void setData(CategoryCommoditiesResult.ListBean detailBean) {
        this.detailBean = detailBean;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper suits an adapter whose getItemCount is fixed at one.
        return new SingleLayoutHelper();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than mContext, attaching nothing yet
        // (attachToRoot false) so the RecyclerView can add the view itself.
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_detailheader, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // With no bean the holder keeps whatever the previous bind left on screen.
        if (detailBean ==null)return;

        // Every path below adds fresh Layout_User children, so without this clear a rebind would
        // append a second row of slots after the old one.
        holder.ll_user_container.removeAllViews();

        // The same holder is rebound when the status changes, so state set by an earlier bind is
        // reset here before the current status applies its own.
        holder.btn_invite.setVisibility(View.VISIBLE);
        holder.btn_invite.setEnabled(true);
        holder.btn_invite.setText("");
        holder.ll_cartbuy.setVisibility(View.GONE);
        holder.btn_addcart.setEnabled(true);
        holder.btn_buynow.setEnabled(true);
        holder.tv_fail_reason.setVisibility(View.GONE);
        holder.tv_newer_tip.setVisibility(View.GONE);
        holder.tv_count_down_tip.setVisibility(View.GONE);
        holder.down_time_view.setVisibility(View.GONE);

        // A new proxy is built from the current bean on each bind; its sell-out check, deadline
        // comparison and dialogs are shared by the click handlers created below.
        final SupportActiveCommodityProxy supportActiveCommodityProxy = new SupportActiveCommodityProxy().with(mContext)
                .loadData(detailBean);
        CategoryCommoditiesResult.ListBean.PromotionBoostInfo promotionBoostInfo = detailBean.getPromotionBoostInfo();
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = detailBean.getPromotionSummaryInfos();
        // No boost record yet, so the header is built only from the summary entries whose
        // promotion type is 12; promotionSummaryInfos is iterated directly and must be non-null
        // here.
        if (promotionBoostInfo==null){
            for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean data : promotionSummaryInfos) {
                // If more than one entry has type 12, each one sets the title and listener again
                // and appends its own slots, so the last entry wins for text while the row grows.
                if (data.getPromotionType()==12){
                    // A boost user type of 1 marks a newcomer-only boost, which is what shows
                    // tv_newer_tip.
                    boolean isNewer = data.getBoostInfo().getBoostUserType() == 1;
                    holder.tv_title_header.setText(data.getLabel());
                    holder.down_time_view.setVisibility(View.GONE);
                    holder.tv_count_down_tip.setVisibility(View.GONE);
                    if (isNewer){
                        holder.tv_newer_tip.setVisibility(View.VISIBLE);
                    }
                    holder.btn_invite.setText("发起助力");
                    // When the proxy's sell-out check returns true the launch button stays visible
                    // but disabled.
                    if (supportActiveCommodityProxy.dealSellOut(null,0)){
                        holder.btn_invite.setEnabled(false);
                    }
                    // If compareSupportDeadlineWithLimitTime returns a non-empty string, a
                    // confirmation dialog quotes it as the time left in the activity and only its
                    // confirm action calls launchClick; an empty result launches at once.
                    holder.btn_invite.setOnClickListener(v -> {
                        String s = supportActiveCommodityProxy.compareSupportDeadlineWithLimitTime(data.getBoostInfo().getBoostDuration(), data.getEndTime());
                        if (!TextUtils.isEmpty(s)){
                            String message="活动在" + s+ "后结束，助力时间有限，确定发起助力吗？";
                            supportActiveCommodityProxy.showSupportSingleTitleDialog(mContext, 1, message,v13 -> launchClick());
                        }else {
                            launchClick();
                        }

                    });


                    // Placeholder slots are capped at three. Example: needing 5 gives size 3, with
                    // slot 1 folded as "中间3个好友" (5 - 2); needing 2 gives two plain "待邀请" slots;
                    // needing exactly 3 gives three plain slots because 3 > 3 is false.
                    int boostNeedPeopleNum = data.getBoostInfo().getBoostNeedPeopleNum();
                    int size=Math.min(boostNeedPeopleNum, 3);
                    for (int i = 0; i <size; i++) {
                        Layout_User layout_user=new Layout_User(mContext);
                        // Zero width with weight 1 makes the slots share the row's width equally.
                        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.weight=1;
                        layout_user.setLayoutParams(params);
                        if (i==1&&data.getBoostInfo().getBoostNeedPeopleNum()>size){
                            int num = data.getBoostInfo().getBoostNeedPeopleNum() - 2;
                            String name="中间"+num+"个好友";
                            layout_user.showCentreMore(null,null,name);
                        }else {
                            layout_user.bindData(null,"待邀请",false);
                        }
                        holder.ll_user_container.addView(layout_user);
                    }
                }
            }

        }else {
            // A boost record exists; the remaining count feeds the titles of the launch,
            // in-progress and failed states below.
            int remainBoostNum = promotionBoostInfo.getPromotionBoost().getRemainBoostNum();

            boolean isNewer=false;
            int boostDuration=0;
            String endTime="";

            // Keeps the duration, end time and newcomer flag of the last type-12 entry; with no
            // such entry they stay 0, "" and false.
            for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean data : promotionSummaryInfos) {
                if (data.getPromotionType()==12){
                     boostDuration = data.getBoostInfo().getBoostDuration();
                     endTime = data.getEndTime();
                    if (data.getBoostInfo().getBoostUserType()==1){
                        isNewer=true;
                    }else {
                        isNewer=false;
                    }

                }
            }
            if (isNewer){
                holder.tv_newer_tip.setVisibility(View.VISIBLE);
            }
            // An empty boost number means the boost has not been launched yet, so the launch
            // button is offered instead of a status view.
            if (TextUtils.isEmpty(promotionBoostInfo.getPromotionBoost().getPromotionBoostNo())){
                //尚未发起助力
                holder.btn_invite.setText("发起助力");
                if (supportActiveCommodityProxy.dealSellOut(null,0)){
                    holder.btn_invite.setEnabled(false);
                }
                // Example: 2 remaining gives "需2位新人助力" for a newcomer boost and "需2人助力" otherwise.
                holder.tv_title_header.setText(isNewer?("需"+remainBoostNum+"位新人助力"):("需"+remainBoostNum+"人助力"));

                // boostDuration and endTime are reassigned in the loop above, so they are not
                // effectively final; these copies are what let the lambda capture them.
                int duration = boostDuration;
                String time = endTime;
                holder.btn_invite.setOnClickListener(v -> {
                    // The tap only acts when both a duration and an end time are known; with
                    // either missing it does nothing at all.
                    if (duration!=0&&!TextUtils.isEmpty(time)){
                        String s = supportActiveCommodityProxy.compareSupportDeadlineWithLimitTime(duration, time);
                        if (!TextUtils.isEmpty(s)){
                            String message="活动在" + s+ "后结束，助力时间有限，确定发起助力吗？";
                            supportActiveCommodityProxy.showSupportSingleTitleDialog(mContext, 1, message,v13 -> launchClick());
                        }else {
                            launchClick();
                        }
                    }

                });
            }else {
                //助力的各种状态
                int status = promotionBoostInfo.getPromotionBoost().getStatus();
                // Only statuses 1, 2 and 4 are handled; any other value keeps just the defaults
                // set at the top of this bind.
                switch (status){
                    // Status 1 is an ongoing boost: the title shows how many helpers are still
                    // missing and the button invites more.
                    case 1:
//                        正在助力 邀请好友
                        holder.btn_invite.setText("邀请好友");
                        holder.tv_title_header.setText(isNewer?("还差"+remainBoostNum+"位新人助力"):("还差"+remainBoostNum+"人助力"));
                        holder.btn_invite.setOnClickListener(v -> {
                            BPSDK.getInstance().track(mContext, "goods-assist-detail_invite_click");
                            // When stock looks sold out the invite is not blocked, only confirmed
                            // through a dialog before onInviteClick is called.
                            if (supportActiveCommodityProxy.dealSellOut(null,0)){
                                supportActiveCommodityProxy.showSupportSingleTitleDialog(mContext,1,"该商品库存不足,确定继续邀请好友吗?",view -> {
                                    if (mlistener!=null){
                                        mlistener.onInviteClick();
                                    }
                                });
                            }else
                            if (mlistener!=null){
                                mlistener.onInviteClick();
                            }

                        });
                        if (isNewer){
                            holder.tv_newer_tip.setVisibility(View.VISIBLE);
                        }
                        // The countdown runs to the boost's limit time and is labelled as
                        // remaining boost time.
                        holder.tv_count_down_tip.setVisibility(View.VISIBLE);
                        holder.tv_count_down_tip.setText("剩余助力时间");
                        showCountDownTime(holder.down_time_view,promotionBoostInfo.getPromotionBoost().getLimitTime());
                        break;
                    // Status 2 is a completed boost: INVISIBLE keeps the invite button's space in
                    // the layout while the cart and buy buttons take over.
                    case 2:
//                       助力成功
                        holder.btn_invite.setVisibility(View.INVISIBLE);
                        holder.ll_cartbuy.setVisibility(View.VISIBLE);
                        // Sell-out disables both purchase buttons, though their click listeners
                        // are still attached below.
                        if (supportActiveCommodityProxy.dealSellOut(null,0)){
                            holder.btn_addcart.setEnabled(false);
                            holder.btn_buynow.setEnabled(false);
                        }

                        holder.tv_title_header.setText("助力成功");
                        holder.tv_count_down_tip.setVisibility(View.VISIBLE);
                        // The same limit-time field is counted down here, now labelled as
                        // remaining time to place the order.
                        holder.tv_count_down_tip.setText("剩余下单时间");
                        holder.tv_fail_reason.setVisibility(View.VISIBLE);
                        holder.tv_fail_reason.setText("助力成功了,请在规定时间内支付哦~");
                        showCountDownTime(holder.down_time_view,promotionBoostInfo.getPromotionBoost().getLimitTime());

                        holder.btn_addcart.setOnClickListener(v -> {
                            BPSDK.getInstance().track(mContext, "goods-assist-detail_add-cart_click");
                            if (mlistener!=null){
                                mlistener.onAddCartClick();
                            }
                        });
                        holder.btn_buynow.setOnClickListener(v -> {
                            BPSDK.getInstance().track(mContext, "goods-assist-detail_buy_click");
                            if (mlistener!=null){
                                mlistener.onBuyNowClick();
                            }
                        });
                        break;
                    // Status 4 is a failed boost; only fail reasons 1 and 2 change the view, and
                    // other reasons keep the reset defaults.
                    case 4:
//                        助力已失败
                        int failReason = promotionBoostInfo.getPromotionBoost().getFailReason();
                        if (failReason==2||failReason==1){
                            holder.tv_title_header.setText(isNewer?("还差"+remainBoostNum+"位新人助力"):("还差"+remainBoostNum+"人助力"));
                            holder.btn_invite.setText("重新发起");
                            if (supportActiveCommodityProxy.dealSellOut(null,0)){
                                holder.btn_invite.setEnabled(false);
                            }


                            // Copied into effectively final locals for the lambda, as in the
                            // launch case above.
                            int restartDuration = boostDuration;
                            String restartEndTime = endTime;
                            holder.btn_invite.setOnClickListener(v -> {
                                // Unlike the first launch, the no-warning branch here tracks a
                                // restart event and calls onLaunchBoostClick directly, while the
                                // confirmed-dialog branch goes through launchClick and tracks a
                                // start event.
                                if (restartDuration!=0&&!TextUtils.isEmpty(restartEndTime)){
                                    String s = supportActiveCommodityProxy.compareSupportDeadlineWithLimitTime(restartDuration, restartEndTime);
                                    if (!TextUtils.isEmpty(s)){
                                        String message="活动在" + s+ "后结束，助力时间有限，确定发起助力吗？";
                                        supportActiveCommodityProxy.showSupportSingleTitleDialog(mContext, 1, message,v13 -> launchClick());
                                    }else {
                                        BPSDK.getInstance().track(mContext, "goods-assist-detail_restrat_click");
                                        if (mlistener!=null){
                                            mlistener.onLaunchBoostClick();
                                        }
                                    }
                                }

                            });

                            holder.tv_fail_reason.setVisibility(View.VISIBLE);
                            // Reason 1 keeps the "still missing" title and asks the user to
                            // relaunch because time ran out.
                            if (failReason==1){
                                holder.tv_fail_reason.setText("助力时间到了,请重新发起");
                            }else {
                                // Reason 2 overwrites the title set above and asks for the full
                                // boostPeopleNum helpers again, e.g. 3 gives "重新邀请3个好友来助力吧".
                                holder.tv_title_header.setText("下单超时了");
                                String ref=isNewer?("重新邀请"+promotionBoostInfo.getPromotionBoost().getBoostPeopleNum()+"个新人来助力吧"):("重新邀请"+promotionBoostInfo.getPromotionBoost().getBoostPeopleNum()+"个好友来助力吧");
                                holder.tv_fail_reason.setText(ref);
                            }
                        }
                        break;
                }


            }
            // The last argument is true only when the button shows the status 1 text, so empty
            // slots become invite targets only while a boost is in progress.
            setBoostUserData( promotionBoostInfo,holder.ll_user_container ,supportActiveCommodityProxy,holder.btn_invite.getText().equals("邀请好友"));

        }
        // The rule page gets the promotion id of the first summary entry; an empty or null list
        // throws here and the catch swallows it, so the tap then only tracks the click.
        holder.iv_rule.setOnClickListener(v -> {
            BPSDK.getInstance().track(mContext, "goods-assist-detail_rule_click");
            //跳转助力规则
            try {
                String promotionId = String.valueOf(detailBean.getPromotionSummaryInfos().get(0).getPromotionId());
                SupportRuleActivity.Companion.startSupportRulePager(mContext,promotionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shared by every launch path that passes through a confirmation dialog or needs no warning:
     * it tracks the start event and then notifies the listener.
     */
    final void launchClick(){
        BPSDK.getInstance().track(mContext, "goods-assist-detail_start_click");
        if (mlistener != null) {
            mlistener.onLaunchBoostClick();
        }
    }


    /**
     * Callers pass the boost's limit time as the string. The view counts from the current time,
     * taken from TimeCenter.getRealCurrentTime and formatted by DateUtils, to that time, and on
     * reaching it reports onTimeFinished so the page can react.
     */
    private void showCountDownTime(CountDownTimeView downTimeView, String promotionBoostInfo ) {

        downTimeView.setVisibility(View.VISIBLE);
        downTimeView.setDayColor(mContext.getResources().getColor(R.color.tv_color_black));
        downTimeView.setIsShowMilliseconds(mContext.getResources().getColor(R.color.color_fe413e));
        downTimeView.isNeedFixWidth(true, Decoration.getDistance(R.dimen.dp_20), Decoration.getDistance(R.dimen.dp_20));
        downTimeView.setCountDownTimeShowMillis(promotionBoostInfo, DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), () -> {
            if(mlistener != null) {
                mlistener.onTimeFinished();
            }
        });
    }


    /**
     * Chooses a slot layout by the number of helpers the boost needs: 1, 2 and 3 get one slot per
     * helper, and every other value, including 0 or less, goes to more(), which folds the middle.
     */
    private void setBoostUserData(CategoryCommoditiesResult.ListBean.PromotionBoostInfo promotionBoostInfo, LinearLayout ll_user_container, SupportActiveCommodityProxy supportActiveCommodityProxy,boolean isSquid) {
        // With no boost record nothing is added, and the row stays empty because onBindViewHolder
        // cleared it.
        if (promotionBoostInfo.getPromotionBoost() != null) {
            //处理人数显示
            int boostPeopleNum = promotionBoostInfo.getPromotionBoost().getBoostPeopleNum();
            List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> promotionBoostDetailDtos = promotionBoostInfo.getPromotionBoostDetails();

//           设置群人名展示
            if (boostPeopleNum == 1) {
//                需要一个人邀请
                onlyOne(promotionBoostDetailDtos, ll_user_container,supportActiveCommodityProxy,isSquid);

            } else if (boostPeopleNum == 2) {
                //                需要两个人邀请
                onlyTwo(promotionBoostDetailDtos, ll_user_container,supportActiveCommodityProxy,isSquid);

            } else if (boostPeopleNum == 3) {
//                需要三个人邀请
                onlyThree(promotionBoostDetailDtos, ll_user_container,supportActiveCommodityProxy,isSquid);

            } else {
//                3个人以上 折叠中间的人
                more(promotionBoostDetailDtos, ll_user_container, boostPeopleNum,supportActiveCommodityProxy,isSquid);
            }
        }
    }


    /**
     * Shows one slot: a clickable placeholder when nobody has helped yet, otherwise the first
     * helper's logo and name, with a helper type of 1 passed as the flag.
     */
    private void onlyOne(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> promotionBoostDetailDtos, LinearLayout ll_user_container, SupportActiveCommodityProxy supportActiveCommodityProxy,boolean isSquid) {
        Layout_User layout_user = new Layout_User(mContext);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight=1;
        layout_user.setLayoutParams(params);
        if (promotionBoostDetailDtos.isEmpty()) {
            layout_user.bindData(null, "待邀请", false);
            dealInviteClick(layout_user.getCiUser() ,isSquid, supportActiveCommodityProxy);

        } else {
//            直接取值
            CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos promotionBoostDetailDtos1 = promotionBoostDetailDtos.get(0);
            layout_user.bindData(promotionBoostDetailDtos1.getHelpCustomerLogo(), promotionBoostDetailDtos1.getHelpCustomerName(), promotionBoostDetailDtos1.getHelpCustomerType() == 1);
        }
        ll_user_container.addView(layout_user);
    }

    /**
     * Attaches an invite tap to a slot image only when the boost is in progress and the image
     * exists. A sold-out state asks for confirmation first, matching the status 1 button.
     */
    private void dealInviteClick(ImageView imageView,boolean isSquid,SupportActiveCommodityProxy supportActiveCommodityProxy) {
        if (!isSquid){
            return;
        }
        if (imageView!=null){
            imageView.setOnClickListener(v -> {
                if (supportActiveCommodityProxy.dealSellOut(null,0)){
                    supportActiveCommodityProxy.showSupportSingleTitleDialog(mContext,1,"该商品库存不足,确定继续邀请好友吗?",view -> {
                        if (mlistener!=null){
                            mlistener.onInviteClick();
                        }
                    });
                }else
                if (mlistener!=null) {
                    mlistener.onInviteClick();
                }
            });
        }
    }

    /**
     * Adds two placeholders, then overwrites slot i with helper i. This relies on the container
     * holding only these slots, which the clear in onBindViewHolder ensures. Clearing the listener
     * stops a filled slot from acting as an invite button.
     */
    private void onlyTwo(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> promotionBoostDetailDtos, LinearLayout ll_user_container, SupportActiveCommodityProxy supportActiveCommodityProxy,boolean isSquid) {
//        先赋默认值
        for (int i = 0; i <2; i++) {
            Layout_User layout_user = new Layout_User(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight=1;
            layout_user.setLayoutParams(params);

            layout_user.bindData(null, "待邀请", false);
            dealInviteClick(layout_user.getCiUser(),isSquid,supportActiveCommodityProxy);
            ll_user_container.addView(layout_user);
        }
//有数据的情况
        if (!promotionBoostDetailDtos.isEmpty()) {
            for (int i = 0; i < promotionBoostDetailDtos.size(); i++) {
                Layout_User layout_user= (Layout_User) ll_user_container.getChildAt(i);
                CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos boostDetailDtos = promotionBoostDetailDtos.get(i);
                layout_user.bindData(boostDetailDtos.getHelpCustomerLogo(),boostDetailDtos.getHelpCustomerName(),boostDetailDtos.getHelpCustomerType()==1);
                layout_user.getCiUser().setOnClickListener(null);
            }
        }

    }


    /**
     * Same scheme as onlyTwo with three slots; helper i again fills child i of the freshly cleared
     * container.
     */
    private void onlyThree(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> promotionBoostDetailDtos, LinearLayout ll_user_container, SupportActiveCommodityProxy supportActiveCommodityProxy,boolean isSquid) {

//        先赋默认值
        for (int i = 0; i <3; i++) {
            Layout_User layout_user = new Layout_User(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight=1;
            layout_user.setLayoutParams(params);
            layout_user.bindData(null, "待邀请", false);
            dealInviteClick(layout_user.getCiUser(),isSquid,supportActiveCommodityProxy);
            ll_user_container.addView(layout_user);
        }
//有数据的情况
        if (!promotionBoostDetailDtos.isEmpty()) {
            for (int i = 0; i < promotionBoostDetailDtos.size(); i++) {
                Layout_User layout_user= (Layout_User) ll_user_container.getChildAt(i);
                CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos boostDetailDtos = promotionBoostDetailDtos.get(i);
                layout_user.bindData(boostDetailDtos.getHelpCustomerLogo(),boostDetailDtos.getHelpCustomerName(),boostDetailDtos.getHelpCustomerType()==1);
                layout_user.getCiUser().setOnClickListener(null);
            }
        }
    }

    /**
     * Builds three slots: first helper, a folded middle and last helper. The middle placeholder
     * counts boostPeopleNum - 2 hidden friends, e.g. needing 6 gives "中间4个好友".
     */
    private void more(List<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos> promotionBoostDetailDtos, LinearLayout ll_user_container, int boostPeopleNum, SupportActiveCommodityProxy supportActiveCommodityProxy,boolean isSquid) {
//        先赋默认值
        for (int i = 0; i <3; i++) {
            Layout_User layout_user = new Layout_User(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight=1;
            layout_user.setLayoutParams(params);
            if (i==1){
                int num = boostPeopleNum - 2;
                String name="中间"+num+"个好友";
                layout_user.showCentreMore(null,null,name);
                dealInviteClick(layout_user.getCenterImage(),isSquid,supportActiveCommodityProxy);
            }else {
                layout_user.bindData(null, "待邀请", false);
                dealInviteClick(layout_user.getCiUser(),isSquid,supportActiveCommodityProxy);
            }


            ll_user_container.addView(layout_user);
        }
//有数据的情况
        if (!promotionBoostDetailDtos.isEmpty()) {
            // While the boost still needs helpers only slots 0 and 1 are filled, so slot 2 stays
            // "待邀请"; once every helper is present slot 2 shows the last helper.
            int size=promotionBoostDetailDtos.size()<boostPeopleNum?2:3;
            for (int i = 0; i < promotionBoostDetailDtos.size(); i++) {
                if (i>=size)
                    continue;
                Layout_User layout_user= (Layout_User) ll_user_container.getChildAt(i);
                // Slot 2 takes the last helper rather than index 2, so a full list of 5 puts
                // helper 0 first and helper 4 last.
                CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos boostDetailDtos = promotionBoostDetailDtos.get(i==2?promotionBoostDetailDtos.size()-1:i);
                // Example: needing 5 with 3 helpers shows helper 1 and helper 2 logos and "中间2个好友"
                // (3 - 1); with all 5 present it shows "中间3个好友" (5 - 2); with only 2 helpers the
                // second logo is null.
                if (i==1){
                    String url=null;
                    if (promotionBoostDetailDtos.size()>2){
                        url=promotionBoostDetailDtos.get(i+1).getHelpCustomerLogo();
                    }
                    int num=promotionBoostDetailDtos.size()<boostPeopleNum?promotionBoostDetailDtos.size()-1:promotionBoostDetailDtos.size()-2;
                    String name="中间"+num+"个好友";
                    layout_user.showCentreMore(boostDetailDtos.getHelpCustomerLogo(),url,name);
                    // Once the middle shows real helpers its tap no longer invites; it opens a
                    // dialog listing every helper, shown through the activity's fragment manager.
                    layout_user.getCenterImage().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BPSDK.getInstance().track(mContext, "goods-assist-detail_check-friend_click");
                            SupportInfoDialog supportInfoDialog=new SupportInfoDialog();
                            SupportDetailActivity supportDetailActivity= (SupportDetailActivity) mContext;
                            supportInfoDialog.bindData(promotionBoostDetailDtos);
                            supportInfoDialog.show(supportDetailActivity.getSupportFragmentManager(),null);
                        }
                    });
                }else {
                    layout_user.bindData(boostDetailDtos.getHelpCustomerLogo(),boostDetailDtos.getHelpCustomerName(),boostDetailDtos.getHelpCustomerType()==1);
                    layout_user.getCiUser().setOnClickListener(null);

                }

            }
        }
    }



    /**
     * Can be set before or after binding, because each handler reads mlistener only when it fires.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mlistener = listener;
    }

    /**
     * onTimeFinished comes from the countdown; onInviteClick comes from the status 1 button and
     * the clickable empty slots; onLaunchBoostClick comes from the launch and relaunch buttons;
     * the last two come from the status 2 purchase buttons.
     */
    public interface OnBtnClickListener {
        void onTimeFinished();
        void onInviteClick();
        void onLaunchBoostClick();
        void onAddCartClick();
        void onBuyNowClick();

    }

    @Override
    public int getItemCount() {
        // One item is reported even before setData, and the bind leaves the views untouched in
        // that case.
        return 1;
    }

    /**
     * Looks up the header's views once per inflated item so that rebinding after setData only
     * updates them.
     */
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public CountDownTimeView down_time_view;
        public ImageView iv_rule;
        public TextView tv_count_down_tip;
        public TextView tv_newer_tip;
        public TextView tv_fail_reason;
        public TextView tv_title_header;
        public Button btn_invite;
        public Button btn_addcart;
        public Button btn_buynow;
        public LinearLayout ll_cartbuy;
        public LinearLayout ll_user_container;

        public CouponViewHolder(View itemView) {
            super(itemView);
            iv_rule = itemView.findViewById(R.id.iv_rule);
            tv_title_header = itemView.findViewById(R.id.tv_title_header);
            ll_user_container=itemView.findViewById(R.id.ll_user_container);
            tv_count_down_tip = itemView.findViewById(R.id.tv_count_down_tip);
            tv_newer_tip = itemView.findViewById(R.id.tv_newer_tip);
            tv_fail_reason = itemView.findViewById(R.id.tv_fail_reason);
            down_time_view=itemView.findViewById(R.id.down_time_view);
            btn_invite=itemView.findViewById(R.id.btn_invite);
            ll_cartbuy=itemView.findViewById(R.id.ll_cartbuy);
            btn_addcart=itemView.findViewById(R.id.btn_addcart);
            btn_buynow=itemView.findViewById(R.id.btn_buynow);

        }

    }
}
