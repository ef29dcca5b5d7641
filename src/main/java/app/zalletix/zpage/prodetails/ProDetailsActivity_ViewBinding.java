/*
 * Binds the widgets of the product details screen to fields of a ProDetailsActivity, and later
 * releases them. Construction looks up each view by id under a root view, checks its type, and
 * assigns it to the matching activity field. unbind sets every one of those fields back to null.
 * The single-argument constructor uses the activity's window decor view as that root, so the
 * content layout must already be set. The binding keeps the activity in a field between the two
 * calls, and unbind may run only once per instance.
 */
package app.zalletix.zpage.prodetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.controls.prodetails.IdeaScrollView;
import app.zalletix.view.controls.prodetails.ProDetailsActiveNewView;
import app.zalletix.view.customeview.ProDetailRoundRectView;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.zpage.groupbuy.widget.GroupBuyLooperLayout;
import app.zalletix.zpage.prodetails.widget.CombinationView;
import app.zalletix.zpage.prodetails.widget.ProBannerLayout;
import app.zalletix.zpage.prodetails.widget.ProBottomLayout;
import app.zalletix.zpage.prodetails.widget.ProCommentLayout;
import app.zalletix.zpage.prodetails.widget.ProDetailSolView;
import app.zalletix.zpage.prodetails.widget.ProDetailStoreMenuView;
import app.zalletix.zpage.prodetails.widget.ProInfoLayout;
import app.zalletix.zpage.prodetails.widget.ProPeopleBuyLayout;
import app.zalletix.zpage.prodetails.widget.ProRecommendMenu;
import app.zalletix.zpage.prodetails.widget.SaleOutLayout;
import app.zalletix.zpage.prodetails.widget.TitleBar_Trans;
import app.zalletix.zpage.prodetails.widget.TitleBar_White;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled in. unbind uses it to tell whether the bindings are still
     * live, and sets it to null once they are cleared.
     */
    private ProDetailsActivity target;

    /**
     * Searches the whole window: the decor view is the top of the activity's view tree, so any
     * view placed there by setContentView can be found by id.
     */
    public ProDetailsActivity_ViewBinding(ProDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through ButterKnife's Utils. It throws if no view with the id exists under
     * source, naming the field from the quoted description, and it also throws if the view found
     * is not of the given class. One missing or mistyped view in the layout therefore fails the
     * whole binding.
     */
    public ProDetailsActivity_ViewBinding(ProDetailsActivity target, View source) {
        this.target = target;
        // Fields are assigned one after another in this order, so a throw part-way leaves the
        // earlier fields set and the later ones still null.
        target.titleBar_trans = Utils.findRequiredViewAsType(source, R.id.titlebar_trans, "field 'titleBar_trans'", TitleBar_Trans.class);
        target.titleBar_white = Utils.findRequiredViewAsType(source, R.id.titlebar_white, "field 'titleBar_white'", TitleBar_White.class);
        target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
        target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.pro_banner, "field 'mBannerLayout'", ProBannerLayout.class);
        target.active_view = Utils.findRequiredViewAsType(source, R.id.active_view, "field 'active_view'", ProDetailsActiveNewView.class);
        target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.pro_comment_layout, "field 'mCommentLayout'", ProCommentLayout.class);
        target.mPeopleBuyLayout = Utils.findRequiredViewAsType(source, R.id.pro_people_layout, "field 'mPeopleBuyLayout'", ProPeopleBuyLayout.class);
        target.mGroupBuyLayout = Utils.findRequiredViewAsType(source, R.id.groupbuy_layout, "field 'mGroupBuyLayout'", GroupBuyLooperLayout.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.pro_info_layout, "field 'mInfoLayout'", ProInfoLayout.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.pro_bottom_layout, "field 'mBottomLayout'", ProBottomLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.pro_webview, "field 'mWebView'", WebView.class);
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
        // Ids come from two R classes, app.zalletix.R and app.zalletix.draleria.R. Either way,
        // the id must resolve to a view inside the same source tree.
        target.rl_root = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
        target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
        // The requested type is ProDetailRoundRectView, not a plain layout, so the view behind
        // ll_details must be that class or a subclass for the type check to pass.
        target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", ProDetailRoundRectView.class);
        target.earnLayout = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.earnLayout, "field 'earnLayout'", LinearLayout.class);
        target.earnMoney = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.earnMoney, "field 'earnMoney'", TextView.class);
        target.fightTogetherTips = Utils.findRequiredViewAsType(source, R.id.fightTogetherTips, "field 'fightTogetherTips'", LinearLayout.class);
        target.head = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.head, "field 'head'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.tip, "field 'tip'", TextView.class);
        target.commodityPicSub = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.commodityPicSub, "field 'commodityPicSub'", SubscriptView.class);
        target.saleout = Utils.findRequiredViewAsType(source, R.id.saleout, "field 'saleout'", SaleOutLayout.class);
        target.llNetError = Utils.findRequiredViewAsType(source, R.id.llNetError, "field 'llNetError'", LinearLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
        target.ll_c2m_contact = Utils.findRequiredViewAsType(source, R.id.ll_c2m_contact, "field 'll_c2m_contact'", LinearLayout.class);
        target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
        target.llPriceExplain = Utils.findRequiredViewAsType(source, R.id.llPriceExplain, "field 'llPriceExplain'", ProDetailRoundRectView.class);
        target.ivPriceExplain = Utils.findRequiredViewAsType(source, R.id.ivPriceExplain, "field 'ivPriceExplain'", ImageView.class);
        target.ivGoTop = Utils.findRequiredViewAsType(source, R.id.iv_go_top, "field 'ivGoTop'", ImageView.class);
        target.proRecommendMenu = Utils.findRequiredViewAsType(source, R.id.pro_recommend_menu_layout, "field 'proRecommendMenu'", ProRecommendMenu.class);
        target.proDiscountPackage = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.pro_discount_package_layout, "field 'proDiscountPackage'", CombinationView.class);
        target.solitaireLayout = Utils.findRequiredViewAsType(source, R.id.solitaireLayout, "field 'solitaireLayout'", LinearLayout.class);
        target.solitaireBtn = Utils.findRequiredViewAsType(source, R.id.solitaireBtn, "field 'solitaireBtn'", Button.class);
        target.solView = Utils.findRequiredViewAsType(source, R.id.solView, "field 'solView'", ProDetailSolView.class);
        target.secondAward = Utils.findRequiredViewAsType(source, R.id.secondAward, "field 'secondAward'", ConstraintLayout.class);
        target.proDetailStoreMenuView = Utils.findRequiredViewAsType(source, R.id.pro_detail_store_menu_layout, "field 'proDetailStoreMenuView'", ProDetailStoreMenuView.class);
    }

    /**
     * Drops the activity's view references. Calling it a second time on the same binding throws,
     * because target is already null by then.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied into a local so the field can be cleared first while the local still reaches the
        // activity for the nulling below.
        ProDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call on this binding fails the null check
        // above.
        this.target = null;
        target.titleBar_trans = null;
        target.titleBar_white = null;
        target.ideaScrollView = null;
        target.mBannerLayout = null;
        target.active_view = null;
        target.mCommentLayout = null;
        target.mPeopleBuyLayout = null;
        target.mGroupBuyLayout = null;
        target.mInfoLayout = null;
        target.mBottomLayout = null;
        // Only the reference to the WebView is dropped here; this method does not destroy the view
        // itself.
        target.mWebView = null;
        target.mFlEmpty = null;
        target.rl_root = null;
        target.headerParent = null;
        target.ll_goods = null;
        target.ll_details = null;
        target.earnLayout = null;
        target.earnMoney = null;
        target.fightTogetherTips = null;
        target.head = null;
        target.tip = null;
        target.commodityPicSub = null;
        target.saleout = null;
        target.llNetError = null;
        target.tvRefresh = null;
        target.ll_c2m_contact = null;
        target.tv_shopname = null;
        target.llPriceExplain = null;
        target.ivPriceExplain = null;
        target.ivGoTop = null;
        target.proRecommendMenu = null;
        target.proDiscountPackage = null;
        target.solitaireLayout = null;
        target.solitaireBtn = null;
        target.solView = null;
        target.secondAward = null;
        target.proDetailStoreMenuView = null;
    }
}
