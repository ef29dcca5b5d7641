/*
 * Binds IntegralGoodsActivity's tab indicator, goods pager, title and right header text into its
 * fields, and clears them again in unbind; no click or text listeners are attached, so no views
 * need to be kept here.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralGoodsActivity_ViewBinding implements Unbinder {
  private IntegralGoodsActivity target;

  /**
   * The one-argument constructor binds against the window's decor view, so it must run after the
   * content view is set.
   */
  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.vp_integral_goods = Utils.findRequiredViewAsType(source, R.id.vp_integral_goods, "field 'vp_integral_goods'", ViewPager.class);
    // The title id is taken from the imkit R class and tv_rightBtn from the draleria R class,
    // while the pager and indicator use the imported app.zalletix.R.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralGoodsActivity target = this.target;
    // A second unbind throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.vp_integral_goods = null;
    target.tv_title = null;
    target.tv_rightBtn = null;
  }
}
