/*
 * Looks up a shopping guide by a typed guide code and starts registration tied to that guide. The
 * submit tap trims the code, rejects it when empty, and calls getGuiderByCode with the code and
 * the customer id. A response without a guiderId is reported as not found. Otherwise
 * RegisterActivity is started with that guiderId and with the flag this screen received.
 */
package app.zalletix.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

/**
 * 手动输入导购码（扫码不便时）：按导购码查询导购（getGuiderByCode，Result 的 guiderId），
 * 找到后去注册并带上导购（flag 100、guiderId）。
 */
public class GuiderCodeActivity extends BaseActivity implements View.OnClickListener {

    private EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_guider_code, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("输入导购码");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.guider_code_submit_tv).setOnClickListener(this);
        codeEt = (EditText) findViewById(R.id.guider_code_et);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.guider_code_submit_tv) {
            String code = codeEt.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtils.show(this, "请输入导购码");
                return;
            }
            ApiManager.getInstance().getGuiderByCode(code, String.valueOf(AppSession.getCustomerId()), new HttpCallback(this, true, true) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    String guiderId = response.optString("guiderId");
                    // A null or empty guiderId both count as no match, and the screen stays open
                    // for another try.
                    if (guiderId == null || guiderId.isEmpty()) {
                        ToastUtils.show(GuiderCodeActivity.this, "没有找到这个导购");
                        return;
                    }
                    Intent intent = new Intent(GuiderCodeActivity.this, RegisterActivity.class);
                    // The flag extra is forwarded unchanged; when the caller gave none, 100 is
                    // sent.
                    intent.putExtra("flag", getIntent().getIntExtra("flag", 100));
                    intent.putExtra("guiderId", guiderId);
                    startActivity(intent, true);
                }
            });
        }
    }
}
