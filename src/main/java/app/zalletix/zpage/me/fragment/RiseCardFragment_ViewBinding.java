/*
 * Binds a RiseCardFragment's view fields and click handling to a layout root. The constructor
 * finds each view under source by id, casts it into the matching fragment field, and gives
 * clickable views a DebouncingOnClickListener that forwards every click to the single
 * target.onClick. Each clickable view is also kept in one of the view7f... fields so that unbind
 * can detach its listener later. Construction must come first; unbind then clears fields and
 * listeners once, and a second call throws IllegalStateException.
 */
package app.zalletix.zpage.me.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.draleria.R;
import app.zalletix.view.customeview.StoredValueView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RiseCardFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; unbind sets it to null, which is how it detects a
     * repeated call.
     */
    private RiseCardFragment target;

    /**
     * These ten references match the ten setOnClickListener calls in the constructor and are read
     * only by unbind to remove those listeners.
     */
    private View view7f090135;
    private View view7f090184;
    private View view7f090637;
    private View view7f090375;
    private View view7f09068a;
    private View view7f09007c;
    private View view7f090a70;
    private View view7f090a6f;
    private View view7f090707;
    private View view7f090a06;

    public RiseCardFragment_ViewBinding(final RiseCardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step and throws if the id is absent or the
        // view has another type; the quoted text only names the field in that error.
        target.mCardPay = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mCardPay'", TextView.class);
        View view;
        // Views that need both a field and a click handler are found with findRequiredView and
        // cast separately, so the raw View can also be stored and given a listener.
        view = Utils.findRequiredView(source, app.zalletix.R.id.btn_integralPay, "field 'mBtnIntegral' and method 'onClick'");
        target.mBtnIntegral = Utils.castView(view, app.zalletix.R.id.btn_integralPay, "field 'mBtnIntegral'", Button.class);
        view7f090135 = view;
        // Every listener calls the same target.onClick and passes the clicked view, so onClick
        // must tell the sources apart by the view it receives; the debouncing base class
        // suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two checkboxes are bound as fields only and get no listener here.
        target.cbAli = Utils.findRequiredViewAsType(source, app.zalletix.R.id.cb_rise_card_fragment_ali, "field 'cbAli'", CheckBox.class);
        target.cbWx = Utils.findRequiredViewAsType(source, app.zalletix.R.id.cb_rise_card_fragment_wx, "field 'cbWx'", CheckBox.class);
        view = Utils.findRequiredView(source, app.zalletix.R.id.cb_integral, "field 'cbIntegral' and method 'onClick'");
        target.cbIntegral = Utils.castView(view, app.zalletix.R.id.cb_integral, "field 'cbIntegral'", CheckBox.class);
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, app.zalletix.R.id.ll_aliPay, "field 'llAliPay' and method 'onClick'");
        target.llAliPay = Utils.castView(view, app.zalletix.R.id.ll_aliPay, "field 'llAliPay'", LinearLayout.class);
        view7f090637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ckAgree is a field without a listener, so any click reaction for it is not wired by this
        // constructor.
        target.ckAgree = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ckAgree, "field 'ckAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, app.zalletix.R.id.fl_integral, "field 'rl_integral' and method 'onClick'");
        target.rl_integral = Utils.castView(view, app.zalletix.R.id.fl_integral, "field 'rl_integral'", FrameLayout.class);
        view7f090375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNeedIntegral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_needIntegral, "field 'tvNeedIntegral'", TextView.class);
        target.tvMyIntegral = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_myIntegral, "field 'tvMyIntegral'", TextView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tvLimit, "field 'tvLimit'", TextView.class);
        // Both RecyclerViews and the StoredValueView below are only assigned; adapters and
        // contents stay the fragment's job.
        target.cardTypeRecyclerView = Utils.findRequiredViewAsType(source, app.zalletix.R.id.cardTypeRecyclerView, "field 'cardTypeRecyclerView'", RecyclerView.class);
        target.flCoupon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.flCoupon, "field 'flCoupon'", FrameLayout.class);
        target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponRecyclerView, "field 'couponRecyclerView'", RecyclerView.class);
        target.petCardPay = Utils.findRequiredViewAsType(source, app.zalletix.R.id.petCardPay, "field 'petCardPay'", StoredValueView.class);
        target.ll_pay_way = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
        target.inviteCode = Utils.findRequiredViewAsType(source, app.zalletix.R.id.inviteCode, "field 'inviteCode'", EditText.class);
        view = Utils.findRequiredView(source, app.zalletix.R.id.ll_fragment_rise_card_pay, "field 'll_fragment_rise_card_pay' and method 'onClick'");
        target.ll_fragment_rise_card_pay = Utils.castView(view, app.zalletix.R.id.ll_fragment_rise_card_pay, "field 'll_fragment_rise_card_pay'", LinearLayout.class);
        view7f09068a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.agreeCoupon = Utils.findRequiredViewAsType(source, app.zalletix.R.id.agreeCoupon, "field 'agreeCoupon'", ImageView.class);
        // From here on the views are bound for clicks only and have no fragment field, so the
        // stored view7f... reference is the only handle unbind has on them.
        view = Utils.findRequiredView(source, app.zalletix.R.id.agreementRise, "method 'onClick'");
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, app.zalletix.R.id.rl_rise_card_fragment_wx, "method 'onClick'");
        view7f090a70 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, app.zalletix.R.id.rl_rise_card_fragment_ali, "method 'onClick'");
        view7f090a6f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, app.zalletix.R.id.ll_wxPay, "method 'onClick'");
        view7f090707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlActiveCard is the last click-only view; all ten handlers share the same onClick.
        view = Utils.findRequiredView(source, app.zalletix.R.id.rlActiveCard, "method 'onClick'");
        view7f090a06 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before any clearing, so a second
        // unbind fails at the null check instead of running twice.
        RiseCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null stops the fragment from keeping references to views after
        // unbind.
        target.mCardPay = null;
        target.mBtnIntegral = null;
        target.cbAli = null;
        target.cbWx = null;
        target.cbIntegral = null;
        target.llAliPay = null;
        target.ckAgree = null;
        target.rl_integral = null;
        target.tvNeedIntegral = null;
        target.tvMyIntegral = null;
        target.tvLimit = null;
        target.cardTypeRecyclerView = null;
        target.flCoupon = null;
        target.couponRecyclerView = null;
        target.petCardPay = null;
        target.ll_pay_way = null;
        target.inviteCode = null;
        target.ll_fragment_rise_card_pay = null;
        target.agreeCoupon = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f090637.setOnClickListener(null);
        view7f090637 = null;
        view7f090375.setOnClickListener(null);
        view7f090375 = null;
        view7f09068a.setOnClickListener(null);
        view7f09068a = null;
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f090a70.setOnClickListener(null);
        view7f090a70 = null;
        view7f090a6f.setOnClickListener(null);
        view7f090a6f = null;
        view7f090707.setOnClickListener(null);
        view7f090707 = null;
        view7f090a06.setOnClickListener(null);
        view7f090a06 = null;
    }
}
