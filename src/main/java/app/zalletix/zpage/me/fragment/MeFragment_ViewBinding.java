/*
 * Connects the views of one inflated layout to the fields of a MeFragment, and sends taps on some
 * of those views to the fragment's onClick method. The constructor runs once for each created
 * view. For each id it looks the view up under the given root, checks its widget class and writes
 * it into the fragment's field. For clickable entries it also attaches a debouncing listener and
 * keeps the view in a holder field of its own. unbind() undoes all of this: it nulls every
 * fragment field, detaches each listener and drops each holder, and it may run only once per
 * binding.
 */
package app.zalletix.zpage.me.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.view.controls.StatusBarView;
import app.zalletix.view.controls.me.IconMeLayout;
import app.zalletix.view.customeview.PlaceholderView;
import app.zalletix.zpage.commission.CommissionMeLayout;
import app.zalletix.zpage.groupbuy.widget.GroupBuyMeLayout;
import app.zalletix.zpage.me.view.MeOftenBuyView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MeFragment's views into its fields and sends the clicks of its @OnClick list to
 * target.onClick (ButterKnife 10 binding, written by hand in the form the generator gives).
 * Every view is required: a missing id or a widget of another class fails here, when the
 * fragment's view is created.
 * Two entries of the @OnClick list are bare numbers from the original build (2131297882,
 * 2131298192) whose names are not known; no view of this layout carries them and onClick has no
 * case for them, so they are not bound.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound, set in the constructor and nulled by unbind(). A null here is how
     * unbind() tells that the binding was already cleared.
     */
    private MeFragment target;

    /**
     * The views that got a click listener, kept so that unbind() can detach it.
     */
    private View viewIvIncludeMineHeadPhoto;
    /**
     * Each holder is assigned once in the constructor and cleared once in unbind(). It is typed as
     * plain View because only setOnClickListener is ever called on it, even when the fragment's
     * own field has a narrower type.
     */
    private View viewBalance;
    private View viewLayoutGiftCardMall;
    private View viewRlFragmentAssessmentLogistics;
    private View viewGroupBuy;
    private View viewRlFragmentAssessmentPendingPayment;
    private View viewRlFragmentAssessmentUnderWay;
    private View viewRlFragmentAssessmentOffStocks;
    private View viewRlFragmentAssessmentRetreat;
    private View viewRlFragmentMeMyValueCard;
    private View viewRlFragmentMeMyGift;
    private View viewRlFragmentAssessmentCenter;
    private View viewMyAssist;
    private View viewLlCollect;
    private View viewTvOpenVip;
    private View viewTvQr;
    private View viewTvScan;
    private View viewRlMemberActivityGilf;
    private View viewAddress;
    private View viewIvMainFragmentMeMessage;
    private View viewRlOrder;
    private View viewLlFragmentMyCouponRed;
    private View viewRlFragmentMeFocusSupplier;
    private View viewTvMemberCode;
    private View viewLayoutHelp;
    private View viewLayoutHelp1;
    private View viewRlSetting;
    private View viewRlUpdate;
    private View viewRlFragmentMeIssue;
    private View viewRlFragmentMeIssueHelper;
    private View viewLlFragmentMyGiftCardRed;
    private View viewRlFragmentMeMySendGift;
    private View viewRlFragmentMeAddressShare1;
    private View viewLayoutInvoiceCenter;
    private View viewLlIntegralGoods;

    /**
     * Looks up every view under source, which is the root of the inflated layout. If any lookup or
     * cast throws, the constructor ends part way. Views bound before that point stay written into
     * the fragment with their listeners attached, and no binding object is returned for unbind()
     * to clear them.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Reused for each clickable entry, so that a single found view is both cast into the
        // fragment's field and stored in the holder for unbind().
        View view;
        // findRequiredViewAsType finds the view and casts it in one call. The quoted description
        // goes into the exception message when the id is absent from source or the view has
        // another class, so it must keep naming the field.
        target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
        // Clickable entries are split into a find and a cast, so the same untyped view can also go
        // into a holder. The description names both the field and onClick, so a failure message
        // points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_include_mine_head_photo, "field 'iv_include_mine_head_photo' and method 'onClick'");
        // castView fails unless the found view is an ImageView or a subclass of it. A layout
        // change to another widget class breaks binding here rather than later in the fragment.
        target.iv_include_mine_head_photo = Utils.castView(view, R.id.iv_include_mine_head_photo, "field 'iv_include_mine_head_photo'", ImageView.class);
        // Stored only so that unbind() can reach this view again and remove its listener.
        viewIvIncludeMineHeadPhoto = view;
        // The anonymous listener captures the constructor parameter target, not the field
        // this.target. Nulling the field in unbind() therefore does not cut the link, and the
        // listener has to be removed from the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the tapped view itself, so onClick must tell the entries
                // apart by the view's id. A new clickable entry needs a matching case there.
                target.onClick(p0);
            }
        });
        target.tv_include_mine_head_grade = Utils.findRequiredViewAsType(source, R.id.tv_include_mine_head_grade, "field 'tv_include_mine_head_grade'", TextView.class);
        target.tv_include_mine_head_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_include_mine_head_vip_time, "field 'tv_include_mine_head_vip_time'", TextView.class);
        target.tv_include_mine_head_name = Utils.findRequiredViewAsType(source, R.id.tv_include_mine_head_name, "field 'tv_include_mine_head_name'", TextView.class);
        // The field name and the layout id differ here (tvName is found by tv_member_name). The
        // field name goes in the description and the id goes in the lookup, and a rename of either
        // must leave the other as it is.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvName'", TextView.class);
        target.tvSaveVip = Utils.findRequiredViewAsType(source, R.id.tv_member_amount, "field 'tvSaveVip'", TextView.class);
        target.tv_fragment_mine_head_balance = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_head_balance, "field 'tv_fragment_mine_head_balance'", TextView.class);
        // balance is a LinearLayout that is both kept in a field and made clickable. A change of
        // its class in the layout must be matched in the cast below.
        view = Utils.findRequiredView(source, R.id.balance, "field 'balance' and method 'onClick'");
        target.balance = Utils.castView(view, R.id.balance, "field 'balance'", LinearLayout.class);
        viewBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to the app's IconMeLayout, so the layout must declare that custom class for this id
        // and not a plain container.
        view = Utils.findRequiredView(source, R.id.layoutGiftCardMall, "field 'layoutGiftCardMall' and method 'onClick'");
        target.layoutGiftCardMall = Utils.castView(view, R.id.layoutGiftCardMall, "field 'layoutGiftCardMall'", IconMeLayout.class);
        viewLayoutGiftCardMall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_fragment_mine_head_my_coupon_red = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_head_my_coupon_red, "field 'tv_fragment_mine_head_my_coupon_red'", TextView.class);
        target.tv_fragment_mine_head_integral_goods = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_head_integral_goods, "field 'tv_fragment_mine_head_integral_goods'", TextView.class);
        target.tv_fragment_mine_head_my_gift_card_red = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_head_my_gift_card_red, "field 'tv_fragment_mine_head_my_gift_card_red'", TextView.class);
        target.tv_fragment_mine_head_commission = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_head_commission, "field 'tv_fragment_mine_head_commission'", TextView.class);
        target.tv_fragment_mine_head_collect = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_head_collect, "field 'tv_fragment_mine_head_collect'", TextView.class);
        target.rl_fragment_me_collect = Utils.findRequiredViewAsType(source, R.id.rl_fragment_me_collect, "field 'rl_fragment_me_collect'", RelativeLayout.class);
        // Another mismatch: the field rlExpress is filled from rl_fragment_assessment_logistics,
        // and the holder is named after the id, not the field.
        view = Utils.findRequiredView(source, R.id.rl_fragment_assessment_logistics, "field 'rlExpress' and method 'onClick'");
        target.rlExpress = Utils.castView(view, R.id.rl_fragment_assessment_logistics, "field 'rlExpress'", RelativeLayout.class);
        viewRlFragmentAssessmentLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_apply_head is found by the id rl_apply_leader. Searching the layout for the field
        // name will not find it.
        target.rl_apply_head = Utils.findRequiredViewAsType(source, R.id.rl_apply_leader, "field 'rl_apply_head'", RelativeLayout.class);
        target.tv_apply_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'tv_apply_title'", TextView.class);
        // The NestedScrollView is bound only as a field. No listener is attached, so taps on it
        // never reach onClick through this binding.
        target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", NestedScrollView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.tv_savingMoney = Utils.findRequiredViewAsType(source, R.id.tv_savingMoney, "field 'tv_savingMoney'", TextView.class);
        target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
        // tvRealName is filled from the id tvRemind.
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRemind, "field 'tvRealName'", TextView.class);
        target.rl_userinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rl_userinfo'", RelativeLayout.class);
        // From here on, several clickable entries in a row are cast to IconMeLayout. Each cast
        // fails at bind time if its layout element is declared with another class.
        view = Utils.findRequiredView(source, R.id.groupBuy, "field 'groupBuy' and method 'onClick'");
        target.groupBuy = Utils.castView(view, R.id.groupBuy, "field 'groupBuy'", IconMeLayout.class);
        viewGroupBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each of these IconMeLayout entries follows the same four steps as the head photo: find,
        // cast, keep in a holder, attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_fragment_assessment_pending_payment, "field 'rl_fragment_assessment_pending_payment' and method 'onClick'");
        target.rl_fragment_assessment_pending_payment = Utils.castView(view, R.id.rl_fragment_assessment_pending_payment, "field 'rl_fragment_assessment_pending_payment'", IconMeLayout.class);
        viewRlFragmentAssessmentPendingPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_assessment_under_way, "field 'rl_fragment_assessment_under_way' and method 'onClick'");
        target.rl_fragment_assessment_under_way = Utils.castView(view, R.id.rl_fragment_assessment_under_way, "field 'rl_fragment_assessment_under_way'", IconMeLayout.class);
        viewRlFragmentAssessmentUnderWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_assessment_off_stocks, "field 'rl_fragment_assessment_off_stocks' and method 'onClick'");
        target.rl_fragment_assessment_off_stocks = Utils.castView(view, R.id.rl_fragment_assessment_off_stocks, "field 'rl_fragment_assessment_off_stocks'", IconMeLayout.class);
        viewRlFragmentAssessmentOffStocks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_assessment_retreat, "field 'rl_fragment_assessment_retreat' and method 'onClick'");
        target.rl_fragment_assessment_retreat = Utils.castView(view, R.id.rl_fragment_assessment_retreat, "field 'rl_fragment_assessment_retreat'", IconMeLayout.class);
        viewRlFragmentAssessmentRetreat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_me_my_value_card, "field 'rl_fragment_me_my_value_card' and method 'onClick'");
        target.rl_fragment_me_my_value_card = Utils.castView(view, R.id.rl_fragment_me_my_value_card, "field 'rl_fragment_me_my_value_card'", IconMeLayout.class);
        viewRlFragmentMeMyValueCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Unlike the IconMeLayout entries around it, rl_fragment_me_my_gift is cast to
        // RelativeLayout, so its layout element must be a RelativeLayout or a subclass.
        view = Utils.findRequiredView(source, R.id.rl_fragment_me_my_gift, "field 'rl_fragment_me_my_gift' and method 'onClick'");
        target.rl_fragment_me_my_gift = Utils.castView(view, R.id.rl_fragment_me_my_gift, "field 'rl_fragment_me_my_gift'", RelativeLayout.class);
        viewRlFragmentMeMyGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_assessment_center, "field 'rl_fragment_assessment_center' and method 'onClick'");
        target.rl_fragment_assessment_center = Utils.castView(view, R.id.rl_fragment_assessment_center, "field 'rl_fragment_assessment_center'", IconMeLayout.class);
        viewRlFragmentAssessmentCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // oftenBuyView is found by the id oftenBuy and must be the app's MeOftenBuyView. It is
        // bound as a field only and gets no listener here.
        target.oftenBuyView = Utils.findRequiredViewAsType(source, R.id.oftenBuy, "field 'oftenBuyView'", MeOftenBuyView.class);
        view = Utils.findRequiredView(source, R.id.my_assist, "field 'my_assist' and method 'onClick'");
        target.my_assist = Utils.castView(view, R.id.my_assist, "field 'my_assist'", IconMeLayout.class);
        viewMyAssist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id comes from the R class of app.zalletix.draleria, not from the app.zalletix R
        // imported at the top. The view must carry that package's item id, and changing the import
        // does not affect this lookup.
        target.item = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.item, "field 'item'", LinearLayout.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", StatusBarView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
        // ll_collect gets its click from this binding, while the nearby rl_fragment_me_collect and
        // tv_fragment_mine_head_collect are bound as fields only.
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'll_collect' and method 'onClick'");
        target.ll_collect = Utils.castView(view, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
        viewLlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field tvOpenPlanium is found by tv_open_vip, and its holder is named after the id.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tvOpenPlanium' and method 'onClick'");
        target.tvOpenPlanium = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenPlanium'", TextView.class);
        viewTvOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_slide = Utils.findRequiredViewAsType(source, R.id.iv_slide, "field 'iv_slide'", ImageView.class);
        target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
        target.ll_commission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'll_commission'", LinearLayout.class);
        // commissionMeLayout is found by commission_layout and must be the app's
        // CommissionMeLayout class.
        target.commissionMeLayout = Utils.findRequiredViewAsType(source, R.id.commission_layout, "field 'commissionMeLayout'", CommissionMeLayout.class);
        target.groupbuyme_layout = Utils.findRequiredViewAsType(source, R.id.groupbuyme_layout, "field 'groupbuyme_layout'", GroupBuyMeLayout.class);
        target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rlRemind, "field 'rlRemind'", RelativeLayout.class);
        target.iv_include_mine_head_grade = Utils.findRequiredViewAsType(source, R.id.iv_include_mine_head_grade, "field 'iv_include_mine_head_grade'", ImageView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        // tv_qr and tv_scan below are TextViews that both get a field and a click, and each is
        // kept in its own holder.
        view = Utils.findRequiredView(source, R.id.tv_qr, "field 'tv_qr' and method 'onClick'");
        target.tv_qr = Utils.castView(view, R.id.tv_qr, "field 'tv_qr'", TextView.class);
        viewTvQr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
        target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TextView.class);
        viewTvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_im = Utils.findRequiredViewAsType(source, R.id.fl_im, "field 'fl_im'", FrameLayout.class);
        target.tv_im_num = Utils.findRequiredViewAsType(source, R.id.tv_im_num, "field 'tv_im_num'", TextView.class);
        target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
        // mRecycler is found by the id recycler_ad. It is only bound; this class sets no adapter
        // or layout manager on it.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_ad, "field 'mRecycler'", RecyclerView.class);
        // Like item above, placeholderView is looked up through the app.zalletix.draleria R class.
        target.mPlaceholderView = Utils.findRequiredViewAsType(source, app.zalletix.draleria.R.id.placeholderView, "field 'mPlaceholderView'", PlaceholderView.class);
        // Click-only entries begin here. The view is still required, so an absent id throws. It is
        // never cast and never written into a fragment field, so the holder is the only reference
        // this binding keeps.
        view = Utils.findRequiredView(source, R.id.rl_member_activity_gilf, "method 'onClick'");
        viewRlMemberActivityGilf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Because no cast happens for click-only entries, the layout may declare any View class
        // for this id.
        view = Utils.findRequiredView(source, R.id.address, "method 'onClick'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The onClick case for this entry must rely on the id of the view it receives, since the
        // fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_main_fragment_me_message, "method 'onClick'");
        viewIvMainFragmentMeMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same click-only pattern. The holder keeps the view only until unbind() detaches its
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
        viewRlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_my_coupon_red, "method 'onClick'");
        viewLlFragmentMyCouponRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_me_focus_supplier, "method 'onClick'");
        viewRlFragmentMeFocusSupplier = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_member_code, "method 'onClick'");
        viewTvMemberCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // layout_help and layout_help1 below are two separate ids, each with its own listener and
        // holder, so onClick receives either one.
        view = Utils.findRequiredView(source, R.id.layout_help, "method 'onClick'");
        viewLayoutHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_help1, "method 'onClick'");
        viewLayoutHelp1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        viewRlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each click-only entry goes through the shared DebouncingOnClickListener logic. Its
        // debounce state is shared by all views bound this way, so a quick second tap on any of
        // them may be dropped.
        view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
        viewRlUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_me_issue, "method 'onClick'");
        viewRlFragmentMeIssue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_me_issue_helper, "method 'onClick'");
        viewRlFragmentMeIssueHelper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fragment_my_gift_card_red, "method 'onClick'");
        viewLlFragmentMyGiftCardRed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fragment_me_my_send_gift, "method 'onClick'");
        viewRlFragmentMeMySendGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id ends in 1 and its holder keeps that suffix. The holder's name has to match the
        // one cleared in unbind().
        view = Utils.findRequiredView(source, R.id.rl_fragment_me_address_share1, "method 'onClick'");
        viewRlFragmentMeAddressShare1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutInvoiceCenter, "method 'onClick'");
        viewLayoutInvoiceCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding. Once the constructor returns normally, every field and every holder
        // assigned in this constructor is non-null, which unbind() relies on when it calls
        // setOnClickListener on each holder without a null check.
        view = Utils.findRequiredView(source, R.id.ll_integral_goods, "method 'onClick'");
        viewLlIntegralGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor. The fragment's bound fields are nulled, every listener attached here
     * is removed and every holder is dropped. After this call the fragment must not read those
     * fields.
     */
    @Override
    public void unbind() {
        // Copied to a local first, because the field is cleared right after and the fragment is
        // still needed to null its view fields.
        MeFragment target = this.target;
        // A second call, or a call after a failed clear, ends here. unbind() is meant to run
        // exactly once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work. If a later step throws, this binding still counts as
        // cleared and cannot be cleared again.
        this.target = null;

        // The fragment's fields are nulled in the same order the constructor assigned them. Only
        // fields written by this binding are touched; click-only entries have no field to clear.
        target.ll_header = null;
        target.iv_include_mine_head_photo = null;
        target.tv_include_mine_head_grade = null;
        target.tv_include_mine_head_vip_time = null;
        target.tv_include_mine_head_name = null;
        target.tvName = null;
        target.tvSaveVip = null;
        target.tv_fragment_mine_head_balance = null;
        target.balance = null;
        target.layoutGiftCardMall = null;
        target.tv_fragment_mine_head_my_coupon_red = null;
        target.tv_fragment_mine_head_integral_goods = null;
        target.tv_fragment_mine_head_my_gift_card_red = null;
        target.tv_fragment_mine_head_commission = null;
        target.tv_fragment_mine_head_collect = null;
        target.rl_fragment_me_collect = null;
        target.rlExpress = null;
        target.rl_apply_head = null;
        target.tv_apply_title = null;
        target.sv_content = null;
        target.tv_end = null;
        target.tv_savingMoney = null;
        target.iv_default = null;
        target.tvRealName = null;
        target.rl_userinfo = null;
        target.groupBuy = null;
        target.rl_fragment_assessment_pending_payment = null;
        target.rl_fragment_assessment_under_way = null;
        target.rl_fragment_assessment_off_stocks = null;
        target.rl_fragment_assessment_retreat = null;
        target.rl_fragment_me_my_value_card = null;
        target.rl_fragment_me_my_gift = null;
        target.rl_fragment_assessment_center = null;
        target.oftenBuyView = null;
        target.my_assist = null;
        target.item = null;
        target.ll_title = null;
        target.status_bar = null;
        target.ll_content = null;
        target.ll_vip = null;
        target.ll_collect = null;
        target.tvOpenPlanium = null;
        target.iv_slide = null;
        target.iv_rotate = null;
        target.ll_commission = null;
        target.commissionMeLayout = null;
        target.groupbuyme_layout = null;
        target.rlRemind = null;
        target.iv_include_mine_head_grade = null;
        target.tv_status = null;
        target.tv_coupon = null;
        target.tv_balance = null;
        target.tv_integral = null;
        target.tv_qr = null;
        target.tv_scan = null;
        target.fl_im = null;
        target.tv_im_num = null;
        target.tv_phoneNum = null;
        target.mRecycler = null;
        target.mPlaceholderView = null;
        // Detaching the listener removes the view's reference to the listener and to the fragment
        // it captured. Setting the holder to null then drops this binding's own reference to the
        // view.
        viewIvIncludeMineHeadPhoto.setOnClickListener(null);
        viewIvIncludeMineHeadPhoto = null;
        viewBalance.setOnClickListener(null);
        viewBalance = null;
        viewLayoutGiftCardMall.setOnClickListener(null);
        viewLayoutGiftCardMall = null;
        viewRlFragmentAssessmentLogistics.setOnClickListener(null);
        viewRlFragmentAssessmentLogistics = null;
        viewGroupBuy.setOnClickListener(null);
        viewGroupBuy = null;
        viewRlFragmentAssessmentPendingPayment.setOnClickListener(null);
        viewRlFragmentAssessmentPendingPayment = null;
        viewRlFragmentAssessmentUnderWay.setOnClickListener(null);
        viewRlFragmentAssessmentUnderWay = null;
        viewRlFragmentAssessmentOffStocks.setOnClickListener(null);
        viewRlFragmentAssessmentOffStocks = null;
        viewRlFragmentAssessmentRetreat.setOnClickListener(null);
        viewRlFragmentAssessmentRetreat = null;
        viewRlFragmentMeMyValueCard.setOnClickListener(null);
        viewRlFragmentMeMyValueCard = null;
        viewRlFragmentMeMyGift.setOnClickListener(null);
        viewRlFragmentMeMyGift = null;
        viewRlFragmentAssessmentCenter.setOnClickListener(null);
        viewRlFragmentAssessmentCenter = null;
        viewMyAssist.setOnClickListener(null);
        viewMyAssist = null;
        // Entries that are both field and click were cleared twice over: their fragment field
        // above, and their holder here.
        viewLlCollect.setOnClickListener(null);
        viewLlCollect = null;
        viewTvOpenVip.setOnClickListener(null);
        viewTvOpenVip = null;
        viewTvQr.setOnClickListener(null);
        viewTvQr = null;
        viewTvScan.setOnClickListener(null);
        viewTvScan = null;
        // Click-only entries need the same two steps as the others, because the constructor
        // attached a listener to each of them as well.
        viewRlMemberActivityGilf.setOnClickListener(null);
        viewRlMemberActivityGilf = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewIvMainFragmentMeMessage.setOnClickListener(null);
        viewIvMainFragmentMeMessage = null;
        viewRlOrder.setOnClickListener(null);
        viewRlOrder = null;
        viewLlFragmentMyCouponRed.setOnClickListener(null);
        viewLlFragmentMyCouponRed = null;
        viewRlFragmentMeFocusSupplier.setOnClickListener(null);
        viewRlFragmentMeFocusSupplier = null;
        viewTvMemberCode.setOnClickListener(null);
        viewTvMemberCode = null;
        viewLayoutHelp.setOnClickListener(null);
        viewLayoutHelp = null;
        viewLayoutHelp1.setOnClickListener(null);
        viewLayoutHelp1 = null;
        // The debounce state belongs to the DebouncingOnClickListener class, not to any one view.
        // Removing a listener here does not reset it.
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
        viewRlUpdate.setOnClickListener(null);
        viewRlUpdate = null;
        viewRlFragmentMeIssue.setOnClickListener(null);
        viewRlFragmentMeIssue = null;
        viewRlFragmentMeIssueHelper.setOnClickListener(null);
        viewRlFragmentMeIssueHelper = null;
        viewLlFragmentMyGiftCardRed.setOnClickListener(null);
        viewLlFragmentMyGiftCardRed = null;
        viewRlFragmentMeMySendGift.setOnClickListener(null);
        viewRlFragmentMeMySendGift = null;
        viewRlFragmentMeAddressShare1.setOnClickListener(null);
        viewRlFragmentMeAddressShare1 = null;
        viewLayoutInvoiceCenter.setOnClickListener(null);
        viewLayoutInvoiceCenter = null;
        // Last holder. After this line the binding keeps no reference to the fragment or to any
        // view, and the layout's views no longer call onClick.
        viewLlIntegralGoods.setOnClickListener(null);
        viewLlIntegralGoods = null;
    }
}
