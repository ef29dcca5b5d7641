// Generated code from Butter Knife. Do not modify!
package app.zalletix.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  private View view7f0a06fb;

  private View view7f0a0867;

  private View view7f0a06fc;

  private View view7f0a04ee;

  private View view7f0a04ef;

  @UiThread
  public RedPacketDialog_ViewBinding(RedPacketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketDialog_ViewBinding(final RedPacketDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loadAnim, "field 'animationView' and method 'onClick'");
    target.animationView = Utils.castView(view, R.id.loadAnim, "field 'animationView'", LottieAnimationView.class);
    view7f0a06fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obtainConstrain, "field 'obtainConstrain' and method 'onClick'");
    target.obtainConstrain = Utils.castView(view, R.id.obtainConstrain, "field 'obtainConstrain'", ConstraintLayout.class);
    view7f0a0867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ConstraintLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loadAnimClose, "field 'loadAnimClose' and method 'onClick'");
    target.loadAnimClose = Utils.castView(view, R.id.loadAnimClose, "field 'loadAnimClose'", ImageView.class);
    view7f0a06fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.freightCoupon = Utils.findRequiredViewAsType(source, R.id.freightCoupon, "field 'freightCoupon'", TextView.class);
    target.couponUseTypeValue = Utils.findRequiredViewAsType(source, R.id.couponUseTypeValue, "field 'couponUseTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    view7f0a04ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseEm, "method 'onClick'");
    view7f0a04ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.obtainConstrain = null;
    target.error = null;
    target.content = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvEndTime = null;
    target.loadAnimClose = null;
    target.freightCoupon = null;
    target.couponUseTypeValue = null;

    view7f0a06fb.setOnClickListener(null);
    view7f0a06fb = null;
    view7f0a0867.setOnClickListener(null);
    view7f0a0867 = null;
    view7f0a06fc.setOnClickListener(null);
    view7f0a06fc = null;
    view7f0a04ee.setOnClickListener(null);
    view7f0a04ee = null;
    view7f0a04ef.setOnClickListener(null);
    view7f0a04ef = null;
  }
}
