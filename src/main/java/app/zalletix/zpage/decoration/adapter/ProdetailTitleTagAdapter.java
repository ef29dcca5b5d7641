/*
 * Single-row section of a delegate list that shows one bold title on a white background.
 * setTitleTagName stores the text and refreshes, and each bind writes it into the row. The row is
 * always present: the count is 1 even before a title is set, and the text is then null, which
 * shows as empty.
 */
package app.zalletix.zpage.decoration.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.zpage.decoration.Decoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * Section title of the product page's decorated part (e.g. "相关推荐"), also its anchor title.
 */
public class ProdetailTitleTagAdapter extends DelegateAdapter.Adapter<ProdetailTitleTagAdapter.TitleViewHolder> {

    private String titleTagName;

    public void setTitleTagName(String titleTagName) {
        this.titleTagName = titleTagName;
        // The refresh makes a row that is already bound show the new title.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Builds a new helper on each call, always with a white background; NoMoreAdapter, by
        // contrast, makes the white background optional.
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setBgColor(Color.WHITE);
        return helper;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int dp15 = Decoration.getDp15();
        // The padding is 15dp on top and at the sides but 10dp below, so the title sits closer to
        // the content under it.
        title.setPadding(dp15, dp15, dp15, Decoration.getDp10());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        return new TitleViewHolder(title);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(titleTagName);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TitleViewHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
