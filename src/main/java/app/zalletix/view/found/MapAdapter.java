/*
 * List adapter for address results that shows the dispatching label on rows outside every polygon
 * and routes taps to a result or a listener. getView fills each row and stores the bean and a
 * contained flag as tags on the row view, and the shared click listener reads both back.
 * setPolygons sets the polygons, view type and fromDetail mode together and refreshes the list.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.found.MapInfoBean;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polygon;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;

import java.util.List;

public class MapAdapter extends U1CityAdapter {
	private static final String TAG = "MapAdapter";
	private LayoutInflater inflaters;
	private Context context;
	/**
	 * A value of 1 highlights the start of the first row's address.
	 */
	private int type;
	private List<Polygon> polygons;
	private int mViewType;
	private OnAddressClickListener listener;
	private boolean fromDetail;
	
	public List<Polygon> getPolygons() {
		return polygons;
	}

	public void setPolygons(List<Polygon> polygons, int viewType, boolean fromDetail) {
		this.polygons = polygons;
		this.mViewType = viewType;
		this.fromDetail = fromDetail;
		notifyDataSetChanged();
	}

	public void fromAddressManager(OnAddressClickListener listener) {
		this.listener = listener;
	}

	public MapAdapter(Context context, int type) {
		super(context);
		this.context = context;
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MapInfoBean mapInfo = (MapInfoBean) getItem(position);
		if (convertView == null) {
			inflaters = LayoutInflater.from(parent.getContext());
			convertView = inflaters.inflate(R.layout.item_search_value, null);
		}
		TextView poi_field_id = (TextView) ViewHolderUtil.get(convertView, R.id.poi_field_id);
		TextView dispatching = (TextView) ViewHolderUtil.get(convertView, R.id.dispatching);
		TextView poi_value_id = (TextView) ViewHolderUtil.get(convertView, R.id.poi_value_id);

		View view = ViewHolderUtil.get(convertView, R.id.item_search_value_rl);
		view.setTag(R.id.tag_position,mapInfo);
		view.setOnClickListener(itemOnclick);

		// Only the first row, and only when type is 1, gets its first four characters colored with
		// main_color.
		if (position == 0 && type == 1) {
			SpannableStringBuilder name = new SpannableStringBuilder("" + mapInfo.getLocationAddress());
			name = SpanUtils.setTextColor(name, context.getResources().getColor(R.color.main_color), 0, 4);
			poi_field_id.setText(name);
		} else {
			StringUtils2.setText(poi_field_id, mapInfo.getLocationAddress());
		}
		LatLng latLng = new LatLng(mapInfo.getLatitude(), mapInfo.getLongitude());
		boolean contains = false;
		// With null polygons the dispatching label keeps whatever visibility the recycled row had;
		// otherwise it is hidden as soon as any polygon contains the point.
		if(getPolygons() != null){
			for (Polygon polygon : getPolygons()) {
				if (polygon.contains(latLng)) {
					contains = true;
					break;
				}
			}
			if(contains){
				dispatching.setVisibility(View.GONE);
			} else {
				dispatching.setVisibility(View.VISIBLE);
			}
		}
		// Null polygons count as contained, so taps are accepted before polygons are set.
		view.setTag(R.id.indexTag,getPolygons() == null ? true : contains);
		StringUtils2.setText(poi_value_id, mapInfo.getLocationDetailAddress());
		return convertView;
	}

	View.OnClickListener itemOnclick= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			MapInfoBean catagoryInfo = (MapInfoBean) v.getTag(R.id.tag_position);
			boolean contains = (Boolean) v.getTag(R.id.indexTag);
			// Inside GetMapAddressesActivity a tap counts when the point is contained or the view
			// type is 0. fromDetail returns the bean with result code 111 and closes the screen;
			// otherwise the listener gets it. In any other context only contained addresses reach
			// the listener.
			if (context instanceof GetMapAddressesActivity) {
				if(contains || mViewType==0){
					if(fromDetail){
						Intent intent1 = new Intent();
						intent1.putExtra("mapList",catagoryInfo);
						((BaseActivity)context).setResult(111, intent1);
						((BaseActivity)context).finishAnimation();
					}else{
						if (listener != null) {
							listener.onAddressclick(catagoryInfo);
						}
					}
				}
			}else{
				if (listener != null && contains) {
					listener.onAddressclick(catagoryInfo);
				}
			}
		}
	};

	public interface OnAddressClickListener{
		void onAddressclick(MapInfoBean mapInfo);
	}
}
