/*
 * Connects the eight view fields of ApplyLeaderActivity to its layout. The one-argument
 * constructor searches the window's decor view and the two-argument one searches any given root;
 * each id is found, cast to its field's type and assigned, and unbind nulls all eight fields.
 */
package app.zalletix.zpage.leader;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplyLeaderActivity_ViewBinding implements Unbinder {
  private ApplyLeaderActivity target;

  public ApplyLeaderActivity_ViewBinding(ApplyLeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLeaderActivity_ViewBinding(ApplyLeaderActivity target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // tv_title uses io.rong.imkit's R class, et_name and et_phone use the draleria one, and the
    // rest come from app.zalletix.R.
    target.tv_title = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    // et_phone is cast only to TextView, while et_name and et_idcard are cast to EditText.
    target.et_phone = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
    target.btn_apply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLeaderActivity target = this.target;
    // A second unbind throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.et_name = null;
    target.tv_store = null;
    target.tv_sex = null;
    target.et_phone = null;
    target.et_idcard = null;
    target.btn_apply = null;
  }
}
