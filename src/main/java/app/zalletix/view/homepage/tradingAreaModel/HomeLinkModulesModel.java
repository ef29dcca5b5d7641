/*
 * Generic link-module model whose only extra state over the base class is the title, the icon, the
 * show-more flag and the item class chosen at construction.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import com.u1city.businessframe.framework.model.javabean.BaseModel;

import java.io.Serializable;

/**
 * 商圈首页里由"链接"组成的模块：广告图（modularType 0）、快捷入口（2）和头条资讯（4）。
 * modularDataList 的每一项是一个链接（图片 picUrl、标题 title、类型 type、linkId、url），
 * 点击后交给 CenterNavigator.navigate 打开；项的类由构造时给出（快捷入口为 QuickEntryItemModel）。
 * modularWidth、modularHeight 是单张图片的设计尺寸，用来按屏幕宽度算图片高度。
 */
public class HomeLinkModulesModel<T extends BaseModel> extends TradingAreaBaseModel<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Fixed for the object's lifetime and handed out by getInnerListClass as the element type of
     * this module's items, for example QuickEntryItemModel.class for quick entries.
     */
    private final Class<T> itemClass;
    private String modularTitle;
    private String modularIcon;
    /**
     * Copied from the module JSON; a missing key leaves it at 0.
     */
    private int isShowMore;

    public HomeLinkModulesModel(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    @Override
    public Class<T> getInnerListClass() {
        return itemClass;
    }
}
