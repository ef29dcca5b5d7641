/*
 * Wires the views of ChatFragment's layout into the fragment's fields through ButterKnife, then
 * clears them again on unbind. The constructor takes the root view from the caller rather than
 * from a window, looks up each view by id and stores it on the target. unbind nulls those same
 * eleven fields and may run only once per binding.
 */
package app.zalletix.zpage.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.zpage.live.widget.FloatHeartView;
import app.zalletix.zpage.live.widget.LiveProductLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not the requested type,
    // and the quoted text names the field in that error. The first failure stops binding, so later
    // fields stay unset.
    target.floatHeartView = Utils.findRequiredViewAsType(source, R.id.fhv, "field 'floatHeartView'", FloatHeartView.class);
    target.tv_watchNum = Utils.findRequiredViewAsType(source, R.id.tv_watchNum, "field 'tv_watchNum'", TextView.class);
    target.tv_likeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tv_likeNum'", TextView.class);
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.tagIv, "field 'tagIv'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    // The id constant comes from another module's R class, but the lookup still searches this
    // fragment's source tree.
    target.ivClose = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLiveProduct = Utils.findRequiredViewAsType(source, R.id.live_product, "field 'mLiveProduct'", LiveProductLayout.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Copying the field to a local and nulling it first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatHeartView = null;
    target.tv_watchNum = null;
    target.tv_likeNum = null;
    target.tagIv = null;
    target.ivHead = null;
    target.tvNick = null;
    target.ivShop = null;
    target.tvChat = null;
    target.ivClose = null;
    target.mRecyclerView = null;
    target.mLiveProduct = null;
  }
}
