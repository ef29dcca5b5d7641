/*
 * Settings screen: onClick routes each row by view id to another activity, to a web page through
 * WebPageHandlePresenter, to an update check, to cache clearing or to a logout confirmation.
 * initView wires the listeners and sets visibility from current state: the qualifications string,
 * the video preference and the login status. initData then fills in the version text and the cache
 * size. Cache size and clearing cover the internal cache dir plus the external one when it exists,
 * walking each recursively, and the size shown is measured again after every clear. Logout happens
 * only after the user confirms in a dialog.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.VersionControl;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.common.utils.UpdateUtils;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.view.customeview.SwitchButton;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.view.customeview.dialog.UpdateDialog;

import butterknife.BindView;

import java.io.File;
import java.util.Locale;

/**
 * 设置：登录密码、账号安全（支付密码）、唤醒方式、个性化内容、商品详情视频自动播放、会员协议、
 * 隐私协议、检查更新、关于我们、清除缓存、营业资质，以及退出登录。
 */
public class CommonSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The id constant comes from the io.rong.imkit R class, so binding succeeds only if that id is
     * present in the inflated title layout.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_pwd_login)
    LinearLayout ll_pwd_login;
    @BindView(R.id.ll_account_safe)
    LinearLayout ll_account_safe;
    @BindView(R.id.ll_account_shake)
    LinearLayout ll_account_shake;
    @BindView(R.id.ll_account_foryou)
    LinearLayout ll_account_foryou;
    @BindView(R.id.ll_userpro)
    LinearLayout ll_userpro;
    @BindView(R.id.ll_privitypro)
    LinearLayout ll_privitypro;
    @BindView(R.id.tv_toUpdate)
    TextView tv_toUpdate;
    @BindView(R.id.ll_version)
    LinearLayout ll_version;
    @BindView(R.id.ll_aboutus)
    LinearLayout ll_aboutus;
    @BindView(R.id.ll_clear)
    LinearLayout ll_clear;
    @BindView(R.id.tv_total_cache)
    TextView tv_total_cache;
    @BindView(R.id.ll_qualifications)
    LinearLayout ll_qualifications;
    @BindView(R.id.lineQualifications)
    View lineQualifications;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.videoSwitchButton)
    SwitchButton videoSwitchButton;

    /**
     * Created in initView; onClick uses it for the agreement, about and qualifications pages, so
     * those clicks rely on initView having run.
     */
    private WebPageHandlePresenter webPageHandlePresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommonSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_common_setting, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("设置");
        webPageHandlePresenter = new WebPageHandlePresenter(this);

        ll_pwd_login.setOnClickListener(this);
        ll_account_safe.setOnClickListener(this);
        ll_account_shake.setOnClickListener(this);
        ll_account_foryou.setOnClickListener(this);
        ll_userpro.setOnClickListener(this);
        ll_privitypro.setOnClickListener(this);
        ll_version.setOnClickListener(this);
        ll_aboutus.setOnClickListener(this);
        ll_clear.setOnClickListener(this);
        ll_qualifications.setOnClickListener(this);
        btn_logout.setOnClickListener(this);

        // The qualifications row shows only when a page for it is configured.
        boolean hasQualifications = !getString(R.string.QUALIFICATIONS_DETAIL).isEmpty();
        // An empty string resource hides both the row and its divider, so the qualifications
        // branch in onClick cannot be reached.
        ll_qualifications.setVisibility(hasQualifications ? View.VISIBLE : View.GONE);
        lineQualifications.setVisibility(hasQualifications ? View.VISIBLE : View.GONE);

        // 商品详情的视频是否自动播放
        videoSwitchButton.setChecked(SpManager.getInstance().getVideoConfig());
        // The listener is attached after the initial setChecked, so restoring the saved value does
        // not write it back; each later toggle is saved at once.
        videoSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> SpManager.getInstance().keepVideoConfig(isChecked));

        // Logging out needs a logged-in user.
        btn_logout.setVisibility(LoginManager.getInstance().isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // versionName() gives an empty string if the package lookup fails, and then the label
        // shows only the prefix.
        tv_toUpdate.setText("当前版本 " + versionName());
        showCacheSize();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_pwd_login) {
            startActivity(new Intent(this, SettingLoginPasswordActivity.class), false);
        } else if (id == R.id.ll_account_safe) {
            startActivity(new Intent(this, PayPasswordActivity.class), false);
        } else if (id == R.id.ll_account_shake) {
            startActivity(new Intent(this, MemberShakeActivity.class), false);
        } else if (id == R.id.ll_account_foryou) {
            startActivity(new Intent(this, ForYouSwitchActivity.class), false);
        } else if (id == R.id.ll_userpro) {
            webPageHandlePresenter.startPage(Constants.USER_DETAIL);
        } else if (id == R.id.ll_privitypro) {
            webPageHandlePresenter.startPage(Constants.USER_DETAIL_INTIMATE);
        } else if (id == R.id.ll_aboutus) {
            webPageHandlePresenter.startPage(Constants.ABOUT_DETAIL);
        } else if (id == R.id.ll_qualifications) {
            // The same string resource that decided the row's visibility is the page that gets
            // opened.
            webPageHandlePresenter.startPage(getString(R.string.QUALIFICATIONS_DETAIL));
        } else if (id == R.id.ll_version) {
            checkUpdate();
        } else if (id == R.id.ll_clear) {
            clearCache();
        } else if (id == R.id.btn_logout) {
            confirmLogout();
        }
    }

    /**
     * 检查更新：与“我的”页的检查更新相同。
     */
    private void checkUpdate() {
        VersionControl.getInstance().checkUpdate(this, true).setVersionUpdateListener(new VersionControl.VersionUpdateListener() {
            @Override
            public void onNoUpdate() {
                // When App's showUpdateDialog flag is set, a "no update" result still builds and
                // shows the update dialog through UpdateUtils; otherwise the user only sees the
                // up-to-date toast.
                if (App.getContext().showUpdateDialog) {
                    UpdateDialog dialog = UpdateUtils.getInstance().getUpdateDialog(CommonSettingActivity.this);
                    UpdateUtils.getInstance().updateWithShow(CommonSettingActivity.this, dialog);
                } else {
                    ToastCenter.init().showCenter("已是最新版本");
                }
            }

            @Override
            public void onError(String error) {
                ToastCenter.init().showCenter("获取版本内容失败,请重试");
            }

            @Override
            public void onGoNext() {

            }
        });
    }

    private void confirmLogout() {
        // The left button cancels and the right one confirms; only the right one calls
        // loginOutForLoginIng, and both dismiss the dialog first.
        HintDialog hintDialog = DialogUtils.getInstance().getHintDialog(this, "确定要退出登录吗？", "", "取消", "退出", null);
        hintDialog.setLeftColor(Color.parseColor("#007aff"));
        hintDialog.setRightColor(Color.parseColor("#007aff"));
        hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
            @Override
            public void onLeftClickListener() {
                hintDialog.dismiss();
            }

            @Override
            public void onRightClickListener() {
                hintDialog.dismiss();
                LoginManager.getInstance().loginOutForLoginIng(CommonSettingActivity.this, false);
            }

            @Override
            public void onCentreClickListener() {

            }
        });
        hintDialog.show();
    }

    private String versionName() {
        try {
            // Flag 0 asks for basic package info only, which is enough to get versionName.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If looking up the app's own package fails, the version shows as empty instead of
            // throwing.
            return "";
        }
    }

    // ----- 缓存：应用的内部和外部缓存目录 -----

    private void showCacheSize() {
        // getExternalCacheDir returns null when shared storage is not available; dirSize counts
        // null as 0, so the total is then just the internal cache.
        tv_total_cache.setText(formatSize(dirSize(getCacheDir()) + dirSize(getExternalCacheDir())));
    }

    private void clearCache() {
        // The cache folders themselves are kept and only their contents go; the size is then
        // measured again, so the label reflects whatever could not be deleted.
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        showCacheSize();
        ToastCenter.init().showCenter("缓存已清除");
    }

    /**
     * Adds up file lengths recursively: a file returns its own length, a folder the sum of its
     * children, and a missing path or a folder whose listFiles is null counts as 0. For example,
     * files of 1000 and 536 bytes plus an empty subfolder give 1536.
     */
    private static long dirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += dirSize(f);
            }
        }
        return size;
    }

    /**
     * Deletes what the folder holds but keeps the folder itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subfolders are emptied first because File.delete removes a directory only when it
            // has nothing in it.
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }

    /**
     * 例如 0 显示 "0.00K"，1536 显示 "1.50K"，3 * 1024 * 1024 显示 "3.00M"。
     */
    static String formatSize(long bytes) {
        // The first division always happens, so anything under 1 MiB shows in K: 500 bytes gives
        // 500 / 1024 = 0.488, printed as "0.49K".
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            // Locale.CHINA makes the decimal separator '.' whatever the device locale is.
            return String.format(Locale.CHINA, "%.2fK", kb);
        }
        double mb = kb / 1024.0;
        // 1024 K is where the unit switches: 1048576 bytes gives kb equal to 1024, which fails kb
        // < 1024 and prints "1.00M".
        if (mb < 1024) {
            return String.format(Locale.CHINA, "%.2fM", mb);
        }
        // Anything from 1024 M up is shown in G; there is no larger unit.
        return String.format(Locale.CHINA, "%.2fG", mb / 1024.0);
    }
}
