/*
 * Binds a promotion module with a header countdown and a horizontal goods strip. The countdown
 * length is computed once from the promotion's end time minus its server time. It is then anchored
 * to SystemClock.elapsedRealtime in countdownEnd, so it survives the row being detached. Detaching
 * cancels the timer but keeps the field; reattaching builds a new timer from the anchored
 * remainder. The nested GoodsAdapter shows the goods followed by a trailing card that opens the
 * promotion detail.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.customizedView.PromotionpBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 促销模块（左右滑动的商品）：头部是模块标题和活动状态（进行中时按服务器时间倒计时到结束），
 * 下面一排商品卡片（图片、标题、会员价、原价），最后一张"查看更多"打开促销详情。
 */
public class PromotionWithLeftSlideHolder {

    private final Context context;
    private final TextView titleTv;
    private final TextView remainTimeTv;
    private final RecyclerView recyclerView;
    /**
     * Non-null while a countdown is active, even after detach has cancelled it; resumeCountdown
     * relies on this to know whether to restart.
     */
    private CountDownTimer countDownTimer;
    /**
     * The elapsed-realtime instant at which the countdown reaches zero; it does not move if the
     * wall clock is changed.
     */
    private long countdownEnd;

    public PromotionWithLeftSlideHolder(Context context, View itemView) {
        this.context = context;
        titleTv = (TextView) itemView.findViewById(R.id.module_title_tv);
        remainTimeTv = (TextView) itemView.findViewById(R.id.remain_time_tv);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Ties ticking to window attachment, so a row scrolled off screen stops updating its text.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                resumeCountdown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    /** isRefresh 为 true 时倒计时重新开始 */
    public void bindData(BaseDataBean data, boolean isRefresh) {
        if (data == null || !(data.getData() instanceof PromotionpBean)) {
            return;
        }
        final PromotionpBean promotion = (PromotionpBean) data.getData();
        titleTv.setText(StringUtils2.isEmpty(data.getModularTitle()) ? "限时促销" : data.getModularTitle());
        if (promotion.getPromotionStatus() == 2) {
            // Without a refresh, an existing timer keeps running, so a rebind during scrolling
            // does not restart it from the server-time difference.
            if (isRefresh || countDownTimer == null) {
                startCountdown(promotion);
            }
        } else {
            // Any status other than 2 cancels and clears the timer and shows the server's status
            // text.
            stopCountdown();
            remainTimeTv.setText(promotion.getPromotionStatusInfo());
        }
        List<PromotionpBean.PromotionpItemBean> goods = promotion.getModularDataList() == null
                ? new ArrayList<PromotionpBean.PromotionpItemBean>() : promotion.getModularDataList();
        // A new adapter is built on every bind, so the strip always reflects the latest goods list
        // and promotion id.
        recyclerView.setAdapter(new GoodsAdapter(goods, promotion.getPromotionId()));
    }

    private void startCountdown(PromotionpBean promotion) {
        // Cancels any earlier timer first so two timers never write the same TextView.
        stopCountdown();
        // Both time strings must match this pattern. The formatter is created per call rather than
        // shared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long remain;
        try {
            // The remainder uses the server's clock, not the device's. Example: end 12:00:00 with
            // server time 11:58:30 gives 90000 ms.
            remain = format.parse(promotion.getEndTime()).getTime() - format.parse(promotion.getServerTime()).getTime();
        } catch (ParseException | NullPointerException e) {
            remainTimeTv.setText(promotion.getPromotionStatusInfo());
            return;
        }
        // An end time at or before the server time shows the ended label and starts no timer,
        // leaving countDownTimer null.
        if (remain <= 0) {
            remainTimeTv.setText("活动已结束");
            return;
        }
        // Anchoring here lets resumeCountdown compute what is left after any time spent detached.
        countdownEnd = SystemClock.elapsedRealtime() + remain;
        runCountdown(remain);
    }

    private void runCountdown(long remain) {
        // Ticks once per second for the given remainder; onFinish shows the ended label.
        countDownTimer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division truncates: 90000 ms shows 00:01:30, and 89999 ms shows 00:01:29.
                remainTimeTv.setText("距结束 " + formatRemain(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                remainTimeTv.setText("活动已结束");
            }
        }.start();
    }

    private void resumeCountdown() {
        // A null timer means no countdown is active, whether it never started, ended early or was
        // stopped, so attaching does nothing.
        if (countDownTimer == null) {
            return;
        }
        // Cancelling first means an attach right after startCountdown replaces the running timer
        // instead of adding a second one.
        countDownTimer.cancel();
        // Example: countdownEnd 500000 with the clock at 410000 leaves 90000 ms to run.
        long remain = countdownEnd - SystemClock.elapsedRealtime();
        // Time ran out while detached; the field stays set, so later attaches take this same path.
        if (remain <= 0) {
            remainTimeTv.setText("活动已结束");
            return;
        }
        runCountdown(remain);
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** 秒数显示为"x天 HH:mm:ss"（不足一天时没有天） */
    static String formatRemain(long seconds) {
        // Example: 90061 seconds gives 1 day with a rest of 3661, shown as 1天 01:01:01; 3661
        // seconds alone shows 01:01:01.
        long days = seconds / 86400;
        long rest = seconds % 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", rest / 3600, rest % 3600 / 60, rest % 60);
        return days > 0 ? days + "天 " + time : time;
    }

    /**
     * A non-static inner class, because clicks use the holder's context.
     */
    private class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_GOODS = 1;
        private static final int TYPE_MORE = 2;
        private final List<PromotionpBean.PromotionpItemBean> goods;
        private final String promotionId;

        GoodsAdapter(List<PromotionpBean.PromotionpItemBean> goods, String promotionId) {
            this.goods = goods;
            this.promotionId = promotionId;
        }

        @Override
        public int getItemViewType(int position) {
            // Any position past the last good is the more card; with getItemCount that can only be
            // the final position.
            return position < goods.size() ? TYPE_GOODS : TYPE_MORE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_GOODS ? R.layout.item_promotion_slide_goods : R.layout.item_promotion_more;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; child
            // views are looked up on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            if (getItemViewType(position) == TYPE_MORE) {
                // The more card carries no data; it opens the promotion detail for this adapter's
                // promotion id and the current store.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CenterNavigator.startPromotionDetail(context, promotionId, String.valueOf(StoreUtils.getStoreId(context)));
                    }
                });
                return;
            }
            final PromotionpBean.PromotionpItemBean item = goods.get(position);
            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2,
                    (ImageView) view.findViewById(R.id.promotion_goods_pic_iv));
            ((TextView) view.findViewById(R.id.promotion_goods_title_tv)).setText(item.getTitle());
            ((TextView) view.findViewById(R.id.promotion_goods_member_price_tv)).setText(
                    StringUtils2.isEmpty(item.getMemberPrice()) ? "" : "¥" + item.getMemberPrice());
            TextView priceTv = (TextView) view.findViewById(R.id.promotion_goods_price_tv);
            priceTv.setText(StringUtils2.isEmpty(item.getPrice()) ? "" : "¥" + item.getPrice());
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
            // original price is drawn crossed out.
            priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item store id of 0 falls back to the current store from StoreUtils.
                    int storeId = item.getStoreId() == 0 ? StoreUtils.getStoreId(context) : item.getStoreId();
                    CenterNavigator.startGoodsDetail(context, item.getLocalItemId(), String.valueOf(storeId));
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list shows nothing at all, not even the more card; otherwise one card
            // follows the goods, so 3 goods give 4 items.
            return goods.isEmpty() ? 0 : goods.size() + 1;
        }
    }
}
