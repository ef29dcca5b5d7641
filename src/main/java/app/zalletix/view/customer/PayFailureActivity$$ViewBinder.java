/*
 * Butter Knife binder for PayFailureActivity. bind finds the required title view and stores it in
 * tvTitle. It sends clicks on the back and buy views to onViewClicked, passing the clicked view so
 * the activity can tell them apart. unbind clears only tvTitle.
 */
package app.zalletix.view.customer;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the title of PayFailureActivity; the back and buy buttons go to onViewClicked.
 */
public class PayFailureActivity$$ViewBinder<T extends PayFailureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
        // A debouncing listener, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
