/*
 * Plain data holder passed on a click in the category page's right-hand area. The sender fills the
 * fields that fit the state and leaves the rest at their defaults. Getters return the stored
 * values, except getType, which replaces null with "". Nothing here is checked or derived.
 */
package app.zalletix.view.productList;

import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBrandBean;

/**
 * 分类页右侧点击的事件（EventBus）：state 0 查看全部品牌，1 点了某个品牌（brandList），
 * 2 点了某个二级/三级分类（position、threeLevelList 等说明点的是哪一个）；type 为分类类型，
 * 只有同类型的页面处理。
 */
public class GoodsMessageEvent {

    /**
     * Defaults to 0 when never set.
     */
    private int state;
    private String type;
    private int position;
    private boolean threeLevel;
    private boolean showThree;
    private boolean showTwoTab;
    /**
     * Holds a single IGoodsLevelModel, not a collection.
     */
    private IGoodsLevelModel threeLevelList;
    private GoodsClassBrandBean.GoodsBrandBean.BrandList brandList;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getType() {
        // Never null, so a receiver can call equals on it directly; an unset type compares equal
        // to "".
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isThreeLevel() {
        return threeLevel;
    }

    public void setThreeLevel(boolean threeLevel) {
        this.threeLevel = threeLevel;
    }

    public boolean isShowThree() {
        return showThree;
    }

    public void setShowThree(boolean showThree) {
        this.showThree = showThree;
    }

    public boolean isShowTwoTab() {
        return showTwoTab;
    }

    public void setShowTwoTab(boolean showTwoTab) {
        this.showTwoTab = showTwoTab;
    }

    public IGoodsLevelModel getThreeLevelList() {
        return threeLevelList;
    }

    public void setThreeLevelList(IGoodsLevelModel threeLevelList) {
        this.threeLevelList = threeLevelList;
    }

    public GoodsClassBrandBean.GoodsBrandBean.BrandList getBrandList() {
        return brandList;
    }

    public void setBrandList(GoodsClassBrandBean.GoodsBrandBean.BrandList brandList) {
        this.brandList = brandList;
    }
}
