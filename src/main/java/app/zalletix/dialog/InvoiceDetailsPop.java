/*
 * Popup window showing invoice details, whose only action is to close. The base class inflates
 * dialog_invoice_detail and calls initView, which binds dialogParent and the click handler.
 * showAtLocation calls lightOff before showing and then plays pop_in on dialogParent. dismiss
 * clears that animation after the window closes.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class InvoiceDetailsPop extends BasePopupWindow {
    @BindView(R.id.dialogParent)
    ConstraintLayout dialogParent;
    private Activity activity;
    private Animation animation;

    public InvoiceDetailsPop(Activity context) {
        super(context, R.layout.dialog_invoice_detail, 0);
        this.activity = context;
        // Passes the hosting activity to the base class's setOnDismissListener.
        setOnDismissListener(context);
        animation = AnimationUtils.loadAnimation(context, R.anim.pop_in);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);

        // dialogParent is null until initView has bound the views, so the animation starts only
        // once binding is done.
        if (null != animation && null != dialogParent) {
            dialogParent.startAnimation(animation);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the animation so that the next show starts pop_in from the beginning.
        if (null != dialogParent) {
            dialogParent.clearAnimation();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
    }

    @OnClick({R.id.disBt, R.id.confirm})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.disBt:
            // Both buttons fall through to the same branch, so confirm and close behave the same.
            case R.id.confirm:
                dismiss();
                break;
        }
    }
}
