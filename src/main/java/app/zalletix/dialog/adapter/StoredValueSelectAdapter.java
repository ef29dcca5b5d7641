/*
 * Fills a RecyclerView with stored-value cards and marks the ones whose balance cannot cover the
 * payment amount. setList replaces the rows and setPayMoney changes the amount; both redraw every
 * row. onBindViewHolder asks enough() for each card, and that one result sets the text colour, the
 * label and the enabled state. A click sends the card at the holder's current position to the
 * observer.
 */
package app.zalletix.dialog.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.entity.resulte.PetCardEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 储值卡选择：每行为卡号和余额；余额不足支付金额的卡显示为不可用，点击可用的卡交给 observer。
 */
public class StoredValueSelectAdapter extends RecyclerView.Adapter<SimpleRowViews.RowHolder> {

    /**
     * Rows are copied in by setList, so later changes to the caller's list do not show until
     * setList is called again.
     */
    private final List<PetCardEntity> list = new ArrayList<>();
    private BaseObserver<PetCardEntity> observer;
    /**
     * Amount as a decimal string; while it is null or empty every card counts as usable.
     */
    private String payMoney;

    public void setList(List<PetCardEntity> data) {
        list.clear();
        // A null argument leaves the adapter with no rows.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public void setObserver(BaseObserver<PetCardEntity> observer) {
        this.observer = observer;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
        // Every row's usable state depends on this amount, so all rows are rebound.
        notifyDataSetChanged();
    }

    /**
     * 余额是否够付；支付金额未知或不是数字时视为够付
     */
    private boolean enough(PetCardEntity card) {
        if (TextUtils.isEmpty(payMoney)) return true;
        try {
            // An empty deposit counts as 0. With deposit "50.00" and payMoney "60", compareTo
            // gives -1 and the row shows 余额不足. A balance equal to the amount counts as enough.
            BigDecimal balance = new BigDecimal(TextUtils.isEmpty(card.getDecDeposit()) ? "0" : card.getDecDeposit().trim());
            return balance.compareTo(new BigDecimal(payMoney.trim())) >= 0;
        } catch (NumberFormatException e) {
            // A deposit or amount that is not a number keeps the card usable.
            return true;
        }
    }

    @NonNull
    @Override
    public SimpleRowViews.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRowViews.RowHolder(SimpleRowViews.row(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleRowViews.RowHolder holder, int position) {
        PetCardEntity card = list.get(position);
        boolean usable = enough(card);
        holder.left.setText("储值卡 " + card.getStrCardNo());
        holder.left.setTextColor(usable ? SimpleRowViews.TEXT_COLOR : SimpleRowViews.SUB_COLOR);
        holder.right.setText((usable ? "余额 ¥" : "余额不足 ¥") + BusinessUtils.getInstance().getPrice(card.getDecDeposit()));
        holder.itemView.setEnabled(usable);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time because rows
            // can shift after binding; NO_POSITION means the row is being removed.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION || observer == null) return;
            observer.onNext(list.get(clicked));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
