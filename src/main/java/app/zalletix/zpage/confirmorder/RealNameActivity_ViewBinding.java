/*
 * Binds the real-name screen's views into the activity's fields and routes clicks on four views to
 * its single OnClick method. The constructor looks up each required view under the given root,
 * casts it and assigns the matching activity field. For each clickable view it also keeps a
 * private reference and attaches a debouncing listener. unbind is the reverse step: it nulls the
 * activity fields, then removes those listeners, and it throws if called a second time.
 */
package app.zalletix.zpage.confirmorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to mark the binding as cleared.
   */
  private RealNameActivity target;

  /**
   * The four clickable views, held only so unbind can detach their listeners.
   */
  private View ivFrontView;
  private View ivSideView;
  private View btnView;
  private View tvGiveView;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvError, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.ivFront, "field 'ivFront' and method 'OnClick'");
    target.ivFront = Utils.castView(view, app.zalletix.R.id.ivFront, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    // ivFront, ivSide, btn and tvGive all call the same OnClick, which gets the tapped view and
    // must tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, app.zalletix.R.id.ivSide, "field 'ivSide' and method 'OnClick'");
    target.ivSide = Utils.castView(view, app.zalletix.R.id.ivSide, "field 'ivSide'", ImageView.class);
    ivSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvDepict = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvDepict, "field 'tvDepict'", TextView.class);
    view = Utils.findRequiredView(source, app.zalletix.R.id.btn, "field 'btn' and method 'OnClick'");
    target.btn = Utils.castView(view, app.zalletix.R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // tvGive is found only to attach a listener; the activity has no field for it, so unbind
    // clears no field for it.
    view = Utils.findRequiredView(source, app.zalletix.R.id.tvGive, "method 'OnClick'");
    tvGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    // A repeated unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvError = null;
    target.ivFront = null;
    target.ivSide = null;
    target.tvName = null;
    target.tvCard = null;
    target.tvDepict = null;
    target.btn = null;

    // Field clearing comes first, then listener removal, so each anonymous listener's reference to
    // the activity is dropped as well.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivSideView.setOnClickListener(null);
    ivSideView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
  }
}
