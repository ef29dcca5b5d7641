/*
 * Shows a fixed list of self-pickup points handed in by the caller and returns the pick.
 * createIntent packs the list and the currently chosen name into the intent; initView reads them
 * back, has the adapter mark the chosen name, and shows the empty hint when there are no points. A
 * tap returns the whole list together with the tapped position under result code RESULT_PICK, so
 * callers check for RESULT_PICK rather than RESULT_OK.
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
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.zpage.confirmorder.adapter.PickListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页选择自提点：列出订单可选的自提点（由确认订单页传入），选中后带回
 * 整个列表（"selfPickConfigVos"）和选中的位置（"position"），结果码 RESULT_PICK。
 */
public class PickListActivity extends BaseActivity {

    public static final int RESULT_PICK = 4;
    public static final String EXTRA_LIST = "selfPickConfigVos";
    public static final String EXTRA_NAME = "name";

    private final PickListAdapter adapter = new PickListAdapter();
    private ArrayList<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> list = new ArrayList<>();

    /**
     * @param selectedName 当前选中的自提点名称
     */
    public static Intent createIntent(Activity activity,
                                      List<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos> list,
                                      String selectedName) {
        Intent intent = new Intent(activity, PickListActivity.class);
        // The list is copied into a new ArrayList so it goes into the intent as a Serializable; a
        // null list becomes an empty one.
        intent.putExtra(EXTRA_LIST, list == null ? new ArrayList<>() : new ArrayList<>(list));
        intent.putExtra(EXTRA_NAME, selectedName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_pick_list, R.layout.title_default);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("选择自提点");
        Serializable extra = getIntent().getSerializableExtra(EXTRA_LIST);
        // Anything other than an ArrayList under EXTRA_LIST leaves the empty list in place, so the
        // page shows the empty hint instead of failing.
        if (extra instanceof ArrayList) {
            list = (ArrayList<ConfirmShopBean.StoreDeliveryInfoBean.StoreDeliveryConfig.SelfPickConfigVos>) extra;
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // A missing name becomes an empty string before it reaches the adapter.
        adapter.setList(list, name == null ? "" : name, this);
        findViewById(R.id.tvPickListEmpty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setOnItemClickListener((v, position) -> {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_LIST, list);
            data.putExtras(bundle);
            data.putExtra("position", position);
            setResult(RESULT_PICK, data);
            finishAnimation();
        });
    }
}
