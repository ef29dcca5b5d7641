/*
 * Shows an image that runs an app version check when tapped. The constructor binds the view,
 * creates a VersionUpgradePresenter with this holder as its listener, and sets the click handler.
 * The presenter reports back either through onUpgrade, which shows an update dialog, or through
 * onNormal, which shows a toast.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.presenter.VersionUpgradePresenter;
import app.zalletix.view.VersionUpdateDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.FastClickGuard;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.businessframe.framework.model.javabean.UpdataInfoModel;
import com.u1city.module.base.BaseActivity;

public class UnknowTypeHolder implements VersionUpgradePresenter.VersionUpdateListener {

    @Bind(R.id.un_know_type_iv)
    ImageView unKnowView;
    /**
     * One guard is kept across all clicks, so rapid repeated taps are filtered out.
     */
    private FastClickGuard clickFilter = new FastClickGuard();
    protected View itemView;
    private VersionUpgradePresenter presenter;

    private Activity activity;

    public UnknowTypeHolder(View view, Activity activity) {
        this.activity = activity;
        this.itemView = view;
        ButterKnife.bind(this, view);

        // activity must be a BaseActivity, or this cast throws.
        this.presenter = new VersionUpgradePresenter((BaseActivity) activity, this);


        unKnowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!clickFilter.isFastClick()) {
                    presenter.checkVersion(false);
                }
            }
        });

    }

    @Override
    public void onUpgrade(UpdataInfoModel updataInfoModel) {
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(activity, updataInfoModel);
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(UpdataInfoModel updataInfo) {
                // Choosing to update hands that update info to the presenter for download;
                // cancelling does nothing.
                presenter.downloadUpdate(updataInfo);
            }

            @Override
            public void onCancel() {

            }
        });
        // A new dialog is built on each callback and shown only if it is not already showing.
        if (!versionUpdateDialog.isShowing()) {
            versionUpdateDialog.show();
        }
    }

    @Override
    public void onNormal(boolean isFailure) {
        // true leads to a message that fetching the version info failed; false leads to a message
        // that the installed version is already the latest.
        if (isFailure)
            ToastUtils.show(activity, "获取版本信息失败，请重新操作");
        else
            ToastUtils.show(activity, "当前安装版本已是最新版本");
    }

    public View getItemView() {
        return itemView;
    }
}
