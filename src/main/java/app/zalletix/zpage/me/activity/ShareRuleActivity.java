/*
 * start puts the rule text into the intent and initView reads it back: an empty or missing rule
 * shows a placeholder, otherwise the text is parsed as HTML, using the mode-taking fromHtml on
 * Android N and later and the one-argument form on older versions.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.draleria.bussinessutils.utils.StringUtils;

/**
 * 分享有礼的活动规则：显示活动下发的规则文字（可带简单的 HTML 标记）。
 */
public class ShareRuleActivity extends BaseActivity {

    private static final String RULE = "rule";

    public static void start(Context context, String rule) {
        Intent intent = new Intent(context, ShareRuleActivity.class);
        intent.putExtra(RULE, rule);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in must be one that can start
        // activities directly, such as an Activity.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_share_rule, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleContent("活动规则");
        TextView tvRule = findViewById(R.id.tv_share_rule);
        String rule = getIntent().getStringExtra(RULE);
        if (StringUtils.isEmpty(rule)) {
            tvRule.setText("暂无活动规则");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvRule.setText(Html.fromHtml(rule, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvRule.setText(Html.fromHtml(rule));
        }
    }
}
