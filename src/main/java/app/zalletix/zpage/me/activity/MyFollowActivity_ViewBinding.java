/*
 * Binds the pager, tab strip and title of MyFollowActivity by id, from the window's decor view
 * when no source view is passed; unbind nulls the three fields and the target, so calling it twice
 * throws IllegalStateException.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyFollowActivity_ViewBinding implements Unbinder {

    private MyFollowActivity target;

    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
        this.target = target;
        // Each lookup throws with the quoted field name if the view is missing or of another type,
        // so a layout lacking any of these ids fails at bind time.
        target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator,"field 'magic_indicator'", MagicIndicator.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes the null check above reject a
        // repeated unbind.
        this.target = null;

        target.vp_order = null;
        target.magic_indicator = null;
        target.tv_title = null;
    }
}
