/*
 * Lets the user choose a delivery address in one of several ways: from their saved addresses, from
 * nearby places around a map, from a keyword place search, or from a fresh device location. Saved
 * addresses come back from AddressListPresenter through showAddressList or onError. The city
 * picker list comes back from CityListPresenter through getCityList. Each way of choosing writes
 * the result into shared fields on App.getContext() and announces it through AddressProxy.
 * getMarkPosition then posts an RxBus event chosen by the "mark" extra, and the screen closes.
 * Typed text switches the screen between the saved-address panel and the search-result panel, and
 * searchAddressName gates list updates while a search is showing.
 */
package app.zalletix.zpage.address;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.ext.DialogExtKt;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.SystemPermissionManagerUtils;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.CityBean;
import app.zalletix.entity.resulte.CityListBean;
import app.zalletix.entity.resulte.LocationInfoBean;
import app.zalletix.presenter.address.AddressListPresenter;
import app.zalletix.presenter.address.AddressListView;
import app.zalletix.presenter.address.CityListPresenter;
import app.zalletix.presenter.address.CityListView;
import app.zalletix.proxy.AddressProxy;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.view.customeview.dialog.CityListDialog;
import app.zalletix.zpage.address.adapter.AddressListAdapter;
import app.zalletix.zpage.address.view.LocationPoiView;
import app.zalletix.zpage.address.view.LocationView;
import app.zalletix.zpage.shopcart.event.ShoppingCartEvent;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.NetworkUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;
import app.draleria.maplocation.BaseMapLocation;
import app.draleria.maplocation.LocationCenter;
import app.draleria.maplocation.OnceLocationBusiness;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.buried.point.BPSDK;
import com.github.promeg.pinyinhelper.Pinyin;
import com.tencent.tencentmap.mapsdk.maps.MapView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 选择地址
 */
