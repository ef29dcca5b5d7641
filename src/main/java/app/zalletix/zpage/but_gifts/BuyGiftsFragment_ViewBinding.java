/*
 * The constructor looks up each required view in source by id and stores it in the target
 * fragment's fields, then routes clicks on goMainPage to target.onClick. It must run after the
 * fragment's layout is inflated, because every lookup is required. unbind reverses this and can
 * run only once per binding.
 */
package app.zalletix.zpage.but_gifts;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import app.draleria.bussinessutils.utils.ListUtils;
import app.zalletix.R;
import app.zalletix.center.PictureDealCenter;
import app.zalletix.center.ToastCenter;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.proxy.TabProxy;
import app.zalletix.view.customeview.CustomerLinePagerIndicator;
import app.zalletix.view.customeview.FightTogetherBottomView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.spike.SpikeFragmentAdapter;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.util.ArrayList;
import java.util.List;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Binds BuyGiftsFragment's views and click handlers (ButterKnife); unbind clears them.
 */
public class BuyGiftsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the bindings as already released.
   */
  private BuyGiftsFragment target;
  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewgoMainPage0;

  public BuyGiftsFragment_ViewBinding(final BuyGiftsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.fightTogetherTips = Utils.findRequiredViewAsType(source, R.id.fightTogetherTips, "field 'fightTogetherTips'", LinearLayout.class);
    target.noPromotionLayout = Utils.findRequiredViewAsType(source, R.id.noPromotionLayout, "field 'noPromotionLayout'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FightTogetherBottomView.class);
    // The topLayout field is filled from the view whose id is saveLayout.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.saveLayout, "field 'topLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.goMainPage, "method 'onClick'");
    viewgoMainPage0 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // reset, so a fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so that the null check and the clearing below work on the same value.
    BuyGiftsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.tip = null;
    target.head = null;
    target.fightTogetherTips = null;
    target.noPromotionLayout = null;
    target.indicator = null;
    target.viewpager = null;
    target.bottomView = null;
    target.topLayout = null;
    // Removing the listener drops the view's reference, through the anonymous listener, to the
    // fragment.
    viewgoMainPage0.setOnClickListener(null);
    viewgoMainPage0 = null;
  }
}
