/*
 * Fixes the grid base at two columns, so an odd count leaves the last row half empty.
 */
package app.zalletix.view.homepage.view.modular;

import android.content.Context;

/**
 * 广告图模块样式 2：每行两张。
 */
public class TypeTwoView extends ModularGridView {

    public TypeTwoView(Context context) {
        super(context);
    }

    @Override
    protected int getColumns() {
        return 2;
    }
}
