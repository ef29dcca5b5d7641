/*
 * Binds the activity's view fields and its back-button click in the Butter Knife Unbinder style.
 * The constructor looks up each required view in a source view, assigns it to a field on the
 * target activity, and attaches a click listener to the back button. The one-argument constructor
 * uses the window's decor view as the source, so it has to run after the activity's content view
 * is set. unbind clears every bound field and the listener, and it may be called only once per
 * binding.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectByExpressActivity_ViewBinding implements Unbinder {
    private SelectByExpressActivity target;

    /**
     * Keeps the back button view so that unbind can remove its click listener later.
     */
    private View view7f090402;

    public SelectByExpressActivity_ViewBinding(SelectByExpressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectByExpressActivity_ViewBinding(final SelectByExpressActivity target, View source) {
        this.target = target;

        View view;
        target.rc_by_express = Utils.findRequiredViewAsType(source, R.id.rc_by_express, "field 'rc_by_express'", RecyclerView.class);
        target.rcSearch = Utils.findRequiredViewAsType(source, R.id.rc_search_express, "field 'rcSearch'", RecyclerView.class);
        target.etSearchContact = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'etSearchContact'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.tv_search_clear, "field 'ivClear'", ImageView.class);
        // The empty view and the back button take their ids from a different R class than the
        // other views. Each lookup throws if its id is not found under the source view, which is
        // why the field names are passed in as messages.
        target.emptyView = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.emptyView, "field 'emptyView'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, app.zalletix.draleria.R.id.ibt_back, "method 'onClick'");
        view7f090402 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession and forwards
        // the clicked view to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SelectByExpressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields are cleared means a second unbind fails at the
        // check above and never touches the fields twice.
        this.target = null;

        target.rc_by_express = null;
        target.rcSearch = null;
        target.etSearchContact = null;
        target.ivClear = null;
        target.emptyView = null;

        view7f090402.setOnClickListener(null);
        view7f090402 = null;
    }
}
