/*
 * Adds one advert block to a list of vlayout adapters. The block is sized from the module's design
 * height and width and split into columns or a grid according to its style. The setters set
 * margins, corner radius, gap, item decoration and an optional insert position; they must be
 * called before startDecoration, which reads them once when building the adapter. The block is
 * added only when the module has details, and a gray divider is also added for module type 39 or
 * for manual insertion.
 */
package app.zalletix.zpage.decoration.help;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.DecorationAdvertAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.List;

/**
 * 广告
 */
public class AdvertHelper implements BaseDecorationHelper {
    /**
     * Gap passed alongside the column and row weights in setColWights and setRowWights.
     */
    private int divideDp = 0;
    private int marginLeft = 0;
    private int marginRight = 0;
    private int roundCorner = 0;
    private boolean isNeedItemDecoration = false;
    private int specifiedInsertPosition = 0;
    /**
     * Set to true by setSpecifiedInsertPosition and never cleared, so every later startDecoration
     * call on this helper inserts at that position.
     */
    private boolean manualAdd = false;
    private int layoutHelperMargin = 0;
    private boolean ignoreHorizontalMarginOfRoundCorner;

    public void setLayoutHelperMargin(int margin){
        this.layoutHelperMargin = margin;
    }

    public void setSpecifiedInsertPosition(int specifiedInsertPosition) {
        this.specifiedInsertPosition = specifiedInsertPosition;
        manualAdd = true;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        Decoration.getDp15();
        List<DecorationEntity.DecorationDetail> list = decorationModule.getDetails();
        int height = extendEntity.getModule_height();
        int width = extendEntity.getModule_width();
        // Scales the module height from a 750-unit design width to the screen, then derives the
        // width from the design aspect ratio. Example: on a 1080-pixel screen, height 300 and
        // width 750 give viewHeight 432 and viewWidth 1080. The module height must be non-zero, or
        // the second division throws ArithmeticException.
        int viewHeight = Decoration.screenWidth() * height / 750;
        int viewWidth = viewHeight * width / height;

        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // The same margin is applied to all four sides.
        layoutHelper.setMargin(layoutHelperMargin, layoutHelperMargin, layoutHelperMargin, layoutHelperMargin);
        layoutHelper.setBgColor(extendEntity.getBackgroundColorInt());
        DecorationAdvertAdapter advertAdapter;

        int style = decorationModule.getStyle();
        advertAdapter = createAdvertAdapter(layoutHelper, style, viewHeight, list);
        advertAdapter.setWidth(viewWidth);
        advertAdapter.setDecorationModule(decorationModule);
        advertAdapter.setMargins(marginLeft, marginRight);
        advertAdapter.setRoundCorner(roundCorner);
        advertAdapter.setIgnoreHorizontalMarginOfRoundCorner(ignoreHorizontalMarginOfRoundCorner);
        advertAdapter.setNeedItemDecoration(isNeedItemDecoration);

        // Style 2 gives two equal columns and style 3 columns at 2:1. Styles 4 and 5 give three
        // columns at 2:1:1 and 1:1:1, with a gap between each pair. Styles 6 and 7 give a
        // two-by-two grid. Any other style gets no weights.
        switch (style) {
            case 2:
                advertAdapter.setColWights(new int[]{1, 1}, divideDp);
                break;
            case 3:
                advertAdapter.setColWights(new int[]{2, 1}, divideDp);
                break;
            case 4:
                advertAdapter.setColWights(new int[]{2, 1, 1}, new int[] {divideDp, divideDp});
                break;
            case 5:
                advertAdapter.setColWights(new int[]{1, 1, 1}, new int[] {divideDp, divideDp});
                break;
            case 6:
            case 7:
                advertAdapter.setColWights(new int[]{1, 1}, divideDp);
                advertAdapter.setRowWights(new int[]{1, 1}, divideDp);
                break;
            default:
                break;
        }
        // With no details, nothing is added and the configured adapter is discarded.
        if (!list.isEmpty()) {
            if (decorationModule.getModuleType() == 39){
                adapters.add(DivideHelper.addDivide(Decoration.getDp10(),DivideHelper.COLOR_GRAY));
            }
            // The divider is appended at the end, while the advert goes to
            // specifiedInsertPosition. That position must lie between 0 and the list size after
            // the divider is added, or List.add throws IndexOutOfBoundsException.
            if (manualAdd) {
                adapters.add(DivideHelper.addDivide(Decoration.getDp10(),DivideHelper.COLOR_GRAY));
                adapters.add(specifiedInsertPosition, advertAdapter);
            } else {
                adapters.add(advertAdapter);
            }
        }
    }

    public void setDivideDp(int divideDp) {
        this.divideDp = divideDp;
    }

    public void setMargins(int left, int right) {
        marginLeft = left;
        marginRight = right;
    }

    public void setRoundCorner(int corner) {
        roundCorner = corner;
    }

    public void setNeedItemDecoration(boolean needItemDecoration) {
        isNeedItemDecoration = needItemDecoration;
    }

    public void setIgnoreHorizontalMarginOfRoundCorner(boolean ignoreHorizontalMarginOfRoundCorner) {
        this.ignoreHorizontalMarginOfRoundCorner = ignoreHorizontalMarginOfRoundCorner;
    }

    private DecorationAdvertAdapter createAdvertAdapter(LayoutHelper layoutHelper, int style, int viewHeight, List<DecorationEntity.DecorationDetail> list) {
        return new DecorationAdvertAdapter(layoutHelper, style, viewHeight, list);
    }
}
