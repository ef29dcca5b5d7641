/*
 * Connects ProBottomLayout's bottom-bar views to its fields: the buttons, the cart count, the two
 * price blocks, the two presale texts and the tvTrolleyNew text. The constructor looks each view
 * up in source and assigns it to its field. unbind nulls the same fields in the same order. Every
 * lookup is required, so a layout missing any of these ids fails as soon as it is bound, before
 * the layout can use a null view.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.zalletix.entity.resulte.BoostCommDetailEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.draleria.R;
import app.zalletix.view.customeview.pop.SkuPop;
import app.zalletix.zpage.decoration.help.NumHelper;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.buried.point.BPSDK;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of ProBottomLayout: looks its views up in the bound view; unbind clears them
 * again. ProBottomLayout has no click methods: its init sets the buttons' listeners after binding.
 */
public class ProBottomLayout_ViewBinding implements Unbinder {
    /**
     * Holds the layout until unbind; null afterwards, which marks the binding as cleared.
     */
    private ProBottomLayout target;

    /**
     * source is the view searched for the ids; the fields are written straight into target, so
     * they need package access.
     */
    public ProBottomLayout_ViewBinding(final ProBottomLayout target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a Button; the
        // quoted field name appears in that error.
        target.btnEnabled = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_enabled, "field 'btnEnabled'", Button.class);
        // This id comes from the other R class imported at the top, so the layout must carry that
        // id.
        target.btnAddCart = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
        target.shoppingCartNum = Utils.findRequiredViewAsType(source, R.id.shopping_cart_num, "field 'shoppingCartNum'", TextView.class);
        target.buyNow = Utils.findRequiredViewAsType(source, app.zalletix.R.id.buy_now, "field 'buyNow'", Button.class);
        // The two price texts and their containers are bound separately, so the layout can hide a
        // whole block or change only its price.
        target.price_groupbuy = Utils.findRequiredViewAsType(source, app.zalletix.R.id.price_groupbuy, "field 'price_groupbuy'", TextView.class);
        target.price_selfbuy = Utils.findRequiredViewAsType(source, app.zalletix.R.id.price_selfbuy, "field 'price_selfbuy'", TextView.class);
        target.ll_groupbuy = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_groupbuy, "field 'll_groupbuy'", LinearLayout.class);
        target.ll_selfbuy = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_selfbuy, "field 'll_selfbuy'", LinearLayout.class);
        // The presale container and its two texts are all required, even when the product has no
        // presale.
        target.ll_presale = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_presale, "field 'll_presale'", LinearLayout.class);
        target.tv_presale1 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_presale1, "field 'tv_presale1'", TextView.class);
        target.tv_presale2 = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_presale2, "field 'tv_presale2'", TextView.class);
        // The last lookup; a new field needs both a line here and a matching null in unbind.
        target.tvTrolleyNew = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_trolley_new, "field 'tvTrolleyNew'", TextView.class);
    }

    @Override
    public void unbind() {
        ProBottomLayout target = this.target;
        // Calling unbind twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled, so the layout holds no views after unbind; none have
        // listeners to detach.
        target.btnEnabled = null;
        target.btnAddCart = null;
        target.shoppingCartNum = null;
        target.buyNow = null;
        target.price_groupbuy = null;
        target.price_selfbuy = null;
        target.ll_groupbuy = null;
        target.ll_selfbuy = null;
        target.ll_presale = null;
        target.tv_presale1 = null;
        target.tv_presale2 = null;
        // If a field is added to the constructor without a null here, unbind leaves it holding its
        // view.
        target.tvTrolleyNew = null;
    }
}
