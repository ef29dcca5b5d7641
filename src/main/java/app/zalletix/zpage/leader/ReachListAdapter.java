/*
 * Lists stores for a chooser screen, one row per store. setList keeps the beans and the host
 * activity and refreshes the list. Each bind fills in the name and address, computes and formats
 * the distance from the customer position held on App to the store, and wires two clicks. The row
 * click goes to the listener set with setOnItemClickListener, and tvCheck opens a navigation
 * dialog for the store's coordinates on the host activity's fragment manager.
 */
package app.zalletix.zpage.leader;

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
import app.zalletix.entity.resulte.ReachListVo;
import app.zalletix.zpage.decoration.Decoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.map.geolocation.TencentLocationUtils;

import java.math.BigDecimal;
import java.util.List;

public class ReachListAdapter extends RecyclerView.Adapter<ReachListAdapter.PickListAdapterViewHolder> {
    /**
     * Row data; null before setList, which getItemCount treats as zero rows.
     */
    private List<ReachListVo.ListBean> listBeans;


    /**
     * Used only by the tvCheck click, where it is cast to ChooseReachListActivity.
     */
    private Activity activity;

    /**
     * 设置数据
     */
    public void setList(List<ReachListVo.ListBean> storeList, Activity chooseReachListActivity) {

        // The list is kept by reference, so rows read the caller's list itself at bind time.
        this.listBeans = storeList;
        this.activity = chooseReachListActivity;
        notifyDataSetChanged();
    }

    @Override
    public PickListAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = Decoration.createView(
                parent.getContext(), R.layout.item_pick_list, parent, false);
        return new PickListAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PickListAdapterViewHolder holder, final int position) {
        if (listBeans != null) {
            ReachListVo.ListBean pickStoreGet = listBeans.get(position);
            holder.name.setText(pickStoreGet.getStoreName());
            holder.address.setText(pickStoreGet.getAddress());
            holder.distance.setText(pickStoreGet.getAddress());
            // INVISIBLE hides mark but keeps the space it takes in the row.
            holder.mark.setVisibility(View.INVISIBLE);


            //计算距离
            String lat = String.valueOf(App.getContext().customerLat);
            String lng = String.valueOf(App.getContext().customerLng);

            double distance = TencentLocationUtils.distanceBetween(
                    Double.valueOf(lat),
                    Double.valueOf(lng),
                    Double.valueOf(pickStoreGet.getLat()),
                    Double.valueOf(pickStoreGet.getLng()));

            // Below 1000 the value, treated as metres, is truncated, so 999.7 shows "999m". From
            // 1000 upward it shows kilometres with one decimal, rounded away from zero, so 1234.5
            // becomes 1.2345 and shows "1.3km".
            if ((int) distance < 1000) {
                holder.distance.setText((int) distance + "m");
            } else {
                BigDecimal metres = new BigDecimal(distance);
                BigDecimal metresPerKm = new BigDecimal(1000);//保留一位小数
                holder.distance.setText(metres.divide(metresPerKm, 1, BigDecimal.ROUND_UP) + "km");
            }


            // The listener receives the position captured at bind time and has to be set before a
            // row is tapped.
            holder.root.setOnClickListener(v -> mItemClickListener.onItemClick(v, position));

            //显示导航弹窗
            holder.tvCheck.setOnClickListener(v -> {

                // This cast needs setList to have been given a ChooseReachListActivity.
                ChooseReachListActivity activity = (ChooseReachListActivity) this.activity;

                // The store's latitude and longitude are passed as strings, and the dialog is
                // shown with a null tag.
                DialogUtils.getInstance()
                        .getNaviDialog("" + pickStoreGet.getLat(),
                                "" + pickStoreGet.getLng())
                        .show(activity.getSupportFragmentManager(), null);


            });
        }
    }

    /**
     * Returns 0 before setList or after setList with a null list.
     */
    @Override
    public int getItemCount() {

        if (listBeans != null) {
            return listBeans.size();
        }
        return 0;
    }


    /**
     * ButterKnife.bind fills the seven fields from the row view.
     */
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

        public PickListAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /********************
     * 创建一个监听器----item在屏幕内部的点击事件
     *****************/
    public interface ItemClickListener {
        /**
         * view is the row's root layout; position is the one captured when the row was bound.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; row clicks call it directly.
     */
    protected ReachListAdapter.ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ReachListAdapter.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


}
