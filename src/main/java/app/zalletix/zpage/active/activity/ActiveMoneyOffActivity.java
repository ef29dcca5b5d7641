package app.zalletix.zpage.active.activity;

import androidx.fragment.app.Fragment;

import app.zalletix.zpage.active.fragment.ActiveMoneyOffFragment;

/**
 * 满减活动: the goods of one money-off promotion (extras "promotionId" and "promotionName"; the
 * CMS links of activity types 5 and 6 open it with only a "mark").
 */
public class ActiveMoneyOffActivity extends ActiveContainerActivity {

    @Override
    protected String pageTitle() {
        String name = getIntent().getStringExtra("promotionName");
        return name == null || name.isEmpty() ? "满减活动" : name;
    }

    @Override
    protected Fragment createFragment() {
        return ActiveMoneyOffFragment.newInstance(promotionIdExtra(), getIntent().getStringExtra("promotionName"));
    }
}
