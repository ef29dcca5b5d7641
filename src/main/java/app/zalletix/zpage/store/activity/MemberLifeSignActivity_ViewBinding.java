// Generated code from Butter Knife. Do not modify!
package app.zalletix.zpage.store.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import app.zalletix.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the member sign-in screen's calendar title, month arrows, calendar, calendar layout, check
 * box and title row to the activity's fields. It routes taps on seven views to the activity's
 * single OnClick method. unbind clears the seven fields and detaches all seven listeners.
 */
public class MemberLifeSignActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private MemberLifeSignActivity target;

  /**
   * Each view held in these fields exists only so that unbind can clear its click listener.
   */
  private View view7f0a0578;

  private View view7f0a0579;

  private View view7f0a0184;

  private View view7f0a09d1;

  private View view7f0a09d2;

  private View view7f0a09cf;

  private View view7f0a09d0;

  @UiThread
  public MemberLifeSignActivity_ViewBinding(MemberLifeSignActivity target) {
    // Looks the ids up in the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLifeSignActivity_ViewBinding(final MemberLifeSignActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a wrong type throws, and the quoted text names the
    // field in the message.
    target.tv_member_life_sign_calendar_title = Utils.findRequiredViewAsType(source, R.id.tv_member_life_sign_calendar_title, "field 'tv_member_life_sign_calendar_title'", TextView.class);
    // Each arrow is found once, then cast for its field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_member_life_sign_calendar_mLastMonthIv, "field 'iv_member_life_sign_calendar_mLastMonthIv' and method 'OnClick'");
    target.iv_member_life_sign_calendar_mLastMonthIv = Utils.castView(view, R.id.iv_member_life_sign_calendar_mLastMonthIv, "field 'iv_member_life_sign_calendar_mLastMonthIv'", ImageView.class);
    view7f0a0578 = view;
    // Debounced: further clicks are ignored until the main thread has moved past this one, so a
    // fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_member_life_sign_calendar_mNextMonthIv, "field 'iv_member_life_sign_calendar_mNextMonthIv' and method 'OnClick'");
    target.iv_member_life_sign_calendar_mNextMonthIv = Utils.castView(view, R.id.iv_member_life_sign_calendar_mNextMonthIv, "field 'iv_member_life_sign_calendar_mNextMonthIv'", ImageView.class);
    view7f0a0579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views are plain fields with no click handling.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_member_life_btn, "field 'cb_member_life_btn' and method 'OnClick'");
    target.cb_member_life_btn = Utils.castView(view, R.id.cb_member_life_btn, "field 'cb_member_life_btn'", CheckBox.class);
    view7f0a0184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title row is only stored; it gets no listener.
    target.rl_member_life_sign_calendar_title = Utils.findRequiredViewAsType(source, R.id.rl_member_life_sign_calendar_title, "field 'rl_member_life_sign_calendar_title'", RelativeLayout.class);
    // The four task rows are bound for clicks only. The activity keeps no field for them, so this
    // class holds them for unbind.
    view = Utils.findRequiredView(source, R.id.rl_activity_member_sign_material, "method 'OnClick'");
    view7f0a09d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_member_sign_pay_shop, "method 'OnClick'");
    view7f0a09d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_member_sign_evaluate_shop, "method 'OnClick'");
    view7f0a09cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_member_sign_invite, "method 'OnClick'");
    view7f0a09d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same OnClick, which must tell the views apart by the one passed
        // in.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberLifeSignActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbind.
    target.tv_member_life_sign_calendar_title = null;
    target.iv_member_life_sign_calendar_mLastMonthIv = null;
    target.iv_member_life_sign_calendar_mNextMonthIv = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.cb_member_life_btn = null;
    target.rl_member_life_sign_calendar_title = null;

    // Listeners are removed so the views stop reaching the activity through their handlers.
    view7f0a0578.setOnClickListener(null);
    view7f0a0578 = null;
    view7f0a0579.setOnClickListener(null);
    view7f0a0579 = null;
    view7f0a0184.setOnClickListener(null);
    view7f0a0184 = null;
    view7f0a09d1.setOnClickListener(null);
    view7f0a09d1 = null;
    view7f0a09d2.setOnClickListener(null);
    view7f0a09d2 = null;
    view7f0a09cf.setOnClickListener(null);
    view7f0a09cf = null;
    view7f0a09d0.setOnClickListener(null);
    view7f0a09d0 = null;
  }
}
