/*
 * Popup explaining how purchases earn points, with a close button and a button that opens the
 * store category screen. setData fills the text and writes to the bound view, so it must be called
 * after construction.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.draleria.R;
import app.zalletix.zpage.store.activity.StoreClassifyActivity;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class TipDialog extends BaseDialog {
    @BindView(R.id.tip)
    TextView tip;

    public TipDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(app.zalletix.R.layout.dialog_tip, null);
        ButterKnife.bind(this, view);
        contentView(view).
                canceledOnTouchOutside(true);
    }

    @OnClick({R.id.disBt, app.zalletix.R.id.go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.disBt:
                dismiss();
                break;
            case app.zalletix.R.id.go:
                Intent intent = new Intent();
                // Opens the store category screen, then closes the popup.
                intent.setClass(getContext(), StoreClassifyActivity.class);
                getContext().startActivity(intent);
                dismiss();
                break;
        }
    }

    public void setData(boolean partGoods, String moneyStr, String integralStr) {
        String goodsTip = "";
        // The exclusion note becomes its own line between the heading and the rate line.
        if (partGoods) goodsTip = "\n(部分商品除外)";
        String format = "购物下单就可以赚积分" + goodsTip + "\nN元=N积分";
        // Both strings must be non-empty for the rate to be filled in; otherwise the placeholder N
        // line stays.
        if (!StringUtils.isEmpty(moneyStr) && !StringUtils.isEmpty(integralStr)) {
            // The first two characters of moneyStr are dropped, so "ab5" with integralStr "1"
            // fills the rate line as "5=1" before the points suffix. A moneyStr of two or fewer
            // characters keeps the placeholder.
            if (moneyStr.length() > 2) {
                format = "购物下单就可以赚积分" + goodsTip + "\n%s=%s积分";
                format = String.format(format, moneyStr.substring(2), integralStr);
            } else {
                format = "购物下单就可以赚积分" + goodsTip + "\nN元=N积分";
            }
        }
        tip.setText(format);
    }
}
