/*
 * Footer section for a delegate list: it has zero rows until the owner calls showOrHide(true), and
 * then one fixed text row. Each onCreateLayoutHelper call builds a new helper, which gets a white
 * background unless a transparent one was asked for. Binding does nothing because the row shows
 * fixed text.
 */
package app.zalletix.zpage.decoration.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.decoration.Decoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * "没有更多了" line at the end of a paged list; shown only while showOrHide(true) is in effect.
 */
public class NoMoreAdapter extends DelegateAdapter.Adapter<NoMoreAdapter.NoMoreViewHolder> {

    private final boolean transparentBackground;
    /**
     * The footer starts hidden, so a new footer adds no row until the owner reports that the list
     * has ended.
     */
    private boolean show = false;

    /**
     * @param transparentBackground true: the line takes the list's background, false: white
     */
    public NoMoreAdapter(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    public void showOrHide(boolean show) {
        // A call with the value already in effect skips the refresh, so the owner can call this
        // after every page load.
        if (this.show != show) {
            this.show = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        if (!transparentBackground) {
            helper.setBgColor(Color.WHITE);
        }
        return helper;
    }

    @NonNull
    @Override
    public NoMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // The height is fixed by the 40dp dimension resource, and the width fills the list.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Decoration.getDistance(R.dimen.dp_40)));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(Color.parseColor("#999999"));
        text.setText("没有更多了");
        return new NoMoreViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull NoMoreViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is 1 only while showing, so hiding removes the row from the delegate list
        // entirely.
        return show ? 1 : 0;
    }

    static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        NoMoreViewHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
