/*
 * Binds PosterActivity's view fields the same way. The constructor resolves each id in the source
 * view, the decor view by default, and stores it in the matching field of the activity; unbind
 * nulls them all again. The fields are assigned directly, so in PosterActivity they must stay
 * non-private and keep these types. The bound views include the title, the price rows, the coupon
 * area, the tag flow, the QR code image and the save control.
 */
package app.zalletix.zpage.prodetails;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.view.customeview.DecorationTextView;
import app.zalletix.view.customeview.TAGFlowLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class PosterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and checked there to detect a repeated call.
     */
    private PosterActivity target;

    public PosterActivity_ViewBinding(PosterActivity target) {
        // Searches the whole window, so every id must be present somewhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The unqualified R here is io.rong.imkit.R, which is used only for tv_title. The other ids
     * are qualified with app.zalletix.R or app.zalletix.draleria.R and must resolve to the
     * views listed.
     */
    public PosterActivity_ViewBinding(PosterActivity target, View source) {
        this.target = target;

        // Lookups run in this order, and the first missing or mistyped view throws, leaving the
        // fields after it unset.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_hor_container = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_hor_container, "field 'll_hor_container'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.save = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.save, "field 'save'", TextView.class);
        // The field name differs from its id: shotView is the view with the id saveLayout.
        target.shotView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.saveLayout, "field 'shotView'", LinearLayout.class);
        // These two lookups cast to the app's own view classes, so the layout must declare
        // DecorationTextView and TAGFlowLayout, or subclasses, for these ids.
        target.commodityName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityName, "field 'commodityName'", DecorationTextView.class);
        target.commodityTag = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityTag, "field 'commodityTag'", TAGFlowLayout.class);
        target.qrCode = Utils.findRequiredViewAsType(source, app.zalletix.R.id.qrCode, "field 'qrCode'", ImageView.class);
        target.tv_nowprice = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_nowprice, "field 'tv_nowprice'", TextView.class);
        target.tv_origin_price = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
        target.ll_vip_price = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_vip_price, "field 'll_vip_price'", LinearLayout.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
        target.ll_assist = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_assist, "field 'll_assist'", LinearLayout.class);
        target.tv_assist = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_assist, "field 'tv_assist'", TextView.class);
        target.tv_stock = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_stock, "field 'tv_stock'", TextView.class);
        target.tv_price_title = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_price_title, "field 'tv_price_title'", TextView.class);
        // horContainer must be a HorizontalScrollView and couponImgContainer a ConstraintLayout in
        // the layout, or the lookup throws.
        target.horContainer = Utils.findRequiredViewAsType(source, app.zalletix.R.id.horContainer, "field 'horContainer'", HorizontalScrollView.class);
        target.couponImgContainer = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponImgContainer, "field 'couponImgContainer'", ConstraintLayout.class);
        target.ll_price = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.coupon_money_container = Utils.findRequiredViewAsType(source, app.zalletix.R.id.coupon_money_container, "field 'coupon_money_container'", LinearLayout.class);
        // couponMoney and couponRule are qualified with app.zalletix.draleria.R, while couponDate
        // next to them uses app.zalletix.R. Each id must therefore be resolved through the class
        // named here.
        target.couponMoney = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.couponMoney, "field 'couponMoney'", TextView.class);
        target.couponRule = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.couponRule, "field 'couponRule'", TextView.class);
        target.couponDate = Utils.findRequiredViewAsType(source, app.zalletix.R.id.couponDate, "field 'couponDate'", TextView.class);
    }

    @Override
    public void unbind() {
        PosterActivity target = this.target;
        // Throws on a second call instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the activity no longer holds its views
        // after unbinding.
        target.tv_title = null;
        target.ll_hor_container = null;
        target.recycler = null;
        target.save = null;
        target.shotView = null;
        target.commodityName = null;
        target.commodityTag = null;
        target.qrCode = null;
        target.tv_nowprice = null;
        target.tv_origin_price = null;
        target.ll_vip_price = null;
        target.tv_vip_price = null;
        target.ll_assist = null;
        target.tv_assist = null;
        target.tv_stock = null;
        target.tv_price_title = null;
        target.horContainer = null;
        target.couponImgContainer = null;
        target.ll_price = null;
        target.coupon_money_container = null;
        target.couponMoney = null;
        target.couponRule = null;
        target.couponDate = null;
    }
}
