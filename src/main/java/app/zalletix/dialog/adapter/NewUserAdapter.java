package app.zalletix.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.utils.BusinessUtils;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人专享商品（三列）：商品图和新人价
 */
public class NewUserAdapter extends RecyclerView.Adapter<NewUserAdapter.NewUserHolder> {

    private final List<CategoryCommoditiesResult.ListBean> list = new ArrayList<>();

    public void setList(List<CategoryCommoditiesResult.ListBean> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView pic = new ImageView(context);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DisplayUtils.dip2px(80);
        cell.addView(pic, new LinearLayout.LayoutParams(size, size));
        TextView price = new TextView(context);
        price.setTextSize(14);
        price.setTextColor(Color.parseColor("#FF5400"));
        price.setGravity(Gravity.CENTER);
        cell.addView(price, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NewUserHolder(cell, pic, price);
    }

    @Override
    public void onBindViewHolder(@NonNull NewUserHolder holder, int position) {
        CategoryCommoditiesResult.ListBean bean = list.get(position);
        Glide.with(holder.pic).load(bean.getCommodityUrl()).into(holder.pic);
        holder.price.setText("¥" + BusinessUtils.getInstance().getPrice(bean.getFinalPrice()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class NewUserHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView price;

        NewUserHolder(LinearLayout cell, ImageView pic, TextView price) {
            super(cell);
            this.pic = pic;
            this.price = price;
        }
    }
}
