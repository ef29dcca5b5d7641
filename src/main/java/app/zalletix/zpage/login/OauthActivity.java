/*
 * The phone-number one-tap login screen. onCreate first asks JiGuangHelp.isHasApprove; when it
 * returns true, the screen hands over to LoginActivity without reaching the layout call, and
 * otherwise the page is shown. The one-tap button only checks the consent box and then also
 * forwards to LoginActivity. The other-number link opens LoginActivity on top of this page, and
 * the agreement line opens the privacy page.
 */
package app.zalletix.zpage.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.AppStartActivity;
import app.zalletix.R;
import app.zalletix.common.AppManager;
import app.zalletix.common.Constants;
import app.zalletix.common.JiGuangHelp;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DoubleClickExitHelper;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.draleria.bussinessutils.utils.SpannableStringUtil;

/**
 * 本机号码一键登录页（极光认证）。
 * <p>
 * 进入时先问认证 SDK 当前网络能否认证本机号码；不能时（本环境中的 SDK 替身总是如此）
 * 直接换成验证码登录页（isShow = true，无返回键）。能认证时显示本页：
 * “本机号码一键登录”需要先同意隐私协议，然后向认证 SDK 取本机号码的凭证换取登录——
 * 这一步在本应用中没有可用的通道（替身 SDK 不提供取凭证的接口，ServerApi 中也没有凭证登录接口），
 * 所以只能提示并转到验证码登录；“其他手机号登录”打开验证码登录页，返回时回到本页。
 */
public class OauthActivity extends BaseActivity implements View.OnClickListener {

    private CheckBox ckAgree;
    private DoubleClickExitHelper mClickExitHelper;

    /**
     * 打开一键登录页
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OauthActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 启动页不再留在登录页下面
        AppManager.getAppManager().finishActivity(AppStartActivity.class);
        if (JiGuangHelp.isHasApprove(this)) {
            // 当前环境不能一键登录
            toMsgCodeLogin(true);
            // Returning here skips the onCreate overload that takes this page's layout.
            return;
        }
        // The last argument is 0, where VipCardBindActivity passes R.layout.title_default.
        onCreate(savedInstanceState, R.layout.activity_oauth, 0);
    }

    @Override
    public void initView() {
        super.initView();
        mClickExitHelper = new DoubleClickExitHelper(this);
        ckAgree = findViewById(R.id.ck_oauth_agree);
        TextView tvPrivate = findViewById(R.id.tv_oauth_private);
        // 7..13 为“《隐私协议》”六个字；点击整行打开隐私协议
        SpannableStringBuilder spannable = SpannableStringUtil.getColoredText("我已阅读并同意《隐私协议》", getResources().getColor(R.color.color_orange), 7, 13);
        tvPrivate.setText(spannable);
    }

    @Override
    public void setEvent() {
        super.setEvent();
        findViewById(R.id.btn_oauth_login).setOnClickListener(this);
        findViewById(R.id.tv_oauth_other).setOnClickListener(this);
        findViewById(R.id.tv_oauth_private).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_oauth_login) {
            // Unchecked, only the toast appears and the page stays where it is.
            if (!ckAgree.isChecked()) {
                showToast("请先同意用户隐私协议及用户协议");
                return;
            }
            // 没有取本机号码凭证的通道，一键登录不可用
            showToast("本机号码一键登录暂不可用，请使用验证码登录");
            // replace is true here, so LoginActivity gets isShow = true, just as in the early exit
            // from onCreate.
            toMsgCodeLogin(true);
        } else if (id == R.id.tv_oauth_other) {
            toMsgCodeLogin(false);
        } else if (id == R.id.tv_oauth_private) {
            // The listener sits on the whole TextView, so a tap anywhere on the line opens the
            // page, not only on the coloured part.
            new WebPageHandlePresenter(this).startPage(Constants.USER_DETAIL_INTIMATE);
        }
    }

    /**
     * 验证码登录页
     *
     * @param replace true 时关闭本页，登录页不显示返回键
     */
    private void toMsgCodeLogin(boolean replace) {
        Intent intent = new Intent(this, LoginActivity.class);
        if (replace) {
            // replace both sets the isShow extra and passes true as the second argument of
            // BaseActivity.startActivity; otherwise false is passed and no extra is added.
            intent.putExtra("isShow", true);
            startActivity(intent, true);
        } else {
            startActivity(intent, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mClickExitHelper is created in initView. While it is null, back goes to the default
        // handling; otherwise DoubleClickExitHelper decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && mClickExitHelper != null) {
            return mClickExitHelper.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
