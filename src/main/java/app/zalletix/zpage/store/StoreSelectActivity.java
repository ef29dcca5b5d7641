/*
 * Lets the customer pick one store from a list fetched once for the coordinates held on
 * App.getContext(), then returns it to the caller. initView wires up the list, the search box and
 * the confirm button. initData then requests page 1 of up to 50 stores and fills the adapter. A
 * pick flows from the adapter's observer into the selected field, which enables confirm. Confirm
 * packs that entity into the result intent under EXTRA_DATA and finishes. Each trimmed search text
 * goes to the adapter's matchStore, and one empty view covers both an empty answer and a failed
 * request.
 */
package app.zalletix.zpage.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.dialog.adapter.StoreAdapter;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.MacthedStoreEntity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;

/**
 * 选择门店: every store near the customer's address (nearest first), searchable by name. The
 * store chosen goes back to the caller (StoreHomeFragment, request CHANGE_STORE_CODE) as the
 * MacthedStoreEntity "extra_data" of the result; backing out chooses nothing.
 */
public class StoreSelectActivity extends BaseActivity {

    /**
     * Key of the chosen store in the result extras; the caller must read it back with the same
     * key.
     */
    public static final String EXTRA_DATA = "extra_data";
    /**
     * Only page 1 is ever requested, so at most this many stores are listed.
     */
    private static final int PAGE_SIZE = 50;

    private StoreAdapter storeAdapter;
    /**
     * Last store reported by the adapter; null until one is picked.
     */
    private MacthedStoreEntity selected;
    private TextView confirm;
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_store_select, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            title.setText("选择门店");
        }
        RecyclerView list = findViewById(R.id.storeSelectList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new BaseDecoration(BaseDecoration.BOTTOM, Decoration.getDp10()));
        storeAdapter = new StoreAdapter(StoreAdapter.TYPE_PAGE);
        // The adapter reports the tapped store here. A null entity clears the choice and disables
        // confirm again.
        storeAdapter.setObserver(new BaseObserver<MacthedStoreEntity>() {
            @Override
            public void onNext(MacthedStoreEntity entity) {
                super.onNext(entity);
                selected = entity;
                confirm.setEnabled(entity != null);
            }
        });
        list.setAdapter(storeAdapter);
        empty = findViewById(R.id.storeSelectEmpty);
        EditText search = findViewById(R.id.storeSelectSearch);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so clearing the box passes an empty
                // string to the adapter.
                storeAdapter.matchStore(s.toString().trim());
            }
        });
        confirm = findViewById(R.id.storeSelectConfirm);
        // Stays disabled until the adapter reports a store, since there is nothing to return yet.
        confirm.setEnabled(false);
        confirm.setOnClickListener(v -> {
            // Guards against a click that arrives before any store is chosen.
            if (selected == null) {
                return;
            }
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The store travels in the extras bundle as a Serializable.
            bundle.putSerializable(EXTRA_DATA, selected);
            data.putExtras(bundle);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The loading indicator is hidden on both the success path and the error path.
        showLoading();
        new CommodityRequest().getStores(this, App.getContext().customerLat, App.getContext().customerLng, 1, PAGE_SIZE,
                new BaseObserver<ProductEntity<MacthedStoreEntity>>() {
                    @Override
                    public void onNext(ProductEntity<MacthedStoreEntity> entity) {
                        super.onNext(entity);
                        hintLoading();
                        // A null response, a null list and an empty list all count as no stores.
                        // In that case the adapter keeps its previous data.
                        boolean none = entity == null || entity.getList() == null || entity.getList().isEmpty();
                        empty.setVisibility(none ? View.VISIBLE : View.GONE);
                        if (!none) {
                            storeAdapter.setData(entity.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hintLoading();
                        // A failed request shows the same empty view as an empty answer, and the
                        // list keeps whatever it already held.
                        empty.setVisibility(View.VISIBLE);
                    }
                });
    }
}
