/*
 * Thin subclass that exposes the parent's initRecyclerView as show and its setData2 as setData, so
 * callers use these public names.
 */
package app.zalletix.view.productList;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.u1city.businessframe.framework.model.javabean.BaseModel;

import java.util.List;

import app.zalletix.model.javabean.IGoodsLevelModel;

/**
 * 综合分类页右侧的分类区（二级分类和三级分类格子，顶部可有广告图），做法同 NewGoodsClassShowView：
 * show 把分类区挂到 RecyclerView 上，setData 换成某个一级分类的下级分类。
 */
public class GoodsClassShowView extends NewGoodsClassShowView {

    public GoodsClassShowView(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    public void show() {
        initRecyclerView();
    }

    /**
     * The levels, showLevel and bannerModel go to setData2 unchanged.
     */
    public void setData(List<? extends IGoodsLevelModel> data, int showLevel, BaseModel bannerModel) {
        setData2(data, showLevel, bannerModel);
    }
}
