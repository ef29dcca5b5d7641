/*
 * Binds an address-list activity's views and its add button to that activity. The constructor
 * finds each required view under a root view, checks its type and stores it in the activity's
 * fields. It also sets a debounced click listener that forwards to the activity's onClick. Calling
 * unbind clears those fields and detaches the listener, and it may run only once.
 */
package app.zalletix.zpage.address;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.customeview.PlaceholderView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddressManagementActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call detects that the bindings are
     * already cleared.
     */
    private AddressManagementActivity target;

    /**
     * Kept only so unbind can remove the click listener from the add button.
     */
    private View btnAddressListActivityAdd;

    public AddressManagementActivity_ViewBinding(AddressManagementActivity activity) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the ids come
        // from several R classes.
        target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
        target.ibt_back = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ibt_back, "field 'ibt_back'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list_activity_show, "field 'rvAddressList'", SwipeRecyclerView.class);
        target.rl_address_location_activity = Utils.findRequiredViewAsType(source, R.id.rl_address_location_activity, "field 'rl_address_location_activity'", RelativeLayout.class);
        target.placeholderView = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.placeholderView, "field 'placeholderView'", PlaceholderView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_address_list_activity_add, "method 'onClick'");
        btnAddressListActivityAdd = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtBack = null;
        target.ibt_back = null;
        target.tvTitle = null;
        target.rvAddressList = null;
        target.rl_address_location_activity = null;
        target.placeholderView = null;

        // Clearing the listener drops the anonymous listener's reference to the activity.
        btnAddressListActivityAdd.setOnClickListener(null);
        btnAddressListActivityAdd = null;
    }
}
