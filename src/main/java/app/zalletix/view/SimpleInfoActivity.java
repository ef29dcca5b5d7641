/*
 * Base screen for single-record detail pages: initView binds the title, back button and the two
 * containers, then initData requests infoMethod() with infoParams() plus CustomerId and hands the
 * result to the subclass's showInfo. showInfo fills the page only through setStatus and addRow.
 * Both write into the views found in initView, so they depend on initView having run first.
 */
package app.zalletix.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

/**
 * 旧版售后、物流等"详情"页的共同做法：标题栏下是一块状态说明（大字）和若干行"名称：内容"，
 * 数据向旧接口 infoMethod() 查询（参数 CustomerId 加 infoParams()），由 showInfo 把 Result 填进来。
 */
public abstract class SimpleInfoActivity extends BaseActivity {

    private TextView statusTv;
    private LinearLayout rowsLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_info, R.layout.title_default);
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
        statusTv = (TextView) findViewById(R.id.simple_info_status_tv);
        rowsLl = (LinearLayout) findViewById(R.id.simple_info_rows_ll);
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = infoParams();
        // CustomerId is put last, so it replaces any CustomerId a subclass places in infoParams().
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        ApiManager.getInstance().get(infoMethod(), params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                JSONObject result = response.getJsonData();
                // Old rows are cleared before showInfo so that a repeated answer does not stack
                // rows. A missing result is passed as an empty object, so showInfo never gets
                // null.
                rowsLl.removeAllViews();
                showInfo(result == null ? new JSONObject() : result);
            }
        });
    }

    protected abstract String pageTitle();

    protected abstract String infoMethod();

    /**
     * Returns a new map on each call because initData adds CustomerId to it; an override must
     * return a mutable map.
     */
    protected Map<String, String> infoParams() {
        return new HashMap<>();
    }

    /** 把查询结果显示出来（setStatus、addRow） */
    protected abstract void showInfo(JSONObject result);

    protected void setStatus(String status) {
        statusTv.setText(status == null ? "" : status);
    }

    /** 加一行"名称：内容"；内容为空时不加 */
    protected void addRow(String name, String value) {
        // The literal text "null" counts as empty as well, so a null field turned into text adds
        // no row.
        if (value == null || value.isEmpty() || "null".equals(value)) {
            return;
        }
        View row = LayoutInflater.from(this).inflate(R.layout.item_simple_info_row, rowsLl, false);
        ((TextView) row.findViewById(R.id.item_simple_info_name_tv)).setText(name);
        ((TextView) row.findViewById(R.id.item_simple_info_value_tv)).setText(value);
        rowsLl.addView(row);
    }
}
