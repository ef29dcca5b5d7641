/*
 * Shows the WeChat account stored in SpManager, takes a real name, and returns the stored account
 * with that name as the activity result. The label uses getWxName, while the returned value comes
 * from getWxAccount, so the text shown and the value sent are separate fields. The account is read
 * again at commit time, not taken from what initView displayed.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.draleria.bussinessutils.utils.StringUtils;

/**
 * 提现到微信：显示提现页已绑定的微信账号，填写真实姓名，以 REQUEST_WX 作为结果码交回提现页
 * （wxAccount 为绑定的 openid，wxName 为真实姓名），由提现页发起提现。没有绑定微信时不能提交。
 */
public class BindWxActivity extends BaseActivity {

    /**
     * Result code the withdraw screen waits for: it reuses its request code (WithDrawActivity.REQUEST_WX).
     */
    public static final int RESULT_WX = 102;

    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_bind_wx, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("微信提现");
        TextView tvAccount = findViewById(R.id.tv_bind_wx_account);
        etName = findViewById(R.id.et_bind_wx_name);
        String wxName = SpManager.getInstance().getWxName();
        // An empty stored name shows the unbound message, but commit still checks the account on
        // its own.
        tvAccount.setText(StringUtils.isEmpty(wxName) ? "暂未绑定微信账号" : "提现微信账号:" + wxName);
        findViewById(R.id.tv_bind_wx_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        // Reading here, not in initView, picks up whatever account SpManager holds at the moment
        // of the tap.
        String account = SpManager.getInstance().getWxAccount();
        String name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            ToastCenter.init().showCenter("请先绑定微信账号");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastCenter.init().showCenter("请输入真实姓名");
            return;
        }
        Intent data = new Intent();
        data.putExtra("wxAccount", account);
        data.putExtra("wxName", name);
        // Returns code 102 rather than RESULT_OK, with the extras wxAccount and wxName.
        setResult(RESULT_WX, data);
        finishAnimation();
    }
}
