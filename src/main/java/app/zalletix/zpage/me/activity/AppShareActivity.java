/*
 * Shows a QR code for Constants.H5_URL and, when the "is_show_inviate_info" extra is true, the
 * logged-in user's customer number as the invite code. initView decides whether inviteCode is
 * kept. share() uses that same field, so the shared text carries the code exactly when the screen
 * shows it.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.LoginResult;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ZXingUtils;

/**
 * 分享 App：显示 App 页面的二维码；"is_show_inviate_info" 为 true 且已登录时，再显示自己的邀请码
 * （会员编号）。“分享”用系统的分享面板把链接和邀请码发出去。
 */
public class AppShareActivity extends BaseActivity {

    /**
     * Intent extra key as callers send it, spelling included; a caller using any other string gets
     * the default false.
     */
    private static final String IS_SHOW_INVITE_INFO = "is_show_inviate_info";

    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_app_share, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("分享App");
        ImageView ivQr = findViewById(R.id.iv_app_share_qr);
        TextView tvInvite = findViewById(R.id.tv_app_share_invite_code);

        // 200 dp converted to pixels by truncation, used for both sides of the square code.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        Bitmap qr = ZXingUtils.createQRImage(Constants.H5_URL, size, size);
        // If the QR bitmap cannot be made, the image view stays empty and the rest of the page
        // still works.
        if (qr != null) {
            ivQr.setImageBitmap(qr);
        }

        boolean showInvite = getIntent().getBooleanExtra(IS_SHOW_INVITE_INFO, false);
        // The user info is read only when logged in, so a logged-out user never gets an invite
        // code.
        LoginResult.CustomerInfoBean user = LoginManager.getInstance().isLogin() ? LoginManager.getInstance().getUserInfo() : null;
        inviteCode = user == null ? null : user.getCustomerNo();
        if (showInvite && !StringUtils.isEmpty(inviteCode)) {
            tvInvite.setVisibility(View.VISIBLE);
            tvInvite.setText("我的邀请码：" + inviteCode);
        } else {
            tvInvite.setVisibility(View.GONE);
            // Cleared so share() leaves the code out whenever it is not shown on screen.
            inviteCode = null;
        }
        findViewById(R.id.tv_app_share_send).setOnClickListener(v -> share());
    }

    private void share() {
        // The text is the app name, a space and the H5 URL, plus a new line with "邀请码：" and the
        // code when one was kept.
        String text = getString(R.string.app_name) + " " + Constants.H5_URL
                + (StringUtils.isEmpty(inviteCode) ? "" : "\n邀请码：" + inviteCode);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser always lists the share targets instead of reusing a default app.
        startActivity(Intent.createChooser(send, "分享到"));
    }
}
