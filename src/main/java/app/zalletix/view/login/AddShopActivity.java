/*
 * Collects a store number and posts it with the current customer id so the store is added to the
 * customer's list. The submit tap trims the input and, when it is empty, shows a toast and sends
 * nothing. Otherwise it sends CustomerId and StoreNo. On success it shows a toast, sets RESULT_OK
 * so the calling screen can tell that a store was added, and closes.
 */
package app.zalletix.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

/**
 * 添加门店：输入门店编号，提交 addCustomerStore 把门店加到"我的门店"，成功后返回发现页。
 */
public class AddShopActivity extends BaseActivity implements View.OnClickListener {

    static final String METHOD_ADD_STORE = "addCustomerStore";

    private EditText storeNoEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_add_shop, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("添加门店");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.add_shop_submit_tv).setOnClickListener(this);
        storeNoEt = (EditText) findViewById(R.id.add_shop_store_no_et);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.add_shop_submit_tv) {
            // Trimming means input made only of spaces counts as empty and is rejected before any
            // request.
            String storeNo = storeNoEt.getText().toString().trim();
            if (storeNo.isEmpty()) {
                ToastUtils.show(this, "请输入门店编号");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
            params.put("StoreNo", storeNo);
            ApiManager.getInstance().post(METHOD_ADD_STORE, params, new HttpCallback(this, true, true) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    ToastUtils.show(AddShopActivity.this, "添加成功");
                    // RESULT_OK is set only on this path; leaving with the back button closes
                    // without it.
                    setResult(RESULT_OK);
                    finishAnimation();
                }
            });
        }
    }
}
