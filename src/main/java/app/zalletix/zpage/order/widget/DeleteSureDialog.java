/*
 * Asks for confirmation before an order is deleted, in a centered dialog that also closes on a tap
 * outside it. Either button closes the dialog first; only the delete button then calls the
 * listener, and with no listener set it just closes.
 */
package app.zalletix.zpage.order.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

/**
 * 删除订单前的确认框：“取消”只关闭，“删除”关闭后通知 listener。
 */
public class DeleteSureDialog extends BaseDialog implements View.OnClickListener {

    private onDeleteClickListener mListener;

    public DeleteSureDialog(Context context) {
        super(context, R.style.dialog_common);
        contentView(R.layout.dialog_delete_sure);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        animType(AnimInType.CENTER);
        canceledOnTouchOutside(true);
        TextView tvCancel = findViewById(R.id.tv_delete_cancel);
        TextView tvSure = findViewById(R.id.tv_delete_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so the dialog is already gone when the listener starts
        // the delete.
        dismiss();
        if (v.getId() == R.id.tv_delete_sure && mListener != null) {
            mListener.onDeleteClick();
        }
    }

    /**
     * A second call replaces the earlier listener; null turns the delete button into a plain
     * close.
     */
    public void setonDeleteClickListener(onDeleteClickListener listener) {
        this.mListener = listener;
    }

    public interface onDeleteClickListener {
        void onDeleteClick();
    }
}
