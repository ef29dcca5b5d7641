/*
 * Connects a HorizontalScrollCommodityNormalViewHolder to the nine views of its item layout and
 * detaches them again, as a ButterKnife Unbinder. The set of bindings matches the big holder's
 * except that there is no tag text view. After construction the holder's fields are filled, and a
 * single unbind call nulls them and the stored target.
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

public class HorizontalScrollCommodityAdapter$HorizontalScrollCommodityNormalViewHolder_ViewBinding implements Unbinder {
    private HorizontalScrollCommodityAdapter.HorizontalScrollCommodityNormalViewHolder target;

    public HorizontalScrollCommodityAdapter$HorizontalScrollCommodityNormalViewHolder_ViewBinding(HorizontalScrollCommodityAdapter.HorizontalScrollCommodityNormalViewHolder horizontalScrollCommodityNormalViewHolder, View view) {
        this.target = horizontalScrollCommodityNormalViewHolder;
        // All ids here come from app.zalletix.draleria.R. Each lookup throws if the id is not
        // under the given view or the view is of another class than the one named, so a layout
        // change that drops or retypes any of these views fails when the holder is created.
        horizontalScrollCommodityNormalViewHolder.commodityPic = Utils.findRequiredViewAsType(view, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
        horizontalScrollCommodityNormalViewHolder.commodityName = Utils.findRequiredViewAsType(view, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
        horizontalScrollCommodityNormalViewHolder.commodityPrice = Utils.findRequiredViewAsType(view, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
        horizontalScrollCommodityNormalViewHolder.addCommodityToCart = Utils.findRequiredViewAsType(view, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
        horizontalScrollCommodityNormalViewHolder.commodityParent = Utils.findRequiredViewAsType(view, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
        horizontalScrollCommodityNormalViewHolder.sellOut = Utils.findRequiredViewAsType(view, R.id.sellOut, "field 'sellOut'", ImageView.class);
        horizontalScrollCommodityNormalViewHolder.earnLayout = Utils.findRequiredViewAsType(view, R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
        horizontalScrollCommodityNormalViewHolder.earnMoney = Utils.findRequiredViewAsType(view, R.id.earnMoney, "field 'earnMoney'", TextView.class);
        horizontalScrollCommodityNormalViewHolder.commodityPicSub = Utils.findRequiredViewAsType(view, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HorizontalScrollCommodityAdapter.HorizontalScrollCommodityNormalViewHolder horizontalScrollCommodityNormalViewHolder = this.target;
        if (horizontalScrollCommodityNormalViewHolder != null) {
            // Nulling the target first is what sends a second unbind to the exception instead of
            // clearing fields that are already null. The fields nulled here mirror the nine
            // assigned in the constructor, so a field added there must be added here too.
            this.target = null;
            horizontalScrollCommodityNormalViewHolder.commodityPic = null;
            horizontalScrollCommodityNormalViewHolder.commodityName = null;
            horizontalScrollCommodityNormalViewHolder.commodityPrice = null;
            horizontalScrollCommodityNormalViewHolder.addCommodityToCart = null;
            horizontalScrollCommodityNormalViewHolder.commodityParent = null;
            horizontalScrollCommodityNormalViewHolder.sellOut = null;
            horizontalScrollCommodityNormalViewHolder.earnLayout = null;
            horizontalScrollCommodityNormalViewHolder.earnMoney = null;
            horizontalScrollCommodityNormalViewHolder.commodityPicSub = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
