/*
 * Shows one promotion block of a custom page: a header with a status line or a live countdown, and
 * a horizontal RecyclerView of goods. getView inflates the block layout once, or bindData takes a
 * row view supplied by a list. Both bind the annotated fields through ButterKnife, and that has to
 * happen before setData, which writes to those fields. setData shows the status text or starts a
 * per-second countdown held in countdownSubscription, then attaches a new inner adapter and a
 * click listener that opens goods detail or the promotion detail. unbind stops the countdown and
 * then releases the bound views.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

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
import app.zalletix.view.customizedView.SpaceItemDecoration;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PromotionWithBigPicLeftSlideHolder {

    /**
     * Item view types registered by the inner adapter. convert fills only TYPE_GOODS rows, so
     * TYPE_MORE rows show item_promotion_more as it was inflated.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_MORE = 2;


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
    private LayoutInflater inflater;
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = DisplayOptions.create(R.drawable.list_loading_special_banner);

    private Context context;
    private View itemView;
    /**
     * Holds the running timer from startCountdown. setData cancels it before it can start another
     * one, so only one timer writes the remain-time text at a time.
     */
    private Subscription countdownSubscription;

    public PromotionWithBigPicLeftSlideHolder(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public View getView() {

        // The layout is inflated once per holder, with no parent; later calls bind again and
        // return the same view.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_custom_page_promotion_with_left_slide, null);
        }
        ButterKnife.bind(this, itemView);
        return itemView;
    }


    /**
     * 绑定到列表中的一行（布局同 getView 的布局）并显示数据。
     */
    public void bindData(View itemView, BaseDataBean<PromotionpBean> data) {
        // Replacing itemView matters because startCountdown looks up the remain-time text inside
        // itemView, so the timer writes into this row.
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        setData(data);
    }

    public void setData(BaseDataBean<PromotionpBean> paramas) {

        Logger.e("PromotionWithBigPicLeftSlideView:" + paramas.toString());

        final PromotionpBean promotion = paramas.getData();

        // Resets header state that an earlier setData on a reused row may have changed. Without
        // the cancel, the previous promotion's countdown would keep overwriting the remain-time
        // text.
        mRemainTimeTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setVisibility(View.GONE);
        cancelCountdown();

        // Statuses 1, 3 and 4 show the status text from the data, and 2 starts a countdown. Any
        // other status leaves the text as it already was.
        if (promotion.getPromotionStatus() == 1 || promotion.getPromotionStatus() == 3 || promotion.getPromotionStatus() == 4) {
            mRemainTimeTv.setText(promotion.getPromotionStatusInfo());
        } else if (promotion.getPromotionStatus() == 2) {
            //开启倒计时
            startCountdown(promotion);
        }

        // A new adapter is built on every call. The decoration is added only when none exists,
        // because the RecyclerView keeps its decorations across calls and each extra one would
        // widen the spacing again.
        PromotionWithBigPicLeftSlideAdapter adapter = new PromotionWithBigPicLeftSlideAdapter(promotion.getModularDataList());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        if (mRecyclerView.getItemDecorationCount() == 0) mRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PromotionpBean.PromotionpItemBean> dataBeen = promotion.getModularDataList();

                // Every position except the last opens goods detail, and the last one opens the
                // promotion detail. For example, with 4 items, positions 0 to 2 open goods and
                // position 3 opens the promotion. The context must be a BaseActivity or the cast
                // throws.
                if (position < dataBeen.size() - 1) {
                    int storeId = dataBeen.get(position).getStoreId();
                    // A store id of 0 on the item falls back to the current store from StoreUtils.
                    storeId = storeId == 0 ? StoreUtils.getStoreId(context) : storeId;
                    CenterNavigator.startGoodsDetail((BaseActivity) context, String.valueOf(dataBeen.get(position).getLocalItemId()), storeId + "");
                } else {
                    CenterNavigator.startPromotionDetail((BaseActivity) context, promotion.getPromotionId(), StoreUtils.getStoreId(context) + "");
                }
            }
        });
    }

    // 开启倒计时
    private void startCountdown(PromotionpBean item) {
        // Both times are parsed with the same pattern. A parse failure, or a null string
        // (DateFormat.parse throws NullPointerException on null), returns with no timer and leaves
        // the text as it was.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date endDate = null;
        Date serverDate = null;
        try {
            endDate = format.parse(item.getEndTime());
            serverDate = format.parse(item.getServerTime());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return;
        }

        final TextView seckillRemainTv = (TextView) ButterKnife.findById(itemView, R.id.remain_time_tv);

        // The length is measured against the server time in the data, not the device clock, in
        // whole seconds.
        int difference = (int) ((endDate.getTime() - serverDate.getTime()) / 1000);

        final int finalDifference = difference;
        // interval emits ticks 0, 1, 2 and so on, starting at once, and map turns each into the
        // seconds left. With a difference of 10, take(11) passes ticks 0 to 10, which map to 10
        // down to 0, so the last text shows zero. Results are observed on the main thread because
        // they update a TextView.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(difference + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return finalDifference - aLong;
                    }

                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long remain) {
                        // After the final tick nothing more is written, so the row keeps showing
                        // 剩余时间 0:0:0, which is formatRemain(0).
                        seckillRemainTv.setText(SpanUtils.colorFromIndex(formatRemain(remain), context.getResources().getColor(R.color.main_color), 4));
                    }
                });

    }

    private void cancelCountdown() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }

    /**
     * The timer is stopped first so nothing writes to the views after ButterKnife.unbind has
     * nulled the fields.
     */
    public void unbind() {
        cancelCountdown();
        ButterKnife.unbind(this);
    }

    public void setMap(Map maps) {

    }

    /**
     * Lays out the promotion's items by view type, with the type coming from each item's
     * getItemType. Because this is an inner class, each adapter keeps a reference to its holder.
     */
    public class PromotionWithBigPicLeftSlideAdapter extends BaseMultiItemQuickAdapter<PromotionpBean.PromotionpItemBean, BaseViewHolder> {

        public PromotionWithBigPicLeftSlideAdapter(List<PromotionpBean.PromotionpItemBean> dataList) {
            super(dataList);
            addItemType(TYPE_GOODS, R.layout.item_big_pic_left_slide_goods_view);
            addItemType(TYPE_MORE, R.layout.item_promotion_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionpBean.PromotionpItemBean item) {
            switch (helper.getItemViewType()) {
                case TYPE_GOODS:
                    View rootView = helper.getConvertView();

                    // Views are looked up by id on every convert rather than cached, so a reused
                    // row always gets its own views.
                    ImageView goodsPicIv = (ImageView) ButterKnife.findById(rootView, R.id.goods_pic);
                    TextView titlePriceTv = (TextView) ButterKnife.findById(rootView, R.id.title);
                    TextView memberPriceTv = (TextView) ButterKnife.findById(rootView, R.id.member_price_2);
                    TextView oldPriceTv = (TextView) ButterKnife.findById(rootView, R.id.price);
                    TextView discountTv = (TextView) ButterKnife.findById(rootView, R.id.discount);
                    ImageView goodsStateIv = (ImageView) ButterKnife.findById(rootView, R.id.goods_state);
                    TextView isPreSaleTv = (TextView) ButterKnife.findById(rootView, R.id.is_pre_sale);


                    // Title, prices and picture are cleared when empty. The other fields are
                    // written only when non-empty, so an empty value leaves whatever the reused
                    // view already shows.
                    if (!StringUtils2.isEmpty(item.getTitle())) {
                        titlePriceTv.setText(item.getTitle());
                    } else {
                        titlePriceTv.setText("");
                    }
                    if (!StringUtils2.isEmpty(item.getMemberPrice())) {
                        memberPriceTv.setText("￥" + item.getMemberPrice());
                    } else {
                        memberPriceTv.setText("");
                    }
                    if (!StringUtils2.isEmpty(item.getPrice())) {
                        oldPriceTv.setText("原价：￥" + item.getPrice());
                        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        oldPriceTv.setText("");
                    }
                    if (!StringUtils2.isEmpty(item.getPicUrl())) {
                        ImageLoader.getInstance().display(item.getPicUrl(), R.drawable.list_loading_goods2, goodsPicIv);
                    } else {
                        goodsPicIv.setImageResource(R.drawable.list_loading_goods2);
                    }
                    if (!StringUtils2.isEmpty(item.getDiscount())) {
                        String s = DiscountFormatter.format(item.getDiscount());
                        // A formatted discount that is empty or reads as 0.0 hides the badge
                        // instead of showing a zero discount; any other value is shown with 折
                        // appended.
                        if (StringUtils2.isEmpty(s) || NumberParser.toDouble(s) == 0.0) {
                            discountTv.setVisibility(View.GONE);
                        } else {
                            discountTv.setText(s + "折");
                            discountTv.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!StringUtils2.isEmpty(item.getItemStatus())) {
                        // An item status of "0" hides the state image, and any other non-empty
                        // value shows it.
                        if (item.getItemStatus().equals("0")) {
                            goodsStateIv.setVisibility(View.GONE);
                        } else {
                            goodsStateIv.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!StringUtils2.isEmpty(item.getIsPreSale())) {
                        // Only "1" shows the pre-sale label; any other non-empty value hides it.
                        if (item.getIsPreSale().equals("1")) {
                            isPreSaleTv.setVisibility(View.VISIBLE);
                        } else {
                            isPreSaleTv.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds by division and subtraction. For
     * example, 3725 gives h 1, m 2 and s 5, and the text 剩余时间 1:02:05. Hours are never padded and
     * are not capped at 24.
     */
    private String formatRemain(Long remain) {
        long h = remain / 3600;
        long m = (remain - h * 3600) / 60;
        long s = remain - h * 3600 - m * 60;
        StringBuffer sb = new StringBuffer();
        sb.append(h + ":");
        // Minutes are zero-padded only when hours are above 0, and seconds only when hours or
        // minutes are above 0. So 65 gives "0:1:05" and 3605 gives "1:00:05".
        if (h > 0 && m <= 9) {
            sb.append("0" + m + ":");
        } else {
            sb.append(m + ":");
        }
        if ((h > 0 || m > 0) && s <= 9) {
            sb.append("0" + s);
        } else {
            sb.append(s);
        }
        return "剩余时间 " + sb.toString();

    }
}
