/*
 * Looks up the views of a ProDetailIntegralActivity layout, stores each in a field of the
 * activity, and sets those fields back to null on unbind. The one-argument constructor searches
 * the activity's window decor view. The two-argument constructor searches any root view that holds
 * the same ids. The binding keeps the activity in its target field until unbind runs, and unbind
 * may run only once.
 */
package app.zalletix.zpage.integral;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.zpage.integral.widget.Layout_ProIntegral;
import app.zalletix.zpage.integral.widget.ProIntegralBannerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class ProDetailIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. The constructor sets it and unbind nulls it, and a null value means
   * the bindings are already cleared.
   */
  private ProDetailIntegralActivity target;

  public ProDetailIntegralActivity_ViewBinding(ProDetailIntegralActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set. Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProDetailIntegralActivity_ViewBinding(ProDetailIntegralActivity target, View source) {
    this.target = target;

    // The tv_title id comes from io.rong.imkit.R, tvName from app.zalletix.draleria.R, and the
    // rest from app.zalletix.R. Each lookup is required: a missing id or a view of another type
    // throws here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.pro_banner, "field 'mBannerLayout'", ProIntegralBannerLayout.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvLineOffTip = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvLineOffTip, "field 'tvLineOffTip'", TextView.class);
    target.tv_converttime = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_converttime, "field 'tv_converttime'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_myIntegral, "field 'tvMyIntegral'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_name, "field 'tvName'", TextView.class);
    target.mFlEmpty = Utils.findRequiredViewAsType(source, app.zalletix.R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.pro_webview, "field 'mWebView'", WebView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.btnYes = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_yes, "field 'btnYes'", Button.class);
    target.mExchangeUseTitle = Utils.findRequiredViewAsType(source, app.zalletix.R.id.exchange_use_title, "field 'mExchangeUseTitle'", TextView.class);
    target.mTvExchangeUse = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_exchange_use, "field 'mTvExchangeUse'", TextView.class);
    // Layout_ProIntegral and ProIntegralBannerLayout are custom view classes. The layout must
    // declare these exact types at the pro_integral and pro_banner ids, or the type check fails.
    target.pro_integral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.pro_integral, "field 'pro_integral'", Layout_ProIntegral.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the view fields can still be
    // cleared through it.
    ProDetailIntegralActivity target = this.target;
    // A second call finds the field already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same sixteen fields the constructor filled, so after unbind the activity no
    // longer holds any of the looked-up views.
    target.tv_title = null;
    target.mBannerLayout = null;
    target.tvPurchase = null;
    target.tvLineOffTip = null;
    target.tv_converttime = null;
    target.tvIntegral = null;
    target.tvMyIntegral = null;
    target.tvStock = null;
    target.tvName = null;
    target.mFlEmpty = null;
    target.mWebView = null;
    target.llDetails = null;
    target.btnYes = null;
    target.mExchangeUseTitle = null;
    target.mTvExchangeUse = null;
    target.pro_integral = null;
  }
}
