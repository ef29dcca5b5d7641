/*
 * Binds SpikeActivity's annotated fields to views found under a root view and sends clicks on
 * three of them to the activity's onClick. Each lookup is required, so an id missing from the
 * layout makes the constructor throw. The clickable views are kept in fields so that unbind can
 * detach their listeners. unbind then nulls every bound field and may run only once.
 */
package app.zalletix.zpage.spike;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;
import app.zalletix.zpage.me.view.ViewPagerSlide;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpikeActivity_ViewBinding implements Unbinder {
    private SpikeActivity target;

    public SpikeActivity_ViewBinding(SpikeActivity target) {
        // The window's decor view is used as the root, so every id in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SpikeActivity_ViewBinding(final SpikeActivity target, View source) {
        this.target = target;

        target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
        View view;
        // The view is looked up once and then cast, because the same view serves both the field
        // and the click handler; the description is used in the error message.
        view = Utils.findRequiredView(source, R.id.spikeShop, "field 'spikeShop' and method 'onClick'");
        target.spikeShop = Utils.castView(view, R.id.spikeShop, "field 'spikeShop'", ImageView.class);
        spikeShopClickable = view;
        // A DebouncingOnClickListener ignores a rapid second tap until the first click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shopNum = Utils.findRequiredViewAsType(source, R.id.shopNum, "field 'shopNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
        shareClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabRecyclerView, "field 'tabRecyclerView'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerSlide.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        // shopLayout has no field and is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.shopLayout, "method 'onClick'");
        shopLayoutClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpikeActivity target = this.target;
        // The target is nulled on the first call, so a second call throws instead of clearing
        // bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibtBack = null;
        target.spikeShop = null;
        target.shopNum = null;
        target.iv_share = null;
        target.tabRecyclerView = null;
        target.viewPager = null;
        target.parent = null;

        // Removing the listeners stops the views from holding anonymous listeners that capture the
        // activity.
        spikeShopClickable.setOnClickListener(null);
        spikeShopClickable = null;
        shareClickable.setOnClickListener(null);
        shareClickable = null;
        shopLayoutClickable.setOnClickListener(null);
        shopLayoutClickable = null;
    }

    /**
     * These fields are kept only so unbind can reach the views that have listeners.
     */
    private View spikeShopClickable;
    private View shareClickable;
    private View shopLayoutClickable;
}
