/*
 * Shows a monthly-recommendation module as a two-column grid of at most eight sellers, with a
 * title and an optional more link. The constructor binds views, sets up the grid and calls
 * refreshGrid on an empty list, so the RecyclerView has an adapter before any data arrives.
 * bindData then replaces the list, caps it and notifies the adapter. The more link opens the
 * module list only once data has been bound.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.view.homepage.tradingAreaModel.SalerModel;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyGridAdapter;
import app.zalletix.view.homepage.view.monthlyrecommend.MonthlyRecommendModel;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.base.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 月度推荐九宫格
 */

public class MonthlyGridDynamicViewHolder implements View.OnClickListener {
    @Bind(R.id.mTvRecommendSalerTitle)
    TextView mTvRecommendSalerTitle;
    @Bind(R.id.mTvMonthlyRecommendShowMore)
    LinearLayout mTvMonthlyRecommendShowMore;
    @Bind(R.id.mTvMore2)
    TextView mTvMore2;
    @Bind(R.id.mStyle2RecycleView)
    RecyclerView mStyle2RecycleView;

    /**
     * The item view cast to LinearLayout. Construction fails if the row's root view is of another
     * type.
     */
    LinearLayout rootView;
    private Context context;
    private RecyclerView.LayoutManager layoutManager;
    private MonthlyGridAdapter gridAdapter;

    private List<SalerModel> salerModels;
    private MonthlyRecommendModel recommendModel;

    public MonthlyGridDynamicViewHolder(View itemView) {
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        mTvMore2.setOnClickListener(this);
        rootView = (LinearLayout) itemView;
        layoutManager = new GridLayoutManager(context, 2);
        mStyle2RecycleView.setLayoutManager(layoutManager);
        gridAdapter = new MonthlyGridAdapter(context);
        salerModels = new ArrayList<>();
        refreshGrid();
    }


    /**
     * Cuts the list to its first eight entries as a subList view backed by the original, then
     * reinstalls the adapter every time. For example, twelve sellers leave salerModels holding
     * eight, while eight or fewer pass through unchanged.
     */
    private void refreshGrid() {
        if (salerModels.size() > 8) {
            salerModels = salerModels.subList(0, 8);
        }
        gridAdapter.setData(salerModels);
        mStyle2RecycleView.setAdapter(gridAdapter);
    }

    public void bindData(BaseDataBean<MonthlyRecommendModel> monthlyRecommendModel) {

        recommendModel = monthlyRecommendModel.getData();
        mTvRecommendSalerTitle.setText(recommendModel.getModularTitle());
        if (recommendModel.getIsShowMore() == 1) {
            mTvMonthlyRecommendShowMore.setVisibility(View.VISIBLE);
        } else {
            // Uses GONE, unlike INVISIBLE in the banner holder, so the row takes no space when
            // more is switched off.
            mTvMonthlyRecommendShowMore.setVisibility(View.GONE);
        }
        salerModels = recommendModel.getInnerModelList();
        refreshGrid();
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mTvMore2:
                // Guards against taps that arrive before bindData has stored a model.
                if(recommendModel!=null) {
                    CenterNavigator.startModularMore((BaseAppCompatActivity) context, recommendModel.getModularId(), recommendModel.getModularTitle());
                }
                break;
            default:
                break;
        }
    }
}
