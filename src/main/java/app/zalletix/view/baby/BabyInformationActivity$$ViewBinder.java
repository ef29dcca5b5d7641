/*
 * Binds views from the activity's layout into its fields and routes clicks on the add button and
 * the back button to the activity's single onClick method through debounced listeners. The bind
 * method fills the four view fields; unbind clears them again.
 */
package app.zalletix.view.baby;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BabyInformationActivity$$ViewBinder<T extends BabyInformationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so a layout
        // without any of these ids fails at bind time.
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.mListView, "field 'mListView'"), R.id.mListView, "field 'mListView'");
        target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'"), R.id.mEmptyView, "field 'mEmptyView'");
        // The add button is both a field and a click target, so it is looked up once and the same
        // view is reused for both.
        view = finder.findRequiredView(source, R.id.mAddBabyInfoBtn, "field 'mAddBabyInfoBtn' and method 'onClick'");
        target.mAddBabyInfoBtn = finder.castView(view, R.id.mAddBabyInfoBtn, "field 'mAddBabyInfoBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        // The back button only needs a click listener, so no field is assigned for it.
        view = finder.findRequiredView(source, R.id.ibt_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the four fields set in bind are nulled; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mEmptyView = null;
        target.mAddBabyInfoBtn = null;
        target.mTitleTv = null;
    }
}
