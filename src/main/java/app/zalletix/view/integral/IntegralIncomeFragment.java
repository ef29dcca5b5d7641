/*
 * Loads integral records page by page from getIntegralDetailList and shows each as a simple row.
 * onDataPrepare sends the customer id, record type and paging values, parses the integralList JSON
 * array into JSONObjects and passes them with the server total to executeOnLoadDataSuccess;
 * onGetView then reads those objects back from the adapter. Subclasses change only getRecordType,
 * which both sets the Type request parameter and picks the sign shown on each row.
 */
package app.zalletix.view.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

/**
 * 积分明细的"积分收入"页：按页列出积分记录（来源说明、时间、积分数）。积分支出页只是记录类型不同。
 */
public class IntegralIncomeFragment extends BaseAbsFragment<PullToRefreshListView> {

    /**
     * API method name passed to ApiManager for every page request.
     */
    static final String METHOD_INTEGRAL_DETAIL = "getIntegralDetailList";

    /** 记录类型：1 收入，2 支出 */
    protected int getRecordType() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_integral_record, false, false);
    }

    @Override
    public void initView() {
        super.initView();
        initAdapter();
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("Type", String.valueOf(getRecordType()));
        // Paging values come from the base class, so the page sent depends on its state at call
        // time.
        params.put("PageIndex", String.valueOf(getIndexPage()));
        params.put("PageSize", String.valueOf(getPageSize()));
        ApiManager.getInstance().get(METHOD_INTEGRAL_DETAIL, params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                List<JSONObject> rows = new ArrayList<>();
                String json = response.optString("integralList");
                // Only a string starting with "[" is parsed; anything else yields an empty row
                // list that still goes through the success path with the server total.
                if (json != null && json.trim().startsWith("[")) {
                    JSONArray array = new JSONArray(json);
                    for (int i = 0; i < array.length(); i++) {
                        // Entries that are not objects are skipped, so an array holding one
                        // object, a number and null gives one row.
                        if (array.optJSONObject(i) != null) {
                            rows.add(array.optJSONObject(i));
                        }
                    }
                }
                executeOnLoadDataSuccess(rows, response.getTotal(), isRefresh);
            }

            @Override
            public void onError(int errorCode) {
                // Errors only call executeOnLoadFinish, without passing any rows.
                executeOnLoadFinish();
            }
        });
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_simple_row, parent, false);
        }
        // Items are the JSONObjects collected in onDataPrepare.
        JSONObject item = (JSONObject) adapter.getItem(position);
        ((TextView) convertView.findViewById(R.id.item_simple_row_title_tv)).setText(item.optString("remark"));
        ((TextView) convertView.findViewById(R.id.item_simple_row_sub_tv)).setText(item.optString("created"));
        // The sign comes from the page type and the value is taken as absolute: a stored 20 or -20
        // shows as +20 on the income page and -20 on the spending page.
        String sign = getRecordType() == 1 ? "+" : "-";
        ((TextView) convertView.findViewById(R.id.item_simple_row_right_tv)).setText(sign + Math.abs(item.optInt("integral")));
        // The shared row layout's image is hidden for every record.
        convertView.findViewById(R.id.item_simple_row_iv).setVisibility(View.GONE);
        return convertView;
    }
}
