/*
 * Builds the module row entirely in code and keeps direct references to its parts, so adapters can
 * fill and wire it without view lookups. create lays out a vertical white rounded card: a header
 * line with title, state, countdown and a fixed more label, then a horizontal RecyclerView that
 * already has its layout manager. The constructor is private, so create is the only way to get a
 * holder. The calling adapter sets the list's adapter and decorations and all the header text
 * except the more label.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.decoration.Decoration;

/**
 * Row of the decorated modules that show a title line (title, state, countdown, "更多") over a
 * horizontal list of commodities: spike (秒杀) and group-buy (拼团) modules.
 */
class HorizontalModuleViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-visible so adapters set text and click listeners directly; of the
     * header views, only more has its text preset.
     */
    final TextView title;
    final TextView status;
    final TextView countDown;
    final TextView more;
    final RecyclerView list;

    private HorizontalModuleViewHolder(@NonNull LinearLayout root, TextView title, TextView status, TextView countDown,
                                       TextView more, RecyclerView list) {
        super(root);
        this.title = title;
        this.status = status;
        this.countDown = countDown;
        this.more = more;
        this.list = list;
    }

    /**
     * All spacing uses the shared 10dp value: the card's top and bottom padding, the header's
     * sides and bottom, and the list's sides.
     */
    static HorizontalModuleViewHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.bg_circle_white_radius8);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int dp10 = Decoration.getDp10();
        root.setPadding(0, dp10, 0, dp10);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp10, 0, dp10, dp10);
        TextView title = text(context, 16, "#222222");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title);
        TextView status = text(context, 12, "#FF5400");
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusParams.leftMargin = dp10;
        header.addView(status, statusParams);
        TextView countDown = text(context, 12, "#FF5400");
        // With width 0 and weight 1, the countdown takes all free header width, which pushes the
        // more label to the right edge.
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        countParams.leftMargin = Decoration.getDp5();
        header.addView(countDown, countParams);
        TextView more = text(context, 12, "#999999");
        more.setText("更多 >");
        header.addView(more);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off so the horizontal list does not pass its scroll along to
        // the outer page as nested scroll.
        list.setNestedScrollingEnabled(false);
        list.setPadding(dp10, 0, dp10, 0);
        // With clipToPadding off, items scroll through the side padding to the card edges, while
        // the first and last items still rest 10dp in.
        list.setClipToPadding(false);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HorizontalModuleViewHolder(root, title, status, countDown, more, list);
    }

    /**
     * Makes a single-line TextView with the size in sp and the given colour; parseColor throws on
     * a malformed string, so only fixed colour literals are passed in.
     */
    private static TextView text(Context context, int sp, String color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor(color));
        textView.setSingleLine(true);
        return textView;
    }
}
