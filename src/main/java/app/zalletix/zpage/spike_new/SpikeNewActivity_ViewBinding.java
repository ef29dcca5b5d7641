/*
 * Binds SpikeNewActivity's view fields by looking each id up under a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type, so layout and
 * fields must match.
 */
package app.zalletix.zpage.spike_new;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.me.view.ViewPagerSlide;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpikeNewActivity_ViewBinding implements Unbinder {
  private SpikeNewActivity target;

  public SpikeNewActivity_ViewBinding(SpikeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpikeNewActivity_ViewBinding(SpikeNewActivity target, View source) {
    this.target = target;

    target.personRecyclerView = Utils.findRequiredViewAsType(source, R.id.personRecyclerView, "field 'personRecyclerView'", RecyclerView.class);
    target.spikeItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.spikeItemRecyclerView, "field 'spikeItemRecyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.spikeViewPager, "field 'viewPager'", ViewPagerSlide.class);
    // This id comes from the app.zalletix.draleria R class, matching the activity field.
    target.iv_share =  Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.parent= Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SpikeNewActivity target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binder's own reference first, then nulls the activity's fields so they no longer
    // hold views.
    this.target = null;

    target.personRecyclerView = null;
    target.spikeItemRecyclerView = null;
    target.viewPager = null;
    target.iv_share=null;
    target.parent=null;
  }
}
