/*
 * Static screen explaining the balance: it shows a fixed title and closes with the base class's
 * exit animation when the back button is tapped.
 */
package app.zalletix.zpage.balance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.common.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.R;

public class BalanceDescriptionActivity extends BaseActivity {

    /**
     * R here is the chat library's resource class, so tv_title resolves there, while the layouts
     * are referenced through the app's R by full name.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, app.zalletix.R.layout.activity_balance_description, app.zalletix.R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("余额说明");
    }

    @OnClick(app.zalletix.draleria.R.id.ibt_back)
    public void onClick(View view) {
        if (view.getId() == app.zalletix.draleria.R.id.ibt_back) {
            finishAnimation();
        }
    }
}
