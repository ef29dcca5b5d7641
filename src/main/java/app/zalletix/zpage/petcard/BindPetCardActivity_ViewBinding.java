// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.petcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a BindPetCardActivity's card number and password fields, bind button, share icon and
 * title. It sends clicks from the bind button and the back button to onViewClicked.
 */
public class BindPetCardActivity_ViewBinding implements Unbinder {
  private BindPetCardActivity target;

  /**
   * One field for each view that gets a listener, so unbind can clear exactly those listeners.
   */
  private View view7f0a0129;

  private View view7f0a0418;

  @UiThread
  public BindPetCardActivity_ViewBinding(BindPetCardActivity target) {
    // With only the activity, views are searched under its window's decor view, so the content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPetCardActivity_ViewBinding(final BindPetCardActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPetcardCode = Utils.findRequiredViewAsType(source, R.id.et_bind_petcard_code, "field 'etBindPetcardCode'", EditText.class);
    target.etBindPetcardPassword = Utils.findRequiredViewAsType(source, R.id.et_bind_petcard_password, "field 'etBindPetcardPassword'", EditText.class);
    // The bind button is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_bind_petcard, "field 'btnBindPetcard' and method 'onViewClicked'");
    target.btnBindPetcard = Utils.castView(view, R.id.btn_bind_petcard, "field 'btnBindPetcard'", TextView.class);
    view7f0a0129 = view;
    // Both buttons share onViewClicked, which gets the clicked view as its argument; the
    // debouncing listener ignores repeat clicks that come right after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.ibt_back, "method 'onViewClicked'");
    view7f0a0418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPetCardActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPetcardCode = null;
    target.etBindPetcardPassword = null;
    target.btnBindPetcard = null;
    target.ivShare = null;
    target.tvTitle = null;

    // Listeners are removed from both views, so neither view keeps a reference to the activity
    // after unbind.
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
