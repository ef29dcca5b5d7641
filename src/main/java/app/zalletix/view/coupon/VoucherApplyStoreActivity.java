/*
 * Shows the stores where one coupon can be used, as a pull-to-refresh list for a logged-in
 * customer. initView reads the coupon id from the intent, seeds the coordinates and starts a
 * one-shot location request, then adds a header row and wires up clicks. onDataPrepare sends the
 * coupon id, business id, coordinates and customer id, and hands the parsed store page to the base
 * class, which builds each row through onGetView. The coordinates are shared by the location
 * callback, the request and row drawing. Tapping a row opens that store's detail screen, and the
 * back button closes the screen.
 */
package app.zalletix.view.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.util.format.DistanceFormatter;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.utils.StoreIdParser;

import java.util.List;

import moncity.amapcenter.LocationInfo;
import moncity.amapcenter.OnceLocationBusiness;
import moncity.amapcenter.OnceLocationManager;

public class VoucherApplyStoreActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener{


    /**
     * Both coordinates at exactly 0 mean "no location yet". The location callback may replace them
     * at any time.
     */
    private double longitude = 0; //经度
    private double latitude = 0; //纬度
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.layout.activity_voucher_apply_store, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // If the extra is missing this is null, and it is sent to the request unchanged.
        couponId=getIntent().getStringExtra("couponId");
        // Runs before initAdapter, so the first load can use the position already stored in the
        // app context instead of zeros.
        initLocation();
        TextView tittle=(TextView)findViewById(R.id.tv_title);
        tittle.setTextSize(20);
        tittle.setText("适用门店");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        View headView;
        LayoutInflater inflate = LayoutInflater.from(this);
        headView= inflate.inflate(R.layout.item_voucher_apply_store_head, null);
        // The header is added before initAdapter, because older ListView versions reject headers
        // added after an adapter is set.
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);
        initAdapter();

        pullToRefreshAdapterViewBase.getRefreshableView().setOnItemClickListener(this);

    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        final SubbranchInfoBean subbranchInfoBean=(SubbranchInfoBean)adapter.getItem(position);
        if (convertView == null) {
            LayoutInflater inflate = LayoutInflater.from(this);
            convertView = inflate.inflate(R.layout.item_voucher_apply_store, null);
        }
        TextView tv_storeName = ViewHolderUtil.get(convertView, R.id.tv_storeName);
        TextView tv_distance = ViewHolderUtil.get(convertView, R.id.tv_distance);
        TextView tv_address=ViewHolderUtil.get(convertView,R.id.tv_address);
        // distance is only shown once a location is known
        if (latitude == 0 && longitude == 0) {
            tv_distance.setVisibility(View.GONE);
        } else {
            tv_distance.setVisibility(View.VISIBLE);
            tv_distance.setText(DistanceFormatter.format(subbranchInfoBean.getDistance()));

        }
        StringUtils2.setText(tv_storeName, subbranchInfoBean.getStoreName());
        StringUtils2.setText(tv_address, subbranchInfoBean.getAddress());

        View voucherApplyStoreLl = ViewHolderUtil.get(convertView, R.id.voucher_apply_store_ll);
        // Each bind rewrites the position tag, so a recycled row always points at its current item
        // for onClick.
        voucherApplyStoreLl.setTag(R.id.tag_position,position);
        voucherApplyStoreLl.setOnClickListener(this);
        return convertView;
    }

    @Override
    protected void onDataPrepare(final boolean refresh) {
        // When logged out, no request is made.
        if (AppSession.isLogin()) {
            ApiManager.getInstance().getVoucherApplyStores(couponId, getResources().getString(R.string.BUSINESS_ID), longitude, latitude, AppSession.getCustomerId() + "", new HttpCallback(this) {
                @Override
                public void onSuccess(ApiResponse ap) throws Exception {
                    // The stores are read from the "storeList" field. The page count and the
                    // refresh flag go to the base class unchanged.
                    List<SubbranchInfoBean> storeList = new JsonParser<SubbranchInfoBean>().parseList(ap.getString("storeList"), SubbranchInfoBean.class);
                    executeOnLoadDataSuccess(storeList, ap.getPages(), refresh);
                }

                @Override
                public void onFailure(int i) {
                    // On failure, only the loading state is ended. Rows already shown stay.
                    executeOnLoadFinish();
                }
            });
        }
    }

    private void initLocation() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        //启动定位
        OnceLocationManager.getInstance().locate(this, new OnceLocationBusiness.LocationInfoListener() {
            @Override
            public void getLocation(LocationInfo locationInfo) {
                latitude = locationInfo.getLatitude();
                longitude = locationInfo.getLongitude();

            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibt_back:
                this.finishAnimation();
                break;
            case R.id.voucher_apply_store_ll:
                // This reads back the adapter position stored in onGetView.
                Integer position = (Integer)v.getTag(R.id.tag_position);
                SubbranchInfoBean storeinfo = (SubbranchInfoBean) adapter.getItem(position);
                // The store id string goes through StoreIdParser before it is passed to
                // openStoreDetail.
                ActivityContextHelper.openStoreDetail(this, StoreIdParser.parse(storeinfo.getStoreId()));
                break;
        }
    }

}
