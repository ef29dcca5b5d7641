/*
 * Butter Knife binding for ExaminePublishActivity. It finds the pager, the three text views and
 * the rating bar in the root view, stores them in the activity's fields, and routes the close icon
 * to OnClick through a debouncing listener. unbind nulls those fields and detaches the listener,
 * and throws if it is called a second time.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.controls.RatingBar;
import app.zalletix.zpage.me.view.HackyViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExaminePublishActivity_ViewBinding implements Unbinder {
    private ExaminePublishActivity target;

    /**
     * The close icon has no field in the activity, so this reference is the only way unbind can
     * remove its listener.
     */
    private View view2131297458;

    public ExaminePublishActivity_ViewBinding(ExaminePublishActivity target) {
        // The root is the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ExaminePublishActivity_ViewBinding(final ExaminePublishActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_activity_examine_publish_viewpager, "field 'mViewPager'", HackyViewPager.class);
        target.tv_activity_examine_publish_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_examine_publish_title, "field 'tv_activity_examine_publish_title'", TextView.class);
        target.tv_activity_examine_publish_context = Utils.findRequiredViewAsType(source, R.id.tv_activity_examine_publish_context, "field 'tv_activity_examine_publish_context'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_activity_examine_publish_reply, "field 'tvReply'", TextView.class);
        target.rt_activity_examine_publish_shop = Utils.findRequiredViewAsType(source, R.id.rt_activity_examine_publish_shop, "field 'rt_activity_examine_publish_shop'", RatingBar.class);
        // Looked up only to attach the click handler, so the message names just the method.
        view = Utils.findRequiredView(source, R.id.iv_activity_examine_publish_close, "method 'OnClick'");
        view2131297458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExaminePublishActivity target = this.target;
        // Guards against a second call, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tv_activity_examine_publish_title = null;
        target.tv_activity_examine_publish_context = null;
        target.tvReply = null;
        target.rt_activity_examine_publish_shop = null;

        view2131297458.setOnClickListener(null);
        view2131297458 = null;
    }
}
