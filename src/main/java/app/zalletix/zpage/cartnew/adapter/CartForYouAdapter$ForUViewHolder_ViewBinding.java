/*
 * Binds thirteen views of one recommendation item to the fields of a
 * CartForYouAdapter.ForUViewHolder, and nulls them again in unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type.
 */
package app.zalletix.zpage.cartnew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartForYouAdapter$ForUViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses it to detect a repeated call.
     */
    private CartForYouAdapter.ForUViewHolder target;

    /**
     * All lookups run during construction, so the holder's fields are ready as soon as its binding
     * exists. If a view is missing, construction stops and the fields set before it remain.
     */
    public CartForYouAdapter$ForUViewHolder_ViewBinding(CartForYouAdapter.ForUViewHolder target, View source) {
        this.target = target;

        // Ids without a prefix come from the imported app.zalletix.draleria R class.
        target.commodityPic = Utils.findRequiredViewAsType(source, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
        // tag and discountTag come from app.zalletix.R instead, matching their @BindView ids.
        target.tag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tag, "field 'tag'", TextView.class);
        target.sellOut = Utils.findRequiredViewAsType(source, R.id.sellOut, "field 'sellOut'", ImageView.class);
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
        target.commodityTag = Utils.findRequiredViewAsType(source, R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
        target.coupon = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'coupon'", TextView.class);
        target.earnLayout = Utils.findRequiredViewAsType(source, R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
        target.earnMoney = Utils.findRequiredViewAsType(source, R.id.earnMoney, "field 'earnMoney'", TextView.class);
        target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
        target.togetherCount = Utils.findRequiredViewAsType(source, R.id.togetherCount, "field 'togetherCount'", TextView.class);
        target.addCommodityToCart = Utils.findRequiredViewAsType(source, R.id.addCommodityToCart, "field 'addCommodityToCart'", ImageView.class);
        target.discountTag = Utils.findRequiredViewAsType(source, app.zalletix.R.id.discountTag, "field 'discountTag'", TextView.class);
        // commodityParent is the view the adapter attaches the item click to.
        target.commodityParent = Utils.findRequiredViewAsType(source, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CartForYouAdapter.ForUViewHolder target = this.target;
        // A second unbind throws, because the first one sets the target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the holder drop its references to the item views. Adapter code
        // that touches these fields after this point sees null.
        target.commodityPic = null;
        target.tag = null;
        target.sellOut = null;
        target.commodityName = null;
        target.commodityTag = null;
        target.coupon = null;
        target.earnLayout = null;
        target.earnMoney = null;
        target.commodityPrice = null;
        target.togetherCount = null;
        target.addCommodityToCart = null;
        target.discountTag = null;
        target.commodityParent = null;
    }
}
