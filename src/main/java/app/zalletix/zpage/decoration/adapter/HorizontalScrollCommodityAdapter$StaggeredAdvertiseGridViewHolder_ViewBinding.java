/*
 * Binds the container, the Banner carousel and the indicator of a
 * StaggeredAdvertiseGridViewHolder, and releases them in unbind, as a ButterKnife Unbinder. The
 * target field records whether the bindings are live. unbind clears it along with the three view
 * fields and throws if it is called again.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.CustomerIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class HorizontalScrollCommodityAdapter$StaggeredAdvertiseGridViewHolder_ViewBinding implements Unbinder {
    private HorizontalScrollCommodityAdapter.StaggeredAdvertiseGridViewHolder target;

    /**
     * advertBanner and advertIndicator ids come from app.zalletix.R, commodityParent from
     * app.zalletix.draleria.R. All three are required, and a missing one throws.
     */
    public HorizontalScrollCommodityAdapter$StaggeredAdvertiseGridViewHolder_ViewBinding(HorizontalScrollCommodityAdapter.StaggeredAdvertiseGridViewHolder staggeredAdvertiseGridViewHolder, View view) {
        this.target = staggeredAdvertiseGridViewHolder;
        // Lookups run in this order, so a missing advertBanner throws after commodityParent is
        // already set on the holder, which is left partly bound.
        staggeredAdvertiseGridViewHolder.commodityParent = Utils.findRequiredViewAsType(view, R.id.commodityParent, "field 'commodityParent'", ConstraintLayout.class);
        staggeredAdvertiseGridViewHolder.advertBanner = Utils.findRequiredViewAsType(view, app.zalletix.R.id.advertBanner, "field 'advertBanner'", Banner.class);
        staggeredAdvertiseGridViewHolder.advertIndicator = Utils.findRequiredViewAsType(view, app.zalletix.R.id.advertIndicator, "field 'advertIndicator'", CustomerIndicator.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HorizontalScrollCommodityAdapter.StaggeredAdvertiseGridViewHolder staggeredAdvertiseGridViewHolder = this.target;
        if (staggeredAdvertiseGridViewHolder != null) {
            // Clearing the target first is what makes any later call fall through to the
            // exception.
            this.target = null;
            staggeredAdvertiseGridViewHolder.commodityParent = null;
            staggeredAdvertiseGridViewHolder.advertBanner = null;
            staggeredAdvertiseGridViewHolder.advertIndicator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
