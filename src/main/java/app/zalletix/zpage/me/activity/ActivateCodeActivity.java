/*
 * Screen where the logged-in customer enters an account and an activation code to activate a
 * membership. initView sets the title, reads the current user once, and wires the button. A click
 * runs check, and only if both fields are non-empty does it send the customer id, account and code
 * to activeVip. While the code field changes, the button background switches between two drawables
 * to show whether both fields are filled.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.vip.ActivateVipPresenter;
import app.zalletix.remote.NetFactory;

import butterknife.BindView;
import butterknife.OnTextChanged;

/**
 * 激活码
 */
public class ActivateCodeActivity extends BaseActivity {

    /**
     * Passed to BSuccessObserver in place of a presenter.
     */
    public final String TAG = "ActivateCodeActivity.class";
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et__account)
    EditText et_account;
    @BindView(R.id.et_activecode)
    EditText et_activecode;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    private ActivateVipPresenter mActivateVipPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_activate_code, R.layout.title_default);

    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("激活白金会员");

        // Read once when the view is set up, so each later click uses the customer id of the user
        // logged in at that time.
        LoginResult.CustomerInfoBean userInfoBean = LoginManager.getInstance().getUserInfo();

        btn_ok.setOnClickListener(v -> {
            if(check()) {
                // The numeric customer id is sent as a string. The account and code are sent as
                // typed, without trimming, so a field holding only spaces passes check.
                NetFactory.SERVICE_API.activeVip(String.valueOf(userInfoBean.getCustomerId()),
                        et_account.getText().toString(), et_activecode.getText().toString()).subscribe(new BSuccessObserver<Object>(TAG) {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
            }

        });
    }

    /**
     * Stops at the first empty field and shows a toast for that field only, checking the account
     * before the code.
     */
    private boolean check() {
        if(TextUtils.isEmpty(et_account.getText().toString())) {
            ToastCenter.init().showCenter("请输入账号");
            return false;
        }
        if(TextUtils.isEmpty(et_activecode.getText().toString())) {
            ToastCenter.init().showCenter("请输入激活码");
            return false;
        }
        return true;
    }

    /**
     * Bound only to the code field, so editing the account alone does not change the background.
     * For example, with an account entered and the code "1", the second drawable is set; if the
     * code is cleared, the first drawable is set again.
     */
    @OnTextChanged(value = R.id.et_activecode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void OnTextChanged(Editable editable) {
        if (TextUtils.isEmpty(et_account.getText().toString()) || TextUtils.isEmpty(editable.toString())) {
            btn_ok.setBackgroundResource(R.drawable.bg_rd_e0_e0_22p);
        } else {
            btn_ok.setBackgroundResource(R.drawable.bg_rd_f2_f2_22p);
        }
    }

}
