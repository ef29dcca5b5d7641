/*
 * A full-width dialog that hosts a RedEnvelopeView and ties the view's lifecycle to its own.
 * setData hands the view the first received item, show starts the view after the dialog appears,
 * and dismiss clears it. The view can end the dialog itself by completing the observer registered
 * in the constructor, and the close button does the same through onClick.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.RreceiveBean;
import app.zalletix.view.customeview.RedEnvelopeView;
import app.draleria.bussinessutils.base.BaseDialog;
import app.draleria.bussinessutils.utils.ListUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class RedEnvelopeDialog extends BaseDialog {

    @BindView(R.id.redEnvelopeView)
    RedEnvelopeView redEnvelopeView;

    public RedEnvelopeDialog(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_red_envelope, null);
        ButterKnife.bind(this, v);
        contentView(v).canceledOnTouchOutside(false);
        fillShow(ViewGroup.LayoutParams.MATCH_PARENT);

        // The view reports that it is finished through onComplete on this observer. That call goes
        // into this dialog's dismiss, so the view is also cleared on this path.
        redEnvelopeView.setDismissObserver(new BaseObserver() {
            @Override
            public void onComplete() {
                super.onComplete();

                RedEnvelopeDialog.this.dismiss();
            }
        });
    }

    public void setData(List<RreceiveBean> result) {
        // A null or empty list leaves the view's earlier data in place. Only element 0 is bound,
        // so a list of three items binds just the first.
        if (!ListUtils.isEmpty(result)) {
            RreceiveBean rreceiveBean = result.get(0);
            redEnvelopeView.bindData(rreceiveBean);
        }
    }

    @Override
    public void show() {
        super.show();
        if (redEnvelopeView != null)
            redEnvelopeView.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (redEnvelopeView != null)
            redEnvelopeView.clear();
    }

    @OnClick({R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.close:
                dismiss();
                break;
        }
    }
}
