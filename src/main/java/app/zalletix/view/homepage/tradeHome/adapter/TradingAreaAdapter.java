/*
 * Turns a JSON array of home-page modules into RecyclerView items. Each array entry is handed as a
 * string to a HandleContext, which returns a model or null, and null results are dropped. A
 * model's type and style pick its item view. onBindViewHolder passes a checkFirst flag that stays
 * true until that position has been bound once since it was loaded. setmHomeDataLists replaces
 * everything and addHomeData appends; both return the count of raw entries received, not the
 * number of models kept.
 */
package app.zalletix.view.homepage.tradeHome.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import app.zalletix.view.homepage.base.DefaultHandleContext;
import app.zalletix.view.homepage.base.HandleContext;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;
import app.zalletix.view.homepage.view.modular.TypeOneView;
import app.zalletix.view.homepage.view.modular.TypeThreeView;
import app.zalletix.view.homepage.view.modular.TypeTwoView;
import app.zalletix.view.homepage.view.modular.TypeZeroView;
import app.zalletix.view.homepage.view.activity.ActivityView;
import app.zalletix.view.homepage.view.goods.GoodsListView;
import app.zalletix.view.homepage.view.goods.NewMultitudeGoodsView;
import app.zalletix.view.homepage.view.goods.SingleGoodsCarouselView;
import app.zalletix.view.homepage.view.hotnews.HotNewsView;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendTwoView;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendView;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendThreeView;
import app.zalletix.view.homepage.view.quickentry.QuickEntryView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.u1city.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class TradingAreaAdapter extends RecyclerView.Adapter<TradingAreaAdapter.TradingAreaViewHolder> {
    protected JSONArray mHomeDataLists = new JSONArray();
    protected Activity mActivity;
    protected List<TradingAreaBaseModel> models = new ArrayList<>();
    /**
     * True while some position loaded since the last data change has not been bound yet. Once it
     * is false, binding stops updating the flags.
     */
    private boolean isFreshing = true;
    /**
     * First-bind flags keyed by model position, with keys kept contiguous from 0. true means the
     * position has not been bound since it was loaded.
     */
    private SparseArray<Boolean> chekArray = new SparseArray<>();
    protected HandleContext mHandleContext;
    /**
     * The item view created most recently. It is only read inside onCreateViewHolder.
     */
    protected IDynamicRecyleItemView dynamicView = null;
    /**
     * Count of raw JSON entries received, including those that gave no model, so it can be larger
     * than getItemCount.
     */
    private int mCurrentTotal;

    public int addHomeData(String homeData) {
        // Empty input or an empty array leaves the count unchanged. For example, if 7 entries
        // arrive and 5 become models, 5 flags are added and the count grows by 7.
        if (!StringUtils2.isEmpty(homeData)) {
            JSONArray addArrays = JSON.parseArray(homeData);
            if (addArrays.size() <= 0)
                return mCurrentTotal;
            isFreshing = true;
            int oldSize = models.size();
            for (Object str : addArrays) {
                TradingAreaBaseModel model = mHandleContext.handle(str.toString());
                if (model != null) {
                    models.add(model);
                }
            }

            // Flags are added only for models actually added, so the flag keys stay in line with
            // model positions.
            addToCheckArray(models.size() - oldSize);
            mCurrentTotal += addArrays.size();
            notifyDataSetChanged();
        }
        return mCurrentTotal;
    }

    public int setmHomeDataLists(String homeDatas) {
        // Rebuilds the models and flags from scratch and sets the count to the new array's size.
        if (models.size() > 0) {
            models.clear();
        }
       mHomeDataLists  = JSONArray.parseArray(homeDatas);

        for (Object str : mHomeDataLists) {
            TradingAreaBaseModel model = mHandleContext.handle(str.toString());
            if (model != null) {
                models.add(model);
            }
        }
        mCurrentTotal = mHomeDataLists.size();
        resetCheckArray(models.size());
        isFreshing = true;
        notifyDataSetChanged();
        return mCurrentTotal;
    }



    private void addToCheckArray(int size) {
        for (int i = 0; i < size; i++) {
            // Keys continue from the current size. With keys 0..6 present, new flags get keys 7, 8
            // and so on.
            chekArray.put(chekArray.size(), true);
        }
    }

    private void resetCheckArray(int size) {
        if (chekArray.size()>0)
            chekArray.clear();
        for (int i = 0; i < size; i++) {
            chekArray.put(i, true);
        }
    }
    public TradingAreaAdapter(Activity activity,String homeData) {
        mActivity = activity;
        // The handler context is created before any data is parsed, because both loaders need it.
        mHandleContext = new DefaultHandleContext();
        if (!StringUtils2.isEmpty(homeData)) {
            setmHomeDataLists(homeData);
        }
    }

    public TradingAreaAdapter(Activity activity) {
        // An empty string means the adapter starts with no items.
        this(activity,"");

    }

    public static class TradingAreaViewHolder extends RecyclerView.ViewHolder {
        private IDynamicRecyleItemView mDynamicView;

        public TradingAreaViewHolder(IDynamicRecyleItemView dynamicView) {
            super(dynamicView.getItemView());
            mDynamicView = dynamicView;
        }

        public void setModel(TradingAreaBaseModel model,int position,boolean checkFirst) {
            mDynamicView.setModel(model, position,checkFirst);
        }

    }

    // view type = modularType * 10 + modularStyle
    @Override
    public TradingAreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TradingAreaViewHolder holder = null;
        // Types 10 and 13 share the goods list view, and 50 falls through to the activity view
        // used for 51. For example, modular type 6 with style 1 gives 61.
        switch (viewType) {
            case 0:
                dynamicView = new TypeZeroView(mActivity);
                break;
            case 1:
                dynamicView = new TypeOneView(mActivity);
                break;
            case 2:
                dynamicView = new TypeTwoView(mActivity);
                break;
            case 3:
                dynamicView = new TypeThreeView(mActivity);
                break;
            case 10:
            case 13:
                dynamicView = new GoodsListView(mActivity);
                break;
            case 11:
                dynamicView = new NewMultitudeGoodsView(mActivity);
                break;
            case 12:
                dynamicView = new SingleGoodsCarouselView(mActivity);
                break;
            case 20:
                dynamicView = new QuickEntryView(mActivity);
                break;
            case 40:
                dynamicView = new HotNewsView(mActivity, 1);
                break;
            case 50:

            case 51:
                dynamicView = new ActivityView(mActivity);
                break;
            case 60:
                dynamicView = new MonthlyRecommendView(mActivity);
                break;
            case 61:
                dynamicView = new MonthlyRecommendThreeView(mActivity);
                break;
            case 62:
                dynamicView = new MonthlyRecommendTwoView(mActivity);
                break;
            default:
                dynamicView = null;

        }
        return dynamicView != null ? new TradingAreaViewHolder(dynamicView) : holder;
    }

    @Override
    public void onBindViewHolder(TradingAreaViewHolder holder, int position) {
        // A position missing from chekArray counts as true. After the first bind its flag is
        // cleared, so a later rebind passes false, and once no true flag is left isFreshing turns
        // off. setValueAt works by index, which matches the key only because the keys run 0..n-1.
        holder.setModel(models.get(position),position,chekArray.get(position,true));
        if(isFreshing){
            chekArray.setValueAt(position,false);
            if(chekArray.indexOfValue(true) == -1)
                isFreshing = false;
        }
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Packs type and style into one int, for example type 1 with style 2 gives 12. Style must
        // stay below 10, or two codes could collide.
        int modularType = models.get(position).getModularType();
        return modularType * 10 + models.get(position).getModularStyle();
    }
}
