/*
 * Fixes the grid base at one column, so each picture spans the full content width.
 */
package app.zalletix.view.homepage.view.modular;

import android.content.Context;

/**
 * 广告图模块样式 1：每行一张，上下排列。
 */
public class TypeOneView extends ModularGridView {

    public TypeOneView(Context context) {
        super(context);
    }

    @Override
    protected int getColumns() {
        return 1;
    }
}
