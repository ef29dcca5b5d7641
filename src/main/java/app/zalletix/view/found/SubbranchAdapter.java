/*
 * Binds SubbranchInfoBean items to item_subbranch rows. getView fills the logo, name, address and
 * formatted distance. It then calls bindExtra and onStoreClick, which subclasses may override. The
 * single hasLocation flag decides for every row whether the distance shows.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.util.format.DistanceFormatter;
import com.u1city.module.base.U1CityAdapter;

import app.zalletix.R;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

/**
 * 门店列表（附近门店、全部门店）的一行：门店 logo、名称、地址，有定位时右侧显示距离。点一行打开门店详情。
 */
public class SubbranchAdapter extends U1CityAdapter<SubbranchInfoBean> {

    private boolean hasLocation;

    public SubbranchAdapter(Context context) {
        super(context);
    }

    /** 没有定位信息时不显示距离 */
    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
        // Redraws the list so rows already on screen pick up the new distance visibility.
        notifyDataSetChanged();
    }

    public boolean isHasLocation() {
        return hasLocation;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every text, visibility and listener below is set on each call;
        // otherwise a reused row would keep the previous store's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_subbranch, parent, false);
        }
        final SubbranchInfoBean store = getItem(position);
        ImageLoader.getInstance().displayImage(store.getStoreLogo(), R.drawable.ic_default_square,
                (ImageView) convertView.findViewById(R.id.item_subbranch_logo_iv));
        ((TextView) convertView.findViewById(R.id.item_subbranch_name_tv)).setText(store.getStoreName());
        ((TextView) convertView.findViewById(R.id.item_subbranch_address_tv)).setText(store.getAddress() == null ? "" : store.getAddress());
        TextView distanceTv = (TextView) convertView.findViewById(R.id.item_subbranch_distance_tv);
        // GONE rather than INVISIBLE, so the row keeps no empty space for the distance.
        distanceTv.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
        distanceTv.setText(DistanceFormatter.format(store.getDistance()));
        bindExtra(convertView, store);
        // A new listener that captures this row's store replaces the old listener on a reused
        // view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStoreClick(store);
            }
        });
        return convertView;
    }

    /** 子类补充显示的内容（默认显示门店的优惠活动） */
    protected void bindExtra(View row, SubbranchInfoBean store) {
        TextView activityTv = (TextView) row.findViewById(R.id.item_subbranch_activity_tv);
        String activity = store.getSaleActivity();
        // A null or empty activity text hides the line. setText still runs, so a reused row drops
        // its old text.
        activityTv.setVisibility(activity == null || activity.isEmpty() ? View.GONE : View.VISIBLE);
        activityTv.setText(activity);
    }

    protected void onStoreClick(SubbranchInfoBean store) {
        Intent intent = new Intent(getContext(), SubbranchInfoActivity.class);
        intent.putExtra("storeId", store.getStoreId());
        // Started with plain Context.startActivity from the adapter's context, with the storeId
        // taken from the bean.
        getContext().startActivity(intent);
    }
}
