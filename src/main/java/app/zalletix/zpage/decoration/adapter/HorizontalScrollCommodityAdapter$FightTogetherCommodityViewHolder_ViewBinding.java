/*
 * Binds the seven view fields of a FightTogetherCommodityViewHolder from its item view, and clears
 * them again, as a ButterKnife Unbinder. The constructor looks up each id under the given view and
 * writes the result straight into the holder, so the holder is usable as soon as construction
 * returns. unbind may then be called once: it nulls the same seven fields and the stored target.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.StockView;
import app.zalletix.view.customeview.SubscriptView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HorizontalScrollCommodityAdapter$FightTogetherCommodityViewHolder_ViewBinding implements Unbinder {
    private HorizontalScrollCommodityAdapter.FightTogetherCommodityViewHolder target;

    public HorizontalScrollCommodityAdapter$FightTogetherCommodityViewHolder_ViewBinding(HorizontalScrollCommodityAdapter.FightTogetherCommodityViewHolder fightTogetherCommodityViewHolder, View view) {
        this.target = fightTogetherCommodityViewHolder;
        // Each lookup is required. A missing id, or a view of another class than the one named,
        // makes the call throw, and the quoted field name goes into that error. The holder's
        // fields are assigned from this class, so they cannot be private and must accept the named
        // type.
        fightTogetherCommodityViewHolder.commodityPic = Utils.findRequiredViewAsType(view, R.id.commodityPic, "field 'commodityPic'", ImageView.class);
        fightTogetherCommodityViewHolder.sellOut = Utils.findRequiredViewAsType(view, R.id.sellOut, "field 'sellOut'", ImageView.class);
        fightTogetherCommodityViewHolder.commodityName = Utils.findRequiredViewAsType(view, R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
        fightTogetherCommodityViewHolder.commodityPrice = Utils.findRequiredViewAsType(view, R.id.commodityPrice, "field 'commodityPrice'", PriceTagsView.class);
        fightTogetherCommodityViewHolder.togetherCount = Utils.findRequiredViewAsType(view, R.id.togetherCount, "field 'togetherCount'", StockView.class);
        fightTogetherCommodityViewHolder.commodityParent = Utils.findRequiredViewAsType(view, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
        fightTogetherCommodityViewHolder.commodityPicSub = Utils.findRequiredViewAsType(view, R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HorizontalScrollCommodityAdapter.FightTogetherCommodityViewHolder fightTogetherCommodityViewHolder = this.target;
        if (fightTogetherCommodityViewHolder != null) {
            // The target is cleared before the fields, so the null check above sends any second
            // call to the exception below instead of letting it pass silently.
            this.target = null;
            fightTogetherCommodityViewHolder.commodityPic = null;
            fightTogetherCommodityViewHolder.sellOut = null;
            fightTogetherCommodityViewHolder.commodityName = null;
            fightTogetherCommodityViewHolder.commodityPrice = null;
            fightTogetherCommodityViewHolder.togetherCount = null;
            fightTogetherCommodityViewHolder.commodityParent = null;
            fightTogetherCommodityViewHolder.commodityPicSub = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
