/*
 * Base screen for paged lists: BaseAbsActivity drives paging and calls onDataPrepare for each
 * page. That method asks listMethod() for one page and passes the rows found under listKey() to
 * executeOnLoadDataSuccess. onGetView draws the rows through a RowViews holder kept in each row's
 * tag, which the subclass's bindRow fills. Taps go through onItemClick to onRowClick. Subclasses
 * supply the title, method, key and row binding, and may change the parameters, empty text and tap
 * action.
 */
package app.zalletix.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.BaseAbsActivity;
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
 * 旧版"我的"下面各个列表页（优惠券、订单、售后、评价、收藏门店、账户明细……）的共同做法：
 * 标题栏加下拉刷新列表，按页向旧接口 listMethod() 要数据（参数 CustomerId、PageIndex、PageSize 加上
 * listParams()），Result 中 listKey() 是这一页的数组、total 是总条数；每条数据用 item_simple_row
 * 一行显示（bindRow 填写标题、说明、右侧文字和图片），点一行交给 onRowClick。
 */
public abstract class SimplePagedListActivity extends BaseAbsActivity<PullToRefreshListView> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_paged_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(pageTitle());
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        TextView emptyTv = (TextView) findViewById(R.id.custom_empty_view);
        emptyTv.setText(emptyText());
        initAdapter();
        // The click listener is set only when the base class has created the list view.
        if (pullToRefreshAdapterViewBase != null) {
            pullToRefreshAdapterViewBase.getRefreshableView().setOnItemClickListener(this);
        }
    }

    /** 标题 */
    protected abstract String pageTitle();

    /** 列表接口名 */
    protected abstract String listMethod();

    /** 列表数组在 Result 中的键 */
    protected abstract String listKey();

    /** 一行的显示 */
    protected abstract void bindRow(RowViews row, JSONObject item);

    /** 除 CustomerId 和分页以外的参数 */
    protected Map<String, String> listParams() {
        return new HashMap<>();
    }

    protected String emptyText() {
        return "暂无数据";
    }

    /** 点击一行 */
    protected void onRowClick(JSONObject item) {
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        Map<String, String> params = listParams();
        // CustomerId and the paging values are put after listParams(), so they replace the same
        // keys from a subclass; listParams() must return a mutable map.
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("PageIndex", String.valueOf(getIndexPage()));
        params.put("PageSize", String.valueOf(getPageSize()));
        ApiManager.getInstance().get(listMethod(), params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                List<JSONObject> rows = new ArrayList<>();
                String listJson = response.optString(listKey());
                // Only text that starts with [ is parsed as an array. A missing or non-array value
                // gives an empty page, and entries that are not objects are skipped.
                if (listJson != null && listJson.trim().startsWith("[")) {
                    JSONArray array = new JSONArray(listJson);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            rows.add(item);
                        }
                    }
                }
                int total = response.getTotal();
                // The total passed on is at least the number of rows loaded so far, so paging does
                // not stop early when total is missing or low: page 3 of size 10 with 4 rows and
                // total 0 gives 24.
                executeOnLoadDataSuccess(rows, Math.max(total, (getIndexPage() - 1) * getPageSize() + rows.size()), isRefresh);
            }

            @Override
            public void onError(int errorCode) {
                // A failed request still ends the refresh or load-more state, and no rows are
                // added.
                executeOnLoadFinish();
                viewHandler();
            }
        });
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_simple_row, parent, false);
            // A new row keeps its RowViews in the tag, so recycled rows skip the view lookups.
            convertView.setTag(new RowViews(convertView));
        }
        RowViews row = (RowViews) convertView.getTag();
        // Clearing first keeps a recycled row from showing the previous item's text or image when
        // bindRow leaves a view unset.
        row.reset();
        bindRow(row, (JSONObject) adapter.getItem(position));
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Positions whose item is not a JSONObject are ignored, so onRowClick only ever gets row
        // data.
        if (item instanceof JSONObject) {
            onRowClick((JSONObject) item);
        }
    }

    /** 一行里的控件 */
    public static class RowViews {
        public final ImageView imageView;
        public final TextView titleTv;
        public final TextView subTv;
        public final TextView rightTv;

        RowViews(View row) {
            imageView = (ImageView) row.findViewById(R.id.item_simple_row_iv);
            titleTv = (TextView) row.findViewById(R.id.item_simple_row_title_tv);
            subTv = (TextView) row.findViewById(R.id.item_simple_row_sub_tv);
            rightTv = (TextView) row.findViewById(R.id.item_simple_row_right_tv);
        }

        /**
         * Hides the image and empties the three texts; only setImage makes the image visible
         * again.
         */
        void reset() {
            imageView.setVisibility(View.GONE);
            titleTv.setText("");
            subTv.setText("");
            rightTv.setText("");
        }

        public void setImage(String url) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(url, R.drawable.ic_default_square, imageView);
        }
    }
}
