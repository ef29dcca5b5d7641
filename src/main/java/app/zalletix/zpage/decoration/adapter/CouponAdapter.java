/*
 * Fills a one-column list of coupon cards inside a vlayout DelegateAdapter. Each card shows the
 * coupon's amount and condition, a button whose look depends on the coupon's status, and a
 * horizontal row of its commodities. setList supplies the data and starts a full bind:
 * onBindViewHolder sets up the commodity row, and dealWithCouponStatus styles the card and wires
 * the button for the current status value. Status changes from the countdown, from a receive
 * request or from a click after the send window all go through notifyStatus. It changes the entity
 * and sends a payload update, so only the status part of the card is drawn again. Countdown
 * timers, the holders they update and the commodity layout managers are kept in SparseArrays keyed
 * by adapter position.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.CouponUtil;
import app.zalletix.center.TimeCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.DecorationCouponEntity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.presenter.store.DiscountCouponModule;
import app.zalletix.view.customeview.TimeView;
import app.zalletix.zpage.coupon.CouponNewActivity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.List;

import app.zalletix.entity.resulte.DiscountCouponResult;
import okhttp3.ResponseBody;

public class CouponAdapter extends DelegateAdapter.Adapter<app.zalletix.zpage.decoration.adapter.CouponAdapter.CouponViewHolder> {
    /**
     * Set through setModule and passed to each new commodity adapter. It stays null until
     * setModule is called.
     */
    private DecorationEntity.DecorationModule module;
    private List<DecorationCouponEntity> list;
    private DecorationExtendEntity mExtendEntity;
    private CommodityRequest commodityRequest;
    /**
     * At most one countdown per status-0 position, so binding the same position again does not
     * start a second timer. An entry is removed when its countdown reports "0" or when the coupon
     * is received.
     */
    private SparseArray<CountDownTimer> timerSparseArray;
    /**
     * The latest holder bound at each status-0 position. The countdown callback looks it up so
     * that each tick reaches whichever holder now shows that position.
     */
    private SparseArray<CouponViewHolder> timerHolderSparseArray;

    /**
     * The horizontal layout manager last given to each position's commodity row. It is used to
     * tell whether a recycled holder already carries this position's manager.
     */
    private SparseArray<LinearLayoutManager> layoutManagerSparseArray;

    /**
     * The entity must be non-null before onCreateLayoutHelper runs, because its background colour
     * is read there.
     */
    public CouponAdapter(DecorationExtendEntity entity) {
        mExtendEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The dp10 value is used for the bottom padding, both side paddings and the vertical gap
        // between cards, on the entity's background colour.
        int padding = Decoration.getDp10();
        GridLayoutHelper layoutHelper = new GridLayoutHelper(1);
        layoutHelper.setPaddingBottom(padding);
        layoutHelper.setVGap(padding);
        layoutHelper.setPaddingLeft(padding);
        layoutHelper.setPaddingRight(padding);
        layoutHelper.setBgColor(mExtendEntity.getBackgroundColorInt());
        return layoutHelper;
    }

    /**
     * Replaces the whole list and draws every card again. A null list gives a count of zero, and
     * any bind then returns at once.
     */
    public void setList(List<DecorationCouponEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setModule(DecorationEntity.DecorationModule module) {
        this.module = module;
    }

    @NonNull
    @Override
    public app.zalletix.zpage.decoration.adapter.CouponAdapter.CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = Decoration.createView(parent.getContext(), R.layout.view_decoration_coupon, parent, false);
        return new app.zalletix.zpage.decoration.adapter.CouponAdapter.CouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull app.zalletix.zpage.decoration.adapter.CouponAdapter.CouponViewHolder holder, int position) {
        if (list == null) {
            return;
        }
        // Recorded first so the countdown callback can check that this holder still shows this
        // position after it has been recycled.
        holder.boundPosition = position;
        holder.timer.initHour(R.color.tv_color_222_two, 12, R.drawable.bg_timer_white)
                .initMinute(R.color.tv_color_222_two, 12, R.drawable.bg_timer_white)
                .initSecond(R.color.color_d7000f, 12, R.drawable.bg_timer_white)
                .setMarkColor(R.color.white);

        Context context = holder.itemView.getContext();
        DecorationCouponEntity couponEntity = list.get(position);
        // A null entry leaves the holder exactly as it was last bound.
        if(couponEntity == null) {
            return;
        }
        DecorationCouponEntity.DecorationCouponResult result = couponEntity.getCouponEntity();

        // When there is no coupon result, the status styling is skipped and only the commodity row
        // is set up.
        if(result != null) {
            dealWithCouponStatus(result, holder, position);
        }

        if(ListUtils.isEmpty(couponEntity.getCommodityList())) {
            // Removing the adapter stops a recycled holder from still showing the previous
            // coupon's commodities.
            holder.commodityRecyclerView.setAdapter(null);
            return;
        }
        if(layoutManagerSparseArray == null) {
            layoutManagerSparseArray  = new SparseArray<>();
        }
        // The layout manager and spacing decoration are created when this position has no stored
        // manager or the holder does not carry it. The adapter is set on every bind.
        if(layoutManagerSparseArray.get(position) == null
                || holder.commodityRecyclerView.getLayoutManager() != layoutManagerSparseArray.get(position)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.commodityRecyclerView.setLayoutManager(layoutManager);
            layoutManagerSparseArray.put(position, layoutManager);
            // Item decorations stay on the RecyclerView across recycling, so the spacing is added
            // only to a row that has none yet.
            if(holder.commodityRecyclerView.getItemDecorationCount() == 0) {
                BaseDecoration decoration = new BaseDecoration(1, Decoration.getDp10());
                holder.commodityRecyclerView.addItemDecoration(decoration);
            }
        }
        CouponCommodityAdapter adapter = new CouponCommodityAdapter();
        // The module is read here at creation time, so setModule must come before a bind to
        // reach its commodity adapter.
        adapter.setModule(module);
        adapter.setList(couponEntity.getCommodityList());
        holder.commodityRecyclerView.setAdapter(adapter);
    }

    /**
     * Handles updates sent by notifyStatus, whose payload is the position. With any payload, only
     * the status styling and the button are redone and the commodity row is left alone. With no
     * payloads, it falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if(!ListUtils.isEmpty(payloads)) {
            DecorationCouponEntity couponEntity = list.get(position);
            if(couponEntity == null) {
                return;
            }
            DecorationCouponEntity.DecorationCouponResult result = couponEntity.getCouponEntity();

            if(result != null) {
                dealWithCouponStatus(result, holder, position);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void dealOffLineCouponTag(CouponViewHolder holder, DecorationCouponEntity.DecorationCouponResult result) {
        // The tag is shown only when the use type is the string "2". Every other value hides it,
        // so a recycled holder does not keep the tag.
        if(result.getCouponUseType().equals("2")) {
            holder.offLineCouponTag.setVisibility(View.VISIBLE);
        } else {
            holder.offLineCouponTag.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles one card from the coupon result and installs the button listener, in this order.
     * First resetGray restores the holder's original colours and backgrounds, because gray changes
     * those shared views and a recycled holder would otherwise keep the grayed look. Then the
     * title, amount and condition are set. The status switch chooses the button text, the
     * visibilities and isReceive. Last, the validity tip and the click handling both read
     * isReceive.
     */
    private void dealWithCouponStatus(DecorationCouponEntity.DecorationCouponResult result, CouponViewHolder holder, int position) {

        final Context context = holder.itemView.getContext();
        resetGray(holder);
        holder.couponTip.setText(result.getTitle());
        //线下券显示
        dealOffLineCouponTag(holder, result);


        // Type 3 shows a discount value built by CouponUtil and hides the prefix view. Every other
        // type shows a price formatted from discountMoney, with the prefix visible. In both cases
        // the condition text is set only when requiredMoney is non-empty.
        if(result.getType() == 3) {
            holder.couponMoneyPre.setVisibility(View.GONE);
            CharSequence builder = CouponUtil.dealMoneyOfDiscount(result.getDiscount(), 24, 15);
            holder.couponMoney.setText(builder);
            if(!TextUtils.isEmpty(result.getRequiredMoney())) {
                CharSequence charSequence = CouponUtil.dealRuleOfDiscount(result.getRequiredMoney(), null, false);
                holder.couponCondition.setText(charSequence);
            }
        } else{
            holder.couponMoneyPre.setVisibility(View.VISIBLE);
            holder.couponMoney.setText(BusinessUtils.getInstance().getPrice(result.getDiscountMoney()));
            if(!TextUtils.isEmpty(result.getRequiredMoney())) {
                holder.couponCondition.setText("满" + BusinessUtils.getInstance().getPrice(result.getRequiredMoney()) + "可用");
            }
        }
        if(timerSparseArray == null) {
            timerSparseArray = new SparseArray<>();
        }
        if(timerHolderSparseArray == null) {
            timerHolderSparseArray = new SparseArray<>();
        }
        // whether the coupon has already been received and can be used
        boolean isReceive = true;
        // Statuses -1 and 9 show an action button and count as received. Status 0 shows the
        // countdown. For status 1 the result depends on the received count. Statuses 2, 3, 4 and 5
        // gray the card with a fixed label. Any other value only leaves isReceive false.
        switch (result.getStatus()) {
            case -1:
                holder.bt.setVisibility(View.VISIBLE);
                holder.timeGroup.setVisibility(View.GONE);
                if(result.getCouponUseType().equals("2")) {
                    holder.bt.setText("去查看");
                } else {
                    holder.bt.setText("去使用");
                }
                holder.couponReceive.setVisibility(View.VISIBLE);
                isReceive = true;
                break;
            case 0:
                holder.bt.setVisibility(View.GONE);
                holder.timeGroup.setVisibility(View.VISIBLE);
                // The holder is stored even when a timer already exists, so a countdown that is
                // already running updates this newly bound holder.
                timerHolderSparseArray.put(position, holder);
                if(timerSparseArray.get(position) == null) {
                    // The countdown runs from the real current time up to sendStartTime. A "0"
                    // tick switches the status to 1 and drops the timer, and the card is bound
                    // again as receivable. Any other tick updates the timer view only if the
                    // stored holder still has this position as its boundPosition.
                    CountDownTimer timer = TimerHelper.getInstance()
                            .startTimer(TimeCenter.getRealCurrentTime(), result.getSendStartTime(),
                                    new BaseObserver<String>() {
                        @Override
                        public void onNext(String content) {
                            super.onNext(content);
                            if(content.equals("0")) {
                                notifyStatus(position, 1);
                                timerSparseArray.remove(position);
                            } else {
                                CouponViewHolder current = timerHolderSparseArray.get(position);
                                if(current != null && current.boundPosition == position) {
                                    current.timer.setContent("",  content);
                                }
                            }
                        }
                    });
                    timerSparseArray.put(position, timer);
                }
                isReceive = false;
                break;
            case 1://领取
                holder.bt.setVisibility(View.VISIBLE);
                holder.timeGroup.setVisibility(View.GONE);
                // When hasReceivedNum is above zero, the button shows a use or view label, chosen
                // by use type, and the received mark is shown. Otherwise the coupon has not been
                // received yet.
                if(result.getHasReceivedNum() > 0) {
                    if(result.getCouponUseType().equals("2")) {
                        holder.bt.setText("去查看");
                    } else {
                        holder.bt.setText("去使用");
                    }
                    holder.couponReceive.setVisibility(View.VISIBLE);
                } else {
                    isReceive = false;
                }
                // Repeat receiving overrides the case above. For example, allowedRepeat with
                // hasReceivedNum 1 and limitNum 3 hides the mark, shows the receive-again label
                // and makes a click request another coupon. With hasReceivedNum 3 of 3, the use
                // label stays and isReceive stays true.
                if(result.isAllowedRepeat() && result.getHasReceivedNum() > 0 && result.getHasReceivedNum() < result.getLimitNum()) {
                    holder.couponReceive.setVisibility(View.GONE);
                    holder.bt.setText("再次领取");
                    isReceive = false;
                }
                break;
                //已领完
            case 5:
                gray(context, holder, "已抢光");
                isReceive = false;
                break;
            case 9://查看
                holder.bt.setVisibility(View.VISIBLE);
                holder.timeGroup.setVisibility(View.GONE);
                holder.bt.setText("去查看");
                isReceive = true;
                break;
            case 2:
            case 3:
                gray(context, holder, "已结束");
                isReceive = false;
                break;
            case 4:
                isReceive = false;
                gray(context, holder, "已作废");
                break;
            default:
                isReceive = false;
                break;
        }
        // useStartTime and useEndTime are used in place of the validity start and end times
        // whenever they are non-null.
        CouponUtil.dealValidDateTip(holder.canUseTime, isReceive, result.getValidityStartDay(),
                result.getUseStartTime() != null ? result.getUseStartTime() : result.getValidityStartTime(),
                result.getUseEndTime() != null ? result.getUseEndTime() : result.getValidityEndTime(),
                false);
        // Copied into a final local so the lambda can capture it. Inside the listener,
        // result.getStatus() is read at the moment of the click.
        final boolean canUse = isReceive;
        holder.bt.setOnClickListener(v -> {
            //领取的超过时间 就不能再领了 刷新这个状态吧
            if(!canUse && TimeCenter.getRealCurrentTime() > TimerHelper.getInstance().formatTime(result.getSendEndTime())) {
                notifyStatus(position, 3);
                return;
            }
            // Only statuses 1, -1 and 9 respond to a click. For grayed cards and countdown cards,
            // nothing more happens.
            if(result.getStatus() == 1 || result.getStatus() == -1 || result.getStatus() == 9) {
                if(canUse) {
                    // The destination is chosen in this order: use type "2" opens the offline
                    // coupon list, then status 9 opens the coupon list, then commodityScopeType 5
                    // opens that one commodity's details. Anything else opens the page of usable
                    // commodities, titled from the coupon's values.
                    if(result.getCouponUseType().equals("2")) {
                        CouponNewActivity.Companion.startMyLineOffCouponPager(context);
                        return;
                    }
                    if(result.getStatus() == 9) {
                        CouponNewActivity.Companion.startMyCouponPager(context);
                        return;
                    }
                    if(result.getCommodityScopeType() == 5) {
                        ProDetailsActivity.startWithCommodityId(context, result.getSingleCommodityId());
                    } else {
                        String couponName = CouponUtil
                                .getCouponCommodityPageTitle(result.getType(),
                                result.getRequiredMoney(), result.getDiscountMoney(),
                                result.getDiscount());
                        UIHelper.startCouponCanUse(context, result.getCouponNo(), couponName,
                                result.getCouponUseType(),
                                result.getSendStartTime());
                    }
                } else {
                    // One CommodityRequest is created the first time it is needed and then reused
                    // for every receive request from this adapter.
                    if(commodityRequest == null) {
                        commodityRequest = new CommodityRequest();
                    }
                    commodityRequest.getCardVoucher(new DiscountCouponModule(result.getCouponNo(),
                            Constants.getStoreId()), new BaseObserver<DiscountCouponResult>() {
                        @Override
                        public void onNext(DiscountCouponResult responseBody) {
                            super.onNext(responseBody);
                            // On success, any countdown still stored for this position is
                            // cancelled and removed, and then the card moves to status 9. On
                            // error, the card moves to status 5, which is drawn grayed.
                            if (timerSparseArray != null) {
                                CountDownTimer countDownTimer = timerSparseArray.get(position);
                                if(countDownTimer != null) {
                                    countDownTimer.cancel();
                                    timerSparseArray.remove(position);
                                }
                            }
                            notifyStatus(position, 9);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            notifyStatus(position, 5);
                        }
                    });
                }
            }
        });
    }

    /**
     * Puts a card into the grayed state: the button is shown with the given label and no
     * background, the countdown and received mark are hidden, the text turns white and the
     * over-state images are used. resetGray restores the colours, backgrounds and image changed
     * here.
     */
    private void gray(Context context, CouponViewHolder holder, String notice) {
        holder.bt.setVisibility(View.VISIBLE);
        holder.timeGroup.setVisibility(View.GONE);
        holder.couponReceive.setVisibility(View.GONE);
        holder.bt.setText(notice);
        holder.bt.setBackground(null);
        holder.couponMoney.setTextColor(context.getResources().getColor(R.color.white));
        holder.couponCondition.setTextColor(context.getResources().getColor(R.color.white));
        holder.couponMoneyPre.setTextColor(context.getResources().getColor(R.color.white));
        holder.bt.setTextColor(context.getResources().getColor(R.color.white));
        holder.rightBg.setImageResource(R.drawable.decoration_coupon_over);
        holder.parent.setBackgroundResource(R.drawable.bg_over_decoration_coupon);
    }

    /**
     * Restores the values captured in the holder's constructor. It runs at the start of every
     * status bind, before any of the styling.
     */
    private void resetGray(CouponViewHolder holder) {
        holder.couponMoney.setTextColor(holder.moneyColors);
        holder.couponCondition.setTextColor(holder.conditionColors);
        holder.couponMoneyPre.setTextColor(holder.moneyPreColors);
        holder.bt.setTextColor(holder.btColors);
        holder.bt.setBackground(holder.btBackground);
        holder.rightBg.setImageDrawable(holder.rightBgDrawable);
        holder.parent.setBackground(holder.parentBackground);
    }

    /**
     * Sets the status on the coupon result at this position, then asks for a partial redraw with
     * the position as the payload, which reaches the payload overload of onBindViewHolder. Nothing
     * happens when the list or the result is null.
     */
    final void notifyStatus(int position, int status) {
        if(list != null) {
            DecorationCouponEntity.DecorationCouponResult couponEntity1 = list.get(position).getCouponEntity();
            if(couponEntity1 != null) {
                couponEntity1.setStatus(status);
                notifyItemChanged(position, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the card's views, bound by ButterKnife, together with the original styling read
     * straight after binding.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.commodityRecyclerView)
        RecyclerView commodityRecyclerView;
        @BindView(R.id.couponReceive)
        ImageView couponReceive;
        @BindView(R.id.couponTip)
        TextView couponTip;
        @BindView(app.zalletix.draleria.R.id.couponMoney)
        TextView couponMoney;
        @BindView(R.id.couponCondition)
        TextView couponCondition;
        @BindView(R.id.bt)
        TextView bt;
        @BindView(R.id.timer)
        TimeView timer;
        @BindView(R.id.timeGroup)
        Group timeGroup;
        @BindView(R.id.couponMoneyPre)
        TextView couponMoneyPre;
        @BindView(R.id.rightBg)
        ImageView rightBg;
        @BindView(R.id.offLineCouponTag)
        FrameLayout offLineCouponTag;
        @BindView(R.id.canUseTime)
        TextView canUseTime;

        /**
         * Position of the latest bind, or -1 before any bind. The countdown callback compares it
         * so that ticks for a holder now showing another position are skipped.
         */
        int boundPosition = -1;
        /**
         * The original text colours, backgrounds and image, taken from the inflated layout before
         * any bind so that resetGray can undo gray.
         */
        ColorStateList moneyColors;
        ColorStateList conditionColors;
        ColorStateList moneyPreColors;
        ColorStateList btColors;
        Drawable btBackground;
        Drawable rightBgDrawable;
        Drawable parentBackground;

        public CouponViewHolder(View view) {
            super(view);
            // Binding has to come before the reads below, because they use the bound views.
            ButterKnife.bind(this, view);
            moneyColors = couponMoney.getTextColors();
            conditionColors = couponCondition.getTextColors();
            moneyPreColors = couponMoneyPre.getTextColors();
            btColors = bt.getTextColors();
            btBackground = bt.getBackground();
            rightBgDrawable = rightBg.getDrawable();
            parentBackground = parent.getBackground();
        }
    }
}
