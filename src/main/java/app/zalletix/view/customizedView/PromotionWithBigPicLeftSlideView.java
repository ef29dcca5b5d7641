/*
 * Shows a promotion module with a header and a horizontal RecyclerView of goods cards that ends in
 * a "more" card. The header shows either status text or a live countdown. The host calls
 * createView, which inflates the layout once and binds the annotated fields, and then setData,
 * which forwards to bindData. bindData cancels any running countdown, sets the header from the
 * promotion status, and installs a multi-type adapter with a click listener that opens goods or
 * promotion detail. countdownSubscription is shared by bindData, startCountdown and destoryView;
 * destoryView stops it and unbinds the fields.
 */
package app.zalletix.view.customizedView;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.utils.DiscountFormatter;
import app.zalletix.utils.StoreUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.net.Logger;
import com.u1city.module.base.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 大图商品左滑视图
 */
public class PromotionWithBigPicLeftSlideView implements ICustomPageView {
    /**
     * Filled by ButterKnife.bind in createView and set to null by ButterKnife.unbind in
     * destoryView.
     */
    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.remain_time_tv)
    TextView mRemainTimeTv;
    @Bind(R.id.module_head_rl)
    LinearLayout mModuleHeadRl;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context context;
    private LayoutInflater inflater;
    private View itemView;
    /**
     * The running once-per-second countdown; it is replaced each time a status-2 promotion is
     * bound.
     */
    private Subscription countdownSubscription;

    /**
     * Item view types that the adapter maps to the goods-card and more-card layouts.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_MORE = 2;

    @Override
    public void setParams(Map map) {

    }

    @Override
    public void setData(Object data) {
        // data must be a PromotionpBean, or the cast throws ClassCastException.
        bindData((PromotionpBean) data);
    }

    public PromotionWithBigPicLeftSlideView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View createView() {
        // Inflation happens only once per instance, but binding runs on every call, which restores
        // the fields after destoryView has cleared them.
        if (itemView == null)
            itemView = inflater.inflate(R.layout.item_custom_page_promotion_with_left_slide, null);
        ButterKnife.bind(this, itemView);

        return itemView;
    }

    public void bindData(PromotionpBean promotionpBean) {
        Logger.e("PromotionWithBigPicLeftSlideView:" + promotionpBean.toString());
        // Stops the previous timer so that two countdowns never write to the same header.
        if (countdownSubscription != null)
            countdownSubscription.unsubscribe();
        mRemainTimeTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setVisibility(View.GONE);
        // Statuses 1, 3 and 4 show server-provided text and 2 starts a countdown; any other value
        // leaves the header text as it was.
        if (promotionpBean.getPromotionStatus() == 1 || promotionpBean.getPromotionStatus() == 3
                || promotionpBean.getPromotionStatus() == 4) {
            mRemainTimeTv.setText(promotionpBean.getPromotionStatusInfo());
        } else if (promotionpBean.getPromotionStatus() == 2) {
            startCountdown(promotionpBean);
        }

        PromotionWithBigPicLeftSlideAdapter adapter = new PromotionWithBigPicLeftSlideAdapter(promotionpBean.getModularDataList());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // bindData may run again on the same RecyclerView; without this check, every call would
        // add another spacing decoration of 5.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter moreAdapter, View view, int position) {
                List<PromotionpBean.PromotionpItemBean> itemBeenList = promotionpBean.getModularDataList();
                // The last list entry is treated as the "more" card: with four entries, positions
                // 0 to 2 open goods detail and position 3 opens promotion detail.
                if (position < itemBeenList.size() - 1) {
                    int storeId = itemBeenList.get(position).getStoreId();
                    // A store id of 0 falls back to the current store from StoreUtils.
                    if (storeId == 0)
                        storeId = StoreUtils.getStoreId(context);
                    CenterNavigator.startGoodsDetail((BaseActivity) context, String.valueOf(itemBeenList.get(position).getLocalItemId()), "" + storeId);
                } else {
                    CenterNavigator.startPromotionDetail((BaseActivity) context, promotionpBean.getPromotionId(), StoreUtils.getStoreId(context) + "");
                }
            }
        });
    }

    /**
     * The remaining time is measured against the server time carried in the bean, not the device
     * clock, so a wrong device clock does not change it.
     */
    private void startCountdown(PromotionpBean promotionpBean) {
        //发布时间
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date promotionEndDate = null;
        Date serverDate = null;
        try {
            promotionEndDate = sdf.parse(promotionpBean.getEndTime());
            serverDate = sdf.parse(promotionpBean.getServerTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // If either time cannot be parsed, no countdown starts and the header keeps whatever
            // text it had.
            return;
        }
        final TextView remainTimeView = ButterKnife.findById(itemView, R.id.remain_time_tv);
        long time = promotionEndDate.getTime() - serverDate.getTime();
        // Milliseconds are truncated to whole seconds; an end of 10:00:05 and a server time of
        // 10:00:00 give 5.
        int seconds = (int) (time / 1000);
        // interval emits 0, 1, 2 and so on, once a second and starting at once. take(seconds + 1)
        // combined with the map yields 5, 4, 3, 2, 1, 0 for 5 and then completes. Ticks run on the
        // computation scheduler, and the text is updated on the main thread.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long number) {
                        return seconds - number;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        remainTimeView.setText(SpanUtils.getColoredText(formatRemainTime(number),
                                context.getResources().getColor(R.color.main_color), 4));
                    }
                });
    }

    @Override
    public void destoryView() {
        // Stops the timer so it no longer writes to the view, then clears the bound fields;
        // createView must run again before any later bindData.
        if (countdownSubscription != null)
            countdownSubscription.unsubscribe();
        ButterKnife.unbind(this);
    }

    /**
     * Each bean's item type picks its layout: TYPE_GOODS gives the goods card and TYPE_MORE gives
     * the "more" card.
     */
    public class PromotionWithBigPicLeftSlideAdapter extends BaseMultiItemQuickAdapter<PromotionpBean.PromotionpItemBean, BaseViewHolder> {

        public PromotionWithBigPicLeftSlideAdapter(List<PromotionpBean.PromotionpItemBean> data) {
            super(data);
            addItemType(TYPE_GOODS, R.layout.item_big_pic_left_slide_goods_view);
            addItemType(TYPE_MORE, R.layout.item_promotion_more);
        }

        @Override
        protected void convert(BaseViewHolder holder, PromotionpBean.PromotionpItemBean bean) {
            switch (holder.getItemViewType()) {
                case TYPE_GOODS:
                    View goodsView = holder.getConvertView();
                    ImageView mGoodsPicIv = ButterKnife.findById(goodsView, R.id.goods_pic);
                    TextView mTitleTv = ButterKnife.findById(goodsView, R.id.title);
                    // Prices arrive here as strings and are shown exactly as given, without number
                    // formatting.
                    TextView mMemberPriceTv = ButterKnife.findById(goodsView, R.id.member_price_2);
                    TextView mPriceTv = ButterKnife.findById(goodsView, R.id.price);
                    TextView mDiscountTv = ButterKnife.findById(goodsView, R.id.discount);
                    ImageView mItemStatusTv = ButterKnife.findById(goodsView, R.id.goods_state);
                    TextView mPreSaleTv = ButterKnife.findById(goodsView, R.id.is_pre_sale);

                    //商品标题
                    if (!StringUtils2.isEmpty(bean.getTitle()))
                        mTitleTv.setText(bean.getTitle());

                    //商品会员价
                    if (!StringUtils2.isEmpty(bean.getMemberPrice()))
                        mMemberPriceTv.setText("￥" + bean.getMemberPrice());

                    //原价
                    if (!StringUtils2.isEmpty(bean.getPrice())) {
                        mPriceTv.setText("原价：" + "￥" + bean.getPrice());
                        // Adds the strike-through flag to the existing paint flags.
                        mPriceTv.getPaint().setFlags(mPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    //商品图片
                    if (!StringUtils2.isEmpty(bean.getPicUrl()))
                        ImageLoader.getInstance().displayImage(bean.getPicUrl(), R.drawable.list_loading_special_banner, mGoodsPicIv);

                    //折扣
                    if (!StringUtils2.isEmpty(bean.getDiscount())) {
                        String discountStr = DiscountFormatter.format(bean.getDiscount());
                        if (!StringUtils2.isEmpty(discountStr) && NumberParser.toDouble(discountStr) != 0) {
                            mDiscountTv.setText(discountStr + "折");
                            mDiscountTv.setVisibility(View.VISIBLE);
                        } else {
                            mDiscountTv.setVisibility(View.GONE);
                        }
                    } else {
                        mDiscountTv.setVisibility(View.GONE);
                    }

                    //商品状态（"0" 为默认状态，不显示）
                    if (!StringUtils2.isEmpty(bean.getItemStatus())) {
                        // Any status other than "0" shows the status image; its picture comes from
                        // the layout, because none is set here.
                        if (bean.getItemStatus().equals("0")) {//默认状态
                            mItemStatusTv.setVisibility(View.GONE);
                        } else {
                            mItemStatusTv.setVisibility(View.VISIBLE);
                        }
                    }
                    //1是0否  (预售商品要显示预售标签)
                    if (!StringUtils2.isEmpty(bean.getIsPreSale())) {
                        // Only "1" shows the pre-sale tag; any other non-empty value hides it.
                        if (bean.getIsPreSale().equals("1")) {
                            mPreSaleTv.setVisibility(View.VISIBLE);
                        } else {
                            mPreSaleTv.setVisibility(View.GONE);
                        }
                    }

                    break;
                case TYPE_MORE:
                    // The "more" card's layout needs no data from the bean.
                    break;
            }
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, so the
     * result is "剩余时间 1:02:05". Minutes are zero-padded only when hours are non-zero, and seconds
     * only when minutes are non-zero, so 65 gives "0:1:05" and 5 gives "0:0:5".
     */
    private String formatRemainTime(Long surplusTime) {
        int hour = (int) (surplusTime / 3600);
        int minute = (int) ((surplusTime - hour * 60 * 60) / 60);
        int second = (int) (surplusTime - hour * 60 * 60 - minute * 60);
        StringBuffer str = new StringBuffer();
        str.append(hour + ":");
        if (hour > 0 && minute <= 9) {
            str.append("0" + minute + ":");
        } else {
            str.append(minute + ":");
        }
        if (minute > 0 && second <= 9) {
            str.append("0" + second);
        } else {
            str.append(second);
        }
        return "剩余时间 " + str.toString();
    }

}
