/*
 * A dialog that shows an optional points gain and closes only through its close icon, since
 * touches outside it do not cancel it. ButterKnife binds the views in the constructor, so
 * setIntegral can be called as soon as the dialog exists. Tapping close dismisses the dialog first
 * and then calls the onClickListener registered through setOnClickListenerListener.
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

public class EvaluateDialog extends BaseDialog {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;

    public EvaluateDialog(Context context){
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.evaluate_dialog,null);
        ButterKnife.bind(this,view);
        contentView(view).canceledOnTouchOutside(false);
    }

    /**
     * Scores of zero or below hide the label entirely; a score of 5 shows "+5积分".
     */
    public void setIntegral(int score){
        if (score > 0 ){
            tvIntegral.setText("+" + score + "积分");
            tvIntegral.setVisibility(View.VISIBLE);
        }else{
            tvIntegral.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivClose)
    void onClick(View view){
        if (view.getId() == R.id.ivClose){
           this.dismiss();
           // The callback runs after dismiss, so the dialog is already closing when the listener
           // reacts.
           listener.onClickListener();
        }
    }

    private onClickListener listener;
    public interface onClickListener{
        public void onClickListener();
    }

    public void setOnClickListenerListener(onClickListener listener){
        this.listener = listener;
    }
}
