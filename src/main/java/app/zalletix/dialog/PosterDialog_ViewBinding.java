/*
 * Connects PosterDialog's annotated fields to views found in a source view, routes taps on the
 * save view to PosterDialog.onClick, and undoes all of this in unbind. Every lookup is required,
 * so a layout missing any of these ids fails here at construction instead of leaving a null field
 * for later.
 */
package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosterDialog_ViewBinding implements Unbinder {
    private PosterDialog target;

    private View saveView;

    /**
     * Searches the dialog window's decor view for the views.
     */
    public PosterDialog_ViewBinding(PosterDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PosterDialog_ViewBinding(final PosterDialog target, View source) {
        this.target = target;

        target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
        target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
        target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
        target.qrCode = Utils.findRequiredViewAsType(source, app.zalletix.R.id.qrCode, "field 'qrCode'", ImageView.class);
        // The save view is kept in saveView so unbind can remove its listener, and
        // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
        View view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.shotView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.saveLayout, "field 'shotView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PosterDialog target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commodityPic = null;
        target.commodityName = null;
        target.commodityTag = null;
        target.commodityPrice = null;
        target.qrCode = null;
        target.save = null;
        target.shotView = null;

        // Clearing the listener stops the save view from holding this binding and, through it, the
        // dialog.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
