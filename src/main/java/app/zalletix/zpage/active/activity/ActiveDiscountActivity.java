/*
 * Fills in ActiveContainerActivity's two hooks: a fixed title, and an ActiveDiscountFragment built
 * from promotionIdExtra. promotionIdExtra returns -1 when the extra is missing or not a number.
 */
package app.zalletix.zpage.active.activity;

import androidx.fragment.app.Fragment;

import app.zalletix.zpage.active.fragment.ActiveDiscountFragment;

/**
 * 限时折扣: the goods of one limited-time discount (extra "promotionId").
 */
public class ActiveDiscountActivity extends ActiveContainerActivity {

    @Override
    protected String pageTitle() {
        return "限时折扣";
    }

    @Override
    protected Fragment createFragment() {
        return ActiveDiscountFragment.newInstance(promotionIdExtra());
    }
}
