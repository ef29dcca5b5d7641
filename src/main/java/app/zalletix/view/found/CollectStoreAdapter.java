/*
 * Adds nothing to SubbranchAdapter; rows, distance display and taps are inherited unchanged.
 */
package app.zalletix.view.found;

import android.content.Context;

/**
 * 发现页"我的门店"（已收藏的门店）列表，显示方式同门店列表。
 */
public class CollectStoreAdapter extends SubbranchAdapter {

    public CollectStoreAdapter(Context context) {
        super(context);
    }
}
