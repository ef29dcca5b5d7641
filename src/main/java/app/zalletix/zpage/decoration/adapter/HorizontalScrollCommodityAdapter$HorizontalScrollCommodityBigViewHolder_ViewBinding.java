/*
 * Fills and later clears the ten view fields of a HorizontalScrollCommodityBigViewHolder as a
 * ButterKnife Unbinder. Construction resolves each id against the passed item view and assigns it
 * to the holder, so the holder needs no lookups of its own, and unbind reverses that for the same
 * fields. The target reference doubles as the bound state: it is non-null after construction and
 * null after the first unbind.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.SubscriptView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HorizontalScrollCommodityAdapter$HorizontalScrollCommodityBigViewHolder_ViewBinding implements Unbinder {
    private HorizontalScrollCommodityAdapter.HorizontalScrollCommodityBigViewHolder target;

    public HorizontalScrollCommodityAdapter$HorizontalScrollCommodityBigViewHolder_ViewBinding(HorizontalScrollCommodityAdapter.HorizontalScrollCommodityBigViewHolder horizontalScrollCommodityBigViewHolder, View view) {
        this.target = horizontalScrollCommodityBigViewHolder;
        // Lookups run in field order, and each one throws if its id is absent or the view found is
        // not of the class given. A layout that lacks any of the ten views therefore fails here,
        // when the holder is created, and the fields after it are left unset.
        horizontalScrollCommodityBigViewHolder.commodityPic = Utils.findRequiredViewAsType(view, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
        horizontalScrollCommodityBigViewHolder.commodityName = Utils.findRequiredViewAsType(view, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
        horizontalScrollCommodityBigViewHolder.commodityPrice = Utils.findRequiredViewAsType(view, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
        horizontalScrollCommodityBigViewHolder.addCommodityToCart = Utils.findRequiredViewAsType(view, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
        horizontalScrollCommodityBigViewHolder.commodityParent = Utils.findRequiredViewAsType(view, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
        horizontalScrollCommodityBigViewHolder.sellOut = Utils.findRequiredViewAsType(view, R.id.sellOut, "field 'sellOut'", ImageView.class);
        horizontalScrollCommodityBigViewHolder.earnLayout = Utils.findRequiredViewAsType(view, R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
        horizontalScrollCommodityBigViewHolder.earnMoney = Utils.findRequiredViewAsType(view, R.id.earnMoney, "field 'earnMoney'", TextView.class);
        // The tag id comes from app.zalletix.R while the others come from
        // app.zalletix.draleria.R. Both must resolve to the id used in the inflated layout.
        horizontalScrollCommodityBigViewHolder.tag = Utils.findRequiredViewAsType(view, app.zalletix.R.id.tag, "field 'tag'", TextView.class);
        horizontalScrollCommodityBigViewHolder.commodityPicSub = Utils.findRequiredViewAsType(view, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Reading the target into a local first lets the check and the clearing use one reference
        // while the field itself is set to null.
        HorizontalScrollCommodityAdapter.HorizontalScrollCommodityBigViewHolder horizontalScrollCommodityBigViewHolder = this.target;
        if (horizontalScrollCommodityBigViewHolder != null) {
            this.target = null;
            horizontalScrollCommodityBigViewHolder.commodityPic = null;
            horizontalScrollCommodityBigViewHolder.commodityName = null;
            horizontalScrollCommodityBigViewHolder.commodityPrice = null;
            horizontalScrollCommodityBigViewHolder.addCommodityToCart = null;
            horizontalScrollCommodityBigViewHolder.commodityParent = null;
            horizontalScrollCommodityBigViewHolder.sellOut = null;
            horizontalScrollCommodityBigViewHolder.earnLayout = null;
            horizontalScrollCommodityBigViewHolder.earnMoney = null;
            horizontalScrollCommodityBigViewHolder.tag = null;
            horizontalScrollCommodityBigViewHolder.commodityPicSub = null;
            return;
        }
        // Reached only when target is already null, which means unbind ran before, since the
        // constructor sets it.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
