/*
 * Connects the store list activity's annotated fields and cancel button to real views in a
 * ButterKnife-style binder. The constructor looks up each required view under the given root and
 * assigns it to the activity's field, then wires the cancel button to the activity's onClick
 * through a debouncing listener. unbind reverses this once: it clears the fields and detaches the
 * listener.
 */
package app.zalletix.zpage.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.controls.SearchLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreListActivity_ViewBinding implements Unbinder {
    private StoreListActivity target;

    /**
     * Kept so unbind can remove the click listener from the cancel button.
     */
    private View view7f090d8a;

    public StoreListActivity_ViewBinding(StoreListActivity target) {
        // With no root given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or has the wrong type; the quoted
        // text names the field in that error.
        target.rc_history = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'rc_history'", RecyclerView.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", SearchLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.tv_empty_click = Utils.findRequiredViewAsType(source, R.id.tv_empty_click, "field 'tv_empty_click'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view7f090d8a = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // finished posting, so a double tap does not finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rc_history = null;
        target.search_layout = null;
        target.tv_empty = null;
        target.iv_empty = null;
        target.tv_empty_click = null;

        view7f090d8a.setOnClickListener(null);
        view7f090d8a = null;
    }
}
