package app.zalletix.zpage.active.activity;

import androidx.fragment.app.Fragment;

import app.zalletix.zpage.active.fragment.ActiveDiscountFragment;
import app.zalletix.zpage.active.fragment.ActiveMoneyOffFragment;

/**
 * 满减活动 (mark 5, the default) or 限时折扣 (mark 6): the goods of one promotion (extras
 * "promotionId" and "promotionName"), or, as the CMS links of activity types 5 and 6 and the store
 * page open it with no promotion, the goods of the running promotions of that kind.
 */
public class ActiveMoneyOffActivity extends ActiveContainerActivity {

    private static final int MARK_DISCOUNT = 6;

    private boolean isDiscount() {
        return getIntent().getIntExtra("mark", 5) == MARK_DISCOUNT;
    }

    @Override
    protected String pageTitle() {
        String name = getIntent().getStringExtra("promotionName");
        return name != null && !name.isEmpty() ? name : isDiscount() ? "限时折扣" : "满减活动";
    }

    @Override
    protected Fragment createFragment() {
        if (isDiscount()) {
            return ActiveDiscountFragment.newInstance(promotionIdExtra());
        }
        return ActiveMoneyOffFragment.newInstance(promotionIdExtra(), getIntent().getStringExtra("promotionName"));
    }
}
