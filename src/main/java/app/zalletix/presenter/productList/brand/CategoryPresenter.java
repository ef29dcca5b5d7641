/*
 * Declares a category filter presenter that is generic over the item type M. Selection state is
 * changed and queried per CategoryItem, the list is loaded with requestCategoryList and read back
 * through getCategoryList, and applySelected commits the choice to the attached CategoryView and
 * OnCategorySelectListener.
 */
package app.zalletix.presenter.productList.brand;

import android.app.Activity;

import app.zalletix.view.productList.brand.CategoryView;

import com.u1city.androidframe.customView.MenuItem;

import java.util.List;

public interface CategoryPresenter<M> {
    //点击事件
    public void switchState(CategoryItem sortColumnBean);
    //是否选中
    public boolean isSelected(CategoryItem sortColumnBean);
    //全选
    public void selectAll();

    public void reset();
    //创建菜单
    public List<MenuItem> createMenus();

    public List<M> getCategoryList();
    public void requestCategoryList(Activity activity, int connectionTimeOut);
    void applySelected();

    void setOnCategorySelectListener(OnCategorySelectListener onCategorySelectListener);

    void setCategoryView(CategoryView categoryView);


    /**
     * Reports a selection as a label string and a tab change as a tab value string.
     */
    interface OnCategorySelectListener {
        void onSelect(String label);
        void onTabChange(String tabValue);
    }

}
