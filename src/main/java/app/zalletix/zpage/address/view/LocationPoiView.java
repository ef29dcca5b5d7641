/*
 * Runs a keyword place search: each change to the given EditText sends a suggestion request
 * limited to the current city, and the results fill a RecyclerView through
 * LocationSearchListAdapter. Each request bumps a sequence number, and only the newest request may
 * replace the list. Failures are ignored and leave the list empty. A tapped result is either
 * returned to the calling activity as a result intent or made the app-wide location. In the second
 * case it is written into App, announced through AddressProxy and cached through Constants, and
 * then the screen finishes.
 */
package app.zalletix.zpage.address.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.LocationInfoBean;
import app.zalletix.proxy.AddressProxy;
import app.zalletix.zpage.address.AddressLocationActivity;
import app.zalletix.zpage.address.AddressSearchEvent;
import app.zalletix.zpage.address.BuildAddressActivity;
import app.zalletix.zpage.address.adapter.LocationSearchListAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationPoiView implements TextWatcher {
    private Context mContext;
    private String mCityName;
    EditText mSearchContent;
    private RecyclerView mRecyclerViewSearch;
    /**
     * Shared with the adapter, which is built on this same list. setSearchApi clears it and
     * getSearchListData refills it.
     */
    private List<LocationInfoBean> mListSearch = new ArrayList<>();
    private LocationSearchListAdapter mLocationSearchListAdapter;
    /**
     * Compared with AddressLocationActivity.FLAG_CODE to choose between returning a result and
     * changing the app-wide location.
     */
    private int flag;
    private int mMark;//入口
    /**
     * Counts the requests sent. A response whose captured number differs from this value is stale
     * and is dropped.
     */
    private int mSearchSeq;

    public LocationPoiView(Context mContext, String mCityName, EditText mSearchContent, RecyclerView mRecyclerViewSearch, int flag, int mark) {
        this.mContext = mContext;
        this.mSearchContent = mSearchContent;
        this.mCityName = mCityName;
        this.mRecyclerViewSearch = mRecyclerViewSearch;
        this.flag = flag;
        this.mMark=mark;
        // afterTextChanged uses the adapter, which setShowSearchList creates on the next line.
        mSearchContent.addTextChangedListener(this);
        setShowSearchList();
    }

    /**
     * Affects only requests sent after this call; a request already in flight keeps the old city.
     */
    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    private void setShowSearchList() {
        mLocationSearchListAdapter = new LocationSearchListAdapter(R.layout.item_active_poi_list_keyword, mListSearch, mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewSearch.setLayoutManager(layoutManager);
        mRecyclerViewSearch.setAdapter(mLocationSearchListAdapter);
        mLocationSearchListAdapter.setOnItemClickListener((view, position, itemAddressBean) -> {
            // Picker mode. The chosen place goes back to the caller as RESULT_CODE_ADDRESS and this
            // screen closes, so mContext must be an Activity.
            if (flag == AddressLocationActivity.FLAG_CODE) {
                Intent intent = new Intent();
                intent.putExtra("address",itemAddressBean.getAddress());
                intent.putExtra("title", itemAddressBean.getTitle());
                intent.putExtra("lat", itemAddressBean.getLat());
                intent.putExtra("lng", itemAddressBean.getLng());
                intent.putExtra("province", itemAddressBean.getProvince());
                intent.putExtra("provinceCode", itemAddressBean.getProvinceCode());
                intent.putExtra("city", itemAddressBean.getCity());
                intent.putExtra("cityCode", itemAddressBean.getCityCode());
                intent.putExtra("district", itemAddressBean.getDistrict());
                intent.putExtra("districtCode", itemAddressBean.getDistrictCode());
                intent.setClass(mContext, BuildAddressActivity.class);
                ((Activity) mContext).setResult(AddressLocationActivity.RESULT_CODE_ADDRESS, intent);
                ((Activity) mContext).finish();
            } else {
                // In this mode the chosen place becomes the customer location for the whole app,
                // and addressId is cleared. The same adcode is stored as both customerCityType and
                // addressAdCode. mContext must be a BaseActivity here.
                App.getContext().customerLng = itemAddressBean.getLng();
                App.getContext().customerLat = itemAddressBean.getLat();
                App.getContext().address = itemAddressBean.getTitle();
                App.getContext().customerCityType = itemAddressBean.getCityCode();
                App.getContext().addressId = null;
                App.getContext().addressDetails = itemAddressBean.getAddress();
                App.getContext().cityName = itemAddressBean.getCity();
                App.getContext().addressAdCode = itemAddressBean.getAdCode();
                // An mMark of 1 passes false as the second and third event arguments; any other
                // value passes true.
                AddressProxy.getInstance().onAddressChange(new AddressSearchEvent().new AddressChangeEvent(true,mMark!=1,mMark!=1));
                Constants.cacheLocationData(itemAddressBean.getLat(),itemAddressBean.getLng());
                Constants.cacheCityType(App.getContext().customerCityType);
                Constants.cacheAddress(itemAddressBean.getTitle());
                Constants.cacheCityName(itemAddressBean.getCity());
                ((BaseActivity) mContext).finishAnimation();
            }
        });
    }

    /**
     * Appends to mListSearch and returns that same list, so callers must clear it first or older
     * rows stay mixed in. Each entry's cityCode and adCode both take the suggestion's adcode.
     */
    private List<LocationInfoBean> getSearchListData(final List<SuggestionResultObject.SuggestionData> data) {
        for (SuggestionResultObject.SuggestionData suggestionData : data) {
            LocationInfoBean locationInfoBean = new LocationInfoBean();
            String province = suggestionData.province;
            String city = suggestionData.city;
            String district = suggestionData.district;
            locationInfoBean.setTitle(suggestionData.title);
            LatLng latLng = suggestionData.latLng;
            locationInfoBean.setLat(latLng.getLatitude());
            locationInfoBean.setLng(latLng.getLongitude());
            locationInfoBean.setProvince(province);
            locationInfoBean.setCity(city);
            locationInfoBean.setCityCode(suggestionData.adcode);
            locationInfoBean.setDistrict(district);
            locationInfoBean.setAdCode(suggestionData.adcode);
            locationInfoBean.setAddress(suggestionData.address);
            mListSearch.add(locationInfoBean);
        }
        return mListSearch;
    }

    public void setSearchApi(Context mContext, String keyword) {
        // Clearing before the request means the list stays empty while waiting, on failure and on
        // an empty result.
        mListSearch.clear();
        mLocationSearchListAdapter.notifyDataSetChanged();
        // A new TencentSearch is made for every edit. The mContext parameter shadows the field.
        TencentSearch tencentSearch = new TencentSearch(mContext);
        // Example: typing "ab" sends request 1 and then request 2. If request 1 answers last, its
        // requestSeq of 1 differs from mSearchSeq of 2, so it is dropped.
        final int requestSeq = ++mSearchSeq;
        SuggestionParam suggestionParam = new SuggestionParam(keyword, mCityName);
        tencentSearch.suggestion(suggestionParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (baseObject != null && requestSeq == mSearchSeq) {
                    SuggestionResultObject suggestionResultObject = (SuggestionResultObject) baseObject;
                    if (!ListUtils.isEmpty(suggestionResultObject.data)) {
                        final List<SuggestionResultObject.SuggestionData> data = suggestionResultObject.data;
                        // If several requests are in flight, only the response to the most recent
                        // request decides what is shown.
                        mListSearch.clear();
                        mListSearch = getSearchListData(data);
                        mLocationSearchListAdapter.setDataList(mListSearch);
                    }
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit starts a request with the full current text, including an edit that empties
        // the box.
        String keyword = mSearchContent.getText().toString();
        setSearchApi(mContext, keyword);
    }

}
