/*
 * Connects NewUserCouponDialog's coupon count text, coupon list and use-coupon button to its
 * fields, and routes taps on the button through DebouncingOnClickListener to the dialog's onClick.
 * The one-argument constructor looks up views under the dialog window's decor view. unbind clears
 * the three fields and the button's listener, and throws if it is called twice.
 */
package app.zalletix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewUserCouponDialog_ViewBinding implements Unbinder {
    private NewUserCouponDialog target;

    private View useCouponButtonView;

    public NewUserCouponDialog_ViewBinding(NewUserCouponDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewUserCouponDialog_ViewBinding(final NewUserCouponDialog target, View source) {
        this.target = target;

        target.couponNum = Utils.findRequiredViewAsType(source, R.id.couponNum, "field 'couponNum'", TextView.class);
        target.userRecycleView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.newUserRecycleView, "field 'userRecycleView'", RecyclerView.class);
        // The button is looked up as a required view, cast to Button and stored on the target. The
        // same reference is kept so its listener can be removed later.
        target.useCouponButton = Utils.castView(Utils.findRequiredView(source, app.zalletix.R.id.useCouponButton, "field 'useCouponButton' and method 'onClick'"), app.zalletix.R.id.useCouponButton, "field 'useCouponButton'", Button.class);
        useCouponButtonView = target.useCouponButton;
        useCouponButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    public void unbind() {
        NewUserCouponDialog target = this.target;
        // Once unbind has run, target is null, so any further call fails here instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.couponNum = null;
        target.userRecycleView = null;
        target.useCouponButton = null;

        // Detaching the listener removes the button's reference to the dialog through the
        // anonymous click handler.
        useCouponButtonView.setOnClickListener(null);
        useCouponButtonView = null;
    }

}
