/*
 * Confirmation dialog for a points exchange. The constructor inflates and binds the layout, then
 * starts the pop_in animation on dialogParent at once. setObserver supplies the item name, the
 * point cost and a BaseObserver. Pressing confirm calls onNext("") on that observer and dismisses,
 * while disBt only dismisses.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class InvoiceConfirmDialog extends BaseDialog {
    @BindView(R.id.disBt)
    ImageView disBt;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.dialogParent)
    ConstraintLayout dialogParent;
    /**
     * Optional. When it is null, confirm behaves exactly like the close button.
     */
    private BaseObserver observer;
    private Animation animation;

    public InvoiceConfirmDialog(Activity context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_incoice_confirm, null);
        ButterKnife.bind(this, contentView);
        contentView(contentView).canceledOnTouchOutside(false);
        animation = AnimationUtils.loadAnimation(context, R.anim.pop_in);
        dialogParent.startAnimation(animation);
    }

    @OnClick({R.id.disBt, R.id.confirm})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // The empty string is only a signal; the receiver gets no data from it.
                if (observer != null) {
                    observer.onNext("");
                }
                dismiss();
                break;
            case R.id.disBt:
                dismiss();
                break;
        }
    }

    /**
     * Must run after construction, because it writes into the bound text views. For example, name
     * "Mug" and bonusPoint "300" give "兑换：Mug" and "支付：300积分".
     */
    public void setObserver(String name, String bonusPoint, BaseObserver observer) {
        this.observer = observer;
        tvName.setText("兑换：" + name);
        tvIntegral.setText("支付：" + bonusPoint + "积分");
    }
}
