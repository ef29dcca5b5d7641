/*
 * Shows the device's position on a Tencent map and lists nearby places for the user to pick from.
 * The constructor wires the map, starts location and binds mList to a RecyclerView adapter. The
 * map then calls activate, which requests repeated fixes that arrive in onLocationChanged. The
 * first good fix stores the coordinates and city, moves the camera and runs a nearby search, and
 * every finished camera move searches again around the new map centre. Search results refill
 * mList, and tapping a row notifies the optional ItemClickListener and then returns the chosen
 * place to the host Activity as its result.
 */
package app.zalletix.zpage.address.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.entity.resulte.LocationInfoBean;
import app.zalletix.zpage.address.AddressLocationActivity;
import app.zalletix.zpage.address.BuildAddressActivity;
import app.zalletix.zpage.address.adapter.LocationListAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图定位及周边地址搜索
 */
public class LocationView implements LocationSource, TencentLocationListener
        , TencentMap.OnCameraChangeListener {

    private static final String TAG ="LocationView";
    private TencentMap tencentMap;
    MapView mMapView;
    private Activity mContext;
    private UiSettings mapUiSettings;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private LocationListAdapter mLocationListAdapter;
    /**
     * Shared with the adapter by reference, so it must be cleared and refilled in place rather
     * than replaced; item clicks index into this same list.
     */
    private List<LocationInfoBean> mList=new ArrayList<>(20);
    /**
     * True until the first successful fix is handled. While it is true, a fix moves the camera and
     * runs a search; after that, fixes only update the stored coordinates. setFirstLoc can set it
     * back.
     */
    private boolean isFirstLoc = true;
    /**
     * When false, setSearchApi returns at once and the list keeps whatever it showed before.
     */
    private boolean isNeedSearch =true;
    private double mLatitude;
    private double mLongitude;
    private String mCityName;
    private LatLng mLatLng;
    /**
     * Passed to the adapter and checked in setShowList and startActivity: 1 turns off nested
     * scrolling, 3 leaves the adapter unattached, and 0 finishes the host after a pick.
     */
    private int mark;
    private RecyclerView mRecycleView;
    /**
     * Supplied by the map in activate and cleared in deactivate; fixes are handled only while it
     * is set.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private String mCityCode;
    private String mAdCode;


    /**
     * When tencentMap is null the map is taken from mMapView instead. initMap runs before the
     * camera listener is set. setShowList must run before any callback, because setSearchApi uses
     * the adapter created there.
     */
    public LocationView(TencentMap tencentMap, MapView mMapView, Activity mContext, RecyclerView mRecycleView, int mark) {
        this.tencentMap = tencentMap;
        this.mMapView = mMapView;
        this.mContext = mContext;
        this.mRecycleView=mRecycleView;
        this.mark = mark;
        if (tencentMap == null) {
            this.tencentMap = mMapView.getMap();
        }
        initMap();
        this.tencentMap.setOnCameraChangeListener(this);
        setShowList();

    }

    private void initMap() {
        mapUiSettings = tencentMap.getUiSettings();
        mapUiSettings.setMyLocationButtonEnabled(false);
        // 初始化定位
        locationManager = TencentLocationManager.getInstance(App.getContext());
        // 设置坐标系为 gcj-02
        locationManager.setCoordinateType(1);
        // 创建定位请求
        locationRequest = TencentLocationRequest.create();
        // Fixes keep arriving at this interval until destroy removes the updates, but after the
        // first one they only refresh mLatitude, mLongitude, the city fields and mLatLng.
        locationRequest.setInterval(3000);
        // 设置定位监听
        tencentMap.setLocationSource(this);
        //开启定位
        tencentMap.setMyLocationEnabled(true);

    }

    /**
     * 检查GPS或网络定位是否开启，都未开启时弹窗引导去设置
     * @param activity
     * @return 是否已开启定位
     */
    public static final boolean isOpen(final Activity activity) {
        // 获取定位管理服务
        LocationManager locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);
        // gps定位
        boolean isGpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvider=locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider is enough; the dialog appears only when both GPS and network location
        // are off.
        if (isGpsProvider||isNetWorkProvider) {
            return true;
        }
        // The dialog is shown without blocking, so the method returns false straight away.
        // Cancelling is disabled, so the user can leave only through one of the two buttons, and
        // the settings button opens the system location settings screen.
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("请开启GPS定位")
                // 取消选项
                .setNegativeButton("取消",
                        (dialog, which) -> {
                            // 关闭dialog
                            dialog.dismiss();
                        })

                .setPositiveButton("设置", (dialog, which) -> {
                    // 跳转GPS设置界面
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    activity.startActivity(intent);
                    dialog.dismiss();
                })

                .setCancelable(false).show();
        return false;
    }


    private void setShowList() {
        mLocationListAdapter = new LocationListAdapter(R.layout.item_active_poi_list,mList,mContext);
        mLocationListAdapter.setMark(mark);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        if (mark == 1) {
            mRecycleView.setNestedScrollingEnabled(false);
        }
        mRecycleView.setLayoutManager(linearLayoutManager);
        if (mark!=3) {
            mRecycleView.setAdapter(mLocationListAdapter);
        }
        // The external listener runs before startActivity sets the result, and both read the same
        // mList and position.
        mLocationListAdapter.setOnItemClickListener((view, position) -> {
            if (mItemClickListener!=null){
                mItemClickListener.onItemClick(mList,position);
            }
            startActivity(mList,position,mContext);
        });
    }

    private ItemClickListener mItemClickListener;

    public interface ItemClickListener{
        void onItemClick(List<LocationInfoBean> mList, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener){
        mItemClickListener=listener;
    }

    /**
     * 设置通道用于定位源传递位置变化通知
     * {@link LocationSource} 的方法用于地图跟随用户位置变化移动地图。
     *
     * @param listener 位置变化回调
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map after setMyLocationEnabled; updates are delivered to this object on
        // the calling thread's Looper. After destroy the manager is null, so a later activate only
        // stores the listener. The returned code is logged whatever its value.
        locationChangedListener=listener;
        if (locationManager!=null){
            int errStrRes = locationManager.requestLocationUpdates(locationRequest,
                    this, Looper.myLooper());
            Log.e(TAG,"activate err="+errStrRes);
        }
    }

    /**
     * 移除传递位置变化通知的通道
     */
    @Override
    public void deactivate() {
        locationChangedListener =null;
        Log.d(TAG,"deactivate ");
    }


    /**
     * 销毁定位
     */
    public void destroy() {
        // Stops the updates requested in activate; the nulls below make later activate calls skip
        // requesting.
        if (null != locationManager) {
            // 移除定位请求
            locationManager.removeUpdates(this);
        }
        locationManager = null;
        locationRequest = null;
    }

    /**
     * 相机位置变化时调用。
     *
     * @param cameraPosition 当前相机位置的描述 {@link CameraPosition}。
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 相机移动结束时调用，以地图中心点搜索周边地址。
     *
     * @param cameraPosition 当前相机位置的描述 {@link CameraPosition}。
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {

        // Copies the map centre into a new LatLng, so every finished pan or zoom searches around
        // the centre rather than around the device position.
        LatLng centerLatLng = new LatLng();
        centerLatLng.setLatitude(cameraPosition.target.latitude);
        centerLatLng.setLongitude(cameraPosition.target.longitude);
        setSearchApi(centerLatLng,mContext);
    }

    /**
     * 位置更新回调
     *
     * @param location 位置信息提供者 {@link TencentLocation}。
     * @param error    0 定位成功，其他为错误码
     * @param reason   定位错误原因描述
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Needs both a zero error code and a listener; a successful fix arriving after deactivate
        // falls to the else branch and is logged with error 0.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            Location mLocation = new Location(location.getProvider());
            mLocation.setLatitude(location.getLatitude());
            mLocation.setLongitude(location.getLongitude());
            mLocation.setAccuracy(location.getAccuracy());


            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            mCityName = location.getCity();
            mCityCode = location.getCityCode();
            mAdCode = location.getCityCode();
            mLatLng = new LatLng(mLatitude,mLongitude);
            // Only the first handled fix runs a search, centres the map and is handed to the map's
            // listener; fixes arriving every 3000 after that leave the camera and list unchanged.
            if (isFirstLoc) {
                setSearchApi(mLatLng,mContext);
                // Zoom 17 with no tilt and no rotation, centred on the fix.
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLng,17f,0,0)));
                locationChangedListener.onLocationChanged(mLocation);
                isFirstLoc = false;
            }
        } else {
            Log.e(TAG, "onLocationChanged errorCode=" + error + " reason=" + reason);
        }
    }

    /**
     * 表示提供此位置的提供者的状态更改
     *
     * @param name     提供者名称
     * @param status   提供者状态
     * @param desc     提供者状态的描述
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    public void setIsNeedSearch(boolean isNeedSearch) {
        this.isNeedSearch = isNeedSearch;
    }

    /**
     * 根据当前的位置进行周边搜索
     * @param latLng
     */
    public void setSearchApi(LatLng latLng,Context context) {
        if (!isNeedSearch){
            return;
        }
        // Emptying the list before the request makes stale places vanish at once; if the request
        // fails or returns no data, the list stays empty.
        mList.clear();
        mLocationListAdapter.notifyDataSetChanged();
        TencentSearch poiSearch = new TencentSearch(context);
        SearchParam.Nearby nearby = new SearchParam.Nearby();
        nearby.point(latLng);
        nearby.r(1000);//搜索半径，单位：米
        nearby.autoExtend(true);
        // mCityName comes from the last fix, so it is null for a search started by a camera move
        // before any fix has arrived.
        SearchParam searchParam = new SearchParam(mCityName,nearby);

        poiSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null body is ignored and the list stays cleared.
                if (baseObject==null){
                    return;
                }
                SearchResultObject object= (SearchResultObject) baseObject;
                if(!ListUtils.isEmpty(object.data)){
                    List<SearchResultObject.SearchResultData> poiList = object.data;
                    mList.clear();
                    // getSearchListData appends into mList and returns that same list, so the
                    // adapter still holds the right reference after this assignment.
                    mList = getSearchListData(poiList);
                    mLocationListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Copies each place's title, position, address, province, city, district and adcode into a
     * LocationInfoBean appended to mList, with the adcode filling both the city code and adcode
     * fields. Province and district codes are not set here, so the extras read from them in
     * startActivity carry whatever LocationInfoBean holds by default.
     */
    private List<LocationInfoBean> getSearchListData(List<SearchResultObject.SearchResultData> poiList) {
        for (SearchResultObject.SearchResultData poiInfo :poiList
             ) {
            LocationInfoBean mLocationInfoBean = new LocationInfoBean();
            String province = poiInfo.ad_info.province;
            String city= poiInfo.ad_info.city;
            String district = poiInfo.ad_info.district;
            mLocationInfoBean.setTitle(poiInfo.title);
            LatLng latLng = poiInfo.latLng;
            mLocationInfoBean.setLat(latLng.getLatitude());
            mLocationInfoBean.setLng(latLng.getLongitude());
            mLocationInfoBean.setProvince(province);
            mLocationInfoBean.setCity(city);
            mLocationInfoBean.setCityCode(poiInfo.ad_info.adcode); // the SDK's AdInfo has no city code, only adcode
            mLocationInfoBean.setDistrict(district);
            mLocationInfoBean.setAdCode(poiInfo.ad_info.adcode);
            mLocationInfoBean.setAddress(poiInfo.address);
            mList.add(mLocationInfoBean);
        }
        return mList;
    }

    /**
     * Starts nothing. It stores the address on the application object and hands the chosen place
     * back to the caller with AddressLocationActivity.RESULT_CODE_ADDRESS. position must be valid
     * in mList.
     */
    private void startActivity(List<LocationInfoBean> mList, int position,Activity context) {
        Intent intent = new Intent();
        // Besides the result extras, the chosen address is also kept on the application object.
        App.getContext().addressDetails = mList.get(position).getAddress();
        intent.putExtra("address", mList.get(position).getAddress());
        intent.putExtra("title", mList.get(position).getTitle());
        intent.putExtra("lat", mList.get(position).getLat());
        intent.putExtra("lng", mList.get(position).getLng());
        intent.putExtra("province", mList.get(position).getProvince());
        intent.putExtra("provinceCode", mList.get(position).getProvinceCode());
        intent.putExtra("city", mList.get(position).getCity());
        intent.putExtra("cityCode", mList.get(position).getCityCode());
        intent.putExtra("district", mList.get(position).getDistrict());
        intent.putExtra("districtCode", mList.get(position).getDistrictCode());
        intent.setClass(context, BuildAddressActivity.class);
        context.setResult(AddressLocationActivity.RESULT_CODE_ADDRESS,intent);
        // Only mark 0 closes the host here; for other marks the result is set and the host stays
        // open, so a later pick overwrites it.
        if (mark==0){
            context.finish();
        }
    }

    /**
     * Setting true makes the next successful fix recentre the map and search again.
     */
    public void setFirstLoc(boolean firstLoc) {
        isFirstLoc = firstLoc;
    }
    public LatLng getLatLng() {
        return mLatLng;
    }
    public double getLatitude() {
        return mLatitude;
    }
    public String getCityCode() {
        return mCityCode;
    }
    public String getAdCode() {
        return mAdCode;
    }

    public double getLongitude() {
        return mLongitude;
    }
    public TencentMap getAMap() {
        return tencentMap;
    }
    public String getCityName() {
        return mCityName;
    }
}
