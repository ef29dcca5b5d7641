/*
 * Binds the five views CancelOrderDialog uses, looking each up in the source view by id and
 * assigning it to the dialog's field, and nulls those fields on unbind. The ids come from two
 * different R classes.
 */
package app.zalletix.zpage.order.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CancelOrderDialog_ViewBinding implements Unbinder {
    private CancelOrderDialog target;

    /**
     * findRequiredViewAsType throws if a view is missing or has a different type, so the layout
     * must contain all five ids.
     */
    public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
        this.target = target;

        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.rg_reason = Utils.findRequiredViewAsType(source, app.zalletix.R.id.rg_reason, "field 'rg_reason'", RadioGroup.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.cb_isadd = Utils.findRequiredViewAsType(source, app.zalletix.R.id.cb_isadd, "field 'cb_isadd'", CheckBox.class);
        target.tvSupportOrderTip = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvSupportOrderTip, "field 'tvSupportOrderTip'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelOrderDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.rg_reason = null;
        target.tv_sure = null;
        target.cb_isadd = null;
        target.tvSupportOrderTip = null;
    }
}