public class AddressSearchActivity extends BaseActivity implements AddressListView, View.OnKeyListener,
        CityListView, TextView.OnEditorActionListener {

    @BindView(R.id.ibt_back)
    ImageView ivBack;

    @BindView(R.id.et_address_search_activity_input)
    EditText etAddressInput;
    @BindView(R.id.iv_address_search_activity_clear)
    ImageView ivAddressClear;

    @BindView(R.id.rv_address_search_activity_list)
    RecyclerView rvAddressList;
    @BindView(R.id.rl_address_location_activity_search)
    RelativeLayout rl_address_location_activity_search;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * Shown only when Constants reports a logged-in user; llNoLogin is shown otherwise.
     */
    @BindView(R.id.ll_address_search_activity_login)
    LinearLayout llLogin;

    @BindView(R.id.ll_address_search_activity_noLogin)
    LinearLayout llNoLogin;

    @BindView(R.id.ll_address_search_activity_searchList)
    LinearLayout llSearchList;

    @BindView(R.id.rv_address_search_activity_searchList)
    RecyclerView rvSearchList;

    @BindView(R.id.sc_address_search_activity_col)
    NestedScrollView scrollView;

    @BindView(R.id.tv_address_search_activity_reload)
    TextView tvReload;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shows only the first three saved addresses when there are more than three; iv_btn_up_arrow
     * swaps it with rvAddressList.
     */
    @BindView(R.id.rv_address_search_activity_list_three)
    RecyclerView rvAddressThree;
    @BindView(R.id.iv_btn_up_arrow)
    ImageView iv_btn_up_arrow;


    /**
     * Holds the saved-address content; it is hidden while the search box has text, and
     * llSearchList is shown instead.
     */
    @BindView(R.id.ll_address_search_activity_listShow)
    LinearLayout llAddressList;

    @BindView(R.id.rv_address_nearby_activity_list)
    RecyclerView rv_address_nearby_activity_list;

    @BindView(R.id.mv_address_location_activity_map)
    MapView mMapView;//地图控件

    /**
     * Shown only when the saved-address list comes back null or empty.
     */
    @BindView(R.id.rl_address_location_activity)
    LinearLayout rl_address_location_activity;

    @BindView(R.id.tv_address_search_activity_city)
    TextView tvCity;

    @BindView(R.id.tv_address_search_activity_address)
    TextView tvCurrentAddress;

    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.locationLoading)
    ImageView locationLoading;

    /**
     * Covers the list after a failed request; both of its buttons re-request the saved addresses.
     */
    @BindView(R.id.placeholderView)
    PlaceholderView placeholderView;

    /**
     * Runs the keyword place search into rvSearchList; its city is reset from tvCity before each
     * search because the user can change the city.
     */
    private LocationPoiView mLocationPoiView;
    private LocationView mLocationView;//附近地址的定位 刷新使用
    private AddressListAdapter mAddressAdapter;
    /**
     * Created lazily the first time more than three saved addresses arrive, then reused with fresh
     * data.
     */
    private AddressListAdapter mThreeAddressAdapter;
    /**
     * Copied from the "mark" extra. A value of 1 sends ToClassifyFragment and builds the change
     * event as (true, false, false); any other value, including the default -1, sends
     * ToMainFragment and builds (true, true, true).
     */
    private int mMark;
    public static final int FLAG_CODE=1024;
    private AddressListPresenter mPresenter;
    private CityListPresenter mCityListPresenter;
    /**
     * Backs both saved-address adapters; click positions from either adapter index into it.
     */
    private List<AddressListBean> listBeans=new ArrayList<>();
    /**
     * Holds the first three entries of listBeans when there are more than three; subList returns a
     * view of listBeans, not a copy.
     */
    private List<AddressListBean> listBeansMore=new ArrayList<>();
    /**
     * Latest search box text; while it is non-empty, showAddressList ignores incoming lists.
     */
    private String searchAddressName;
    /**
     * Request code for BuildAddressActivity; its result triggers a reload of the saved addresses.
     */
    private static final int REQUEST_CODE=6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content layout and the title bar layout to the BaseActivity overload.
        onCreate(savedInstanceState, R.layout.activity_address_search, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Registration is matched by unRegister in onDestroy.
        RxBus.getDefault().register(this);
        setTitle();
        if(Constants.getLoginStatus()){
            llLogin.setVisibility(View.VISIBLE);
            llNoLogin.setVisibility(View.GONE);
        }else{
            llLogin.setVisibility(View.GONE);
            llNoLogin.setVisibility(View.VISIBLE);
        }
        etAddressInput.setOnKeyListener(this);
        etAddressInput.setOnEditorActionListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves -1, which behaves like any mark other than 1.
            mMark = intent.getIntExtra("mark", -1);
        }
        if (mLocationPoiView == null) {
            // Takes the city text as it is now; the OnClick input case and search() later update
            // it.
            mLocationPoiView = new LocationPoiView(AddressSearchActivity.this, tvCity.getText().toString(), etAddressInput, rvSearchList, 0,mMark);
        }

        mAddressAdapter=new AddressListAdapter(R.layout.item_address_search_activity_show,null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvAddressList.setLayoutManager(manager);
        rvAddressList.setAdapter(mAddressAdapter);
        rvAddressList.setHasFixedSize(true);
        // Choosing a saved address copies its coordinates, district code, id and names into the
        // App context, announces the change and caches the values before closing.
        mAddressAdapter.setOnItemClickListener((adapter, view,i) -> {
            AddressListBean bean = listBeans.get(i);
            //选择后处理逻辑
            App.getContext().customerLng = bean.getLng();
            App.getContext().customerLat = bean.getLat();
            App.getContext().customerCityType = bean.getDistrictCode();
            App.getContext().addressId = bean.getId();
            // The short label prefers the area. An entry with area "Block A" uses "Block A", while
            // one with an empty area falls back to its full address.
            App.getContext().address = StringUtils.isEmpty(bean.getArea())?bean.getAddress():bean.getArea();
            App.getContext().addressDetails = bean.getAddress();
            App.getContext().cityName = bean.getCity();
            App.getContext().addressAdCode = bean.getAdCode();

            AddressProxy.getInstance().onAddressChange(new AddressSearchEvent().new AddressChangeEvent(true, mMark != 1, mMark != 1));
            getMarkPosition();

            // Persists the choice through Constants, so it outlasts the in-memory App context
            // fields.
            Constants.cacheLocationData(bean.getLat(),bean.getLng());
            Constants.cacheCityType(App.getContext().customerCityType);
            Constants.cacheAddress(bean.getAddress());
            Constants.cacheCityName(bean.getCity());
            BPSDK.getInstance().track(AddressSearchActivity.this, "address_mine_click");

            finishAnimation();
        });

        rv_address_nearby_activity_list.setHasFixedSize(true);
        // Nearby places around the map; choosing one fills the App context much like a saved
        // address, but nothing is written to the Constants cache.
        mLocationView = new LocationView(null, mMapView, AddressSearchActivity.this, rv_address_nearby_activity_list, 1);
        mLocationView.setOnItemClickListener((list, i) -> {
            LocationInfoBean bean = list.get(i);
            // A zero longitude or latitude leaves the previous value in place rather than
            // overwriting it with 0.
            if (bean.getLng()!=0) {
                App.getContext().customerLng = bean.getLng();
            }
            if (bean.getLat()!=0) {
                App.getContext().customerLat = bean.getLat();
            }
            App.getContext().address = bean.getTitle();
            App.getContext().addressDetails = bean.getAddress();
            App.getContext().customerCityType = bean.getCityCode();
            App.getContext().cityName = bean.getCity();
            // Nearby places are not saved addresses, so any earlier address id is cleared.
            App.getContext().addressId = null;
            App.getContext().addressAdCode = bean.getAdCode();
            AddressProxy.getInstance().onAddressChange(new AddressSearchEvent().new AddressChangeEvent(true, mMark != 1, mMark != 1));
            getMarkPosition();

            BPSDK.getInstance().track(AddressSearchActivity.this, "address_nearby_click");
            finishAnimation();
        });

        // Both the no-network button and the retry button just repeat the saved-address request.
        placeholderView.setOnNetWorkClickListener(it -> mPresenter.requestAddressList(null));
        placeholderView.setOnRetryClickListener(it -> mPresenter.requestAddressList(null));
    }


    private void setTitle() {
        // Reuses the title bar's right-hand text as the "address management" entry point handled
        // in OnClick.
        tvTitle.setText("选择收货地址");
        tv_add.setText("地址管理");
        tv_add.setTextColor(Color.parseColor("#333333"));
        tv_add.setVisibility(View.VISIBLE);
        // The current-location row and the city label start from whatever the App context already
        // holds.
        tvCurrentAddress.setText(App.getContext().address);
        tvCity.setText(App.getContext().cityName);//设置的定位城市
    }


    @Override
    public void initData() {
        super.initData();
        mPresenter = new AddressListPresenter(this, AddressSearchActivity.this);
        mCityListPresenter = new CityListPresenter(this, AddressSearchActivity.this);
    }

    /**
     * Runs after every edit. Non-empty text hides the saved addresses and shows the search results
     * with a clear button, and empty text reverses that.
     */
    @OnTextChanged(value = R.id.et_address_search_activity_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnTextChanged(Editable editable) {
        searchAddressName = editable.toString();
        if (!StringUtils.isEmpty(searchAddressName)) {
            llAddressList.setVisibility(View.GONE);
            ivAddressClear.setVisibility(View.VISIBLE);
            llSearchList.setVisibility(View.VISIBLE);
        } else {
            llSearchList.setVisibility(View.GONE);
            llAddressList.setVisibility(View.VISIBLE);
            ivAddressClear.setVisibility(View.GONE);
            llAddressList.setFocusable(true);
        }
    }


    @OnClick({R.id.bt_address_search_activity_add, R.id.et_address_search_activity_input, R.id.ibt_back, R.id.iv_address_search_activity_clear,
              R.id.iv_btn_up_arrow,R.id.tv_address_search_activity_login, R.id.tv_close, R.id.tv_address_search_activity_reload, R.id.tv_address_search_activity_address, R.id.ll_address_search_activity_location,R.id.ll_address_search_activity_input,R.id.tv_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_address_search_activity_clear:
                // Clearing the text fires OnTextChanged, which switches back to the saved-address
                // panel before the list is reloaded.
                etAddressInput.setText("");
                mPresenter.requestAddressList(null);
                break;
            case R.id.tv_close:
                tv_close.setVisibility(View.GONE);
                break;
            case R.id.tv_address_search_activity_reload:
                checkLocationPermission();
                break;
            case R.id.tv_address_search_activity_address:
                // Keeps the App context as it already stands (the shown current location) and only
                // announces it, routes and closes.
                AddressProxy.getInstance().onAddressChange(new AddressSearchEvent().new AddressChangeEvent(true, mMark != 1, mMark != 1));
                getMarkPosition();
                finishAnimation();
                break;
            case R.id.ll_address_search_activity_location:
                // Repeated quick taps are dropped so the city list is not requested several times.
                if(!fastClickAvoider.isFastClick()){
                    mCityListPresenter.getCityList();
                    BPSDK.getInstance().track(AddressSearchActivity.this, "address_city_click");
                }
                break;

            case R.id.tv_address_search_activity_login:
            case R.id.tv_address_search_activity_reload_near:
                break;

            case R.id.iv_btn_up_arrow:
                // The tag tracks the expanded state. When it is null or false, the tap shows the
                // full list, sets the tag to true and shows the up arrow. When it is true, the tap
                // shows the top three, sets the tag to false and shows the down arrow. Starting
                // from null, taps go full, three, full.
                if (view.getTag() == null) {
                    view.setTag(true);
                    rvAddressList.setVisibility(View.VISIBLE);
                    rvAddressThree.setVisibility(View.GONE);
                    iv_btn_up_arrow.setImageResource(R.drawable.icon_btn_up_arrow);
                } else {
                    if (!(boolean) view.getTag()) {
                        view.setTag(true);
                        rvAddressList.setVisibility(View.VISIBLE);
                        rvAddressThree.setVisibility(View.GONE);
                        iv_btn_up_arrow.setImageResource(R.drawable.icon_btn_up_arrow);
                    } else {
                        view.setTag(false);
                        rvAddressList.setVisibility(View.GONE);
                        rvAddressThree.setVisibility(View.VISIBLE);
                        iv_btn_up_arrow.setImageResource(R.drawable.icon_btn_down_arrow);
                    }
                }
                // Nudges the scroll position down 20 pixels and asks for a new layout after the
                // visible list has changed height.
                scrollView.scrollTo(0, scrollView.getScrollY() + 20);
                scrollView.requestLayout();
                break;
            case R.id.et_address_search_activity_input:
            case R.id.ll_address_search_activity_input:
                etAddressInput.requestFocus();
                // Syncs the search city with the city label, which the city picker may have
                // changed.
                mLocationPoiView.setCityName(tvCity.getText().toString());
                BPSDK.getInstance().track(AddressSearchActivity.this, "address_location_click");
                break;
            case R.id.bt_address_search_activity_add:  //添加地址
                Intent intent = new Intent(this, BuildAddressActivity.class);
                // Opens the build-address screen with mark 1 and waits for its result so the list
                // can be refreshed.
                intent.putExtra("mark",1);
                startActivityForResult(intent,REQUEST_CODE);
                BPSDK.getInstance().track(AddressSearchActivity.this, "address_new_click");
                break;
            case R.id.tv_add:  //地址管理
                startActivity(new Intent(this, AddressManagementActivity.class));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle to the map view; onPause, onStop and onDestroy do the
        // same.
        mMapView.onResume();
        if(iv_btn_up_arrow!=null){
            // Resets the arrow tag so that, after the reload, the first arrow tap expands the
            // list.
            iv_btn_up_arrow.setTag(null);
            mPresenter.requestAddressList(null);
        }
        // The flag is true only after the user went to system settings from the permission dialog.
        // On return it is cleared, and location runs if the permission has now been granted.
        if (intoSystemSettingPager) {
            intoSystemSettingPager = false;
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                doGetLocation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Any return from BuildAddressActivity reloads the list, whatever the result code.
        if (requestCode == REQUEST_CODE) {
            if(iv_btn_up_arrow!=null){
                iv_btn_up_arrow.setTag(null);
                mPresenter.requestAddressList(null);
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationView!=null) {
            // Lets the nearby-place view release its own resources before the map view is
            // destroyed.
            mLocationView.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        RxBus.getDefault().unRegister(this);
    }

    /**
     * Set in checkLocationPermission's settings action and consumed in onResume.
     */
    private boolean intoSystemSettingPager = false;

    //检查定位权限
    private void checkLocationPermission() {
        // With the fine location permission, location starts at once; otherwise a dialog offers to
        // open system settings, and its decline action does nothing.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            doGetLocation();
        } else {
            DialogExtKt.showLocationPermissionDeniedDialog(this, "不同意", dialog -> null, dialog -> {
                intoSystemSettingPager = true;
                SystemPermissionManagerUtils.INSTANCE.GoToSetting(this);
                return null;
            });
        }
    }


    public void doGetLocation() {

        // Swaps the location icon for a spinning loader until dealLoading restores it.
        ivLocation.setVisibility(View.GONE);
        locationLoading.setVisibility(View.VISIBLE);

        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.location_loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                dealLoading();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        // A repeat count of 1 plays the animation twice. Its end calls dealLoading, so the loader
        // stops even if no location arrives.
        operatingAnim.setRepeatCount(1);
        locationLoading.startAnimation(operatingAnim);


        // On success, the location fills both labels and the App context with no saved address id,
        // and stops the loader early. These values are not written to the Constants cache.
        LocationCenter.getCenter().getLocation(this, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(BaseMapLocation location) {
                tvCurrentAddress.setText(location.getAddressName());
                tvCity.setText(location.getCity());

                App.getContext().customerLng = location.getLongitude();
                App.getContext().customerLat = location.getLatitude();
                App.getContext().address = location.getAddressName();
                App.getContext().addressDetails = location.getAddress();
                App.getContext().customerCityType = location.getCityCode();
                App.getContext().cityName = location.getCity();
                App.getContext().addressId = null;
                App.getContext().addressAdCode = location.getAdCode();
                dealLoading();
            }

            @Override
            public void setFailAction() {
                tvCurrentAddress.setText("定位失败,请重新定位");
                tvCity.setText(Constants.getCacheCityName());
            }

            @Override
            public void needOpenGps() {

            }
        });
    }

    /**
     * Can run twice, once from a location result and once from the animation end; running it again
     * leaves the same state.
     */
    private void dealLoading() {
        ivLocation.setVisibility(View.VISIBLE);
        locationLoading.setVisibility(View.GONE);
        locationLoading.clearAnimation();
    }



    @Override
    public void onError() {
        // Hides the list behind the placeholder and picks the network view or the generic error
        // view from the current connectivity.
        if(placeholderView!=null){
            placeholderView.setVisibility(View.VISIBLE);
        }
        if(rvAddressList!=null){
            rvAddressList.setVisibility(View.GONE);
        }
        if (!NetworkUtils.isConnected()) {
            placeholderView.showNetworkView(this);
        }else {
            placeholderView.showErrorView(this);
        }
    }


    @Override
    public void showAddressList(List<AddressListBean> addressListBeans) {

        // While search text is present, the list update is dropped so the search panel stays on
        // top.
        if (!StringUtils.isEmpty(searchAddressName)) return;
        if (isFinishing()) {
            return;
        }
        // A list that arrives after a failed request (retry) takes the error placeholder down.
        placeholderView.setVisibility(View.GONE);

        // With no saved addresses, the empty layout is shown and the method returns before
        // listBeans is touched.
        if (addressListBeans == null || addressListBeans.size() == 0) {
            rl_address_location_activity.setVisibility(View.VISIBLE);
            rvAddressList.setVisibility(View.GONE);
            iv_btn_up_arrow.setVisibility(View.GONE);
            return;
        }
        listBeans.clear();

        rl_address_location_activity.setVisibility(View.GONE);


        listBeans.addAll(addressListBeans);
        mAddressAdapter.setNewData(listBeans);



        //为3个以上三个处理
        if (listBeans.size() > 3) {
            // More than three entries: the top three go to rvAddressThree, which is shown by
            // default with the arrow offered to expand. For example, five addresses show entries 0
            // to 2 until the arrow is tapped.
            listBeansMore = listBeans.subList(0, 3);
            if(mThreeAddressAdapter==null){
                mThreeAddressAdapter = new AddressListAdapter(R.layout.item_address_search_activity_show, listBeansMore);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(RecyclerView.VERTICAL);
                rvAddressThree.setLayoutManager(manager);
                rvAddressThree.setAdapter(mThreeAddressAdapter);
                rvAddressThree.setHasFixedSize(true);
                mThreeAddressAdapter.setOnItemClickListener((adapter, view,i) -> {
                    // The three-item list is the start of listBeans, so position i here is the
                    // same entry as listBeans.get(i).
                    AddressListBean bean = listBeans.get(i);

                    //选择后处理逻辑
                    App.getContext().customerLng = bean.getLng();
                    App.getContext().customerLat = bean.getLat();
                    App.getContext().customerCityType = bean.getDistrictCode();
                    App.getContext().addressId = bean.getId();
                    App.getContext().address = StringUtils.isEmpty(bean.getArea())?bean.getAddress():bean.getArea();
                    App.getContext().addressDetails = bean.getAddress();
                    App.getContext().cityName = bean.getCity();
                    App.getContext().addressAdCode = bean.getAdCode();

                    AddressProxy.getInstance().onAddressChange(new AddressSearchEvent().new AddressChangeEvent(true, mMark != 1, mMark != 1));

                    getMarkPosition();

                    Constants.cacheLocationData(bean.getLat(),bean.getLng());
                    Constants.cacheCityType(App.getContext().customerCityType);
                    Constants.cacheAddress(bean.getAddress());
                    Constants.cacheCityName(bean.getCity());
                    BPSDK.getInstance().track(AddressSearchActivity.this, "address_mine_click");
                    finishAnimation();
                });
            }else{
                // Later loads give the existing adapter the new first three entries.
                mThreeAddressAdapter.setNewData(listBeansMore);
            }

            rvAddressThree.setVisibility(View.VISIBLE);
            rvAddressList.setVisibility(View.GONE);
            iv_btn_up_arrow.setVisibility(View.VISIBLE);
        } else {
            // Three or fewer entries: the full list is shown and no arrow is needed.
            mAddressAdapter.setNewData(listBeans);
            rvAddressThree.setVisibility(View.GONE);
            rvAddressList.setVisibility(View.VISIBLE);
            iv_btn_up_arrow.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDeleteSuccess(String addressId) {

    }

    @Override
    public void setDefaultAddress() {

    }



    /**
     * Chooses which fragment the shopping-cart event points to, from mMark: 1 goes to the classify
     * fragment and anything else to the main fragment.
     */
    private void getMarkPosition(){
        if(mMark==1){
            //到分类页面
            RxBus.getDefault().post(new ShoppingCartEvent().new ToClassifyFragment(true));
        }else{
            RxBus.getDefault().post(new ShoppingCartEvent().new ToMainFragment(true));
        }
    }


    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        if(i==KeyEvent.KEYCODE_DEL){
            mPresenter.requestAddressList(null);
        }
        return false;
    }

    /**
     * Flattens each province and its districts into one list. A district takes its province's
     * initial, so it sorts under that province. Collections.sort is stable, so entries sharing an
     * initial keep their original province-then-districts order. The dialog is then shown, and its
     * selection updates both the city label and the search city.
     */
    @Override
    public void getCityList(List<CityBean> list) {
        List<CityListBean> cityListBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            //先封装省和自辖市信息进集合
            CityListBean bean = new CityListBean();
            // The initial is the first character of the name's pinyin spelling, joined with no
            // separator.
            bean.setInitial(Pinyin.toPinyin(list.get(i).getName(), "").substring(0, 1));
            bean.setName(list.get(i).getName());
            bean.setAdcode(list.get(i).getAdcode());
            cityListBeans.add(bean);
            //再封装市辖市信息进集合
            List<CityBean.DistrictsEntity> districtsEntityList = list.get(i).getDistricts();
            if(!ListUtils.isEmpty(districtsEntityList)) {
                for (CityBean.DistrictsEntity cityEntity : districtsEntityList) {
                    CityListBean cityListBean = new CityListBean();
                    cityListBean.setInitial(Pinyin.toPinyin(list.get(i).getName(), "").substring(0, 1));
                    cityListBean.setName(cityEntity.getName());
                    cityListBean.setAdcode(cityEntity.getAdcode());
                    cityListBeans.add(cityListBean);
                }
            }
        }
        //按首字母进行排序
        Collections.sort(cityListBeans, (o1, o2) -> o1.getInitial().compareTo(o2.getInitial()));
        CityListDialog cityListDialog = DialogUtils.getInstance().getCityListDialog(this, cityListBeans);
        // The dialog comes from DialogUtils and is only shown if it is not already showing.
        if(!cityListDialog.isShowing()){
            cityListDialog.show();
        }
        cityListDialog.setOnUpdateListener(cityListBean -> {
            tvCity.setText(cityListBean.getName());
            mLocationPoiView.setCityName(cityListBean.getName());//设置搜索change城市后的
        });
    }

    @Override
    public void getCitySearchList(List<CityListBean> cityListBeans) {

    }

    @Override
    public void showHotDataList(List<CityListBean> cityListBeans) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed; other actions return false and keep their
        // default handling.
        if(i== EditorInfo.IME_ACTION_SEARCH){
            search();
            return true;
        }
        return false;
    }
    /**
     * An empty keyword shows a toast and stops. Otherwise the search city is synced with the label
     * and a place search runs for the keyword.
     */
    private void search() {
        String keyword = etAddressInput.getText().toString();//获取搜索关键词语
        if(TextUtils.isEmpty(keyword)) {
            ToastUtils.init().showCenter("请输入搜索关键词");
            return;
        }
        mLocationPoiView.setCityName(tvCity.getText().toString());//设置搜索change城市后的
        mLocationPoiView.setSearchApi(this, keyword);
    }
}
