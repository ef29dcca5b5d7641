/*
 * Lets a leader applicant choose a store and sends the choice back to the page that opened it.
 * start opens the screen for a result with REQUEST_CHOOSE. initData asks for the channel's stores
 * near the customer's saved position and fills one shared list. A tap returns that list's entry
 * under "reachVo" with RESULT_CHOOSE and closes the screen. The request is held by a presenter
 * that onDestroy disposes.
 */
package app.zalletix.zpage.leader;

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
import app.zalletix.entity.resulte.ReachListVo;
import app.zalletix.remote.NetFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 团长申请时选择所属门店：渠道的门店（api/merchants/app/stores/list），按与顾客位置的距离显示；
 * 选中后以 "reachVo" 带回申请页（结果码 RESULT_CHOOSE）。
 */
public class ChooseReachListActivity extends BaseActivity {

    /**
     * The caller compares this in onActivityResult to recognise the answer.
     */
    public static final int REQUEST_CHOOSE = 10;
    /**
     * Set only when a store is picked, so backing out returns a different code.
     */
    public static final int RESULT_CHOOSE = 11;

    private final ReachListAdapter adapter = new ReachListAdapter();
    private final BaseNPresenter requests = new BaseNPresenter();
    /**
     * The adapter and the click handler share this list, so a clicked position always indexes the
     * store the row shows.
     */
    private final List<ReachListVo.ListBean> stores = new ArrayList<>();
    private TextView emptyText;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ChooseReachListActivity.class), REQUEST_CHOOSE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content and title layouts to the base activity's own onCreate overload after
        // the framework call.
        onCreate(savedInstanceState, R.layout.activity_choose_reach_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("选择门店");
        emptyText = findViewById(R.id.emptyText);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Intent data = new Intent();
            // Stores are put into the Intent directly, so the bean must be Serializable or
            // Parcelable for putExtra to accept it.
            data.putExtra("reachVo", stores.get(position));
            setResult(RESULT_CHOOSE, data);
            finishAnimation();
        });
    }

    @Override
    public void initData() {
        super.initData();
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", getString(R.string.easy_channel_id));
        // Uses the position the app saved for the customer at the time of the call.
        params.put("lat", App.getContext().customerLat);
        params.put("lng", App.getContext().customerLng);
        NetFactory.SERVICE_API.getReachList(params)
                .subscribe(new BDialogObserver<ReachListVo>(requests, this) {
                    @Override
                    public void onSuccess(ReachListVo vo) {
                        // Refilled in place rather than replaced, so the instance the click
                        // handler reads stays the same.
                        stores.clear();
                        if (vo != null && vo.getList() != null) {
                            stores.addAll(vo.getList());
                        }
                        adapter.setList(stores, ChooseReachListActivity.this);
                        // The empty text shows when the answer or its list is null as well as when
                        // the list is empty.
                        emptyText.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.onDestroy();
    }
}
