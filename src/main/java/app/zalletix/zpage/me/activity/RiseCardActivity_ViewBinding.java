/*
 * Binds the back button, indicator and pager of RiseCardActivity, and routes back-button clicks to
 * its OnClick method through a debouncing listener. unbind clears the fields and detaches that
 * listener.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RiseCardActivity_ViewBinding implements Unbinder {
    private RiseCardActivity target;

    /**
     * Kept so unbind can remove the click listener from the button after the activity's fields are
     * nulled.
     */
    private View ivBackView;

    public RiseCardActivity_ViewBinding(RiseCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RiseCardActivity_ViewBinding(final RiseCardActivity target, View source) {
        this.target = target;

        View view;
        // One required lookup serves both the field and the click handler. castView then checks
        // the type and throws if the view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.ibt_back, "field 'ivBack' and method 'OnClick'");
        target.ivBack = Utils.castView(view, R.id.ibt_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.magic_indicator = Utils.findRequiredViewAsType(source, app.zalletix.R.id.magic_rise_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.vp_rise_details = Utils.findRequiredViewAsType(source, app.zalletix.R.id.vp_rise_details, "field 'vp_rise_details'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RiseCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.magic_indicator = null;
        target.vp_rise_details = null;

        // Removing the listener ends the listener's hold on the activity captured in the
        // constructor.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
