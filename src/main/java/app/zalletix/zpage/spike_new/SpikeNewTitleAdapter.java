/*
 * Keeps the newer page's list of sessions and its highlighted index in step with a ViewPager.
 * setList highlights the first entity flagged as selected, or index 0 when none is. A pager page
 * change or a row tap calls select. select moves the selected flag between the two entities and
 * redraws only those two rows. notifyTitle changes one session's status in place. The list is kept
 * as the caller passed it, so these changes are written into the caller's entities.
 */
package app.zalletix.zpage.spike_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.entity.resulte.PromotionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The session strip of the newer flash-sale page: each session's start time and state (即将开始,
 * 抢购中, 已结束). It follows the pager it is bound to, and a tap turns the pager to that session.
 */
public class SpikeNewTitleAdapter extends RecyclerView.Adapter<SpikeNewTitleAdapter.TitleHolder> {

    private List<PromotionEntity> list = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Index in list of the highlighted session. select keeps it on the entity whose selected flag
     * it set.
     */
    private int selected = 0;

    /**
     * Must be called for swipes in the pager to move the highlight and for taps to turn the pager.
     */
    public void bindViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setList(List<PromotionEntity> list) {
        // null is replaced by an empty list, so the size checks and get calls below stay valid.
        this.list = list == null ? new ArrayList<>() : list;
        selected = 0;
        // Example: with flags true, false, true the first match wins and selected is 0. With no
        // flag set, selected also stays 0.
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isSelected()) {
                selected = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The session at index changed state (1 未开始, 2 抢购中, 3/4 已结束).
     */
    public void notifyTitle(int index, int status) {
        // An index outside the list is ignored, so a stale index does nothing.
        if (index < 0 || index >= list.size()) {
            return;
        }
        list.get(index).setStatus(status);
        notifyItemChanged(index);
    }

    private void select(int position) {
        // Out-of-range positions return here, including NO_POSITION (-1) from a tap on a row being
        // removed. So does the row already selected, so a tap whose page change the pager has
        // already reported does nothing more.
        if (position < 0 || position >= list.size() || position == selected) {
            return;
        }
        // The old entity's flag is cleared before the new one is set, so at most one entity is
        // flagged.
        list.get(selected).setSelected(false);
        list.get(position).setSelected(true);
        int old = selected;
        selected = position;
        // Only the old and new rows are rebound, not the whole strip.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spike_new_title, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        PromotionEntity entity = list.get(position);
        holder.tvTime.setText(startClock(entity.getStartTime()));
        holder.tvStatus.setText(statusText(entity.getStatus()));
        boolean isSelected = position == selected;
        holder.itemView.setSelected(isSelected);
        // The time and status texts share one colour: the highlight colour for the selected row,
        // grey otherwise.
        int color = holder.itemView.getResources().getColor(isSelected ? R.color.main_color : R.color.tv_color_666);
        holder.tvTime.setTextColor(color);
        holder.tvStatus.setTextColor(color);
        holder.itemView.setOnClickListener(v -> {
            // Read when tapped rather than captured at bind time, since the row may have moved
            // since it was bound.
            int adapterPosition = holder.getAdapterPosition();
            if (viewPager != null && adapterPosition != RecyclerView.NO_POSITION) {
                viewPager.setCurrentItem(adapterPosition);
            }
            select(adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * "2024-05-01 10:00:00" gives "10:00"; other text is shown as it is.
     */
    static String startClock(String time) {
        if (time == null) {
            return "";
        }
        int space = time.indexOf(' ');
        if (space > 0 && time.length() >= space + 6) {
            return time.substring(space + 1, space + 6);
        }
        return time;
    }

    /**
     * 2 maps to 抢购中 and 3 or 4 to 已结束. Every other value, including 1 and 0, falls back to 即将开始.
     */
    static String statusText(int status) {
        switch (status) {
            case 2:
                return "抢购中";
            case 3:
            case 4:
                return "已结束";
            default:
                return "即将开始";
        }
    }

    /**
     * Finds the two text views once for each inflated row, so binding does not search the view
     * again.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvStatus;

        TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
