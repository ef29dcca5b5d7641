/*
 * Declares two callbacks that take a HomeGoodsModulesBean and an int: onGoodClick with a type, and
 * onMoreClick with a page type.
 */
package app.zalletix.view.newrecyclerview.adapter.listener;

import app.zalletix.model.javabean.homepage.HomeGoodsModulesBean;

public interface HorizontalViewHolderClick {

    void onGoodClick(HomeGoodsModulesBean item, int type);

    void onMoreClick(HomeGoodsModulesBean item, int pageType);
}
