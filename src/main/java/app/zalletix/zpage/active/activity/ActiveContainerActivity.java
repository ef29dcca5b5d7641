package app.zalletix.zpage.active.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;

/**
 * A promotion page made of one fragment under the default title bar: subclasses name the title
 * and build the fragment from the intent.
 */
public abstract class ActiveContainerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_active_container, R.layout.title_default);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, createFragment())
                    .commit();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(pageTitle());
    }

    protected abstract String pageTitle();

    protected abstract Fragment createFragment();

    /**
     * The "promotionId" extra, given as a number or as text; -1 when there is none.
     */
    protected int promotionIdExtra() {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get("promotionId");
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return -1;
    }
}
