/*
 * Feeds a RecyclerView with one countdown header followed by one row per flash-sale commodity.
 * Position 0 is always the header and adapter position p maps to list index p - 1, so the item
 * count is list size plus one and every insert range is shifted by one. A shared status value
 * (default 1, set directly or taken from a PromotionEntity) drives the header tip, the countdown
 * shown in status 2, each row's cart button label and whether the cart click is wired. When a
 * countdown finishes, the adapter moves itself to a new status through setStatus, which rebinds
 * every item. notifyTitle then reports the change to a SpikeNewActivity context and, for statuses
 * 3 and 4, to the finish observer.
 */
package app.zalletix.zpage.spike_new;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ShopPriceCenter;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TimeView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.zalletix.zpage.decoration.help.SpikeHelper;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SpikeNewCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: TYPE_TIME is returned only for position 0, and TYPE_NORMAL for every other
     * position.
     */
    private final static int TYPE_TIME = 0;
    private final static int TYPE_NORMAL = 1;
    /**
     * May be null; then getItemCount reports only the header.
     */
    private List<CategoryCommoditiesResult.ListBean> list;
    private RequestOptions requestOptions;
    private PlaceholderDrawable placeholderDrawable;
    private DecorationEntity.DecorationModule decorationModule;
    /**
     * Passed as both width and height to dealCommodityPic, so every picture request uses the same
     * square size.
     */
    private int picHw = 236;
    /**
     * Shared by dealPre and dealIng. Null means no timer has been started, so a new one may start.
     * It is reset to null when a countdown ends, which lets a later bind start the next one.
     */
    private CountDownTimer countDownTimer;
    private PromotionEntity entity;
    /**
     * Values used by the code: 1 is the starting state (sales count hidden, cart button hidden). 2
     * shows the end countdown and enables the cart click. 3 and 4 hide the countdown and fire the
     * finish observer. 4 also labels the button "已结束".
     */
    private int status = 1;
    /**
     * Forwarded with every status change to SpikeNewActivity.notifyTitle.
     */
    private int index;
    private BaseObserver<Boolean> finishObserver;

    public SpikeNewCommodityAdapter(int index) {
        this.index = index;
    }

    /**
     * Keeps the caller's list reference rather than a copy. A later addList therefore appends into
     * that same list object.
     */
    public void setList(List<CategoryCommoditiesResult.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    /**
     * Range 0 .. 1 + size covers the header and every row. The "" payload reaches the payload
     * overload below, which defers to super. super performs the full two-argument bind, so every
     * visible item is redrawn with the new status.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyItemRangeChanged(0, list != null ? 1 + list.size() : 1, "");
    }

    /**
     * A null entity is ignored, leaving the previous entity and status in place.
     */
    public void setEntity(PromotionEntity entity) {
        if (entity == null) return;
        this.entity = entity;
        setStatus(entity.getStatus());
    }

    /**
     * The list argument must not be null, because addAll and size() are called on it.
     */
    public void addList(List<CategoryCommoditiesResult.ListBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        // The start index is the adapter position of the first new row. For example, with 4 rows
        // already present and 3 added, size becomes 7 and the start is 7 - 3 + 1 = 5. Positions
        // 1..4 hold the old rows and position 0 is the header.
        notifyItemRangeInserted(this.list.size() - list.size() + 1, list.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TIME) {
            return new TimeViewHolder(Decoration.createView(parent.getContext(), R.layout.item_spike_time_new));
        } else {
            return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.item_spike_commodity_new));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Replaces whatever params inflation set, on every bind, so each item fills the width and
        // wraps its height.
        holder.itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Created once on the first commodity bind and then shared by all rows. It
            // center-crops and rounds corners by the dp_6 radius.
            if (requestOptions == null) {
                int radius = Decoration.getDistance(R.dimen.dp_6);
                requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
            }
            if (placeholderDrawable == null) {
                placeholderDrawable = Decoration.createPlaceholderDrawable(viewHolder.itemView.getContext());
            }

            if (list != null) {
                // position 0 is the time header
                CategoryCommoditiesResult.ListBean bean = list.get(position - 1);
                Context context = viewHolder.itemView.getContext();
                // Loads the bean into the proxy, then fills name, square picture, subscript badge,
                // and the click on the whole row, in that order.
                CommodityDealProxy.getDefault()
                        .with(context)
                        .loadData(bean)
                        .dealCommodityName(viewHolder.commodityName)
                        .dealCommodityPic(viewHolder.commodityPic, requestOptions, placeholderDrawable, picHw, picHw)
                        .dealSubscript(viewHolder.commodityPicSub)
                        .addDefaultCommodityClick(viewHolder.commodityParent, bean, decorationModule, null);

                // The sales count appears only when the bean has a non-empty sales string and
                // status is not 1. Otherwise pieces becomes INVISIBLE, which keeps its space, and
                // waitStart is shown in its place.
                if (!TextUtils.isEmpty(bean.getPromotionSales()) && status != 1) {
                    viewHolder.pieces.setVisibility(View.VISIBLE);
                    viewHolder.waitStart.setVisibility(View.GONE);
                    NumHelper.getInstance().dealTextNumShow(viewHolder.pieces, "已抢" + bean.getPromotionSales() + "件");
                } else {
                    viewHolder.pieces.setVisibility(View.INVISIBLE);
                    viewHolder.waitStart.setVisibility(View.VISIBLE);
                }
                // Both price labels show the source price, each with its own caption.
                viewHolder.sourcePrice.setText("即将恢复\n" + "¥" + bean.getSourcePrice());
                viewHolder.normalPrice.setText("日常价\n" + "¥" + bean.getSourcePrice());
                viewHolder.spikePrice.setText(bean.getFinalPrice());
                if (!ListUtils.isEmpty(bean.getPromotionSummaryInfos())) {
                    // Hidden first. Only the first summary whose promotion type is 5 is passed to
                    // dealPurchase; if none has type 5, purchase stays hidden.
                    viewHolder.purchase.setVisibility(View.GONE);
                    for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean : bean.getPromotionSummaryInfos()) {
                        if (promotionSummaryInfosBean.getPromotionType() == 5) {
                            //是否可超买 ，限购活动编号 ，是否允许超出限购数量购买true  允许  false 不允许
                            ShopPriceCenter.getInstance().dealPurchase(promotionSummaryInfosBean.getLimitBuyNum(), 5, promotionSummaryInfosBean.isOverLimitAvailable(),
                                    viewHolder.purchase);
                            break;
                        }
                    }
                } else {
                    viewHolder.purchase.setVisibility(View.GONE);
                }

                //售空
                boolean isSellOut = CommodityDealProxy.getDefault().dealSelloutByReturn(viewHolder.sellOut);
                // Status 1 is passed through even for sold-out items. For any other status, sold
                // out overrides it with -1. For example, status 2 and sold out gives "已抢光", while
                // status 4 and in stock gives "已结束".
                changeText(status == 1 ? status : isSellOut ? -1 : status, context, viewHolder.addCommodityToCart);
                //加车
                if (!isSellOut && status == 2) {
                    CommodityDealProxy.getDefault().addDefaultAddCartClick(viewHolder.addCommodityToCart, viewHolder.commodityPic, bean, null, false, null);
                } else {
                    // Holders are recycled and rebound when the status changes, so this empty
                    // listener overwrites a cart click left from an earlier bind.
                    viewHolder.addCommodityToCart.setOnClickListener(v -> {
                    });
                }
            }
        } else if (holder instanceof TimeViewHolder) {
            TimeViewHolder spikeShowViewHolder = (TimeViewHolder) holder;

            Context context = spikeShowViewHolder.itemView.getContext();
            // The prefix style is reapplied on every header bind.
            spikeShowViewHolder.itemTime.getPre().setTextSize(12f);
            spikeShowViewHolder.itemTime.getPre().setTextColor(context.getResources().getColor(R.color.clear_bt));
            // Without an entity, the header tip and countdown visibility are left as they were.
            if (entity != null) {
                spikeShowViewHolder.itemTimeTip.setText(TimerHelper.getInstance().getHourAndMinute(entity.getStartTime()) + SpikeHelper.StatusMap.get(status));
                // Hidden by default. Only status 2 shows it and starts the end countdown. Statuses
                // 3 and 4 keep it hidden, and any other status falls through hidden.
                spikeShowViewHolder.itemTime.setVisibility(View.GONE);
                switch (status) {
                    case 2:
                        spikeShowViewHolder.itemTime.setVisibility(View.VISIBLE);
                        dealIng(context, entity.getEndTime(), spikeShowViewHolder.itemTime);
                        break;
                    case 4:
                    case 3:
                        spikeShowViewHolder.itemTime.setVisibility(View.GONE);
                        break;
                }
            }
        }

    }

    /**
     * Starts a countdown from the current real time to endTime, but only if no timer is running.
     * Null ticks are ignored, and other ticks show the start countdown text. On "0" it clears the
     * timer field, switches to status 2 (rebinding all items, so the header then starts dealIng)
     * and reports status 2.
     */
    private void dealPre(Context context, String endTime, TimeView spikeTime) {
        if (countDownTimer == null) {
            countDownTimer = TimerHelper.getInstance().startTimer(TimeCenter.getRealCurrentTime(), endTime, new BaseObserver<String>() {
                @Override
                public void onNext(String time) {
                    super.onNext(time);
                    if (time == null) return;
                    if (time.equals("0")) {
                        countDownTimer = null;
                        setStatus(2);
                        notifyTitle(context, 2);
                    } else {
                        spikeTime.setContent("距秒杀开始：", time);
                    }
                }
            });
        }
    }

    /**
     * If the end time has already passed, it shows the ended text, clears the timer field and
     * reports status 4, without calling setStatus. Otherwise it starts a timer only if none is
     * running. That timer's callback keeps writing into the TimeView passed on this first call,
     * even when later binds pass another one.
     */
    private void dealIng(Context context, String end, TimeView spikeTime) {
        long time = TimerHelper.getInstance().calculateTime(TimeCenter.getRealCurrentTime(), end);
        //已结束
        if (time <= 0) {
            spikeTime.setContent("活动已结束");
            countDownTimer = null;
            notifyTitle(context, 4);
            return;
        }
        if (countDownTimer == null) {
            try {
                countDownTimer = TimerHelper.getInstance().startTimerWithDay(TimeCenter.getRealCurrentTime(), end, new BaseObserver<String>() {
                    @Override
                    public void onNext(String time) {
                        super.onNext(time);
                        if (time == null) return;
                        // "0" ends the sale: the field is cleared, status becomes 4 (hiding the
                        // countdown on rebind) and the finish path runs.
                        if (time.equals("0")) {
                            spikeTime.setContent("活动已结束");
                            countDownTimer = null;
                            setStatus(4);
                            notifyTitle(context, 4);
                        } else {
                            try {
                                // A tick is parsed as "days,time". For example, "2,05:10:00" shows
                                // "2天 " and "05:10:00", while ",05:10:00" shows no day part. A
                                // tick without a comma throws on temp[1], and that exception is
                                // caught and printed.
                                String[] temp = time.split(",");
                                String day = TextUtils.isEmpty(temp[0]) ? "" : temp[0] + "天 ";
                                spikeTime.setContent(day, temp[1]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The activity is notified only when the item's context is a SpikeNewActivity. The finish
     * observer receives true only for statuses 3 and 4, and only if one was set.
     */
    private void notifyTitle(Context context, int statue) {
        if (context instanceof SpikeNewActivity) {
            ((SpikeNewActivity) context).notifyTitle(index, statue);
        }
        if (statue == 4 || statue == 3) {
            if (finishObserver != null) {
                finishObserver.onNext(true);
            }
        }
    }

    /**
     * The observer is called from notifyTitle when a status of 3 or 4 is reported.
     */
    public void setFinishObserver(BaseObserver<Boolean> finishObserver) {
        this.finishObserver = finishObserver;
    }

    /**
     * Delegating to super means payload-carrying updates, such as the one from setStatus, fall
     * back to the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Holder for one commodity row inflated from item_spike_commodity_new. Its fields are filled
     * through the generated binding class when the constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * IDs come from two R classes, app.zalletix.draleria.R and app.zalletix.R. The
         * generated binding must use the same class for each field.
         */
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        TextView commodityName;
        @BindView(app.zalletix.draleria.R.id.addCommodityToCart)
        TextView addCommodityToCart;
        @BindView(app.zalletix.draleria.R.id.commodityParent)
        ConstraintLayout commodityParent;
        @BindView(R.id.pieces)
        TextView pieces;
        @BindView(app.zalletix.draleria.R.id.purchase)
        TextView purchase;
        @BindView(app.zalletix.draleria.R.id.commodityPicSub)
        SubscriptView commodityPicSub;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;
        @BindView(R.id.normalPrice)
        TextView normalPrice;
        @BindView(R.id.sourcePrice)
        TextView sourcePrice;
        @BindView(R.id.spikePrice)
        TextView spikePrice;
        @BindView(R.id.waitStart)
        TextView waitStart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the position-0 header inflated from item_spike_time_new.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemTime)
        TimeView itemTime;
        @BindView(R.id.itemTimeTip)
        TextView itemTimeTip;

        public TimeViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Styles the cart button for a status. 2 gives the main-color "立即抢购", -1 gives grey "已抢光", and
     * 4 gives grey "已结束". Any other value, such as 1 or 3, hides the button. The hidden case still
     * resets background, color and text, so a recycled button does not keep a grey style.
     */
    public void changeText(int status, Context context, TextView lgNow) {
        switch (status) {
            case 2:
                lgNow.setVisibility(View.VISIBLE);
                lgNow.setBackgroundResource(R.drawable.bg_main_color_15p);
                lgNow.setTextColor(context.getResources().getColor(R.color.white));
                lgNow.setText("立即抢购");
                break;
            case -1:
                lgNow.setVisibility(View.VISIBLE);
                lgNow.setBackgroundResource(R.drawable.bg_99_color_15p);
                lgNow.setTextColor(context.getResources().getColor(R.color.white));
                lgNow.setText("已抢光");
                break;
            case 4:
                lgNow.setVisibility(View.VISIBLE);
                lgNow.setBackgroundResource(R.drawable.bg_99_color_15p);
                lgNow.setTextColor(context.getResources().getColor(R.color.white));
                lgNow.setText("已结束");
                break;
            default:
                lgNow.setVisibility(View.GONE);
                lgNow.setBackgroundResource(R.drawable.bg_main_color_15p);
                lgNow.setTextColor(context.getResources().getColor(R.color.color_f23d3d));
                lgNow.setText("即将开始");
                break;

        }
    }

    @Override
    public int getItemCount() {
        // The header is counted even when there is no list, so the minimum count is 1.
        if (list != null) {
            return 1 + list.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TIME;
        }
        return TYPE_NORMAL;
    }

}
