/*
 * Binds the fragment's annotated view fields by resource id and sends clicks on the empty-panel
 * button and the search entry to one handler; unbind clears those fields again. Each lookup uses
 * findRequiredView, so binding fails at once if the inflated layout lacks any of these ids. bind
 * must run before the fragment touches any of the fields.
 */
package app.zalletix.view.centerpage;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.message.MessageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CenterHomeFragment$$ViewBinder<T extends CenterHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mLlEmpty, "field 'emptyLl'");
        target.emptyLl = finder.castView(view, R.id.mLlEmpty, "field 'emptyLl'");
        view = finder.findRequiredView(source, R.id.mEmptyIv, "field 'emptyIv'");
        target.emptyIv = finder.castView(view, R.id.mEmptyIv, "field 'emptyIv'");
        view = finder.findRequiredView(source, R.id.mEmptyViewTip, "field 'mEmptyTipTv'");
        target.mEmptyTipTv = finder.castView(view, R.id.mEmptyViewTip, "field 'mEmptyTipTv'");
        // This view is both the mEmptyBtn field and a click target, so its lookup description
        // names both uses for the error message.
        view = finder.findRequiredView(source, R.id.mTvAttention, "field 'mEmptyBtn' and method 'onViewClicked'");
        target.mEmptyBtn = finder.castView(view, R.id.mTvAttention, "field 'mEmptyBtn'");
        // DebouncingOnClickListener drops a click that follows another too closely, then passes
        // the view on to onViewClicked, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.mNewIndexViewpager, "field 'mNewIndexViewpager'");
        target.mNewIndexViewpager = finder.castView(view, R.id.mNewIndexViewpager, "field 'mNewIndexViewpager'");
        view = finder.findRequiredView(source, R.id.mHomeIndexTablayout, "field 'mHomeIndexTablayout'");
        target.mHomeIndexTablayout = finder.castView(view, R.id.mHomeIndexTablayout, "field 'mHomeIndexTablayout'");
        view = finder.findRequiredView(source, R.id.messageView, "field 'messageView'");
        target.messageView = finder.castView(view, R.id.messageView, "field 'messageView'");
        // The search view is looked up only to attach the click listener and is not stored on the
        // target, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.mTvSearch, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment's null checks skip UI work for network replies that
        // arrive after its view is destroyed.
        target.emptyLl = null;
        target.emptyIv = null;
        target.mEmptyTipTv = null;
        target.mEmptyBtn = null;
        target.mNewIndexViewpager = null;
        target.mHomeIndexTablayout = null;
        target.messageView = null;
    }
}
