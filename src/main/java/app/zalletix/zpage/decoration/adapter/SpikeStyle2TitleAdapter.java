/*
 * Shows a horizontal row of flash-sale sessions, each as its start time over its state text, with
 * one session highlighted. The highlighted index and a map from session index to its first
 * commodity row are the shared state: they are filled through bind and firstSelect and read back
 * through getSelected and getRowPosition. A tap moves the highlight, repaints the row and passes
 * the session's row to the listener.
 */
package app.zalletix.zpage.decoration.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.SpikeHelper;
import app.zalletix.zpage.decoration.help.TimerHelper;

import java.util.List;

/**
 * The sessions (场次) of a style-2 flash-sale module: start time and state of each. The
 * commodity list tells where each session begins (bind) and which session to select first
 * (firstSelect); a tap selects a session and reports the row where it begins.
 */
public class SpikeStyle2TitleAdapter extends RecyclerView.Adapter<SpikeStyle2TitleAdapter.TitleViewHolder> {

    public interface OnSessionSelectListener {
        void onSessionSelected(int sessionIndex, int rowPosition);
    }

    private final List<PromotionCommodityEntity> sessions;
    /**
     * Maps session index to first commodity row; a later bind for the same index overwrites the
     * earlier one.
     */
    private final SparseIntArray sessionRows = new SparseIntArray();
    /**
     * Index of the highlighted session; starts at 0, so the first session is highlighted until
     * firstSelect or a tap.
     */
    private int selected = 0;
    private OnSessionSelectListener listener;

    public SpikeStyle2TitleAdapter(List<PromotionCommodityEntity> sessions) {
        this.sessions = sessions;
    }

    public void setOnSessionSelectListener(OnSessionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The session at sessionIndex begins at rowPosition of the commodity list.
     */
    public void bind(int sessionIndex, int rowPosition) {
        sessionRows.put(sessionIndex, rowPosition);
    }

    public void firstSelect(int sessionIndex) {
        // There is no range check: an index outside the sessions leaves no item highlighted, and
        // getSelected returns it as is.
        selected = sessionIndex;
        notifyDataSetChanged();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * The commodity row where a session begins (0 when unknown).
     */
    public int getRowPosition(int sessionIndex) {
        // Example: after bind(2, 7) this returns 7 for index 2, and 0 for an index never bound,
        // which scrolls to the start of the list.
        return sessionRows.get(sessionIndex, 0);
    }

    /**
     * "HH:mm" of a session start ("yyyy-MM-dd HH:mm:ss"); empty when it cannot be read.
     */
    public static String dealSpikeShowTime(String startTime) {
        long time = TimerHelper.getInstance().formatTime(startTime);
        // A result of zero or below is taken as unreadable, so the empty string is shown instead
        // of a time.
        if (time <= 0) {
            return "";
        }
        return TimerHelper.getInstance().HHmm.format(new java.util.Date(time));
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int dp10 = Decoration.getDp10();
        root.setPadding(dp10, Decoration.getDp5(), dp10, Decoration.getDp5());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView time = new TextView(parent.getContext());
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        time.setGravity(Gravity.CENTER);
        TextView status = new TextView(parent.getContext());
        status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        status.setGravity(Gravity.CENTER);
        root.addView(time);
        root.addView(status);
        return new TitleViewHolder(root, time, status);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        PromotionCommodityEntity session = sessions.get(position);
        holder.time.setText(dealSpikeShowTime(session.getStartTime()));
        String status = SpikeHelper.StatusMap.get(session.getStatus());
        holder.status.setText(status == null ? "" : status);
        // Only the selected session gets the highlight colour on both lines and a bold time; the
        // others keep a dark time and a lighter status.
        boolean isSelected = position == selected;
        int color = isSelected ? Color.parseColor("#FF5400") : Color.parseColor("#333333");
        holder.time.setTextColor(color);
        holder.status.setTextColor(isSelected ? color : Color.parseColor("#999999"));
        holder.time.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        holder.itemView.setOnClickListener(v -> {
            // Position is read at tap time rather than captured at bind, because the holder may
            // have moved since; NO_POSITION means it is being removed, so the tap is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            selected = index;
            // A full refresh repaints both the old and the new selection.
            notifyDataSetChanged();
            if (listener != null) {
                // Row is 0 when the session's start was never bound.
                listener.onSessionSelected(index, getRowPosition(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return sessions == null ? 0 : sessions.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView status;

        TitleViewHolder(@NonNull LinearLayout itemView, TextView time, TextView status) {
            super(itemView);
            this.time = time;
            this.status = status;
        }
    }
}
