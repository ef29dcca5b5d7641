/*
 * Pages one merchant's stores through the BaseAbsActivity pull-to-refresh list. initView reads the
 * app's customer coordinates into fields and builds a SubbranchAdapter. onDataPrepare requests one
 * page from getSubbranchList with those coordinates and the customer city, then hands the parsed
 * stores and the total back to the base class. The coordinates are read only in initView, so every
 * request sends the values seen at that point.
 */
package app.zalletix.view.found;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.List;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.found.SubbranchInfoBean;

/**
 * 商品的适用门店：按页列出商家（extra businessId）的门店，有定位时按距离显示，点一家打开门店详情。
 * 门店列表来自 getSubbranchList（Result 的 list 和 total）。
 */
public class ApplyStoreActivity extends BaseAbsActivity<PullToRefreshListView> {

    private SubbranchAdapter storeAdapter;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_paged_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("适用门店");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        ((TextView) findViewById(R.id.custom_empty_view)).setText("暂无适用门店");
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        storeAdapter = new SubbranchAdapter(this);
        // The pair (0,0) counts as no location and hides distances; one nonzero coordinate is
        // enough to show them.
        storeAdapter.setHasLocation(latitude != 0 || longitude != 0);
        initAdapter(storeAdapter);
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        // A missing businessId extra is sent as an empty string, not null.
        String businessId = getIntent().getStringExtra("businessId");
        // The page index and page size come from the base class; the coordinates are sent as
        // strings, longitude before latitude.
        ApiManager.getInstance().getSubbranchList(AppSession.getCustomerId(), "", businessId == null ? "" : businessId,
                String.valueOf(longitude), String.valueOf(latitude), App.getContext().customerCity, getIndexPage(), getPageSize(),
                new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        List<SubbranchInfoBean> stores = new JsonParser<SubbranchInfoBean>().parseList(response.optString("list"), SubbranchInfoBean.class);
                        executeOnLoadDataSuccess(stores, response.getTotal(), isRefresh);
                    }

                    @Override
                    public void onError(int errorCode) {
                        // A failed request hands no rows to the adapter; only executeOnLoadFinish
                        // is called.
                        executeOnLoadFinish();
                    }
                });
    }
}
