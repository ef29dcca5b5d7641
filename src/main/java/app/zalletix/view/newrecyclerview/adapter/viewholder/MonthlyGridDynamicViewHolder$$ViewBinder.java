/*
 * Assigns the title, the show-more row, the second more link and the grid RecyclerView from a
 * MonthlyGridDynamicViewHolder's item view to its fields. It nulls them on unbind. The holder
 * reads these fields in its constructor, right after binding.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class MonthlyGridDynamicViewHolder$$ViewBinder<T extends MonthlyGridDynamicViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails at once if the id is absent, so the holder never sees a null field
        // after bind. castView supplies each field's type, such as LinearLayout for the show-more
        // row.
        target.mTvRecommendSalerTitle = finder.castView(finder.findRequiredView(source, R.id.mTvRecommendSalerTitle, "field 'mTvRecommendSalerTitle'"), R.id.mTvRecommendSalerTitle, "field 'mTvRecommendSalerTitle'");
        target.mTvMonthlyRecommendShowMore = finder.castView(finder.findRequiredView(source, R.id.mTvMonthlyRecommendShowMore, "field 'mTvMonthlyRecommendShowMore'"), R.id.mTvMonthlyRecommendShowMore, "field 'mTvMonthlyRecommendShowMore'");
        target.mTvMore2 = finder.castView(finder.findRequiredView(source, R.id.mTvMore2, "field 'mTvMore2'"), R.id.mTvMore2, "field 'mTvMore2'");
        target.mStyle2RecycleView = finder.castView(finder.findRequiredView(source, R.id.mStyle2RecycleView, "field 'mStyle2RecycleView'"), R.id.mStyle2RecycleView, "field 'mStyle2RecycleView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder no longer references its item views, and its fields stay null
        // until the next bind.
        target.mTvRecommendSalerTitle = null;
        target.mTvMonthlyRecommendShowMore = null;
        target.mTvMore2 = null;
        target.mStyle2RecycleView = null;
    }
}
