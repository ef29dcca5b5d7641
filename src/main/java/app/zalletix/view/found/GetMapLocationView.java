/*
 * Centers a 2D AMap view on a geocoded region, then feeds device location fixes into the map's
 * location layer and an optional city overlay. Construction forwards the saved state to the
 * MapView and starts an asynchronous geocode of the selected region or city. onGeocodeSearched
 * moves the camera and only then registers this object as the LocationSource and enables the
 * location layer, so the map can call activate and start the location client. Each good fix in
 * onLocationChanged updates the stored coordinates, the overlay, the registered callback and the
 * bean's current-city flag. Coordinates from both paths stay in fields that moveToCurrentLocation
 * reads later.
 */
package app.zalletix.view.found;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import app.zalletix.R;
import app.zalletix.model.javabean.found.MapInfoBean;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.net.Logger;

public class GetMapLocationView implements
		AMapLocationListener, LocationSource, DistrictSearch.OnDistrictSearchListener,
		GeocodeSearch.OnGeocodeSearchListener{
	/**
	 * Result code that the geocode and district callbacks accept as success; any other code goes
	 * to the toast branch or is ignored.
	 */
	private static final int successCode = 1000;
	private static final String logTag = "GetMapLocationView";
	private Context context;
	private MapView mapView;
	private AMap aMap;
	private LocationSource.OnLocationChangedListener locationListener;
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;

	private GeocodeSearch geocodeSearch;
	/**
	 * Chooses the fix mode in activate: 0 asks for a single fix, and any other value, including
	 * this default of -1, repeats every 3 seconds.
	 */
	private int locationType = -1;
	private MapInfoBean mapInfo;
	private GetMapInfoData mapInfoCallback;
	/**
	 * Last device fix; it stays 0.0 until the first successful onLocationChanged.
	 */
	private double currentLatitude;
	private double currentLongitude;
	/**
	 * Center of the first geocode match, used in place of the device fix when the selected city is
	 * not the current city.
	 */
	private double geocodedLatitude;
	private double geocodedLongitude;
	/**
	 * Optional start point that overrides the camera target; onLocationChanged clears it after the
	 * first good fix, so later fixes can drive the location dot.
	 */
	private LatLng presetLatLng;

	private boolean locating = false;
	/**
	 * Built only when showCityOverlay is true and null otherwise, so every use checks for null.
	 */
	private CityOverlay cityOverlay;
	private boolean showCityOverlay;

	public GetMapLocationView(Context context, boolean showCityOverlay, MapView mapView, int locationType, LatLng presetLatLng, MapInfoBean mapInfo, Bundle savedInstanceState) {
		this.context = context;
		this.mapView = mapView;
		this.locationType = locationType;
		this.showCityOverlay = showCityOverlay;
		this.mapInfo = mapInfo;
		this.presetLatLng = presetLatLng;
		// The MapView needs its onCreate with the saved state before initMap calls getMap.
		mapView.onCreate(savedInstanceState);
		initMap();
	}

	private void initMap() {
		// Guard so the map and overlay are built once; the overlay is created only when
		// showCityOverlay is set, using the selected city.
		if (aMap == null) {
			aMap = mapView.getMap();
			if (cityOverlay == null && showCityOverlay)
				cityOverlay = new CityOverlay(context, aMap, mapInfo.getSelectedCity());
		}
		// The geocoder uses the application context and reports to onGeocodeSearched on this
		// object.
		geocodeSearch = new GeocodeSearch(context.getApplicationContext());
		geocodeSearch.setOnGeocodeSearchListener(this);
		searchAddress();
	}

	/**
	 * Geocodes the selected region name, falling back to the city name, within the selected city.
	 * Example: city "X" with an empty region name sends name "X" and city "X"; with region "Y" it
	 * sends name "Y". The progress dialog shown here is dismissed in onGeocodeSearched.
	 */
	public void searchAddress() {
		showProgress();
		String city = "";
		if(mapInfo != null && (!StringUtils2.isEmpty(mapInfo.getSelectedCity())))
			city = mapInfo.getSelectedCity();
		String name;
		if (mapInfo!=null&&(!"".equals(mapInfo.getSelectedRegionName())))
			name = mapInfo.getSelectedRegionName() + "";
		else {
			name = city + "";
		}
		GeocodeQuery mQuery = new GeocodeQuery(name, city);// 有地址查询和地区名查询
		geocodeSearch.getFromLocationNameAsyn(mQuery);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// The dialog is dismissed first, so it closes on success and on every failure branch.
		hideProgress();
		if (rCode == successCode) {
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0) {
				// Only the first match is used.
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				LatLonPoint point = address.getLatLonPoint();
				geocodedLatitude = point.getLatitude();
				geocodedLongitude = point.getLongitude();
				LatLng target;
				// Target priority: a saved editing position whose coordinates are both above zero,
				// then the bean's own coordinates when it is the current city, then the geocoded
				// point; a non-null presetLatLng overrides all three. Example: editing 30.5,114.3
				// beats the geocode, but a preset of 31.2,121.4 still wins. Coordinates at or
				// below zero count as unset.
				if(mapInfo != null && mapInfo.getEditingLatitude() > 0 && mapInfo.getEditingLongitude() > 0){
					target = new LatLng(mapInfo.getEditingLatitude(), mapInfo.getEditingLongitude());
				} else if(mapInfo != null && mapInfo.isCurrentCity()){
					target = new LatLng(mapInfo.getLatitude(), mapInfo.getLongitude());
				} else {
					target = new LatLng(point.getLatitude(), point.getLongitude());
				}
				Log.e(logTag, "onGeocodeSearched:  -------------------" + target.toString());
				if(presetLatLng != null){
					target = new LatLng(presetLatLng.latitude, presetLatLng.longitude);
				}
				aMap.getCameraPosition();
				// The camera jumps without animation to zoom level 16 on the chosen target.
				CameraUpdate cameraUpdate = CameraUpdateFactory
						.newCameraPosition(CameraPosition.fromLatLngZoom(
								target, 16));
				aMap.moveCamera(cameraUpdate);
				// 自定义系统定位小蓝点
				aMap.setLocationSource(this);
				aMap.getUiSettings().setMyLocationButtonEnabled(false);
				aMap.getUiSettings().setZoomControlsEnabled(false);
				aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
				applyLocationStyle();
			} else {
				ToastUtils.show(context.getApplicationContext(),"");
			}
		} else {
			ToastUtils.show(context.getApplicationContext(),"");
		}
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

	}
	/**
	 * 开启等待窗口
	 */
	public void showProgress() {
		// Only a GetMapAddressesActivity context shows a dialog; any other context gets no
		// progress feedback.
		if(context != null && context instanceof GetMapAddressesActivity) {
			((GetMapAddressesActivity) context).showProgressDialog();
		}
	}
	/**
	 * 取消等待窗口
	 */
	public void hideProgress() {
		if(context != null && context instanceof GetMapAddressesActivity) {
			((GetMapAddressesActivity) context).dissmissProgressDialog();
		}
	}
	@Override
	public void onDistrictSearched(DistrictResult districtResult) {
		if (districtResult != null
				&& districtResult.getAMapException().getErrorCode() == successCode) {
			districtResult.getDistrict();
		}
	}

	/**
	 * 自定义系统定位小蓝点
	 */
	private void applyLocationStyle() {
		// Styles the location dot with the gps_point drawable and a translucent accuracy circle;
		// the geocode callback calls it right after enabling the location layer.
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.gps_point));// 设置小蓝点的图标
		myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.argb(25, 0, 0, 180));// 设置圆形的填充颜色
		myLocationStyle.strokeWidth(1.8f);// 设置圆形的边框粗细

		aMap.setMyLocationStyle(myLocationStyle);
	}

	private String formatDistrictItem(DistrictItem item) {
		StringBuffer sb = new StringBuffer();

		String name = item.getName();
		String code = item.getAdcode();
		String level = item.getLevel();
		String citycode = item.getCitycode();
		LatLonPoint latLonPoint = item.getCenter();

		sb.append("" + name + "\n");
		sb.append("" + code + "\n");
		sb.append("" + citycode + "\n");
		sb.append("" + level + "\n");
		if (latLonPoint != null) {
			sb.append("" + latLonPoint.getLongitude() + ", "
					+ latLonPoint.getLatitude() + ")\n");
		}
		return sb.toString();
	}

	private void searchSubDistrict(DistrictItem itemAt) {
		// 获得结果
		DistrictSearch search = new DistrictSearch(
				context.getApplicationContext());
		search.setOnDistrictSearchListener(this);
		search.searchDistrictAnsy();// 设置异步
		DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery(
				itemAt.getName(), itemAt.getLevel(), 0);
		search.setQuery(districtSearchQuery);
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// Fixes are ignored while no map listener is held, that is before activate or after
		// deactivate.
		if (aLocation != null && locationListener != null) {
			if (aLocation != null && aLocation.getErrorCode() == 0) {
				// The dot is shown only for the current city with no preset point, so a preset
				// target or a view of another city is not pulled to the device position.
				if(mapInfo.isCurrentCity() && presetLatLng == null){
					locationListener.onLocationChanged(aLocation);// 显示系统小蓝点
				}
				currentLatitude = aLocation.getLatitude();
				currentLongitude = aLocation.getLongitude();
				// The overlay follows the device fix in the current city and otherwise stays on
				// the geocoded center.
				if(mapInfo.isCurrentCity() && cityOverlay != null){
					cityOverlay.updateLocation(currentLatitude, currentLongitude);
				} else if(cityOverlay != null){
					cityOverlay.updateLocation(geocodedLatitude, geocodedLongitude);
				}
				Logger.debug(logTag, "querySubDistrict 先到---->" + currentLatitude + ";currentLongitude=" + currentLongitude+ ";getMapInfoData"+mapInfoCallback);
				if(mapInfoCallback!=null)
				mapInfoCallback.getMapInfo(aLocation);
				// The current-city flag is recomputed from the fix's city after the callback runs,
				// so the callback still sees the previous flag value.
				if (mapInfo.getSelectedCity().equals(aLocation.getCity())) {
					mapInfo.setCurrentCity(true);
				} else {
					mapInfo.setCurrentCity(false);
				}
				// Clearing the preset lets the next fix in interval mode move the dot.
				presetLatLng = null;
			} else {
				ToastUtils.show(context, "");
			}
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// The listener is replaced on every call, but the client is built only when none exists;
		// deactivate nulls it so the next activate builds a fresh one.
		locationListener = listener;
		if (locationClient == null) {
			locationClient = new AMapLocationClient(
					context.getApplicationContext());
			locationOption = new AMapLocationClientOption();
			// Example: locationType 0 gives one fix, and any other value gives a fix every 3000
			// ms.
			if(locationType == 0) {
				locationOption.setOnceLocation(true);
			} else {
				locationOption.setInterval(3*1000);// 设置定时循环定位时间 3秒
			}
			locationClient.setLocationListener(this);
			// 设置为高精度定位模式
			locationOption
					.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			locationClient.setLocationOption(locationOption);
			locationClient.startLocation();
		}
	}

	@Override
	public void deactivate() {
		locationListener = null;
		if (locationClient != null) {
			// The client is stopped and destroyed before its references are dropped, so a later
			// activate starts from nothing.
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
		locationOption = null;
	}

	/**
	 * Recenters on the device fix for the current city and otherwise on the geocoded center;
	 * without mapInfo it uses the device fix. Before any fix or geocode both are 0.0,0.0.
	 */
	public void moveToCurrentLocation(){
		LatLng currentLatLng;
		if(mapInfo != null){
			if(mapInfo.isCurrentCity())
				currentLatLng = new LatLng(currentLatitude, currentLongitude);
			else
				currentLatLng = new LatLng(geocodedLatitude, geocodedLongitude);
		} else {
			currentLatLng = new LatLng(currentLatitude, currentLongitude);
		}

		// Zoom is set to 12 first, then a second move changes only the center and keeps that zoom.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
	}

	/**
	 * Forwards the destroy lifecycle call to the MapView.
	 */
	protected void destroyMap() {
		if (mapView!=null) {
			mapView.onDestroy();
		}
	}

	public void setMapInfoCallback(GetMapInfoData mapInfoData){
		this.mapInfoCallback=mapInfoData;
	}

	/**
	 * Receives each successful fix before the current-city flag is updated.
	 */
	public interface GetMapInfoData{
		void getMapInfo(AMapLocation aLocation);
	}


}
