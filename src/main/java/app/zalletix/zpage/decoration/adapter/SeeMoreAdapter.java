package app.zalletix.zpage.decoration.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.DecorationClickProxy;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * "查看更多" row under a commodity (or recipe) module that shows only part of its items. It has no
 * row until show() is called (the module's adapter calls it once it knows items are left out).
 * A tap opens the whole group (DecorationClickProxy.jumpMore with the group id and kind set by
 * setIdValue), or runs the listener given to setOnMoreClickListener instead.
 */
public class SeeMoreAdapter extends DelegateAdapter.Adapter<SeeMoreAdapter.SeeMoreViewHolder> {

    private final DecorationEntity.DecorationModule decorationModule;
    private final LayoutHelper layoutHelper;
    private String idValue;
    private int groupType;
    private boolean isShow = false;
    private View.OnClickListener onMoreClickListener;

    public SeeMoreAdapter(DecorationEntity.DecorationModule decorationModule, LayoutHelper layoutHelper) {
        this.decorationModule = decorationModule;
        this.layoutHelper = layoutHelper;
    }

    /**
     * The commodity group the row opens, and its kind (the module's link type).
     */
    public void setIdValue(String idValue, int groupType) {
        this.idValue = idValue;
        this.groupType = groupType;
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public void show() {
        if (!isShow) {
            isShow = true;
            notifyDataSetChanged();
        }
    }

    public void hide() {
        if (isShow) {
            isShow = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public SeeMoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView more = new TextView(parent.getContext());
        more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Decoration.getDistance(R.dimen.dp_40)));
        more.setGravity(Gravity.CENTER);
        more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        more.setTextColor(Color.parseColor("#666666"));
        more.setText("查看更多 >");
        return new SeeMoreViewHolder(more);
    }

    @Override
    public void onBindViewHolder(@NonNull SeeMoreViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onMoreClickListener != null) {
                onMoreClickListener.onClick(v);
            } else {
                DecorationClickProxy.getInstance().jumpMore(v.getContext(), idValue, groupType, decorationModule);
            }
        });
    }

    @Override
    public int getItemCount() {
        return isShow ? 1 : 0;
    }

    static class SeeMoreViewHolder extends RecyclerView.ViewHolder {
        SeeMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
