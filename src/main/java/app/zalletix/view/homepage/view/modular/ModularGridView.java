/*
 * Lays out the advertisement pictures as a grid of horizontal LinearLayout rows inside gridLayout,
 * rebuilding all rows on every bind. Subclasses only choose the column count; cell width comes
 * from the screen width and cell height from the module's design ratio through the base class.
 */
package app.zalletix.view.homepage.view.modular;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.R;

import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.util.DimensUtil;

import java.util.List;

/**
 * 广告图模块样式 1–3：每行 getColumns() 张图，行内等宽，图片高度按模块的设计宽高比；最后一行不满时留空位。
 */
public abstract class ModularGridView extends ModularAdView {

    /** 图片之间和左右的间距（dp） */
    private static final int SPACING_DP = 5;

    /**
     * Vertical container holding one horizontal row per getColumns() pictures; found in initViews.
     */
    private LinearLayout gridLayout;

    protected ModularGridView(Context context) {
        super(context);
    }

    /** 每行的图片数 */
    protected abstract int getColumns();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_modular_grid_view;
    }

    @Override
    protected void initViews(View rootView) {
        gridLayout = (LinearLayout) rootView.findViewById(R.id.modular_grid_layout);
    }

    @Override
    protected void bindPictures(List<BaseModel> pictures) {
        // Cleared first, so a null or empty list leaves no rows from the previous bind.
        gridLayout.removeAllViews();
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        int columns = getColumns();
        int spacing = DimensUtil.dpToPx(context, SPACING_DP);
        // Example: 1050 px of content, 3 columns and 15 px spacing give (1050 - 30) / 3 = 340 px
        // per cell.
        int cellWidth = (contentWidth(SPACING_DP) - (columns - 1) * spacing) / columns;
        int cellHeight = pictureHeight(cellWidth);
        LinearLayout row = null;
        for (int i = 0; i < pictures.size(); i++) {
            // A new row starts at every multiple of columns; row is set before first use because i
            // = 0 always starts one.
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, cellHeight);
                // Spacing goes between rows only, never above the first row.
                rowParams.topMargin = i == 0 ? 0 : spacing;
                gridLayout.addView(row, rowParams);
            }
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(cellWidth, cellHeight);
            // Likewise a left margin only between cells, so the first cell of each row sits flush
            // with the row start.
            cellParams.leftMargin = i % columns == 0 ? 0 : spacing;
            row.addView(imageView, cellParams);
            showPicture(imageView, pictures.get(i));
        }
    }
}
