/*
 * Loads self-pickup points from the server and returns the tapped one. start opens the page for a
 * result with REQUEST_CODE, passing fallback coordinates, the currently chosen name and a count.
 * initView builds the list and its click handler, and initData sends one getPickList request whose
 * result fills the adapter and toggles the empty hint. A tap returns the SelfPickConfig under
 * "pickInfo" with RESULT_OK.
 */
package app.zalletix.zpage.confirmorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.PickInfoBean;
import app.zalletix.entity.resulte.SelfPickConfig;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.confirmorder.adapter.PickListNAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算页选择自提点：按当前位置列出可选的自提点，选中一项后把它（"pickInfo"）带回结算页。
 */
public class PickListNActivity extends BaseActivity {

    public static final int REQUEST_CODE = 4;
    private static final String EXTRA_LAT = "lat";
    private static final String EXTRA_LNG = "lng";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_COUNT = "count";

    /**
     * Registered in the base activity's presenters list in onCreate and passed to the request
     * observer.
     */
    private final BaseNPresenter presenter = new BaseNPresenter();
    private final PickListNAdapter adapter = new PickListNAdapter();
    private TextView emptyView;

    /**
     * @param name  当前选中的自提点名称
     * @param count 可选自提点的数量，用作每页条数
     */
    public static void start(Activity activity, String lat, String lng, String name, int count) {
        Intent intent = new Intent(activity, PickListNActivity.class);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LNG, lng);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_COUNT, count);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenters.add(presenter);
        onCreate(savedInstanceState, R.layout.activity_pick_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("选择自提点");
        emptyView = findViewById(R.id.tvPickListEmpty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, pos) -> {
            // When getItemData returns null the tap is ignored and the page stays open.
            SelfPickConfig config = adapter.getItemData(pos);
            if (config != null) {
                Intent data = new Intent();
                data.putExtra("pickInfo", config);
                setResult(RESULT_OK, data);
                finishAnimation();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        HashMap<String, Object> params = new HashMap<>();
        // 以顾客定位排序距离；没有定位时用当前自提点的坐标
        boolean located = App.getContext().customerLat != 0 || App.getContext().customerLng != 0;
        params.put("lat", located ? String.valueOf(App.getContext().customerLat) : getIntent().getStringExtra(EXTRA_LAT));
        params.put("lng", located ? String.valueOf(App.getContext().customerLng) : getIntent().getStringExtra(EXTRA_LNG));
        params.put("pageIndex", 1);
        // The page size is the caller's count but never below 20: count 35 asks for 35, while
        // count 5 or a missing extra asks for 20. Only the first page is requested.
        params.put("pageSize", Math.max(20, getIntent().getIntExtra(EXTRA_COUNT, 20)));
        NetFactory.SERVICE_API.getPickList(params).subscribe(new BDialogObserver<PickInfoBean>(presenter, this) {
            @Override
            public void onSuccess(PickInfoBean bean) {
                // A null response or null list is shown as an empty list with the empty hint
                // visible.
                List<SelfPickConfig> list = bean == null || bean.getList() == null ? new ArrayList<>() : bean.getList();
                String name = getIntent().getStringExtra(EXTRA_NAME);
                adapter.setList(list, name == null ? "" : name, PickListNActivity.this);
                // emptyView is assigned only in initView, and this callback depends on it.
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
