/*
 * Binds MainNewFragment's view fields to views found in a source by resource id, and routes two of
 * those views' clicks to the fragment's onClick. bind looks up six required views, casts each one
 * to its field's type and stores it. It also attaches a debouncing click listener to the attention
 * text and to the floating top button. unbind sets the same six fields back to null, so code
 * running after it sees null views.
 */
package app.zalletix.view.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainNewFragment$$ViewBinder<T extends MainNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.emptyLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLlEmpty, "field 'emptyLl'"), R.id.mLlEmpty, "field 'emptyLl'");
        target.mEmptyIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mEmptyIv, "field 'mEmptyIv'"), R.id.mEmptyIv, "field 'mEmptyIv'");
        target.mEmptyTipTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mEmptyViewTip, "field 'mEmptyTipTv'"), R.id.mEmptyViewTip, "field 'mEmptyTipTv'");
        // One lookup serves both the field and the click handler, so its description names both;
        // this local is reused below for the floating top button.
        View view = (View) finder.findRequiredView(source, R.id.mTvAttention, "field 'mAttentionTv' and method 'onClick'");
        target.mAttentionTv = (TextView) finder.castView(view, R.id.mTvAttention, "field 'mAttentionTv'");
        // The target parameter is final so these anonymous listeners can capture it; each forwards
        // the clicked view to the fragment's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.main = (PullToRefreshRecycleViewEx) finder.castView((View) finder.findRequiredView(source, R.id.main_ex, "field 'main'"), R.id.main_ex, "field 'main'");
        view = (View) finder.findRequiredView(source, R.id.floating_top_action_btn, "field 'floatingTopActionBtn' and method 'onClick'");
        target.floatingTopActionBtn = (ImageView) finder.castView(view, R.id.floating_top_action_btn, "field 'floatingTopActionBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set; the listeners attached in bind stay on their views.
        target.emptyLl = null;
        target.mEmptyIv = null;
        target.mEmptyTipTv = null;
        target.mAttentionTv = null;
        target.main = null;
        target.floatingTopActionBtn = null;
    }

}
