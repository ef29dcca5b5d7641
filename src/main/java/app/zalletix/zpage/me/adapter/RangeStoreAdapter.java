/*
 * Shows a RecyclerView list of stores, each row with a picture loaded by Glide, a name and an
 * address. setList replaces the data and redraws every row, while addList appends items and
 * announces only the inserted range. Both feed getItemCount and onBindViewHolder through the
 * shared list field. Null entries still count as rows but are rendered hidden.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.RangeBean;
import app.zalletix.view.controls.round.RCImageView;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RangeStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0, so no row is bound.
     */
    private List<RangeBean.ListBean> list;

    public void setList(List<RangeBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items. With 10 stored and 5 added, size becomes 15 and the
     * inserted range starts at 15 - 5 = 10 with count 5. A null backing list is replaced by an
     * empty one first; the argument itself must not be null.
     */
    public void  addList(List<RangeBean.ListBean> list){
        if(this.list==null){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size()-list.size(),list.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(Decoration.createView(parent.getContext(), R.layout.item_range_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!ListUtils.isEmpty(list)){
            RangeBean.ListBean listBean=list.get(position);
            ViewHolder mHolder=(ViewHolder)holder;

            // Both branches set visibility and background because a recycled holder keeps whatever
            // state the row it last showed left behind.
            if (listBean!=null){
                mHolder.rlItem.setVisibility(View.VISIBLE);
                mHolder.rlItem.setBackgroundResource(R.drawable.bg_bt_8p);
                Glide.with(mHolder.ivPic.getContext()).load(listBean.getStoreUrl()).into(mHolder.ivPic);
                mHolder.tvName.setText(listBean.getStoreName());
                mHolder.tvAddress.setText(listBean.getAddress());
            }else{
                mHolder.rlItem.setVisibility(View.GONE);
                mHolder.rlItem.setBackgroundColor(ContextCompat.getColor(mHolder.rlItem.getContext(), R.color.color_f5f5f5));
            }
        }
    }


    @Override
    public int getItemCount() {
        if (!ListUtils.isEmpty(list)){
            return list.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlItem)
        RelativeLayout rlItem;

        @BindView(R.id.ivPic)
        RCImageView ivPic;

        @BindView(app.zalletix.draleria.R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
