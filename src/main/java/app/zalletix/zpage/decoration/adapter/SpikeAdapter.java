package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.zpage.decoration.help.SpikeHelper;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.utils.CountDownTimer;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * Flash-sale (秒杀) module of style 1: the promotion's state with a countdown (to its start while
 * it has not begun, to its end while it runs) over its commodities in a horizontal list. When the
 * countdown ends the helper loads the module again (the state has changed). A tap on the title
 * line opens the flash-sale page of the promotion.
 */
public class SpikeAdapter extends DelegateAdapter.Adapter<HorizontalModuleViewHolder> {

    private final boolean isShowShoppingCart;
    private final String linkValue;
    private final LayoutHelper layoutHelper;
    private final int groupType;
    private SpikeHelper spikeHelper;
    private int tagId;
    private DecorationEntity.DecorationModule decorationModule;
    private PromotionEntity promotionEntity;
    private List<CategoryCommoditiesResult.ListBean> dataList;
    private HorizontalScrollCommodityAdapter commodityAdapter;
    private CountDownTimer countDownTimer;

    public SpikeAdapter(boolean isShowShoppingCart, String linkValue, LayoutHelper layoutHelper, int groupType) {
        this.isShowShoppingCart = isShowShoppingCart;
        this.linkValue = linkValue;
        this.layoutHelper = layoutHelper;
        this.groupType = groupType;
    }

    /**
     * The helper that loads this module (again when the countdown ends), and its tag there.
     */
    public void bind(SpikeHelper spikeHelper, int tagId) {
        this.spikeHelper = spikeHelper;
        this.tagId = tagId;
    }

    public void setDecorationModule(DecorationEntity.DecorationModule decorationModule) {
        this.decorationModule = decorationModule;
    }

    public void setPromotionEntity(PromotionEntity promotionEntity) {
        this.promotionEntity = promotionEntity;
        notifyDataSetChanged();
    }

    public void setDataList(List<CategoryCommoditiesResult.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public HorizontalModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HorizontalModuleViewHolder holder = HorizontalModuleViewHolder.create(parent);
        holder.list.addItemDecoration(new BaseDecoration(1, app.zalletix.zpage.decoration.Decoration.getDp10()));
        // The countdown runs only while the row is in the window: it stops when the row is
        // scrolled away, recycled or its page closed, and starts again when the row comes back.
        // (The delegate adapter hands its own window callbacks on by position, which can name
        // another module's holder, so the row's view is watched instead.)
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (countDownTimer == null) {
                    startCountDown(holder, promotionEntity != null ? promotionEntity.getStatus() : 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalModuleViewHolder holder, int position) {
        holder.title.setText(promotionEntity != null && promotionEntity.getName() != null ? promotionEntity.getName() : "限时秒杀");
        int status = promotionEntity != null ? promotionEntity.getStatus() : 0;
        String statusText = SpikeHelper.StatusMap.get(status);
        holder.status.setText(statusText == null ? "" : statusText);
        startCountDown(holder, status);

        if (commodityAdapter == null) {
            commodityAdapter = new HorizontalScrollCommodityAdapter(app.zalletix.zpage.decoration.Decoration.createRequestOptions(),
                    isShowShoppingCart, linkValue, HorizontalScrollCommodityAdapter.TYPE_HORIZONTAL_SCROLL_SPICK, groupType);
            commodityAdapter.setSpike(true);
            commodityAdapter.setDecorationModule(decorationModule);
        }
        if (holder.list.getAdapter() != commodityAdapter) {
            holder.list.setAdapter(commodityAdapter);
        }
        if (status > 0) {
            commodityAdapter.setStatus(status);
        }
        commodityAdapter.setDataList(dataList);

        View.OnClickListener open = v -> DecorationClickProxy.getInstance().jumpSpike(v.getContext(), linkValue, groupType);
        holder.title.setOnClickListener(open);
        holder.more.setOnClickListener(open);
    }

    private void startCountDown(HorizontalModuleViewHolder holder, int status) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        holder.countDown.setText("");
        if (promotionEntity == null || (status != 1 && status != 2)) {
            return;
        }
        long now = TimeCenter.getRealCurrentTime();
        String target = status == 1 ? promotionEntity.getStartTime() : promotionEntity.getEndTime();
        final String prefix = status == 1 ? "距开始 " : "距结束 ";
        countDownTimer = TimerHelper.getInstance().startTimer(now, target, new BaseObserver<String>() {
            @Override
            public void onNext(String time) {
                super.onNext(time);
                if (TimerHelper.TIMEOVER.equals(time)) {
                    holder.countDown.setText("");
                    if (spikeHelper != null) {
                        spikeHelper.reloadData(linkValue, tagId);
                    }
                } else {
                    holder.countDown.setText(prefix + time);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null || dataList.isEmpty() ? 0 : 1;
    }
}
