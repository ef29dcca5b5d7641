/*
 * Shows a row of avatars from a FightTogetherEntity list, capped at five, followed by one trailing
 * "more" item. The last adapter position always gets the TYPE_END item. Every other position binds
 * the image of list.get(position). Every item after the first is pulled left by a negative margin
 * of Decoration.getDp5(). The first avatar's left margin is reset to 0, because recycled holders
 * may carry the negative margin.
 */
package app.zalletix.zpage.spike_new;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SpikePersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FightTogetherEntity> list;
    /**
     * All other positions use the default view type from super, which is 0.
     */
    private final static int TYPE_END = 1;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_END) {
            return new MorePersonViewHolder(Decoration.createView(parent.getContext(), R.layout.item_spike_person_end, parent, false));
        }
        return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.item_spike_person, parent, false));

    }

    public void setList(List<FightTogetherEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MorePersonViewHolder) {
            // Shifted left only when there are avatars before it. With an empty list the end item
            // is the only item and keeps its own margin.
            if (!ListUtils.isEmpty(list)) {
                changeLp(((MorePersonViewHolder) holder).itemView);
            }
        } else if (holder instanceof ViewHolder) {
            Context context = holder.itemView.getContext();
            if (!ListUtils.isEmpty(list)) {
                Decoration.dealPic(context, list.get(position).getImageUrl(), ((ViewHolder) holder).head, 0, 0, null, null);
                if (position > 0) {
                    changeLp(((ViewHolder) holder).itemView);
                } else {
                    // Resets the left margin that a recycled holder may have received from
                    // changeLp at a later position.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    holder.itemView.requestLayout();
                }
            }
        }
    }

    private void changeLp(View view) {
        if (view != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // setMargins also zeroes the top, right and bottom margins, not just the left one.
            layoutParams.setMargins(0 - Decoration.getDp5(), 0, 0, 0);
            view.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 8 people give 6 items (5 avatars plus the end item), 3 people give 4, and
        // an empty list gives 1. A null list gives 0, so not even the end item is shown.
        if (list != null) {
            int size = list.size();
            if (size > 5) {
                return 5 + 1;
            } else {
                return size + 1;
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses getItemCount, so the end item always follows the last shown avatar, even when the
        // list holds more than five entries.
        if (list != null && position == (getItemCount()) - 1) {
            return TYPE_END;
        }
        return super.getItemViewType(position);
    }

    /**
     * Avatar holder inflated from item_spike_person.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.head)
        CircleImageView head;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Trailing item holder inflated from item_spike_person_end.
     */
    class MorePersonViewHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.item)
        ConstraintLayout item;
        @BindView(R.id.moreTip)
        TextView moreTip;

        public MorePersonViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
