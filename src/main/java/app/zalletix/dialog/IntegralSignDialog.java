/*
 * Points dialog that shows a sign-in reward and an optional tip line. The caller fills the text
 * with setSignValue and setTip after construction. A touch outside the dialog does not close it;
 * the disBt image does.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class IntegralSignDialog extends BaseDialog {
    @BindView(app.zalletix.R.id.value)
    TextView value;
    @BindView(R.id.disBt)
    ImageView disBt;
    @BindView(R.id.tip)
    TextView tip;

    /**
     * 积分提示Dialog
     */
    public IntegralSignDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(app.zalletix.R.layout.dialog_integral_sign, null);
        ButterKnife.bind(this, v);
        contentView(v).canceledOnTouchOutside(false);
    }

    /**
     * value is null when binding failed. An empty signValue leaves the layout's own text in place,
     * and "5" becomes "+5积分".
     */
    public void setSignValue(String signValue) {
        if (value == null) {
            return;
        }

        if (!TextUtils.isEmpty(signValue)) {
            value.setText("+" + signValue + "积分");
        }
    }

    /**
     * Same guards as setSignValue: a null view or empty text leaves the label unchanged.
     */
    public void setTip(String tipText) {
        if (tip == null) {
            return;
        }

        if (!TextUtils.isEmpty(tipText)) {
            tip.setText(tipText);
        }
    }


    @OnClick(R.id.disBt)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disBt:
                dismiss();
                break;
        }
    }
}
