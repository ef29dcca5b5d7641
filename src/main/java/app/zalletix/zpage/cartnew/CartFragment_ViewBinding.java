/*
 * Looks up fifteen views in a CartFragment's layout and assigns each to a field of the fragment,
 * then clears them all again in unbind. Every lookup goes through Utils.findRequiredViewAsType,
 * which fails when the id is absent or the view has another type; the quoted field description
 * names the field in that error. A binding holds its target from construction until unbind, and it
 * can be unbound only once.
 */
package app.zalletix.zpage.cartnew;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses it to tell whether it has already
     * run.
     */
    private CartFragment target;

    /**
     * All lookups run eagerly, so the fragment's fields are usable as soon as this constructor
     * returns. If a view is missing, construction stops at that line and the fields assigned
     * before it stay set.
     */
    public CartFragment_ViewBinding(CartFragment target, View source) {
        this.target = target;

        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_cart_title, "field 'llTitle'", LinearLayout.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_cart_edit, "field 'tvEdit'", CheckedTextView.class);
        target.tv_cart_location = Utils.findRequiredViewAsType(source, R.id.tv_cart_location, "field 'tv_cart_location'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete_all, "field 'llDelete'", LinearLayout.class);
        target.cb_check_all = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cb_check_all'", CheckBox.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btDelete'", Button.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecycler'", RecyclerView.class);
        // This id comes from the app.zalletix.draleria R class, while every other id here comes
        // from app.zalletix.R.
        target.smartRefresh = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.smartRefreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
        target.llNetWork = Utils.findRequiredViewAsType(source, R.id.llNetError, "field 'llNetWork'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.fl_carttip = Utils.findRequiredViewAsType(source, R.id.fl_carttip, "field 'fl_carttip'", FrameLayout.class);
        target.iv_stick = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_stick'", ImageView.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        // Only a second or later call reaches the throw, because the first call nulls the target
        // on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the fragment from holding the old view hierarchy. Fragment
        // code that reads these fields after unbind sees null.
        target.llTitle = null;
        target.btn_back = null;
        target.tvEdit = null;
        target.tv_cart_location = null;
        target.mTvNotice = null;
        target.llDelete = null;
        target.cb_check_all = null;
        target.btDelete = null;
        target.mRecycler = null;
        target.smartRefresh = null;
        target.rlContent = null;
        target.llNetWork = null;
        target.tvRefresh = null;
        target.fl_carttip = null;
        target.iv_stick = null;
    }
}
