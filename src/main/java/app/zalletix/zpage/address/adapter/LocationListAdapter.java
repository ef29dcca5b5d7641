/*
 * Binds nearby places into the rows of a CommonAdapter and reports row taps by position through
 * ItemClickListener. setMark decides whether the first row carries the location icon. mMark starts
 * at 0, so the icon shows on the first row until setMark sets another value.
 */
package app.zalletix.zpage.address.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseViewHolder;
import app.zalletix.common.base.CommonAdapter;
import app.zalletix.entity.resulte.LocationInfoBean;

import java.util.List;

/**
 * 定位点附近的地点列表（LocationView 填充）。mark 为 0（地图选点）时第一条是地图中心，带定位图标。
 */
public class LocationListAdapter extends CommonAdapter<LocationInfoBean> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;
    private int mMark;

    public LocationListAdapter(int layoutResId, List<LocationInfoBean> data, Context context) {
        super(layoutResId, data, context);
    }

    /**
     * @param mark 与 LocationView 的显示方式相同：0 地图选点，1 选择收货地址页的附近地址
     */
    public void setMark(int mark) {
        this.mMark = mark;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position) {
        LocationInfoBean bean = getData(position);
        // A null entry returns before anything is set, leaving the row's views as they were.
        if (bean == null) {
            return;
        }
        ((TextView) holder.getView(R.id.item_address_poi_title)).setText(bean.getTitle());
        ((TextView) holder.getView(R.id.item_address_poi_address)).setText(bean.getAddress());
        holder.getView(R.id.iv_item_address_poi_location)
                .setVisibility(mMark == 0 && position == 0 ? View.VISIBLE : View.GONE);
        // The listener reports the position captured when the row was bound, and checks for a
        // listener only at tap time.
        holder.getView(R.id.item_address_poi_ll).setOnClickListener(view -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, position);
            }
        });
    }
}
