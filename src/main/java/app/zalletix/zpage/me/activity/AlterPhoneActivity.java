/*
 * Connects the page views to the two step layouts, which do the work. Step one receives both step
 * views and the top bar. Step two receives the container that holds the steps, the success
 * container and the top bar's title view. The activity adds the page title and the finish button,
 * and on destroy it stops step one.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.zpage.me.view.AlterStepOneLayout;
import app.zalletix.zpage.me.view.AlterStepTwoLayout;
import app.zalletix.zpage.me.view.AlterTopLayout;

/**
 * 修改手机号：第一步验证原手机号的验证码，第二步给新手机号发验证码并绑定，成功后显示结果页。
 * 两个步骤各自处理请求（见 AlterStepOneLayout / AlterStepTwoLayout），这里只负责把页面上的
 * View 交给它们，并在离开时停掉第一步的倒计时。
 */
public class AlterPhoneActivity extends BaseActivity {

    private AlterTopLayout topLayout;
    private AlterStepOneLayout stepOneLayout;
    private AlterStepTwoLayout stepTwoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity's overload inflates the page layout together with the default title bar.
        onCreate(savedInstanceState, R.layout.activity_alter_phone, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("修改手机号");
        topLayout = findViewById(R.id.alter_top_layout);
        stepOneLayout = findViewById(R.id.alter_step_one);
        stepTwoLayout = findViewById(R.id.alter_step_two);
        LinearLayout stepLayout = findViewById(R.id.ll_alter_step);
        LinearLayout successLayout = findViewById(R.id.ll_alter_success);

        // stepOneLayout is passed as its own view argument, next to stepTwoLayout and the top bar,
        // for step one to switch between them.
        stepOneLayout.dealData(this, stepOneLayout, stepTwoLayout, topLayout);
        // The success text goes to the step title, the same place the steps write to.
        stepTwoLayout.dealData(this, stepLayout, successLayout, topLayout.tvTitle);
        findViewById(R.id.tv_alter_success_finish).setOnClickListener(v -> finishAnimation());
    }

    @Override
    protected void onDestroy() {
        // stepOneLayout is assigned only in initView, hence the null check before stopping its
        // countdown.
        if (stepOneLayout != null) {
            stepOneLayout.cancel();
        }
        super.onDestroy();
    }
}
