/*
 * Fixes the grid base at three columns; a fourth picture starts a second row.
 */
package app.zalletix.view.homepage.view.modular;

import android.content.Context;

/**
 * 广告图模块样式 3：每行三张。
 */
public class TypeThreeView extends ModularGridView {

    public TypeThreeView(Context context) {
        super(context);
    }

    @Override
    protected int getColumns() {
        return 3;
    }
}
