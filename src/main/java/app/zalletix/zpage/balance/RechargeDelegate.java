/*
 * Marks the page at position as selected and clears all the others. A null list does nothing, and
 * null items are skipped. A position outside the list clears every page, e.g. -1 leaves none
 * selected.
 */
package app.zalletix.zpage.balance;

import android.view.View;

import java.util.List;

/**
 * 充值档位页面的选中效果：当前档位的页面处于选中状态（背景和文字按 selected 状态显示），
 * 其余页面恢复普通状态。
 */
public class RechargeDelegate {

    /**
     * 初次展示时选中第一个档位
     */
    public void initViewPageItemView(List<View> list) {
        dealViewPageItemView(list, 0);
    }

    public void dealViewPageItemView(List<View> list, int position) {
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            View item = list.get(i);
            if (item != null) {
                item.setSelected(i == position);
            }
        }
    }
}
