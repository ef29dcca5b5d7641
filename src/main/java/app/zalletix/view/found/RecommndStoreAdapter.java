/*
 * Adds nothing to SubbranchAdapter; it only narrows the constructor argument to a BaseActivity.
 */
package app.zalletix.view.found;

import com.u1city.module.base.BaseActivity;

/**
 * 发现页"推荐门店"列表，显示方式同门店列表，由页面的分页加载器填充。
 */
public class RecommndStoreAdapter extends SubbranchAdapter {

    public RecommndStoreAdapter(BaseActivity activity) {
        super(activity);
    }
}
