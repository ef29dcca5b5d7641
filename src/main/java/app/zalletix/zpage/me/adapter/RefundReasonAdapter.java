/*
 * Shows a single-choice list of refund reasons and writes the chosen name into a TextView the
 * caller passes in. setList stores the reasons and that TextView and adds one false flag per
 * reason to isSelected. onBindViewHolder reads those flags, and taps on a row or its check box go
 * to resetSelect. resetSelect updates the flags, the TextView and pos, redraws all rows, then
 * informs the optional ItemOnClickInterface. setList must run before any tap.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.RefundReasonBean;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonAdapter extends RecyclerView.Adapter<RefundReasonAdapter.RefundViewHoer> {

    private List<RefundReasonBean> list;
    private TextView stock;
    /**
     * Parallel to list by index; onBindViewHolder reads the flag at each bound position, so there
     * must be an entry for every item.
     */
    private ArrayList<Boolean> isSelected = new ArrayList<>();
    /**
     * 1-based index of the chosen reason, or -1 when none is chosen; getPosition returns it
     * unchanged.
     */
    private int pos = -1;

    public void setList(List<RefundReasonBean> list, TextView stock) {
        this.list = list;
        this.stock = stock;

        for (int i = 0; i < list.size(); i++) {
            isSelected.add(false);
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RefundViewHoer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundViewHoer(Decoration.createView(parent.getContext(), R.layout.item_refund_reason_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RefundViewHoer holder, int position) {
        if (list==null){
            return;
        }
        RefundReasonBean refundReasonBean=list.get(position);
        holder.tvName.setText(refundReasonBean.getName());
        // The flag is captured at bind time. It stays current because every change in resetSelect
        // calls notifyDataSetChanged, which rebinds the rows with fresh values.
        Boolean currentSelected = isSelected.get(position);
        View.OnClickListener listener = v -> {
            resetSelect(currentSelected,position,refundReasonBean.getName());
        };
        holder.rlReason.setOnClickListener(listener);
        holder.checkBox.setOnClickListener(listener);
        holder.checkBox.setChecked(currentSelected);
    }

    private void resetSelect(Boolean currentSelected, int position,String name) {
        // Choosing index 2 sets pos to 3 and clears every other flag. Tapping the same row again
        // takes the else branch, which sets pos to -1 and empties the TextView.
        if (!currentSelected) {
            stock.setText(name);

            pos = position+1;
            isSelected.set(position, true);
            for (int j = 0; j < isSelected.size(); j++) {
                if (j != position) {
                    isSelected.set(j, false);
                }
            }
        } else {
            pos = -1;
            stock.setText("");
            isSelected.set(position, false);
        }
        notifyDataSetChanged();
        if (itemOnClickInterface!=null){
            itemOnClickInterface.onItemClick(stock,position);
        }
    }


    public int getPosition() {
        return pos;
    }

    @Override
    public int getItemCount() {
        if (list!=null){
            return list.size();
        }

        return 0;
    }

    static class RefundViewHoer extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.tv_name)
        TextView tvName;

        @BindView(R.id.checkBox)
        CheckBox checkBox;

        @BindView(R.id.rlReason)
        RelativeLayout rlReason;

        RefundViewHoer(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public interface ItemOnClickInterface {
        void onItemClick(View view, int position);
    }


}
