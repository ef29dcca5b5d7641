/*
 * Fills each row of a place-search list with a place's title, its address and its straight-line
 * distance from the customer location held in App. Taps on a row go to one optional listener.
 * Distances below 1000 m show as whole metres, and longer ones show as kilometres rounded up to
 * one decimal.
 */
package app.zalletix.zpage.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseViewHolder;
import app.zalletix.common.base.CommonAdapter;
import app.zalletix.entity.resulte.LocationInfoBean;

import com.tencent.map.geolocation.TencentLocationUtils;

import java.math.BigDecimal;
import java.util.List;

public class LocationSearchListAdapter extends CommonAdapter<LocationInfoBean> {

    protected ItemClickListener mItemClickListener;

    public LocationSearchListAdapter(int layoutResId, List<LocationInfoBean> data, Context mContext) {
        super(layoutResId, data, mContext);
    }


    @Override
    protected void convert(BaseViewHolder holder, final int position) {

        // A row whose bean is null keeps whatever the reused holder already showed.
        final LocationInfoBean bean = getData(position);
        if (bean != null) {

            ((TextView) holder.getView(R.id.item_address_poi_keyword)).setText(bean.getTitle());
            ((TextView) holder.getView(R.id.item_address_poi_address)).setText(bean.getAddress());
            TextView tvDistance = (TextView) holder.getView(R.id.tvDistance);

            double distance = TencentLocationUtils.distanceBetween(Double.valueOf(App.getContext().customerLat), Double.valueOf(App.getContext().customerLng),
                    Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng()));
            // The cast truncates, so 999.9 m shows as 999m, and any value of 1000 or more switches
            // to km.
            int iDistance = (int) distance;
            if (iDistance < 1000) {
                tvDistance.setText(iDistance + "m");
            } else {
                BigDecimal distanceBig = new BigDecimal(distance);
                BigDecimal distanceKm = new BigDecimal(1000);
                // ROUND_UP rounds away from zero at one decimal. For example, 1234.5 m gives
                // 1.2345 and shows 1.3km, while exactly 1000.0 m shows 1.0km.
                BigDecimal result = distanceBig.divide(distanceKm, 1, BigDecimal.ROUND_UP);
                tvDistance.setText(result + "km");
            }

            ((ConstraintLayout) holder.getView(R.id.item_address_poi_ll)).setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, position, bean);
                }
            });
        }

    }


    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position, LocationInfoBean itemAddressBean);
    }

}
