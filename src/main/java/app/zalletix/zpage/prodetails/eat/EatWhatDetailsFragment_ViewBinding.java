/*
 * Connects EatWhatDetailsFragment's view fields to views in the inflated layout by id and wires
 * its onClick method. The constructor looks up each required view, casts it to the field's type
 * and stores it in the target. For shop and goodsButton it also keeps the view and installs a
 * debounced listener that forwards to target.onClick. unbind reverses all of this once, clearing
 * the fields and listeners.
 */
package app.zalletix.zpage.prodetails.eat;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.customeview.AnchorTitleView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EatWhatDetailsFragment_ViewBinding implements Unbinder {
    private EatWhatDetailsFragment target;

    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View view7f090b31;
    private View view7f0903c4;

    public EatWhatDetailsFragment_ViewBinding(final EatWhatDetailsFragment target, View source) {
        this.target = target;

        target.eatWhatRecyclerView = Utils.findRequiredViewAsType(source, R.id.eatWhatRecyclerView, "field 'eatWhatRecyclerView'", RecyclerView.class);
        target.shopNum = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.shopNum, "field 'shopNum'", TextView.class);
        target.anchorTitleView = Utils.findRequiredViewAsType(source, R.id.anchorTitleView, "field 'anchorTitleView'", AnchorTitleView.class);
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in the message.
        View view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'onClick'");
        target.shop = Utils.castView(view, R.id.shop, "field 'shop'", ConstraintLayout.class);
        view7f090b31 = view;
        // DebouncingOnClickListener ignores clicks that arrive too quickly after a previous one,
        // so a double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
        target.anchorLayout = Utils.findRequiredViewAsType(source, R.id.anchorLayout, "field 'anchorLayout'", RelativeLayout.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.goodsButton, "field 'goodsButton' and method 'onClick'");
        target.goodsButton = Utils.castView(view, R.id.goodsButton, "field 'goodsButton'", Button.class);
        view7f0903c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EatWhatDetailsFragment target = this.target;
        // A second unbind call fails fast instead of clearing fields again; target is nulled first
        // to mark the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eatWhatRecyclerView = null;
        target.shopNum = null;
        target.anchorTitleView = null;
        target.shop = null;
        target.parent = null;
        target.anchorLayout = null;
        target.bottom = null;
        target.goodsButton = null;

        view7f090b31.setOnClickListener(null);
        view7f090b31 = null;
        view7f0903c4.setOnClickListener(null);
        view7f0903c4 = null;
    }
}
