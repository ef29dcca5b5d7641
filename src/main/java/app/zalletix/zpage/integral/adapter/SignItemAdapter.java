/*
 * Renders each IntegralSignEntity as a cell, picking text colours, icon and background from two
 * flags: whether the day is today and whether it is signed. setList swaps the backing list and
 * redraws everything. The points figure uses one lazily made typeface shared across all adapter
 * instances.
 */
package app.zalletix.zpage.integral.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.zpage.decoration.Decoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in strip of the points mall: one cell a day with the points it gives ("+N"), a check
 * when signed and the date below ("今天" for today).
 */
public class SignItemAdapter extends RecyclerView.Adapter<SignItemAdapter.SignItemViewHolder> {

    /**
     * Static, so it lives for the process and is shared by every SignItemAdapter;
     * getIntegralTypeFace fills it on first use.
     */
    private static Typeface integralTypeface;

    private List<IntegralSignEntity> list = new ArrayList<>();

    /**
     * The typeface of the points figures (bold condensed sans), made once and shared.
     */
    public static Typeface getIntegralTypeFace(Context context) {
        if (integralTypeface == null) {
            integralTypeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        return integralTypeface;
    }

    /**
     * Replaces the days shown; null shows none.
     */
    public void setList(List<IntegralSignEntity> list) {
        // The caller's list is kept by reference, not copied, so changing it afterwards alters
        // what the next bind reads. Null becomes a fresh empty list so getItemCount never sees
        // null.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SignItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignItemViewHolder(Decoration.createView(parent.getContext(), R.layout.item_intergral_sign_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignItemViewHolder holder, int position) {
        IntegralSignEntity entity = list.get(position);
        Context context = holder.itemView.getContext();
        holder.integral.setTypeface(getIntegralTypeFace(context));
        holder.integral.setText("+" + entity.getIntegral());
        holder.time.setText(entity.getTime());
        holder.signIcon.setImageResource(entity.isSign() ? R.drawable.icon_confirm_signin : R.drawable.icon_unconfirm_signin);
        // Today stands out in the main colour; signed days are grey.
        int color;
        // Today is checked first, so a day that is both today and signed is orange rather than
        // grey. Only the remaining unsigned days fall back to dark text.
        if (entity.isToday()) {
            color = R.color.color_ff5400;
        } else if (entity.isSign()) {
            color = R.color.tv_color_b2;
        } else {
            color = R.color.tv_color_222_two;
        }
        holder.integral.setTextColor(CommonExtKt.findColor(context, color));
        holder.time.setTextColor(CommonExtKt.findColor(context, entity.isToday() ? R.color.color_ff5400 : R.color.gray_999999));
        // Non-today cells get an explicit null background, which clears the today highlight a
        // recycled holder may still carry.
        holder.itemView.setBackground(entity.isToday()
                ? CommonExtKt.findDrawable(context, R.drawable.bg_signin_calendar_today) : null);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class SignItemViewHolder extends RecyclerView.ViewHolder {
        final TextView integral;
        final ImageView signIcon;
        final TextView time;

        SignItemViewHolder(@NonNull View itemView) {
            super(itemView);
            integral = itemView.findViewById(R.id.signIntegral);
            signIcon = itemView.findViewById(R.id.signIcon);
            time = itemView.findViewById(R.id.signTime);
        }
    }
}
