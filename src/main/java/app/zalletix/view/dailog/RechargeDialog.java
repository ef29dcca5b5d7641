/*
 * A recharge prompt dialog with a hint text and confirm and cancel buttons. Confirm runs the
 * MyClick callback and closes the dialog, and cancel only closes it.
 */
package app.zalletix.view.dailog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.FastClickGuard;

/***充值提示框***/
public class RechargeDialog extends Dialog {
    /** * 上下文 */
    public Activity activity;
    private TextView tv_hit,tv_commit,tv_cancle;
    private  MyClick myClick;
    /**
     * Ignores taps that follow too quickly, so toClickSave does not run twice.
     */
    private FastClickGuard fastClickAvoider = new FastClickGuard();
    public void setMyClick(MyClick myClick){
        this.myClick = myClick;
    }
    public RechargeDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_dialog);
        initData();
    }

    public void initData() {
        tv_hit = (TextView) findViewById(R.id.tv_hit);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);

        /**确定**/
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no MyClick is set, confirm does nothing and the dialog stays open.
                if(myClick!=null&&!fastClickAvoider.isFastClick()){
                    myClick.toClickSave();
                    dismiss();
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    //提示语
    public void setTv_hit(String content) {
        // Looks up tv_hit again, so it needs the layout set in onCreate. Writing "" + content
        // shows a null as the text null.
        TextView tv_hit = (TextView) this.findViewById(R.id.tv_hit);
        tv_hit.setText(""+content);
    }

    public interface  MyClick {
        void toClickSave();

    }

}
