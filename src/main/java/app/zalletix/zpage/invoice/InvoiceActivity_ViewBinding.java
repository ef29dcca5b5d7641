/*
 * Looks up four required views by id in a root view and assigns them to InvoiceActivity fields,
 * with no listeners. Lookups throw if an id is missing or the view has the wrong type. unbind
 * nulls the fields and throws if it is called a second time.
 */
package app.zalletix.zpage.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
    this.target = target;

    // tv_title resolves through the imported io.rong.imkit R class, while the other three ids use
    // app.zalletix.draleria.R.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_rightBtn = null;
    target.indicator = null;
    target.viewpager = null;
  }
}
