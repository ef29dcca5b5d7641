/*
 * Shows an app version update prompt that cannot be cancelled with back or an outside touch.
 * setVersionUpdateDialog stores the VersionBean and fills in the title, notes and buttons. Code 3
 * marks a forced update: it hides the close icon and sends the update tap to onForceUpdate instead
 * of onUpdate. An update tap first checks storage write permission; if it is missing, the dialog
 * stays open and a tip leading to system settings appears. The caller learns the result only
 * through the optional OnUpdateListener.
 */
package app.zalletix.view.customeview.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.zalletix.R;
import app.zalletix.common.ext.DialogExtKt;
import app.zalletix.common.permission.PermissionUtils;
import app.zalletix.common.utils.SystemPermissionManagerUtils;
import app.zalletix.dialog.SimpleTipDialog;
import app.zalletix.entity.resulte.VersionBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    protected Context context;

    private VersionBean versionBean;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    /**
     * Optional; with no listener set, taps only close the dialog.
     */
    private OnUpdateListener onUpdateListener;

    public UpdateDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.dialog_version_update);
        // The transparent window background leaves only the layout's own drawn background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Call this after construction, because init needs both the content view and the bean.
     */
    public void setVersionUpdateDialog(VersionBean versionBean) {
        this.versionBean = versionBean;
        init();
    }

    public void init() {
        // Without a bean, the views keep their layout defaults and no click listeners are
        // attached.
        if (versionBean == null) {
            return;
        }
        // The title view id comes from the io.rong.imkit resource class, so the inflated layout
        // must contain a view with that id.
        TextView title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        // For example, version "2.1.0" is shown followed by the words for version update.
        title.setText(versionBean.getStandardVersion() + "版本更新");
        TextView content = (TextView) findViewById(R.id.tv_update_content);
        content.setText(versionBean.getVersionExplanation());

        ImageView downIv = (ImageView) findViewById(R.id.iv__update_close);
        downIv.setOnClickListener(this::onClick);
        // Code 3 removes the only way to close the dialog, since back and outside touches are
        // already disabled.
        downIv.setVisibility(versionBean.getCode() == 3 ? View.GONE : View.VISIBLE);
        Button updateBtn = (Button) findViewById(R.id.btn_update);
        updateBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                // The tip shown when this permission is missing says storage access is needed to
                // save files.
                if(!PermissionUtils.INSTANCE.hasPermissions((FragmentActivity) context,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    showRequestPermissionDialog(context);
                }else{
                    if(onUpdateListener != null) {
                        // Forced updates call onForceUpdate; every other code calls onUpdate.
                        if(versionBean.getCode() == 3){
                            onUpdateListener.onForceUpdate(versionBean);
                        }else{
                            onUpdateListener.onUpdate(versionBean);
                            dismiss();
                        }
                    }
                    dismiss();
                }
                break;
            case R.id.iv__update_close:
                // Reachable only while the close icon is visible, that is, when the code is not 3.
                if(onUpdateListener != null) {
                    onUpdateListener.onCancel();
                }
                dismiss();
                break;

            default: {

            }
            break;
        }
    }
    private void showRequestPermissionDialog(Context context) {
        // Shows a tip with only a confirm button and a friendly-notice title. Confirming opens the
        // system settings page, which requires context to be an Activity.
        DialogExtKt.showOnlyConfirmSimpleTipDialog(context,
                context.getResources().getString(R.string.app_name) + "需要获取您的存储权限,以便为您保存文件."
                ,"手动设置",new Function1<SimpleTipDialog, Unit>() {
                    @Override
                    public Unit invoke(SimpleTipDialog simpleTipDialog) {
                        SystemPermissionManagerUtils.INSTANCE.GoToSetting((Activity) context);
                        return null;
                    }
                },true,"温馨提示");
    }

    /**
     * 更新回调
     */
    public interface OnUpdateListener {

        /**
         * 升级回调事件
         */
        public void onUpdate(VersionBean versionBean);

        /**
         * 升级回调事件
         */
        public void onForceUpdate(VersionBean versionBean);

        /**
         * 取消升级回调事件
         */
        public void onCancel();

    }
}
