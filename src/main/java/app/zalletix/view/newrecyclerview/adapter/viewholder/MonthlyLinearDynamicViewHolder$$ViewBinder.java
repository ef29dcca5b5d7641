/*
 * Binds the three view fields of MonthlyLinearDynamicViewHolder to views looked up by id in the
 * given source, and clears them again on unbind.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.ButterKnife;

public class MonthlyLinearDynamicViewHolder$$ViewBinder<T extends app.zalletix.view.newrecyclerview.adapter.viewholder.MonthlyLinearDynamicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found with findRequiredView and then cast, and the quoted field name is what
    // the finder reports if that view is missing or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.mTvMoreSaler, "field 'mTvMoreSaler'");
    target.mTvMoreSaler = (TextView) finder.castView(view, R.id.mTvMoreSaler, "field 'mTvMoreSaler'");
    view = (View) finder.findRequiredView(source, R.id.mLlytMonthlyStyle1Root, "field 'mLlytMonthlyStyle1Root'");
    target.mLlytMonthlyStyle1Root = (LinearLayout) finder.castView(view, R.id.mLlytMonthlyStyle1Root, "field 'mLlytMonthlyStyle1Root'");
    view = (View) finder.findRequiredView(source, R.id.mTvRecommendSalerTitle, "field 'mTvRecommendSalerTitle'");
    target.mTvRecommendSalerTitle = (TextView) finder.castView(view, R.id.mTvRecommendSalerTitle, "field 'mTvRecommendSalerTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views that bind set.
    target.mTvMoreSaler = null;
    target.mLlytMonthlyStyle1Root = null;
    target.mTvRecommendSalerTitle = null;
  }
}
