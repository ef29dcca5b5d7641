/*
 * ButterKnife binding for CanJoinGroupDialog. The constructor finds the recycler and the close
 * icon in source by id and assigns them to the target's fields. findRequiredViewAsType fails with
 * the quoted field name in its message when a view is missing or has the wrong type. unbind clears
 * both fields and drops the target.
 */
package app.zalletix.zpage.groupbuy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.common.LoginManager;
import app.zalletix.common.observable.DialogObserver;
import app.zalletix.entity.resulte.GroupBuyInfoBean;
import app.zalletix.draleria.R;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.groupbuy.adapter.CanJoinGroupAdapter;
import app.zalletix.zpage.prodetails.ProDetailsActivity;
import app.draleria.bussinessutils.utils.DateUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of CanJoinGroupDialog: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class CanJoinGroupDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private CanJoinGroupDialog target;

    public CanJoinGroupDialog_ViewBinding(final CanJoinGroupDialog target, View source) {
        this.target = target;
        View view;
        target.mRecycler = Utils.findRequiredViewAsType(source, app.zalletix.R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        CanJoinGroupDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so a later unbind already sees the
        // cleared state.
        this.target = null;

        target.mRecycler = null;
        target.mClose = null;
    }
}
