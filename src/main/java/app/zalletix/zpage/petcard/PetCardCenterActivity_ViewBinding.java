// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.petcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up two card lists, the bind and unfold buttons, the share icon and the title. Taps on
 * bind, unfold and back are all routed to the same onViewClicked.
 */
public class PetCardCenterActivity_ViewBinding implements Unbinder {
  private PetCardCenterActivity target;

  /**
   * These three fields hold the bind, unfold and back buttons so that unbind can detach their
   * listeners.
   */
  private View view7f0a0129;

  private View view7f0a0151;

  private View view7f0a0418;

  @UiThread
  public PetCardCenterActivity_ViewBinding(PetCardCenterActivity target) {
    // Searches the decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetCardCenterActivity_ViewBinding(final PetCardCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rvCardListUseful = Utils.findRequiredViewAsType(source, R.id.rv_card_list_useful, "field 'rvCardListUseful'", RecyclerView.class);
    target.rvCardListUseless = Utils.findRequiredViewAsType(source, R.id.rv_card_list_useless, "field 'rvCardListUseless'", RecyclerView.class);
    // The description names both the field and the method, so a missing id is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.btn_bind_petcard, "field 'btnBindPetcard' and method 'onViewClicked'");
    // castView checks the view already found against Button instead of searching again.
    target.btnBindPetcard = Utils.castView(view, R.id.btn_bind_petcard, "field 'btnBindPetcard'", Button.class);
    view7f0a0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view, so onViewClicked has only that view to tell
        // bind, unfold and back apart.
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_unfold, "field 'btnUnfold' and method 'onViewClicked'");
    target.btnUnfold = Utils.castView(view, R.id.btn_unfold, "field 'btnUnfold'", TextView.class);
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PetCardCenterActivity target = this.target;
    // target is cleared first, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardListUseful = null;
    target.rvCardListUseless = null;
    target.btnBindPetcard = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.btnUnfold = null;

    // Detaching each listener drops the captured activity reference.
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
    view7f0a0418.setOnClickListener(null);
    view7f0a0418 = null;
  }
}
