/*
 * Shows one checkbox that turns personalised content on or off, reusing the activity_member_shake
 * layout with its own title and text. The box starts from the value cached in Constants, and each
 * change is written back there.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;

import butterknife.BindView;

/**
 * @说明: 个性化内容开关页面
 */

public class ForYouSwitchActivity extends BaseActivity {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.cb_member_wake_up)
    CheckBox cb_member_wake_up;

    //========================== Override =====================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_member_shake, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("个性化内容");
        tvContent.setText("个性化页面展示");

        cb_member_wake_up.setChecked(Constants.getForYouSwitch());
    }

    @Override
    public void initData() {
        super.initData();
        // Every change to the box, whether from a tap or a later setChecked, is stored at once
        // through Constants.cacheForYouSwitch, so there is no save step.
        cb_member_wake_up.setOnCheckedChangeListener((compoundButton, b) -> Constants.cacheForYouSwitch(b));
    }


}
