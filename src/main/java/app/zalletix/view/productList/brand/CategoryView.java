package app.zalletix.view.productList.brand;

/**
 * 分类/品牌筛选菜单所在的界面：由 CategoryPresenter.setCategoryView 交给筛选的 presenter，
 * 用来回到持有菜单的界面。
 */
public interface CategoryView {
}
