/*
 * A dialog that shows a fixed points reward, given at construction, as "+score积分". Touches outside
 * it do not cancel it. Tapping the close icon dismisses it and then calls the listener, if one is
 * set. Binding happens before the label is set because integral stays null until ButterKnife fills
 * it.
 */
package app.zalletix.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FulfillBaseInfoDialog extends BaseDialog {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.integral)
    TextView integral;
    public FulfillBaseInfoDialog(Context context,String score) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.fulfill_baseinfo_dialog,null);
        ButterKnife.bind(this,view);
        contentView(view).canceledOnTouchOutside(false);
        // The score string is concatenated as is, so a null score shows as "+null积分".
        integral.setText("+"+score+"积分");
    }

    @OnClick(R.id.ivClose)
    void onClick(View view){
        if (view.getId() == R.id.ivClose){
            this.dismiss();
            // The listener is optional; with none set, tapping close only dismisses the dialog.
            if (listener != null){
                listener.onClickListener();
            }
        }
    }

    private onClickListener listener;
    public interface onClickListener{
        void onClickListener();
    }

    public void setOnClickListenerListener(onClickListener listener){
        this.listener = listener;
    }
}
