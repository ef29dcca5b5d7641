/*
 * A dismissible dialog that shows one line of tip text. The constructor inflates the layout, binds
 * its views and sets a half-dim background that outside touches cannot close. setData writes the
 * given text into the bound TextView, and the close image dismisses the dialog.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RechargeTipDialog extends BaseDialog {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.disBt)
    ImageView disBt;

    public RechargeTipDialog(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The layout comes from the app R class, while the bound ids come from the draleria R
        // class imported above.
        View v = LayoutInflater.from(context).inflate(app.zalletix.R.layout.dialog_rechage_tip, null);
        ButterKnife.bind(this, v);
        contentView(v).dimAmount(.5f).canceledOnTouchOutside(false);
    }

    public void setData(String tipStr) {
        if (tip != null) {
            tip.setText(tipStr);
        }
    }

    @OnClick({R.id.disBt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disBt:
                dismiss();
                break;
        }
    }
}
