/*
 * Drives a RecyclerView for one flash-sale module: position 0 is a countdown header, and each
 * later position shows the commodity at list index position minus one. A shared status field
 * controls both the header text and each item's button. The switch cases read it as 1 not started,
 * 2 in progress, and 3 or 4 ended. setStatus refreshes every row with a non-empty payload, which
 * the three-argument onBindViewHolder handles by updating only the price and the button. The
 * header keeps at most one countdown timer; when it reaches "0" it advances the status, informs a
 * SpikeActivity context through notifyTitle, and signals the finish observer once the sale ends.
 */
package app.zalletix.zpage.spike;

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
import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.CardAnim;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.view.customeview.TimeView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 秒杀商品适配器
 */
public class SpikeCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CategoryCommoditiesResult.ListBean> list;//内容
    /**
     * Used as both width and height when each commodity picture is loaded.
     */
    private int picHw = 220;
    private PlaceholderDrawable placeholderDrawable;//占位图
    /**
     * Built on the first item bind and reused for every picture after that.
     */
    private RequestOptions requestOptions;//圆角
    private static final int TYPE_TIME = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Starts at 1, so rows bound before setEntity show the not-started button.
     */
    private int status = 1;
    private PromotionEntity entity;
    private DecorationEntity.DecorationModule decorationModule;//模块数据
    /**
     * Passed to SpikeActivity.notifyTitle to identify which module changed state.
     */
    private int index;//模块位置
    /**
     * Only one timer at a time; it is nulled when it reaches zero or the sale is found to be over,
     * so the next header bind can start a new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Receives true when notifyTitle reports status 3 or 4.
     */
    private BaseObserver<Boolean> finishObserver;

    public SpikeCommodityAdapter(int index) {
        this.index = index;
    }

    /**
     * Stores the given list without copying it and redraws every row, including the header.
     */
    public void setList(List<CategoryCommoditiesResult.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setStatus(int status) {
        this.status = status;
        // The count is list size plus one so that the header at position 0 is also refreshed. The
        // "" payload is non-empty, so rows go through the payload branch of the three-argument
        // bind.
        notifyItemRangeChanged(0, list != null ? list.size() + 1 : 1, "");
    }

    public void setEntity(PromotionEntity entity) {
        // A null entity is ignored, and the previous entity and status stay in place.
        if (entity == null) return;
        this.entity = entity;
        setStatus(entity.getStatus());
    }

    public void addList(List<CategoryCommoditiesResult.ListBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        // The start position is shifted by one for the header. For example, with 3 items already
        // present and 2 added, the size becomes 5, so the insert starts at 5 - 2 + 1 = 4 and
        // covers positions 4 and 5, which are list indices 3 and 4.
        notifyItemRangeInserted(this.list.size() - list.size() + 1, list.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType gives TYPE_TIME only for position 0.
        if (viewType == TYPE_TIME) {
            return new TimeViewHolder(Decoration.createView(parent.getContext(), R.layout.item_spike_time));
        }
        return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.item_spike_commodity));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind replaces the layout params with a match-parent width and a wrap-content
        // height.
        holder.itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (requestOptions == null) {
                int distance = Decoration.getDistance(R.dimen.dp_6);
                requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(distance));
            }
            if (placeholderDrawable == null) {
                placeholderDrawable = Decoration.createPlaceholderDrawable(viewHolder.itemView.getContext());
            }
            if (list == null) return;
            // The header occupies position 0, so position 1 shows list item 0.
            CategoryCommoditiesResult.ListBean listBean = list.get(position - 1);
            Context context = viewHolder.itemView.getContext();
            // The proxy is loaded with this item, then fills the name, price, sale point, spike
            // price, picture, subscript, promotion tags and item click in one chain. The
            // spike-price call gets 0 as its last argument only while status is 2, and 1
            // otherwise.
            CommodityDealProxy.getDefault().with(context).loadData(listBean)
                    .dealCommodityName(viewHolder.commodityName).settingPrice(viewHolder.commodityPrice, 14f, 12f, 17, 21, 17).dealCommoditySalePoint(viewHolder.commodityDescription)
                    .dealCommoditySpikePrice(viewHolder.commodityPrice, false, status, status == 2 ? 0 : 1)
                    .dealCommodityPic(viewHolder.commodityPic, requestOptions, placeholderDrawable, picHw, picHw).dealSubscript(viewHolder.commodityPicSub)
                    .dealPromotion(viewHolder.commodityTag,viewHolder.discountTag,false,true,8,false)
                    .addDefaultCommodityClick(viewHolder.commodityParent, listBean, decorationModule, null);
            // The sold count appears only when promotion sales are set and the sale has started.
            // INVISIBLE keeps the view's space in the layout.
            if (!TextUtils.isEmpty(listBean.getPromotionSales())&&status!=1) {
                viewHolder.pieces.setVisibility(View.VISIBLE);
                viewHolder.pieces.setText("已抢" + listBean.getPromotionSales() + "件");
            }else{
                viewHolder.pieces.setVisibility(View.INVISIBLE);
            }
            // A sold-out result takes priority over status: changeText receives -1 and shows the
            // sold-out label.
            boolean soldOut = CommodityDealProxy.getDefault().dealSelloutByReturn(viewHolder.sellOut);
            changeText(soldOut ? -1 : status, context, viewHolder.addCommodityToCart);
            // The add-to-cart click is installed only while the sale is running and the item is
            // not sold out. Its observer plays the picture-to-shop animation in a SpikeActivity
            // when the emitted value is false, and records two tracking events for every emission.
            if (!soldOut && status == 2) {//秒杀中
                CommodityDealProxy.getDefault().addDefaultAddCartClick(viewHolder.addCommodityToCart, viewHolder.commodityPic, listBean, null, false, new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        super.onNext(o);
                        if (context instanceof SpikeActivity) {
                            if (!o) {
                                SpikeActivity spikeActivity = (SpikeActivity) context;
                                CardAnim.addPicCard(spikeActivity, viewHolder.commodityPic, spikeActivity.getSpikeShop());
                            }
                        }
                        HashMap<String, Object> map = MapFactory.ofObjectMap();
                        map.put("商品名称", listBean.getCommodityName());
                        map.put("商品ID", listBean.getCommodityId());
                        BPSDK.getInstance().track(context, "recommend_add-to-cart_click", map);
                        BPSDK.getInstance().track(context, "sale_price_add-to-cart");
                    }
                });
            }else {
                // An empty listener replaces any add-cart click that a recycled holder may still
                // carry from an earlier in-progress bind.
                viewHolder.addCommodityToCart.setOnClickListener(v -> {
                });
            }
        } else if (holder instanceof SpikeCommodityAdapter.TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) holder;
            Context context = timeViewHolder.itemView.getContext();
            // The header is left unchanged until setEntity supplies an entity.
            if (entity == null) return;
            timeViewHolder.spikeTime.setVisibility(View.VISIBLE);
            // Status 2 counts down to the end time, 1 counts down to the start time, and 3 or 4
            // shows fixed ended text. Any other value leaves the header content as it was.
            switch (status) {
                case 2://秒杀中
                    dealIng(context, entity.getEndTime(), timeViewHolder.spikeTime);
                    break;
                case 1://未开始
                    dealPre(context, entity.getStartTime(), timeViewHolder.spikeTime);
                    break;
                case 4://已结束
                case 3:
                    timeViewHolder.spikeTime.setContent("活动已结束");
                    break;
            }
        }
    }

    /**
     * Starts a countdown to the start time only when no timer exists, so repeated header binds do
     * not stack timers.
     */
    private void dealPre(Context context, String startTime, TimeView spikeTime) {
        if (countDownTimer == null) {
            countDownTimer = TimerHelper.getInstance().startTimer(TimeCenter.getRealCurrentTime(), startTime, new BaseObserver<String>() {
                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    if (s == null) return;
                    if (s.equals("0")) {
                        // The timer field is cleared before setStatus(2), because the header
                        // rebind that follows reaches dealIng, which starts its end countdown only
                        // when the field is null.
                        countDownTimer = null;
                        setStatus(2);
                        notifyTitle(context, 2);
                    } else {
                        spikeTime.setContent("距秒杀开始：", s);
                    }
                }
            });
        }
    }

    /**
     * If the end time has already passed, this shows ended text and reports status 4 without
     * starting a timer and without changing the status field.
     */
    private void dealIng(Context context, String endTime, TimeView spikeTime) {
        if (TimerHelper.getInstance().calculateTime(TimeCenter.getRealCurrentTime(), endTime) <= 0) {
            spikeTime.setContent("活动已结束");
            countDownTimer = null;
            notifyTitle(context, 4);
            return;
        }
        if (countDownTimer == null) {
            // If creating the timer fails, the stack trace is printed and the field stays null, so
            // the next header bind tries again.
            try {
                countDownTimer = TimerHelper.getInstance().startTimer(TimeCenter.getRealCurrentTime(), endTime, new BaseObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (s == null) return;
                        if (s.equals("0")) {
                            spikeTime.setContent("活动已结束");
                            // The timer is cleared before setStatus(4) so that the state stays
                            // consistent for the rebind that follows.
                            countDownTimer = null;
                            setStatus(4);
                            notifyTitle(context, 4);
                        } else {
                            spikeTime.setContent("距秒杀结束：", s);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reports the module index and its new status to a SpikeActivity context, and calls the finish
     * observer only for the ended states 3 and 4.
     */
    private void notifyTitle(Context context, int status) {
        if (context instanceof SpikeActivity) {
            ((SpikeActivity) context).notifyTitle(index, status);
        }
        if (status == 4 || status == 3) {//已结束
            if (finishObserver != null) {
                finishObserver.onNext(true);
            }
        }
    }

    public void setFinishObserver(BaseObserver<Boolean> finishObserver) {
        this.finishObserver = finishObserver;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload means a full bind.
        if (ListUtils.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            // The partial path loads the item into the proxy again and updates only the spike
            // price and the button text. The name, picture and click listeners keep what the last
            // full bind set.
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                CommodityDealProxy.getDefault().with(holder.itemView.getContext()).loadData(list.get(position - 1));
                CommodityDealProxy.getDefault().dealCommoditySpikePrice(viewHolder.commodityPrice, false, status, status == 2 ? 0 : 1);
                boolean soldOut = CommodityDealProxy.getDefault().dealSelloutByReturn(viewHolder.sellOut);
                changeText(soldOut ? -1 : status, holder.itemView.getContext(), viewHolder.addCommodityToCart);
            }
        }
    }

    /**
     * Maps status to the button's background, text colour and label. Unlisted values, including 1,
     * fall to the default: for example, status 1 gives the not-started label in red on the
     * pre-sale background.
     */
    public static void changeText(int status, Context context, TextView addCommodityToCart) {
        switch (status) {
            case 2://秒杀中
                addCommodityToCart.setBackgroundResource(R.drawable.spike_text_bg_ing);
                addCommodityToCart.setTextColor(context.getResources().getColor(R.color.white));
                addCommodityToCart.setText("立即抢购");
                break;
            case 4://已结束
            case 3:
                addCommodityToCart.setBackgroundResource(R.drawable.spike_text_bg_after);
                addCommodityToCart.setTextColor(context.getResources().getColor(R.color.white));
                addCommodityToCart.setText("已结束");
                break;
            case -1://抢光了
                addCommodityToCart.setBackgroundResource(R.drawable.spike_text_bg_after);
                addCommodityToCart.setTextColor(context.getResources().getColor(R.color.white));
                addCommodityToCart.setText("已抢光");
                break;
            default:
                addCommodityToCart.setBackgroundResource(R.drawable.spike_text_bg_pre);
                addCommodityToCart.setTextColor(context.getResources().getColor(R.color.color_f23d3d));
                addCommodityToCart.setText("即将开始");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so a null list still shows the header alone.
        return list != null ? list.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the timer header; every other position is a commodity.
        return position == 0 ? TYPE_TIME : TYPE_NORMAL;
    }

    /**
     * Views for one commodity row, filled by ButterKnife through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        //商品图片
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        //折扣标签
        @BindView(R.id.discountTag)
        TextView discountTag;
        //抢光标识
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;
        //商品名称
        @BindView(app.zalletix.draleria.R.id.commodityName)
        TextView commodityName;
        //商品卖点
        @BindView(app.zalletix.draleria.R.id.commodityDescription)
        TextView commodityDescription;
        //商品标签
        @BindView(app.zalletix.draleria.R.id.commodityTag)
        TAGFlowLayout commodityTag;
        //商品价格
        @BindView(app.zalletix.draleria.R.id.commodityPrice)
        PriceTagsView commodityPrice;
        //商品按钮
        @BindView(app.zalletix.draleria.R.id.addCommodityToCart)
        TextView addCommodityToCart;
        /**
         * Root of the row; it receives the default commodity click.
         */
        @BindView(app.zalletix.draleria.R.id.commodityParent)
        ConstraintLayout commodityParent;
        /**
         * Shows the sold count once the sale has started.
         */
        @BindView(R.id.pieces)
        TextView pieces;
        @BindView(app.zalletix.draleria.R.id.commodityPicSub)
        SubscriptView commodityPicSub;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the view; a missing required view throws.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the countdown view shown at position 0.
     */
    class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spikeTime)
        TimeView spikeTime;

        public TimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
