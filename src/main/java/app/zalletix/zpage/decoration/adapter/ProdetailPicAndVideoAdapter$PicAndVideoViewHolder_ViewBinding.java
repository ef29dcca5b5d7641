/*
 * Binds the ViewPager and the root ConstraintLayout of a PicAndVideoViewHolder, and clears both
 * when unbind is called, as a ButterKnife Unbinder.
 */
package app.zalletix.zpage.decoration.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.draleria.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProdetailPicAndVideoAdapter$PicAndVideoViewHolder_ViewBinding implements Unbinder {
    private ProdetailPicAndVideoAdapter.PicAndVideoViewHolder target;

    public ProdetailPicAndVideoAdapter$PicAndVideoViewHolder_ViewBinding(ProdetailPicAndVideoAdapter.PicAndVideoViewHolder picAndVideoViewHolder, View view) {
        this.target = picAndVideoViewHolder;
        // Either lookup throws if its id is absent from the item view or names a view of another
        // class than the one given.
        picAndVideoViewHolder.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        picAndVideoViewHolder.rootView = Utils.findRequiredViewAsType(view, app.zalletix.R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProdetailPicAndVideoAdapter.PicAndVideoViewHolder picAndVideoViewHolder = this.target;
        if (picAndVideoViewHolder != null) {
            // Clearing the target first turns a repeated unbind into the exception below.
            this.target = null;
            picAndVideoViewHolder.viewpager = null;
            picAndVideoViewHolder.rootView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
