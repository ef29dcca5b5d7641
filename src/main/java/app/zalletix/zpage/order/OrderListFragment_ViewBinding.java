/*
 * Looks up the three empty-state views of an OrderListFragment inside a given root view and stores
 * them in the fragment's fields. unbind clears those fields again.
 */
package app.zalletix.zpage.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    /**
     * Each lookup throws if source has no view with that id or the view is of another type, so the
     * fragment's layout must contain all three.
     */
    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.tv_empty_click = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_empty_click, "field 'tv_empty_click'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_empty = null;
        target.iv_empty = null;
        target.tv_empty_click = null;
    }
}
