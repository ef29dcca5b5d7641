/*
 * Displays the outcome of a leader application, with a status and message passed as Intent extras
 * by start. initView shows both and, only when status is 审核失败, reveals the reapply button and
 * swaps in the failure icon. That button tracks the tap, reopens ApplyLeaderActivity and closes
 * this screen.
 */
package app.zalletix.zpage.leader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;

import butterknife.BindView;

import com.buried.point.BPSDK;

public class ApplyResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * initView calls equals on the status extra, so start needs a non-null status.
     */
    public static void start(Context context,String status,String message) {
        Intent intent = new Intent(context, ApplyResultActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("msg", message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_apply_result, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("申请成为团长");
        String status = getIntent().getStringExtra("status");
        String msg = getIntent().getStringExtra("msg");
        tvContent.setText(status);
        tvDesc.setText(msg);
        // Status is matched by exact text; any other value, such as 审核中 from ApplyLeaderActivity,
        // leaves the icon and button as the layout sets them.
        if(status.equals("审核失败")){
            btnAgain.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.iv_apply_fail);
        }
        //重新申请
        btnAgain.setOnClickListener(view -> {
            BPSDK.getInstance().track(this,"application status _reapply");
            ApplyLeaderActivity.start(this);
            finishAnimation();
        });
    }
}
