/*
 * Lists self-pickup points in a RecyclerView, where at most one row is marked selected in normal
 * use. setList stores the list and the host activity and builds isSelected, a list of flags that
 * runs parallel to the points by index. onBindViewHolder fills each row with name, address and a
 * distance from the customer's stored coordinates. A row tap flips the selection through
 * resetSelect, redraws every row and then reports the position to the registered listener. The
 * row's tvCheck view opens a navigation dialog for that point.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos;
import app.zalletix.zpage.confirmorder.PickListActivity;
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
public class PickListAdapter extends RecyclerView.Adapter<PickListAdapter.PickListAdapterViewHolder> {

    /**
     * Null until setList runs; getItemCount then reports zero rows.
     */
    private List<SelfPickConfigVos> listBeans;
    private Activity activity;
    /**
     * Holds one flag per entry in listBeans at the same index; setList rebuilds it, so the two
     * lists keep the same size.
     */
    private ArrayList<Boolean> isSelected = new ArrayList<>();

    /**
     * listBeans and selectedName must be non-null. Every entry whose name equals selectedName is
     * marked, so duplicate names can leave several rows selected.
     */
    public void setList(List<SelfPickConfigVos> listBeans, String selectedName, Activity activity) {
        this.listBeans = listBeans;
        this.activity = activity;
        //初始化，选中名称与selectedName相同的条目
        isSelected.clear();
        for (int i = 0; i < listBeans.size(); i++) {
            if (selectedName.equals(listBeans.get(i).getName())) {
                isSelected.add(true);
            } else {
                isSelected.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public SelfPickConfigVos getItemData(int position) {
        // Returns null for an index past the end or when no list is set.
        if (listBeans != null && position < listBeans.size()) {
            return listBeans.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public PickListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickListAdapterViewHolder(Decoration.createView(parent.getContext(), R.layout.item_pick_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickListAdapterViewHolder holder, int position) {
        if (listBeans != null) {
            SelfPickConfigVos vos = listBeans.get(position);
            // Captured here and reused by the row's click handler, which stays correct because
            // every selection change triggers notifyDataSetChanged and rebinds all rows.
            Boolean layout_selected = isSelected.get(position);
            if (!layout_selected) {
                holder.item_check.setVisibility(View.GONE);
                holder.mark.setVisibility(View.GONE);
            } else {
                holder.item_check.setVisibility(View.VISIBLE);
                holder.mark.setVisibility(View.VISIBLE);
            }
            holder.name.setText(vos.getName());
            holder.address.setText(vos.getAddress());
            holder.distance.setText(vos.getAddress());

            //计算距离
            Double customerLat = Double.valueOf(App.getContext().customerLat);
            Double customerLng = Double.valueOf(App.getContext().customerLng);
            Double storeLat = Double.valueOf(vos.getLat());
            Double storeLng = Double.valueOf(vos.getLng());
            // Straight-line distance in metres between the customer and the store coordinates.
            double distance = TencentLocationUtils.distanceBetween(customerLat, customerLng, storeLat, storeLng);
            // Example: 850.7 m truncates to 850 and shows "850m"; 1000.0 is not below 1000, so it
            // goes to the km branch.
            if ((int) distance < 1000) {
                holder.distance.setText((int) distance + "m");
            } else {
                BigDecimal bigDecimal = new BigDecimal(distance);
                // Divides by 1000 to one decimal, rounding away from zero: 1234.5 m gives 1.3 and
                // shows "1.3km", and 1000.0 m gives "1.0km".
                BigDecimal division = bigDecimal.divide(new BigDecimal(1_000), 1, BigDecimal.ROUND_UP);
                holder.distance.setText(division+"km");
            }

            //item点击事件
            holder.root.setOnClickListener(view -> {
                resetSelect(layout_selected, position);
                mItemClickListener.onItemClick(view, position);
            });

            //导航
            holder.tvCheck.setOnClickListener(view -> {
                // The activity passed to setList must be a PickListActivity, because this cast
                // needs its fragment manager to show the dialog.
                PickListActivity pickListActivity = (PickListActivity) activity;
                DialogUtils.getInstance().getNaviDialog("" + vos.getLat(), "" + vos.getLng())
                        .show(pickListActivity.getSupportFragmentManager(), null);
            });
        }
    }

    private void resetSelect(Boolean layout_selected, int position) {
        // Selecting an unselected row clears every other flag. Example: flags [true,false,false]
        // and a tap on index 2 become [false,false,true].
        if (!layout_selected) {
            isSelected.set(position, true);
            for (int i = 0; i < isSelected.size(); i++) {
                if (i != position) {
                    isSelected.set(i, false);
                }
            }
        } else {
            // Tapping the row that is already selected deselects it and leaves no row selected.
            isSelected.set(position, false);
        }
        // A full refresh is needed because other rows' check marks may change, not just the tapped
        // row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class PickListAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(app.zalletix.draleria.R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.mark)
        TextView mark;
        @BindView(R.id.item_check)
        ImageView item_check;
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tvCheck)
        TextView tvCheck;

        public PickListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields above through the generated ViewHolder binding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    //点击事件
    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    protected PickListAdapter.ItemClickListener mItemClickListener;

    //这里定义了一个回调接口
    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
