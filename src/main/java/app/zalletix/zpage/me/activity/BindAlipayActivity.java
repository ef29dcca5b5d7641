/*
 * Collects an Alipay account and a real name and returns them to the calling screen as the
 * activity result, without calling the server. initView must run before initData, because initData
 * writes into the account field that initView finds. commit is the only place that sets a result,
 * so leaving with Back sets none here. Both fields must be non-blank after trimming, and commit
 * stops at the first blank one with a toast.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.LastWithDrawInfo;
import app.draleria.bussinessutils.utils.StringUtils;

/**
 * 提现到支付宝：填写支付宝账号和真实姓名（可带上次提现的 "info" 预填账号），
 * 以 RESULT_ALIPAY 交回提现页（alipayAccount、alipayName），由提现页发起提现。
 */
public class BindAlipayActivity extends BaseActivity {

    /**
     * Result code the withdraw screen waits for (WithDrawActivity.RESULT_ALIPAY).
     */
    public static final int RESULT_ALIPAY = 101;

    private EditText etAccount;
    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_bind_alipay, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("支付宝提现");
        etAccount = findViewById(R.id.et_bind_alipay_account);
        etName = findViewById(R.id.et_bind_alipay_name);
        findViewById(R.id.tv_bind_alipay_commit).setOnClickListener(v -> commit());
    }

    @Override
    public void initData() {
        super.initData();
        // Only the account is prefilled; the name field always starts empty and has to be typed.
        LastWithDrawInfo info = (LastWithDrawInfo) getIntent().getSerializableExtra("info");
        if (info != null && !StringUtils.isEmpty(info.getAccount())) {
            etAccount.setText(info.getAccount());
        }
    }

    private void commit() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String account = etAccount.getText().toString().trim();
        String name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            ToastCenter.init().showCenter("请输入支付宝账号");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastCenter.init().showCenter("请输入真实姓名");
            return;
        }
        Intent data = new Intent();
        data.putExtra("alipayAccount", account);
        data.putExtra("alipayName", name);
        // The result code is RESULT_ALIPAY rather than RESULT_OK, so a caller that checks for
        // RESULT_OK will not pick up this data; alipayAccount and alipayName are the keys it must
        // read.
        setResult(RESULT_ALIPAY, data);
        finishAnimation();
    }
}
