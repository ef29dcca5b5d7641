/*
 * Connects a TimeViewHolder to the row view it wraps. The constructor looks up the required
 * spikeTime view in the source view as a TimeView and stores it on the holder. unbind later sets
 * that field back to null. The binding holds the holder in target only between these two calls, so
 * each must run once and in that order.
 */
package app.zalletix.zpage.spike;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.zalletix.R;
import app.zalletix.center.TimeCenter;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.CardAnim;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.proxy.CommodityDealProxy;
import app.zalletix.view.controls.PriceTagsView;
import app.zalletix.view.customeview.PlaceholderDrawable;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.customeview.TAGFlowLayout;
import app.zalletix.view.customeview.TimeView;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.help.TimerHelper;
import app.draleria.bussinessutils.utils.CountDownTimer;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.buried.point.BPSDK;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding of SpikeCommodityAdapter.TimeViewHolder: looks its views up in the bound view and attaches its
 * click methods; unbind clears them again.
 */
public class SpikeCommodityAdapter$TimeViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. It is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private SpikeCommodityAdapter.TimeViewHolder target;

    /**
     * source is the view searched for the id. Through ButterKnife's Utils, a view that is missing
     * or of another type fails here with an exception rather than leaving the field null.
     */
    public SpikeCommodityAdapter$TimeViewHolder_ViewBinding(final SpikeCommodityAdapter.TimeViewHolder target, View source) {
        this.target = target;
        View view;
        target.spikeTime = Utils.findRequiredViewAsType(source, R.id.spikeTime, "field 'spikeTime'", TimeView.class);
    }

    @Override
    public void unbind() {
        // The holder is read into a local first so the field can be cleared before the holder's
        // own view field is.
        SpikeCommodityAdapter.TimeViewHolder target = this.target;
        // A second unbind fails loudly here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's reference to the view, so the holder no longer points at it after
        // unbinding.
        target.spikeTime = null;
    }
}
