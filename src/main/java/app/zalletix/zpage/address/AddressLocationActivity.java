/*
 * A location-picking screen built on a Tencent map. At setup it asks a scope presenter for region
 * outlines and draws each one as a filled polygon with a dashed polyline border, while
 * LocationView runs the map and nearby-address list and LocationPoiView runs keyword search. Input
 * focus, text changes and the city picker switch which of three panels is visible: the map with
 * its list, the search results, or an empty "select city" panel. The city name shown in tvCity is
 * shared state, and it is handed to LocationPoiView before each search. The activity forwards its
 * own lifecycle calls to MapView.
 */
package app.zalletix.zpage.address;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CityBean;
import app.zalletix.entity.resulte.CityListBean;
import app.zalletix.presenter.address.CityListPresenter;
import app.zalletix.presenter.address.CityListView;
import app.zalletix.presenter.points.ScopeContract;
import app.zalletix.presenter.points.ScopePresnter;
import app.zalletix.view.customeview.dialog.CityListDialog;
import app.zalletix.zpage.address.view.LocationPoiView;
import app.zalletix.zpage.address.view.LocationView;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.promeg.pinyinhelper.Pinyin;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddressLocationActivity extends BaseActivity implements ScopeContract.View, CityListView, TextView.OnEditorActionListener {
    /**
     * Passed to the LocationPoiView constructor in initView.
     */
    public static final int FLAG_CODE = 1024;
    public static final int RESULT_CODE_ADDRESS = 111;
    @BindView(R.id.mv_address_location_activity_map)
    MapView mMapView;
    private TencentMap aMap;
    @BindView(R.id.rv_address_location_activity_addressList)
    RecyclerView mRecycleView;
    private LocationView mLocationView;
    private LocationPoiView mLocationPoiView;

    @BindView(R.id.iv_address_location_activity_location)
    ImageView ivLocation;

    @BindView(R.id.activity_address_search_recycler)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.activity_address_rl)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.tv_address_search_activity_city)
    TextView tvCity;
    @BindView(R.id.tvSelectCity)
    TextView tvSelectCity;
    @BindView(R.id.iv_address_search_activity_clear)
    ImageView ivAddressClear;
    @BindView(R.id.et_address_search_activity_input)
    EditText mSearchContent;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    private ScopePresnter mScopePresnter;
    private CityListPresenter mCityListPresenter;
    private String searchAddressName;
    /**
     * Replaced with a new list for every polygon in dealResult, so after a run it holds only the
     * last polygon's points.
     */
    private List<LatLng> latLnglist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_address_location, R.layout.title_default);
    }

    @Override
    protected void onResume() {
        // onResume and onStart do not null-check mMapView; it is only set to null in onPause when
        // the activity is finishing.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        // When finishing, the location view and map are released here rather than waiting for
        // onDestroy; mMapView is nulled so that onStop and onDestroy skip a second onDestroy call.
        if (isFinishing()) {
            if (mLocationView != null) {
                mLocationView.destroy();
            }
            if (mMapView != null) {
                mMapView.onDestroy();
                mMapView = null;
            }
            if (mLocationView != null || mLocationPoiView != null) {
                mLocationView = null;
                mLocationPoiView = null;
            }
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        mMapView.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // mMapView may already be null here if onPause ran while the activity was finishing.
        if (mMapView != null) {
            mMapView.onStop();
        }
        super.onStop();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("定位");
        // The scope presenter is created only once, but a new city list presenter is built on
        // every initView call.
        if (mScopePresnter == null) {
            mScopePresnter = new ScopePresnter(this, this);
        }
        mCityListPresenter = new CityListPresenter(this, this);
        //获取配送范围的地址
        mScopePresnter.getScopeList(getString(R.string.easy_channel_no));
        // The map is fetched only once, and the SDK's own location button and zoom controls are
        // hidden.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        mLocationView = new LocationView(aMap, mMapView, this, mRecycleView, 0);
        if (mLocationPoiView == null) {
            mLocationPoiView = new LocationPoiView(this, "", mSearchContent, mRecyclerViewSearch, FLAG_CODE, 0);
        }
        // Focusing the input switches straight to the empty "select city" panel, which quotes the
        // current city.
        mSearchContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dealSelectCity();
            }
        });
        // The initial city comes from the app context; OnTextChanged compares against it later.
        tvCity.setText(App.getContext().cityName);
        mSearchContent.setOnEditorActionListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Runs after each edit. Non-empty text hides the map container and nearby list, shows the
     * clear button and the search results, and passes the current city to the search view. Empty
     * text shows the map and list again only if tvCity still matches the app's city; otherwise it
     * stays on the select-city panel. Example: the user picks another city, types, then clears the
     * input, and the empty panel for that city remains.
     */
    @OnTextChanged(value = R.id.et_address_search_activity_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnTextChanged(Editable editable) {
        searchAddressName = editable.toString();
        if (!StringUtils.isEmpty(searchAddressName)) {
            mRelativeLayout.setVisibility(View.GONE);
            ivAddressClear.setVisibility(View.VISIBLE);
            mRecyclerViewSearch.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.GONE);
            mLocationPoiView.setCityName(tvCity.getText().toString());
        } else {
            if (!tvCity.getText().toString().equals(App.getContext().cityName)) {
                dealSelectCity();
            } else {
                mRecyclerViewSearch.setVisibility(View.GONE);
                mRecycleView.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }
            ivAddressClear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.et_address_search_activity_input, R.id.iv_address_location_activity_location, R.id.iv_address_search_activity_clear, app.zalletix.draleria.R.id.ibt_back, R.id.ll_address_search_activity_input, R.id.ll_address_search_activity_location})
    public void OnClick(View view) {
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            // Recentres by destroying the old LocationView, building a fresh one, and moving the
            // camera to its LatLng at zoom 17, with the other two camera values set to zero.
            case R.id.iv_address_location_activity_location:
                if (mLocationView != null) {
                    mLocationView.destroy();
                }
                mLocationView = new LocationView(aMap, mMapView, this, mRecycleView, 0);
                mLocationView.getAMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLocationView.getLatLng(), 17, 0, 0)));
                break;
            case R.id.ll_address_search_activity_input:
            case R.id.et_address_search_activity_input:
                mSearchContent.requestFocus();
                mLocationPoiView.setCityName(tvCity.getText().toString());
                break;
            case R.id.ll_address_search_activity_location:
                // Returns early when isFastClick flags a rapid repeat tap, so one tap sends one
                // city list request.
                if (fastClickAvoider.isFastClick()) return;
                // 弹出城市选择框
                mCityListPresenter.getCityList();
                break;
            case R.id.iv_address_search_activity_clear:
                // Setting empty text fires OnTextChanged's empty branch, which hides the clear
                // button and resets the panels.
                mSearchContent.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The field checks matter because onPause may already have released and nulled these
        // objects while finishing.
        super.onDestroy();
        if (mLocationView != null) {
            mLocationView.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mLocationView != null) {
            mLocationView = null;
        }
        if (mLocationPoiView != null) {
            mLocationPoiView = null;
        }
    }

    /**
     * Each string is read as "lng,lat": field 0 is longitude and field 1 is latitude. Every
     * polygon under every area key is drawn separately, and empty point lists draw nothing.
     */
    @Override
    public void dealResult(Map<String, List<List<String>>> splitRegions) {
        //切割字符串，解析成经纬度集合
        for (String area : splitRegions.keySet()) {
            //一个区域
            List<List<String>> polygons = splitRegions.get(area);
            //可能有几个同名区域
            for (int i = 0; i < polygons.size(); i++) {
                latLnglist = new ArrayList<>();
                List<String> lnglatStrings = polygons.get(i);
                if (!ListUtils.isEmpty(lnglatStrings)) {
                    for (int j = 0; j < lnglatStrings.size(); j++) {
                        String str = lnglatStrings.get(j);
                        String[] lngLats = str.split(",");
                        //取个try catch，避免地址逆编译过来的数据异常
                        try {
                            // A latitude outside the range is clamped, for example 95 becomes 90;
                            // exactly ±90 also enters this branch but stays unchanged.
                            double lat = Double.parseDouble(lngLats[1]);
                            if (lat <= -90 || lat >= 90) {
                                //不在正确经纬度范围内，转化成实际经纬度
                                lat = Math.max(-90.0d, Math.min(90.0d, lat));
                            }
                            double lng = Double.parseDouble(lngLats[0]);
                            // A longitude outside the range is wrapped into [-180, 180). For
                            // example, 190 gives ((10 % 360) + 360) % 360 - 180 = -170.
                            if (lng <= -180 || lng >= 180) {
                                //不在正确经纬度范围内，转化成实际经纬度
                                lng = ((lng - 180.0d) % 360.0d + 360.0d) % 360.0d - 180.0d;
                            }
                            latLnglist.add(new LatLng(lat,lng));
                        } catch (Exception e) {
                            Log.d("AddressLocation", "e.tostring=" + e.toString());
                        }
                    }
                    // The outline is opaque; the fill uses the same colour with 0x33 alpha, so the
                    // map shows through.
                    int strokeColor = Color.parseColor("#ff5400");
                    int fullColor = Color.parseColor("#33ff5400");
                    addPolygon(strokeColor, fullColor, latLnglist);
                }
            }
        }
    }

    /**
     * The polygon gives only the fill: its stroke colour is 0, so it is transparent (the map SDK's
     * PolygonOptions has no dash pattern). A separate polyline draws the visible outline with the
     * 35/20 pattern.
     */
    private void addPolygon(int strokeColor, int fullColor, List<LatLng> points) {
        List<Integer> pList = new ArrayList<>();
        pList.add(35);
        pList.add(20);
        PolygonOptions options = new PolygonOptions();
        for (LatLng latLng : points) {
            options.add(latLng);
        }
        options.strokeColor(Color.TRANSPARENT);
        options.strokeWidth(6);
        options.fillColor(fullColor);
        aMap.addPolygon(options);
        PolylineOptions polylineOptions = new PolylineOptions();
        for (LatLng latLng : points) {
            polylineOptions.add(latLng);
        }
        // With three or more points, the first point is appended again to close the dashed
        // outline. With two or fewer points the polyline stays open.
        if (points.size() > 2) {
            polylineOptions.add(points.get(0));
        }
        polylineOptions.width(6);
        polylineOptions.color(strokeColor);
        polylineOptions.pattern(pList);
        aMap.addPolyline(polylineOptions);
    }

    @Override
    public void getCityList(List<CityBean> cityBeans) {
        List<CityListBean> cityListBeans = new ArrayList<>();
        for (int i = 0; i < cityBeans.size(); i++) {
            CityListBean cityListBean = new CityListBean();
            cityListBean.setInitial(Pinyin.toPinyin(cityBeans.get(i).getName(), "").substring(0, 1));
            cityListBean.setName(cityBeans.get(i).getName());
            cityListBean.setAdcode(cityBeans.get(i).getAdcode());
            cityListBeans.add(cityListBean);
            List<CityBean.DistrictsEntity> districts = cityBeans.get(i).getDistricts();
            if (!ListUtils.isEmpty(districts)) {
                for (CityBean.DistrictsEntity districtsEntity : districts) {
                    CityListBean districtListBean = new CityListBean();
                    districtListBean.setInitial(Pinyin.toPinyin(districtsEntity.getName(), "").substring(0, 1));
                    districtListBean.setName(districtsEntity.getName());
                    districtListBean.setAdcode(districtsEntity.getAdcode());
                    cityListBeans.add(districtListBean);
                }
            }
        }
        //根据a-z进行排序源数据
        Collections.sort(cityListBeans, new Comparator<CityListBean>() {
            private final Collator collator = Collator.getInstance(Locale.CHINA);

            @Override
            public int compare(CityListBean o1, CityListBean o2) {
                return collator.getCollationKey(o1.getInitial()).compareTo(collator.getCollationKey(o2.getInitial()));
            }
        });
        //根据a-z进行排序源数据
        Collections.sort(cityListBeans, (lhs, rhs) -> {
            return lhs.getInitial().compareTo(rhs.getInitial());
        });

        // The dialog comes from the DialogUtils singleton and is shown only if it is not already
        // visible; the pick listener is attached after showing.
        CityListDialog cityListDialog = DialogUtils.getInstance().getCityListDialog(this, cityListBeans);
        if (!cityListDialog.isShowing()) {
            cityListDialog.show();
        }

        // A pick updates the displayed city and the search city, then switches to the select-city
        // panel.
        cityListDialog.setOnUpdateListener(data -> {
            tvCity.setText(data.getName());
            mLocationPoiView.setCityName(data.getName());
            dealSelectCity();
        });
    }

    @Override
    public void getCitySearchList(List<CityListBean> data) {

    }

    @Override
    public void showHotDataList(List<CityListBean> data) {

    }

    /**
     * Hides the map container, nearby list and search results, and shows the empty panel with the
     * city name in Chinese quotation marks.
     */
    private void dealSelectCity() {
        mRelativeLayout.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        mRecyclerViewSearch.setVisibility(View.GONE);
        tvSelectCity.setText("“" + tvCity.getText().toString() + "”");
    }

    @Override
    public void onError() {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                search();
                return true;
        }
        return false;
    }

    /**
     * An empty keyword shows a centred toast and sends no request. Otherwise the current city is
     * set first, so the search runs within that city.
     */
    private void search() {
        String keyword = mSearchContent.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.init().showCenter("请输入搜索关键词");
            return;
        } else {
            mLocationPoiView.setCityName(tvCity.getText().toString());
            mLocationPoiView.setSearchApi(this, keyword);
        }
    }
}
