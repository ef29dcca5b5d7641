/*
 * Lists self-pickup points, one row each. A row shows the point's name, its address, its distance
 * from the customer, a selection mark, and a button that opens a navigation dialog. isSelected
 * runs in parallel with listBeans by index. setList rebuilds it, and a row tap toggles it through
 * resetSelect before reporting the click to ItemClickListener. Binding needs setList to have run
 * with a PickListNActivity for the navigation button, and needs a listener to be set before any
 * row is tapped.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.SelfPickConfig;
import app.zalletix.zpage.confirmorder.PickListNActivity;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.map.geolocation.TencentLocationUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 自提点列表
 */

public class PickListNAdapter extends RecyclerView.Adapter<PickListNAdapter.PickListAdapterViewHolder>{
    private List<SelfPickConfig> listBeans;
    private Activity activity;
    /**
     * Holds one flag per entry of listBeans at the same index. Only setList keeps the two the same
     * length.
     */
    private ArrayList<Boolean> isSelected = new ArrayList<>();


    /**
     * 设置数据
     * @param list
     */
    public void setList(List<SelfPickConfig> list, String name, Activity activity){
        listBeans = list;
        this.activity = activity;
        //设置默认选中项
        isSelected.clear();
        // The entries selected at first are those whose name equals the given name, so duplicate
        // names are all selected. The name must not be null, because equals is called on it.
        for(int i=0;i<list.size();i++){
            isSelected.add(name.equals(list.get(i).getName()));
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     * @return
     */
    public SelfPickConfig getItemData(int pos){
        // Returns null when no list has been set or pos is at or past the end.
        if(listBeans!=null&&pos<listBeans.size()){
            return listBeans.get(pos);
        }
        return null;
    }

    @Override
    public PickListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickListAdapterViewHolder(Decoration.createView(parent.getContext(), R.layout.item_pick_list,parent,false));
    }

    @Override
    public void onBindViewHolder(PickListAdapterViewHolder holder, int position) {
        if(listBeans!=null){
            final SelfPickConfig itemBean = listBeans.get(position);
            final Boolean mIsSelected=isSelected.get(position);
            if(mIsSelected){
                holder.item_check.setVisibility(View.VISIBLE);
                holder.mark.setVisibility(View.VISIBLE);
            }else{
                holder.item_check.setVisibility(View.GONE);
                holder.mark.setVisibility(View.GONE);
            }
             holder.name.setText(itemBean.getName());
             holder.address.setText(itemBean.getAddress());
             holder.distance.setText(itemBean.getAddress());

            // Finds the distance in metres between the customer's coordinates held on App and the
            // pickup point's, each converted with Double.valueOf. The address text set on distance
            // just above is always replaced here.
            double dis = TencentLocationUtils.distanceBetween(Double.valueOf(App.getContext().customerLat),
                    Double.valueOf(App.getContext().customerLng),
                    Double.valueOf(itemBean.getLat()),
                    Double.valueOf(itemBean.getLng()));
            // Truncated to whole metres, so 850.7 shows as "850m". At 1000 or more the exact value
            // is divided by 1000 to one decimal, rounding up, so 1234.5 shows as "1.3km".
            int distance = (int) dis;
            if(distance<1000){
                holder.distance.setText(distance+"m");
            }else {
                BigDecimal b1 = new BigDecimal(dis);
                BigDecimal b2 = new BigDecimal(1000);
                holder.distance.setText(b1.divide(b2, 1, BigDecimal.ROUND_UP)+"km");
            }

            // The toggle uses the flag captured when the row was bound. The listener is then
            // called without a null check, so setOnItemClickListener must have been called first.
            holder.root.setOnClickListener(v -> {
                resetSelect(mIsSelected,position);
                mItemClickListener.onItemClick(v,position);
            });

            holder.tvCheck.setOnClickListener(v -> {
                // The activity passed to setList is cast here, so this button fails unless it is a
                // PickListNActivity. The point's coordinates go to the navigation dialog as
                // strings.
                PickListNActivity pickListNActivity = ((PickListNActivity) activity);
                DialogUtils.getInstance().getNaviDialog(itemBean.getLat()+"",itemBean.getLng()+"")
                        .show(pickListNActivity.getSupportFragmentManager(),null);
            });
        }
    }

    /**
     * Tapping an unselected row selects it and clears every other flag, which keeps selection
     * single. Tapping the selected row clears it, which leaves nothing selected. The whole list is
     * then refreshed so each row's mark is redrawn.
     */
    private void resetSelect(Boolean isSelect,int position){
        if(!isSelect){
            isSelected.set(position,true);
            for(int i=0;i<isSelected.size();i++){
                if(i!=position){
                    isSelected.set(i,false);
                }
            }
        }else{
            isSelected.set(position,false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setList has supplied a list.
        if(listBeans!=null){
            return listBeans.size();
        }
        return 0;
    }

    class PickListAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.mark)
        TextView mark;
        @BindView(R.id.item_check)
        ImageView item_check;
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.tvCheck)
        TextView tvCheck;




        public PickListAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from item_pick_list through the binding class for this
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    protected ItemClickListener mItemClickListener;
    public interface ItemClickListener{
        void onItemClick(View v,int pos);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.mItemClickListener = listener;
    }
}
