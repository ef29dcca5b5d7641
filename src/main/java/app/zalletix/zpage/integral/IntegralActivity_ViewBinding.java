/*
 * Wires IntegralActivity to its layout. It finds five views by id and assigns them to its fields,
 * failing at once if one is missing or mistyped. Clicks on back and intergralRule go to
 * target.onClick through DebouncingOnClickListener, which suppresses rapid repeat clicks. The two
 * clickable views are also kept in viewback0 and viewintergralRule1 so unbind can detach their
 * listeners before clearing the fields. unbind may run only once.
 */
package app.zalletix.zpage.integral;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.Constants;
import app.zalletix.common.ErrorAdapter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.common.observable.NetErrorUtils;
import app.zalletix.common.utils.AnimUtil;
import app.zalletix.draleria.R;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.entity.resulte.IntegralTaskEntity;
import app.zalletix.floatview.DragImageView;
import app.zalletix.listener.OnErrorRefreshListener;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.ParentRecyclerView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.DecorationAdvertAdapter;
import app.zalletix.zpage.decoration.help.AdvertHelper;
import app.zalletix.zpage.decoration.help.NestScrollHelper;
import app.zalletix.zpage.integral.adapter.IntegralMallAdapter;
import app.zalletix.zpage.integral.adapter.IntegralRaidersAdapter;
import app.zalletix.zpage.integral.adapter.IntegralSignAdapter;
import app.zalletix.zpage.integral.adapter.IntegralTaskAdapter;
import app.zalletix.zpage.integral.contact.IntegralContact;
import app.zalletix.zpage.integral.presenter.IntegralPresenter;
import app.zalletix.zpage.login.imagesafe.util.DisplayUtil;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds IntegralActivity's views and click handlers (ButterKnife); unbind clears them.
 */
public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private IntegralActivity target;
  /**
   * Kept only so unbind can remove the listeners. The target fields hold the same views cast to
   * their types.
   */
  private View viewback0;
  private View viewintergralRule1;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Looks up views from the decor view of the window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // parent must be a ConstraintLayout and recyclerView a ParentRecyclerView. A different type in
    // the layout fails here, and the message names the field.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ParentRecyclerView.class);
    target.iv_move = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'iv_move'", DragImageView.class);
    // The view is fetched untyped first so one instance serves the field, the listener and
    // viewback0.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewback0 = view;
    // Both listeners pass the clicked view to the same onClick, so that method receives either
    // view and must handle both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intergralRule, "field 'intergralRule' and method 'onClick'");
    target.intergralRule = Utils.castView(view, R.id.intergralRule, "field 'intergralRule'", TextView.class);
    viewintergralRule1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.intergralRule = null;
    target.back = null;
    target.recyclerView = null;
    target.iv_move = null;
    // Removing the listeners stops the views from holding the anonymous classes, which keep a
    // reference to the activity.
    viewback0.setOnClickListener(null);
    viewback0 = null;
    viewintergralRule1.setOnClickListener(null);
    viewintergralRule1 = null;
  }
}
