/*
 * Shows download progress for a forced upgrade. Neither outside touches nor the back key can close
 * it, so only code can dismiss it. setPercent is the only way to update it.
 */
package app.zalletix.view.customeview.dialog;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 强制升级时的下载进度框：进度条和百分比；下载时不能关闭。
 */
public class DownloadDialog extends BaseDialog {

    private final ProgressBar progressBar;
    private final TextView tvPercent;

    public DownloadDialog(Activity activity) {
        super(activity, R.style.dialog_common);
        contentView(R.layout.dialog_download);
        // The width is four fifths of the screen: 1080px gives 864px.
        layoutParams(new ViewGroup.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        canceledOnTouchOutside(false);
        // Blocks the back key as well as outside touches.
        cancelable(false);
        progressBar = findViewById(R.id.pb_download);
        tvPercent = findViewById(R.id.tv_download_percent);
        // Starts the bar and the label at 0%.
        setPercent(0);
    }

    /**
     * @param percent 0-100
     */
    public void setPercent(int percent) {
        // Clamps the input to the range 0 to 100, so 150 shows "100%" and -5 shows "0%".
        int value = Math.max(0, Math.min(100, percent));
        progressBar.setProgress(value);
        tvPercent.setText(value + "%");
    }
}
