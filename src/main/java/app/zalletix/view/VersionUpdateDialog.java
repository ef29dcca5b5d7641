/*
 * Shows the new-version prompt and hands the user's choice to an OnUpdateListener that is set
 * after construction. The constructor reads once whether the update is forced, and that decides
 * whether the dialog can be closed at all. A null version model counts as not forced.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.u1city.businessframe.framework.model.javabean.UpdataInfoModel;

import app.zalletix.R;

/**
 * 有新版本时的提示框："立即更新"把版本信息交给 OnUpdateListener.onUpdate（由调用方下载），
 * "以后再说"走 onCancel。强制更新时没有"以后再说"，也不能点外面或返回键关闭。
 */
public class VersionUpdateDialog extends Dialog {

    public interface OnUpdateListener {
        void onUpdate(UpdataInfoModel updataInfo);

        void onCancel();
    }

    private final UpdataInfoModel updataInfoModel;
    private OnUpdateListener onUpdateListener;

    public VersionUpdateDialog(Activity activity, UpdataInfoModel updataInfoModel) {
        super(activity, R.style.dialog_common);
        this.updataInfoModel = updataInfoModel;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_old_version_update);
        boolean force = updataInfoModel != null && updataInfoModel.isForceUpdate();
        setCancelable(!force);
        setCanceledOnTouchOutside(!force);

        TextView cancelTv = (TextView) findViewById(R.id.dialog_version_update_cancel_tv);
        TextView updateTv = (TextView) findViewById(R.id.dialog_version_update_confirm_tv);
        cancelTv.setVisibility(force ? View.GONE : View.VISIBLE);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener may be unset; the dialog then just closes.
                if (onUpdateListener != null) {
                    onUpdateListener.onCancel();
                }
            }
        });
        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a forced update the dialog stays open after the tap, so the user cannot get
                // past it; otherwise it closes before the listener runs. The listener gets the
                // model even when it is null.
                if (VersionUpdateDialog.this.updataInfoModel == null
                        || !VersionUpdateDialog.this.updataInfoModel.isForceUpdate()) {
                    dismiss();
                }
                if (onUpdateListener != null) {
                    onUpdateListener.onUpdate(VersionUpdateDialog.this.updataInfoModel);
                }
            }
        });
    }

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }
}
