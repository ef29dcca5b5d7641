/*
 * Connects EatWhatPicOrVideoActivity's back button, index text and picture pager to the views of a
 * bound layout. The constructor fills the three fields and routes back-button clicks to the
 * activity's onClick. unbind then nulls the fields and detaches the listener, and it can run only
 * once per binding.
 */
package app.zalletix.zpage.prodetails.eat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.draleria.R;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.zpage.decoration.adapter.PicAndVideoPagerAdapter;
import butterknife.BindView;
import butterknife.OnClick;
import java.util.ArrayList;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of EatWhatPicOrVideoActivity: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class EatWhatPicOrVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as already cleared.
     */
    private EatWhatPicOrVideoActivity target;

    public EatWhatPicOrVideoActivity_ViewBinding(final EatWhatPicOrVideoActivity target, View source) {
        this.target = target;
        View view;
        // Throws at bind time if the layout lacks R.id.back; the text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // The back view is kept here so unbind can remove its listener after the activity's field
        // is nulled.
        backClickable = view;
        // The debouncing listener lets only one click through at a time, so fast repeated taps on
        // back call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups also throw when a view is missing or has the wrong type.
        target.index = Utils.findRequiredViewAsType(source, app.zalletix.R.id.indexText, "field 'index'", TextView.class);
        target.picViewPager = Utils.findRequiredViewAsType(source, app.zalletix.R.id.picViewPager, "field 'picViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EatWhatPicOrVideoActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.index = null;
        target.picViewPager = null;
        // Detaching the listener stops the view from keeping the activity reachable through it.
        backClickable.setOnClickListener(null);
        backClickable = null;
    }

    private View backClickable;
}
