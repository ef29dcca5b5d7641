/*
 * Base for the monthly recommended-store home modules: it inflates the subclass layout once, has
 * the subclass create its holder, and wires the "view more" button to open the module's full store
 * list. setModel stores the model, wraps it in a BaseDataBean whose type key is modularType * 10 +
 * modularStyle, and hands that to the subclass holder.
 */
package app.zalletix.view.homepage.view.monthlyrecommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.zalletix.center.CenterNavigator;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

/**
 * 本月推荐门店模块的公共部分。三种样式的绑定和自定义页面（BaseRecyclerAdapter 的 50、501、502）是同一套：
 * 这里用同一个布局和同一个 holder 绑定，"查看更多"打开模块推荐的全部门店。
 */
public abstract class MonthlyRecommendBaseView implements IDynamicRecyleItemView {

    protected final Context context;
    private View rootView;
    /**
     * Read by the more-button listener; null before the first bind, when a tap does nothing.
     */
    private MonthlyRecommendModel recommendModel;
    private int lastPosition = -1;

    protected MonthlyRecommendBaseView(Context context) {
        this.context = context;
    }

    /** 样式的布局 */
    protected abstract int getLayoutId();

    /** "查看更多"的 id */
    protected abstract int getMoreViewId();

    /** 布局创建后建 holder */
    protected abstract void createHolder(View rootView);

    /** 用 holder 绑定模块 */
    protected abstract void bindHolder(BaseDataBean<MonthlyRecommendModel> data);

    @Override
    public View getItemView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            createHolder(rootView);
            // The listener reads recommendModel at click time, so it opens the module bound most
            // recently.
            rootView.findViewById(getMoreViewId()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recommendModel != null) {
                        CenterNavigator.startModularMore(context, recommendModel.getModularId(), recommendModel.getModularTitle());
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void setModel(TradingAreaBaseModel model, int position, boolean forceUpdate) {
        // The same position without forceUpdate keeps the current binding.
        if (lastPosition == position && !forceUpdate) {
            return;
        }
        lastPosition = position;
        getItemView();
        recommendModel = (MonthlyRecommendModel) model;
        // For example, modularType 5 with modularStyle 2 gives type key 52.
        bindHolder(new BaseDataBean<>(recommendModel.getModularType() * 10 + recommendModel.getModularStyle(), recommendModel));
    }
}
