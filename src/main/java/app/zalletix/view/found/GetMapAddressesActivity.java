/*
 * Lets the user pick a location on a map and returns it to the caller. initView wraps the MapView
 * in a GetMapLocationView, whose callback keeps the latest AMapLocation and shows its address. The
 * use button copies that location into the app-wide customer coordinates and city, saves the
 * coordinates through StoreUtils, writes everything into mapInfo and returns it with result code
 * 111. The MapView lifecycle is forwarded from the activity callbacks.
 */
package app.zalletix.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.u1city.androidframe.customView.dialog.LoadingDialog;
import com.u1city.module.base.BaseActivity;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.utils.StoreUtils;

/**
 * 选择位置：地图上定位当前位置（所选城市时标出城市），下方显示定位到的地址；"使用此位置"保存定位
 * （应用的当前经纬度和城市），以结果 111 返回（带 mapList 为位置信息）。extra mapInfo 为打开时的城市和位置。
 */
public class GetMapAddressesActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private GetMapLocationView mapLocationView;
    private MapInfoBean mapInfo;
    /**
     * Holds the latest location from the map callback; it stays null until the first one arrives.
     */
    private AMapLocation lastLocation;
    private TextView addressTv;
    private LoadingDialog progressDialog;
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate, so the bundle is already set whenever initView passes it
        // to GetMapLocationView.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState, R.layout.activity_get_map_addresses, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("选择位置");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.map_addresses_use_tv).setOnClickListener(this);
        findViewById(R.id.map_addresses_locate_iv).setOnClickListener(this);
        addressTv = (TextView) findViewById(R.id.map_addresses_address_tv);
        mapView = (MapView) findViewById(R.id.map_addresses_mv);
        mapInfo = (MapInfoBean) getIntent().getSerializableExtra("mapInfo");
        // With no mapInfo extra, the app's current customer city is used and marked as the current
        // city.
        if (mapInfo == null) {
            mapInfo = new MapInfoBean();
            mapInfo.setSelectedCity(App.getContext().customerCity);
            mapInfo.setCurrentCity(true);
        }
        mapLocationView = new GetMapLocationView(this, true, mapView, 0, null, mapInfo, savedState);
        mapLocationView.setMapInfoCallback(new GetMapLocationView.GetMapInfoData() {
            @Override
            public void getMapInfo(AMapLocation aLocation) {
                lastLocation = aLocation;
                addressTv.setText(aLocation.getAddress());
            }
        });
    }

    /**
     * Creates the dialog once and reuses it. Show is skipped while the activity is finishing or
     * when the dialog is already visible.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dissmissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.map_addresses_locate_iv) {
            mapLocationView.moveToCurrentLocation();
        } else if (id == R.id.map_addresses_use_tv) {
            // If no location has arrived yet, mapInfo goes back as received, and the caller still
            // gets result 111.
            if (lastLocation != null) {
                App.getContext().customerLat = lastLocation.getLatitude();
                App.getContext().customerLng = lastLocation.getLongitude();
                App.getContext().customerCity = lastLocation.getCity();
                // The App fields are set first, then StoreUtils saves the same coordinates. The
                // city is kept only in memory here.
                StoreUtils.saveLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
                mapInfo.setLatitude(lastLocation.getLatitude());
                mapInfo.setLongitude(lastLocation.getLongitude());
                mapInfo.setLocationAddress(lastLocation.getAddress());
            }
            Intent data = new Intent();
            data.putExtra("mapList", mapInfo);
            // Callers must check for 111; RESULT_OK is never set.
            setResult(111, data);
            finishAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the map and the activity are torn down, so it is not left
        // on a destroyed window.
        dissmissProgressDialog();
        mapView.onDestroy();
        super.onDestroy();
    }
}
