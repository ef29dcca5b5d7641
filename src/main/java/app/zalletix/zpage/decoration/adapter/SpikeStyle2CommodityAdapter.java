/*
 * Shows a flash-sale section as one flat list built from sessions of promotion commodities, with a
 * time-line marker row before each session after the first. The constructor builds that list and
 * tells the title adapter at which list position each session starts and which session to select
 * first. onBindViewHolder fills commodity rows through CommodityDealProxy and, for commodities
 * whose sale has not started, shows either a countdown or a start date instead of the add-to-cart
 * button. Running countdowns are kept in sparseArray, keyed by position. They are replaced on
 * rebind, cancelled when a row leaves the window, and restarted by rebinding when it returns.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.zpage.decoration.Decoration;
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

public class SpikeStyle2CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TIME_LINE = 1;
    private List<CategoryCommoditiesResult.ListBean> list;
    private RequestOptions requestOptions;
    private PlaceholderDrawable placeholderDrawable;
    private DecorationEntity.DecorationModule decorationModule;
    private SparseArray<CountDownTimer> sparseArray;

    /**
     * A null commodityList leaves list null, so getItemCount reports 0 and onBindViewHolder
     * returns early.
     */
    public SpikeStyle2CommodityAdapter(List<PromotionCommodityEntity> commodityList, SpikeStyle2TitleAdapter spikeStyle2TitleAdapter) {
        if (null != commodityList) {
            list = new ArrayList<>();
            long realCurrentTime = TimeCenter.getRealCurrentTime();
            long defaultDiffNum = 0;
            int defaultCheckIndex = 0;
            for (int i = 0; i < commodityList.size(); i++) {
                PromotionCommodityEntity commodityEntity = commodityList.get(i);
                // Sessions with no commodities add nothing: no marker, no title binding, and they
                // are never the default choice. The index i still counts them, so title indices
                // follow positions in commodityList.
                if (!ListUtils.isEmpty(commodityEntity.getPromotionCommodities())) {
                    // Among sessions with status 2, the one whose start time is closest to now
                    // (absolute difference) becomes the default. A defaultDiffNum of 0 means none
                    // has been picked yet. For example, with now at 1000 and starts at 400 and
                    // 900, the differences are 600 and 100, so the second session wins. With no
                    // status-2 session the default stays 0.
                    if (commodityEntity.getStatus() == 2) {
                        long diffTime = Math.abs(TimerHelper.getInstance().formatTime(commodityEntity.getStartTime()) - realCurrentTime);
                        if (diffTime < defaultDiffNum || defaultDiffNum == 0) {
                            defaultDiffNum = diffTime;
                            defaultCheckIndex = i;
                        }
                    }
                    // The marker carries the session start time in extraStr and is tagged
                    // TYPE_TIME_LINE. The title adapter learns that session i starts at the
                    // marker's position. For example, if session 0 has three commodities
                    // (positions 0 to 2), session 1's marker lands at 3 and bind(1, 3) is called.
                    if (i > 0) {
                        CategoryCommoditiesResult.ListBean listBean = new CategoryCommoditiesResult.ListBean();
                        listBean.setExtraStr(commodityEntity.getStartTime());
                        listBean.setExtraType(TYPE_TIME_LINE);
                        list.add(listBean);
                        if (null != spikeStyle2TitleAdapter) {
                            spikeStyle2TitleAdapter.bind(i, list.size() - 1);
                        }
                    } else {
                        // This branch runs only when the first entry of commodityList is
                        // non-empty. If that entry is empty, the next session gets a marker at
                        // position 0 and no bind(0, 0) happens.
                        if (null != spikeStyle2TitleAdapter) {
                            spikeStyle2TitleAdapter.bind(0, 0);
                        }
                    }
                    list.addAll(commodityEntity.getPromotionCommodities());
                }
            }
            if (null != spikeStyle2TitleAdapter) {
                // This runs after every bind call, so the title adapter already knows each
                // session's position when the first selection is made.
                spikeStyle2TitleAdapter.firstSelect(defaultCheckIndex);
            }
        }
    }

    /**
     * Passed into the click handlers at bind time, so it only reaches rows bound after this call.
     */
    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which returns each bean's extraType.
        if (viewType == TYPE_TIME_LINE) {
            return new SpikeStyle2TimeLineViewHolder(Decoration.createView(parent.getContext(),
                    R.layout.view_decoration_spike_style2_time_line, parent, false));
        } else {
            SpikeStyle2CommodityViewHolder holder = new SpikeStyle2CommodityViewHolder(Decoration.createView(parent.getContext(),
                    R.layout.view_decoration_spike_style2_commodity, parent, false));
            // A row's countdown runs only while the row is in the window: it stops when the row is
            // scrolled away, the list is given a new adapter or its page is closed, and the row is
            // bound again (a new countdown) when it comes back.
            holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Only a row whose countdown was cancelled on detach is rebound, at its
                    // current layout position, so that a fresh countdown starts from the real
                    // current time.
                    if (holder.timerStopped) {
                        holder.timerStopped = false;
                        onBindViewHolder(holder, holder.getLayoutPosition());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // sparseArray stays null until some row starts a countdown. The lookup uses
                    // the layout position, matching the key under which onBindViewHolder stored
                    // the timer.
                    CountDownTimer downTimer = sparseArray == null ? null : sparseArray.get(holder.getLayoutPosition());
                    if (downTimer != null) {
                        downTimer.cancel();
                        sparseArray.remove(holder.getLayoutPosition());
                        holder.timerStopped = true;
                    }
                }
            });
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The Glide options (center crop plus corners rounded by dp_6) and the placeholder are
        // created once, on the first bind, and shared by every row.
        if (requestOptions == null) {
            int angle = Decoration.getDistance(R.dimen.dp_6);
            requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(angle));
        }
        if (null == placeholderDrawable) {
            placeholderDrawable = Decoration.createPlaceholderDrawable(holder.itemView.getContext());
        }
        Context context = holder.itemView.getContext();
        // The shared objects above are built even when list is null, but nothing is bound in that
        // case.
        if (list == null) {
            return;
        }
        if (holder instanceof SpikeStyle2CommodityViewHolder) {
            SpikeStyle2CommodityViewHolder viewHolder = (SpikeStyle2CommodityViewHolder) holder;
            // Keeps commodity rows out of the recycled pool, so a holder whose countdown writes
            // into its views is never handed to another position.
            viewHolder.setIsRecyclable(false);
            CategoryCommoditiesResult.ListBean bean = list.get(position);
            // The image is requested at 170 by 170. The same bean and decorationModule go to both
            // the row click and the add-to-cart click.
            CommodityDealProxy.getDefault()
                    .with(viewHolder.itemView.getContext())
                    .loadData(bean)
                    .dealCommodityPic(viewHolder.commodityPic, requestOptions, placeholderDrawable, 170, 170)
                    .dealSubscript(viewHolder.commodityPicSub)
                    .dealAddCommodityToCart(viewHolder.addCommodityToCart, true, bean.isAllowedAddCart())
                    .addCommodityClick(viewHolder.commodityParent, bean, decorationModule,null)
                    .dealCommodityName(viewHolder.commodityName)
                    .addDefaultAddCartClick(viewHolder.addCommodityToCart, viewHolder.commodityPic, bean, decorationModule, true, null);
            // The price view's source text is hidden, so only the final price set below is shown.
            TextView barPriceText = viewHolder.commodityPrice.getSourceText();
            viewHolder.commodityPrice.setPriceSize(12, 14, 10);
            barPriceText.setVisibility(View.GONE);
            viewHolder.commodityPrice.setText(bean.getFinalPrice());
            boolean isSoldOut = CommodityDealProxy.getDefault().dealSelloutByReturn(viewHolder.sellOut);
            List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionSummaryInfos = bean.getPromotionSummaryInfos();
            // Defaults to the add-to-cart button. The loop below may override this, and it is
            // settled by the first promotion with type 5 and a non-empty start time, because every
            // path for that promotion returns.
            if (!ListUtils.isEmpty(promotionSummaryInfos)) {
                viewHolder.timeLayout.setVisibility(View.GONE);
                viewHolder.addCommodityToCart.setVisibility(View.VISIBLE);
                dealAddToCommodityUi(viewHolder, isSoldOut);
                for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionSummaryInfosBean : promotionSummaryInfos) {
                    if (promotionSummaryInfosBean.getPromotionType() == 5 && !TextUtils.isEmpty(promotionSummaryInfosBean.getStartTime())) {
                        if (promotionSummaryInfosBean.getStatus() == 2) {
                            //抢购中
                            viewHolder.timeLayout.setVisibility(View.GONE);
                            viewHolder.addCommodityToCart.setVisibility(View.VISIBLE);
                            dealAddToCommodityUi(viewHolder, isSoldOut);
                            return;
                        }
                        // The sale has not started. The button is hidden, except when the
                        // commodity is sold out: then a disabled sold-out button is shown instead
                        // of any countdown.
                        viewHolder.addCommodityToCart.setVisibility(View.GONE);
                        if (isSoldOut) {
                            viewHolder.timeLayout.setVisibility(View.GONE);
                            dealAddToCommodityUi(viewHolder, true);
                            return;
                        } else {
                            viewHolder.timeLayout.setVisibility(View.VISIBLE);
                        }
                        long realCurrentTime = TimeCenter.getRealCurrentTime();
                        // True when the start is at most oneDay ahead, and also when the start is
                        // already past, since the difference is then negative. For example, a
                        // start 5 hours away gets a countdown, while one 30 hours away shows its
                        // date.
                        boolean enableTimer = TimerHelper.getInstance().formatTime(promotionSummaryInfosBean.getStartTime()) -
                                realCurrentTime <=
                                TimerHelper.getInstance().oneDay;
                        if (enableTimer) {
                            if (sparseArray == null) {
                                sparseArray = new SparseArray<>();
                            }
                            // Any countdown already stored for this position is cancelled first,
                            // so a rebind never leaves two timers writing into the same row.
                            CountDownTimer downTimer = sparseArray.get(position);
                            if (downTimer != null) {
                                downTimer.cancel();
                                sparseArray.remove(position);
                            }
                            CountDownTimer newCountDownTimer = TimerHelper.getInstance().
                                    startTimer(TimeCenter.getRealCurrentTime(), promotionSummaryInfosBean.getStartTime(),
                                            new BaseObserver<String>() {
                                                @Override
                                                public void onNext(String s) {
                                                    super.onNext(s);
                                                    viewHolder.timer.setText(s);
                                                    // A tick whose text equals "0" ends the countdown.
                                                    // The timer is dropped from the map, and the row
                                                    // switches to an enabled add-to-cart button, made
                                                    // visible first because dealAddToCommodityUi does
                                                    // not set visibility in that case.
                                                    if (s.equals("0")) {
                                                        // The removal uses the position captured at bind
                                                        // time, not the row's current layout position.
                                                        sparseArray.remove(position);
                                                        viewHolder.timeLayout.setVisibility(View.GONE);
                                                        viewHolder.addCommodityToCart.setVisibility(View.VISIBLE);
                                                        dealAddToCommodityUi(viewHolder, false);
                                                    }
                                                }
                                            });
                            sparseArray.put(position, newCountDownTimer);
                        } else {
                            // Only the part after the first hyphen is kept: a value shaped like
                            // "a-b-c" shows as "b-c". With no hyphen, indexOf gives -1 and the
                            // whole string is shown.
                            String startTime = TimerHelper.getInstance().getYmd(promotionSummaryInfosBean.getStartTime());
                            startTime = startTime.substring(startTime.indexOf("-") + 1);
                            viewHolder.timer.setText(startTime);
                        }
                        return;
                    }
                }
            } else {
                // Without promotion info there is no countdown, only the add-to-cart button in its
                // sold-out or normal state.
                viewHolder.timeLayout.setVisibility(View.GONE);
                viewHolder.addCommodityToCart.setVisibility(View.VISIBLE);
                dealAddToCommodityUi(viewHolder, isSoldOut);
            }
        } else if (holder instanceof SpikeStyle2TimeLineViewHolder) {
            CategoryCommoditiesResult.ListBean bean = list.get(position);
            if (bean != null) {
                // Today's sessions show the formatted time plus "开抢" at 12sp. Other days add a
                // line with hour and minute and drop to 10sp so that the three lines fit.
                if (TimerHelper.getInstance().isToday(bean.getExtraStr())) {
                    ((SpikeStyle2TimeLineViewHolder) holder).timeTip.setTextSize(12f);
                    ((SpikeStyle2TimeLineViewHolder) holder).timeTip.setText(SpikeStyle2TitleAdapter.dealSpikeShowTime(bean.getExtraStr()) + "\n" + "开抢");
                } else {
                    ((SpikeStyle2TimeLineViewHolder) holder).timeTip.setTextSize(10f);
                    ((SpikeStyle2TimeLineViewHolder) holder).timeTip.setText(SpikeStyle2TitleAdapter.dealSpikeShowTime(bean.getExtraStr()) +
                            "\n" + TimerHelper.getInstance().getHourAndMinute(bean.getExtraStr()) + "\n" + "开抢");
                }
            }
        }
    }

    /**
     * 设置加购UI
     */
    private void dealAddToCommodityUi(SpikeStyle2CommodityViewHolder viewHolder, boolean isSoldOut) {
        // Only the sold-out branch forces the button visible. The other branch leaves visibility
        // to the caller, which is why every caller sets it first.
        Context context = viewHolder.itemView.getContext();
        if (isSoldOut) {
            viewHolder.addCommodityToCart.setVisibility(View.VISIBLE);
            viewHolder.addCommodityToCart.setText("已抢光");
            viewHolder.addCommodityToCart.setEnabled(false);
            viewHolder.addCommodityToCart.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.addCommodityToCart.setBackgroundResource(R.drawable.bg_e0_color_8p);
        } else {
            viewHolder.addCommodityToCart.setText("加入购物车");
            viewHolder.addCommodityToCart.setEnabled(true);
            viewHolder.addCommodityToCart.setTextColor(context.getResources().getColor(R.color.tv_color_222));
            viewHolder.addCommodityToCart.setBackgroundResource(R.drawable.bg_main_color_8p);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created before data arrives.
        if (null != list) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Markers report TYPE_TIME_LINE, and any other extraType value gets a commodity row in
        // onCreateViewHolder.
        if (null != list) {
            CategoryCommoditiesResult.ListBean bean = list.get(position);
            return bean.getExtraType();
        } else {
            return super.getItemViewType(position);
        }
    }

    class SpikeStyle2TimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timeTip)
        TextView timeTip;

        public SpikeStyle2TimeLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor. The timer and timeLayout ids
     * come from a different R class than the other fields.
     */
    class SpikeStyle2CommodityViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.commodityPic)
        ImageView commodityPic;
        @BindView(app.zalletix.draleria.R.id.commodityPicSub)
        SubscriptView commodityPicSub;
        @BindView(app.zalletix.draleria.R.id.commodityName)
        TextView commodityName;
        @BindView(app.zalletix.draleria.R.id.commodityPrice)
        PriceTagsView commodityPrice;
        @BindView(app.zalletix.draleria.R.id.addCommodityToCart)
        TextView addCommodityToCart;
        @BindView(app.zalletix.draleria.R.id.commodityParent)
        ConstraintLayout commodityParent;
        @BindView(app.zalletix.draleria.R.id.sellOut)
        ImageView sellOut;
        @BindView(R.id.spikeTimer)
        TextView timer;
        @BindView(R.id.timeLayout)
        LinearLayout timeLayout;
        // Set while the row's countdown is stopped because the row left the window.
        boolean timerStopped;

        public SpikeStyle2CommodityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
