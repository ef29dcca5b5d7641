/*
 * Binds the found fragment's two layout views into its fields and clears them again. bind looks up
 * each id as a required view and casts it to the field's type. The quoted field name is used in
 * the error raised when the id is missing or has another type. unbind sets both fields back to
 * null.
 */
package app.zalletix.view.found;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import butterknife.ButterKnife;

public class FoundNewFragment$$ViewBinder<T extends FoundNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.main = (PullToRefreshRecycleViewEx) finder.castView((View) finder.findRequiredView(source, R.id.main_ex, "field 'main'"), R.id.main_ex, "field 'main'");
        target.fragmentFoundUpdateCustomerLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fragment_found_update_customer_ll, "field 'fragmentFoundUpdateCustomerLl'"), R.id.fragment_found_update_customer_ll, "field 'fragmentFoundUpdateCustomerLl'");
    }

    @Override
    public void unbind(T target) {
        target.main = null;
        target.fragmentFoundUpdateCustomerLl = null;
    }
}
