/*
 * Finds the four views of a Footer_poster by id inside a source view and stores them in its
 * fields; unbind clears them again. findRequiredViewAsType throws when a view is missing or has
 * the wrong type. The one-argument constructor uses the poster itself as the source.
 */
package app.zalletix.zpage.prodetails.widget;

import android.view.View;
import android.widget.ImageView;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Footer_poster_ViewBinding implements Unbinder {
    private Footer_poster target;

    public Footer_poster_ViewBinding(Footer_poster target) {
        this(target, target);
    }

    public Footer_poster_ViewBinding(Footer_poster target, View source) {
        this.target = target;

        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
        target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
        target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
        // This id comes from app.zalletix.R while the other three come from
        // app.zalletix.draleria.R, matching the @BindView annotations on the fields.
        target.qrCode = Utils.findRequiredViewAsType(source, app.zalletix.R.id.qrCode, "field 'qrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        Footer_poster target = this.target;
        // Only the first unbind succeeds: it nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commodityName = null;
        target.commodityTag = null;
        target.commodityPrice = null;
        target.qrCode = null;

    }
}
