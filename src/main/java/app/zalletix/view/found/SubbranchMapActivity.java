/*
 * Shows one store on a map. initView reads the SubbranchInfoBean extra and fills in the name and
 * address. It parses the store's string coordinates and, when they are usable, adds a titled
 * marker and centres the camera at zoom 16. Each lifecycle callback is forwarded to the MapView,
 * guarded against the view being null.
 */
package app.zalletix.view.found;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.module.base.BaseActivity;

import app.zalletix.R;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

/**
 * 门店在地图上的位置（extra detail_subbranch_info 为门店）：地图以门店为中心并标出门店，下方显示店名和地址。
 */
public class SubbranchMapActivity extends BaseActivity {

    private MapView mapView;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate, so the bundle is set whenever initView passes it to
        // mapView.onCreate.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState, R.layout.activity_subbranch_map, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("门店地图");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        SubbranchInfoBean store = (SubbranchInfoBean) getIntent().getSerializableExtra("detail_subbranch_info");
        mapView = (MapView) findViewById(R.id.subbranch_map_mv);
        // mapView.onCreate runs before the return for a missing store, so the map's lifecycle
        // starts even when there is nothing to mark.
        mapView.onCreate(savedState);
        if (store == null) {
            return;
        }
        ((TextView) findViewById(R.id.subbranch_map_name_tv)).setText(store.getStoreName());
        ((TextView) findViewById(R.id.subbranch_map_address_tv)).setText(store.getAddress());
        double lat = NumberParser.parseDouble(store.getLat());
        double lng = NumberParser.parseDouble(store.getLng());
        AMap aMap = mapView.getMap();
        // The pair (0,0) is taken as no position; the map then opens with no marker and no camera
        // move.
        if (aMap != null && (lat != 0 || lng != 0)) {
            LatLng latLng = new LatLng(lat, lng);
            aMap.addMarker(new MarkerOptions().position(latLng).title(store.getStoreName()));
            // Unlike CityOverlay, this sets the zoom level as well as the centre.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These null checks cover any callback that runs before initView has assigned mapView.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
