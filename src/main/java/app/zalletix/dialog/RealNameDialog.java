/*
 * Shows a dimmed dialog from real_name_dialog that closes on an outside tap or on the confirm
 * button, its only bound action.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class RealNameDialog extends BaseDialog {

    public RealNameDialog(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.real_name_dialog, null);
        ButterKnife.bind(this, inflate);
        contentView(inflate)
                .canceledOnTouchOutside(true)
                .dimAmount(0.6F);
    }

    @OnClick(R.id.tvConfirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tvConfirm) {
            dismiss();
        }
    }

    /**
     * Adds nothing to BaseDialog.dismiss; the confirm tap ends here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
