/*
 * Lets a signed-in user change the six-digit payment password by entering the old one and the new
 * one twice. A single TextWatcher, this activity itself, listens to all three inputs and enables
 * the submit button only while none of them is empty. On submit, OnClick checks the fields in
 * order and stops at the first failure with a toast. If every check passes, PayFindPresenter sends
 * the phone and channel number from the cached login info together with both passwords. The
 * presenter reports back through dealResult or onError, both of which hide the loading dialog, and
 * a successful result closes the page.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.pay.PayFindPresenter;
import app.zalletix.presenter.pay.PayFindView;
import app.zalletix.view.customeview.InputView;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

/**
 * @说明: 修改支付密码
 */

public class FindPayPasswordActivity extends BaseActivity implements PayFindView, TextWatcher {
    @BindView(R.id.inputOldPayPassword)
    InputView inputOldPayPassword;
    @BindView(R.id.inputNewPayPassword)
    InputView inputNewPayPassword;
    @BindView(R.id.inputNewPayPasswordAgain)
    InputView inputNewPayPasswordAgain;
    @BindView(R.id.updatePayPasswordBt)
    Button updatePayPasswordBt;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageView ivBack;

    //logic
    private LoginResult.CustomerInfoBean customerInfoBean;
    /**
     * Parser for the cached customer JSON that is read in initData.
     */
    private Gson gson = new Gson();
    /**
     * Opens this page from any Context with no extras, since the customer data comes from the
     * cached login info.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FindPayPasswordActivity.class);
        context.startActivity(starter);
    }

    //========================== Override =====================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the page layout and the shared default title bar layout to the base class's
        // overload.
        onCreate(savedInstanceState, R.layout.activity_find_pay_password, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("修改支付密码");

        // The title bar's right-hand text is reused as an orange "forgot password?" (忘记密码？) link,
        // and tapping it is handled in OnClick.
        tv_add.setVisibility(View.VISIBLE);
        tv_add.setText("忘记密码？");
        tv_add.setTextColor(getResources().getColor(R.color.color_orange));
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is registered as a lifecycle observer so it follows this activity's
        // lifecycle, and OnClick calls it only when it is non-null.
        mPayFindPresenter = new PayFindPresenter(this);
        getLifecycle().addObserver(mPayFindPresenter);

        // All three inputs share this activity as their watcher, so afterTextChanged re-checks
        // every field whichever one changed.
        inputOldPayPassword.addTextChangedListener(this);
        inputNewPayPassword.addTextChangedListener(this);
        inputNewPayPasswordAgain.addTextChangedListener(this);

        // The phone and channel number for the request come from this parsed login info, which is
        // read once here rather than at submit time.
        customerInfoBean = gson.fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.updatePayPasswordBt, R.id.tv_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.updatePayPasswordBt:
                //旧密码
                String oldPass = inputOldPayPassword.getInputContent();
                // Checks run old, then new, then repeat, so only the first problem is reported: an
                // empty old password with a 5-digit new one shows only 请输入您的旧密码.
                if (TextUtils.isEmpty(oldPass)) {
                    showToast("请输入您的旧密码");
                    return;
                }
                //新密码
                String newPass = inputNewPayPassword.getInputContent();
                if (TextUtils.isEmpty(newPass)) {
                    showToast("请输入您的新密码");
                    return;
                }
                // Only the length is checked here, not whether the characters are digits: "12345"
                // fails and "123456" passes.
                if (newPass.length() != 6) {
                    showToast("抱歉，支付密码只允许6位～");
                    return;
                }

                //重复新密码
                String newPassAgain = inputNewPayPasswordAgain.getInputContent();
                if (TextUtils.isEmpty(newPassAgain)) {
                    showToast("请再次输入您的新密码");
                    return;
                }
                // The repeat needs no separate length check, because being equal to a
                // six-character newPass implies it.
                if (!newPass.equals(newPassAgain)) {
                    showToast("2次输入的密码不一致，请重新输入");
                    return;
                }
                // The presenter takes the new password before the old one, in the order phone,
                // channel number, newPass, oldPass.
                if (mPayFindPresenter != null)
                    mPayFindPresenter.modifyPayPassWord(customerInfoBean.getPhone(),customerInfoBean.getChannelNo(),newPass, oldPass);
                break;
            case R.id.tv_add:
                // The forgot-password link opens EditPayPasswordActivity through the base class's
                // two-argument startActivity.
                startActivity(new Intent(this, EditPayPasswordActivity.class), false);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    /**
     * On failure the loading dialog is hidden and the message is shown. The page stays open.
     */
    @Override
    public void onError(String msg) {
        hintLoadingDialog();
        showToast(msg);
    }

    //========================== logic =====================
    private PayFindPresenter mPayFindPresenter;

    //========================== 监听器 =====================
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The enabled state and colours are recomputed on every edit: dark text on the main-colour
        // background when all three inputs hold text, and white text on grey otherwise. Emptiness
        // here is judged by StringUtils, while OnClick uses TextUtils.
        if (!StringUtils.isEmpty(inputOldPayPassword.getInputContent()) && !StringUtils.isEmpty(inputNewPayPassword.getInputContent()) && !StringUtils.isEmpty(inputNewPayPasswordAgain.getInputContent())) {
            updatePayPasswordBt.setEnabled(true);
            updatePayPasswordBt.setTextColor(getResources().getColor(R.color.tv_color_222));
            updatePayPasswordBt.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            updatePayPasswordBt.setEnabled(false);
            updatePayPasswordBt.setTextColor(getResources().getColor(R.color.white));
            updatePayPasswordBt.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }
    }

    //========================== 接口 =====================
    @Override
    public void dealResult(BaseResultEntity result) {
        // The loading dialog is hidden first for any result, and a null result then does nothing
        // else.
        hintLoadingDialog();
        if (result != null) {
            // Only success shows 密码修改成功 and closes the page; otherwise the server's message is
            // shown and the inputs stay as typed.
            if (result.isSuccess()) {
                showToast("密码修改成功");
                finishAnimation();
            } else {
                showToast(result.getMsg());
            }
        }
    }

}
