package app.zalletix.zpage.active.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;

/**
 * 砍价: the store page's bargain entry. The shop's promotions have no bargain kind (no promotion
 * type and no server call for it), so the page says there is no bargain running.
 */
public class ActiveCutPriceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_active_container, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("砍价");
        TextView tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无砍价活动");
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
