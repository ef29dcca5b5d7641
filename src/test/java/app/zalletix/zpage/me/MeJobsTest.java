package app.zalletix.zpage.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.im.ConversationActivity;
import app.zalletix.zpage.imcenter.IMListActivity;
import app.zalletix.zpage.me.activity.CommonSettingActivity;
import app.zalletix.zpage.me.activity.ForYouSwitchActivity;
import app.zalletix.entity.resulte.LeaderModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.commission.MyCommissionActivity;
import app.zalletix.zpage.leader.ApplyResultActivity;
import app.zalletix.zpage.me.activity.HelpFeedbackActivity;
import app.zalletix.zpage.me.activity.MemberShakeActivity;
import app.zalletix.zpage.me.activity.MyPrizeActivity;
import app.zalletix.zpage.me.activity.MyFeedBackActivity;
import app.zalletix.zpage.me.fragment.MeFragment;

/**
 * The Me tab shows my nickname, balance and points; feedback sent is listed under my feedback;
 * shake to open the member code, switched on, stays on; the personalised-content switch; my
 * commission reached from the Me tab's commission card and a leader application's review status
 * from the Me tab; a RongIM chat opened from the Me tab's messages; my prizes.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /** The main screen's place for the Me tab: a screen holding MeFragment. */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment(), "me").commitNow();
        }

        public MeFragment me() {
            return (MeFragment) getSupportFragmentManager().findFragmentByTag("me");
        }
    }

    /** Starts the Me tab as the logged-in customer sees it. */
    public static ActivityController<Host> meTab() {
        return Robolectric.buildActivity(Host.class).setup();
    }

    /** A new customer's prizes list the registration prize (settings.integralPrize): the new-customer points, credited. */
    @Test
    public void myPrizesListTheRegistrationPoints() {
        LoopbackShop.newCustomer();
        MyPrizeActivity prizes = Robolectric.buildActivity(MyPrizeActivity.class).setup().get();
        View list = prizes.findViewById(R.id.rv_my_prize);
        LoopbackShop.await(LoopbackShop.onScreen("the prize", list), () -> LoopbackShop.visibleTexts(list).contains("100积分"));
        assertTrue(LoopbackShop.visibleTexts(list).contains("已到账"));
    }

    @Test
    public void theMeTabShowsMyNicknameBalanceAndPoints() {
        LoopbackShop.returningCustomer();
        Host tab = meTab().get();
        TextView name = tab.me().getView().findViewById(R.id.tv_include_mine_head_name);
        TextView balance = tab.me().getView().findViewById(R.id.tv_fragment_mine_head_balance);
        TextView points = tab.me().getView().findViewById(R.id.tv_fragment_mine_head_integral_goods);
        // The layout shows "--" for both numbers until the profile is in.
        LoopbackShop.await("my profile on the Me tab", () -> "老顾客".contentEquals(name.getText()));
        assertTrue(balance.getText().toString(), balance.getText().toString().matches("\\d+\\.\\d\\d"));
        assertTrue(points.getText().toString(), points.getText().toString().matches("\\d+"));
    }

    @Test
    public void feedbackSentIsListedUnderMyFeedback() {
        LoopbackShop.returningCustomer();
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        String text = "配送很快，希望多上新鲜水果 " + System.nanoTime() % 100000;
        ((EditText) help.findViewById(R.id.et_help)).setText(text);
        LoopbackShop.tap(help.getWindow().getDecorView(), "提交");

        MyFeedBackActivity mine = Robolectric.buildActivity(MyFeedBackActivity.class,
                LoopbackShop.nextStarted(help, MyFeedBackActivity.class)).setup().get();
        LoopbackShop.await("my feedback in the list", () -> LoopbackShop.visibleTexts(
                mine.findViewById(R.id.rv_my_feedback)).contains(text));
    }

    @Test
    public void shakeToOpenTheMemberCodeSwitchedOnStaysOn() {
        // A new customer, whose shake setting nothing else has touched (it starts off).
        LoopbackShop.newCustomer();
        MemberShakeActivity screen = Robolectric.buildActivity(MemberShakeActivity.class).setup().get();
        CheckBox shake = screen.findViewById(R.id.cb_member_wake_up);
        assertFalse(shake.isChecked());

        shake.performClick();
        // The screen keeps what the server's login check answers after the save.
        LoopbackShop.await("the setting read back from the server", () -> Constants.getShakeWakeUpFlag() == 1);
        MemberShakeActivity again = Robolectric.buildActivity(MemberShakeActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_member_wake_up)).isChecked());
    }

    /** The member code: the QR code holds "Q", then the month, day and member card with each two characters swapped. */
    @Test
    public void theMemberCodeHoldsTheCardWithEachTwoCharactersSwapped() {
        LoopbackShop.returningCustomer();
        MemberShakeActivity screen = Robolectric.buildActivity(MemberShakeActivity.class).setup().get();
        Dialog code = DialogUtils.getInstance().getMemberCodeDialog(screen);
        code.show();
        String read = LoopbackShop.qrText(code.findViewById(R.id.iv_qr_code_member));

        String plain = new SimpleDateFormat("MMdd").format(new Date())
                + LoginManager.getInstance().getUserInfo().getVipCard();
        StringBuilder swapped = new StringBuilder("Q");
        for (int i = 0; i < plain.length(); i += 2) {
            swapped.append(i + 1 < plain.length() ? plain.substring(i + 1, i + 2) : "").append(plain.charAt(i));
        }
        assertEquals(swapped.toString(), read);
    }

    @Test
    public void personalisedContentSwitchedOffStaysOff() {
        LoopbackShop.returningCustomer();
        CommonSettingActivity settings = Robolectric.buildActivity(CommonSettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_account_foryou).performClick();
        ForYouSwitchActivity screen = Robolectric.buildActivity(ForYouSwitchActivity.class,
                LoopbackShop.nextStarted(settings, ForYouSwitchActivity.class)).setup().get();
        assertEquals("个性化页面展示", ((TextView) screen.findViewById(R.id.tvContent)).getText().toString());
        CheckBox on = screen.findViewById(R.id.cb_member_wake_up);
        assertTrue(on.isChecked());

        on.performClick();
        ForYouSwitchActivity again = Robolectric.buildActivity(ForYouSwitchActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.cb_member_wake_up)).isChecked());
    }

    @Test
    public void aChatOpenedFromTheMessagesShowsItsConversation() {
        LoopbackShop.returningCustomer();
        Host tab = meTab().get();
        View entry = tab.me().getView().findViewById(R.id.iv_main_fragment_me_message);
        assertTrue(entry.isShown());
        entry.performClick();
        IMListActivity messages = Robolectric.buildActivity(IMListActivity.class, answering(tab, IMListActivity.class)).setup().get();

        // A tap on a chat of the list: RongIM opens it by its URI.
        RongIM.getInstance().startConversation(messages, Conversation.ConversationType.PRIVATE, "guide-7", "导购小林");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                answering(messages, ConversationActivity.class)).setup().get();
        assertEquals("导购小林", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.conversation) instanceof ConversationFragment);
    }

    /** The intent from started next, which must be answered by the manifest's screen of type. */
    private static Intent answering(android.app.Activity from, Class<?> type) {
        Intent next = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), from.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return next;
    }

    @Test
    public void aGuidesCommissionCardOnTheMeTabOpensMyCommission() {
        // The returning customer of shop-data.json earned commission as a guide.
        LoopbackShop.returningCustomer();
        Host tab = meTab().get();
        View card = tab.me().getView().findViewById(R.id.commission_layout);
        TextView total = card.findViewById(R.id.tv_commission_total);
        LoopbackShop.await("the commission card", () -> card.getVisibility() == View.VISIBLE
                && total.getText().toString().matches("￥\\d+\\.\\d\\d"));

        card.performClick();
        LoopbackShop.nextStarted(tab, MyCommissionActivity.class);
    }

    @Test
    public void aLeaderApplicationShowsItsReviewOnTheMeTab() {
        String phone = LoopbackShop.newCustomer();
        LeaderModule application = new LeaderModule();
        application.setRoleId(2);
        application.setCustomerName("王小明");
        application.setPhone(phone);
        LoopbackShop.fetch("the leader application", NetFactory.SERVICE_API.applyLeader(application));

        Host tab = meTab().get();
        TextView status = tab.me().getView().findViewById(R.id.tv_status);
        LoopbackShop.await("the review status", () -> "审核中".contentEquals(status.getText()));
        tab.me().getView().findViewById(R.id.rl_apply_leader).performClick();
        Intent result = LoopbackShop.nextStarted(tab, ApplyResultActivity.class);
        assertEquals("审核中", result.getStringExtra("status"));
    }

    /**
     * The Me tab's 评价, shown once the main screen has the shop's config, opens the
     * review centre, whose 待评价 page lists a finished order first, in sight; its 评价 opens the review form.
     * There each label stands beside its bar; a finger rates the order's three bars (three
     * stars at a bar's middle) and the first product (five stars, past its last star), leaving the second
     * unrated, and 发布 saves that; 我的订单 still offers the order's 评价, whose form reads 已评价不可修改 on the order's bars, and the
     * second product rated there is saved too, no product twice. The order's page then offers 查看评价,
     * which reads each bar's stars back beside its label.
     */
    @Test
    public void aFinishedOrderIsReviewedFromTheReviewCentre() {
        LoopbackShop.returningCustomer();
        LoopbackShop.shopIn(11);
        app.zalletix.presenter.confirmorder.ConfirmSubmitOrderModule two = LoopbackShop.orderOf(11, 3, 100101, 1);
        two.setOrderItems(java.util.Arrays.asList(two.getOrderItems().get(0), LoopbackShop.orderOf(11, 3, 100501, 1).getOrderItems().get(0)));
        String orderNo = app.zalletix.zpage.invoice.InvoiceJobsTest.finished(
                LoopbackShop.fetch("the order submit", NetFactory.SERVICE_API.submitOrder(java.util.Collections.singletonList(two))));
        app.zalletix.MainActivity main = Robolectric.buildActivity(app.zalletix.MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        LoopbackShop.await("the review entry", () -> main.findViewById(R.id.rl_fragment_assessment_center) != null
                && main.findViewById(R.id.rl_fragment_assessment_center).isShown());
        main.findViewById(R.id.rl_fragment_assessment_center).performClick();
        app.zalletix.zpage.me.activity.AssessmentCenterActivity centre = Robolectric.buildActivity(
                app.zalletix.zpage.me.activity.AssessmentCenterActivity.class,
                LoopbackShop.nextStarted(main, app.zalletix.zpage.me.activity.AssessmentCenterActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView toReview = centre.findViewById(R.id.rv_stay_center);
        LoopbackShop.await(LoopbackShop.onScreen("the order to review", centre.getWindow().getDecorView()),
                () -> toReview.findViewHolderForAdapterPosition(0) != null);
        assertEquals(orderNo, ((app.zalletix.zpage.order.adapter.OrderListAdapter) toReview.getAdapter()).getData().get(0).getOrderNo());
        LoopbackShop.tap(toReview.findViewHolderForAdapterPosition(0).itemView, "评价");
        Intent toForm = LoopbackShop.nextStarted(centre, app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity.class);

        app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity form = Robolectric.buildActivity(
                app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity.class, toForm).setup().get();
        androidx.recyclerview.widget.RecyclerView products = form.findViewById(R.id.recyclerViewShop);
        LoopbackShop.await("the product to rate", () -> products.findViewHolderForAdapterPosition(0) != null);
        eachLabelBesideItsBar(form.getWindow().getDecorView());
        for (int bar : BARS) {
            LoopbackShop.tapView(form.findViewById(bar), "the order's stars");
        }
        LoopbackShop.tapView(products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rt_activity_publish_shop), "the product's stars");
        LoopbackShop.tap(form.getWindow().getDecorView(), "发布");
        LoopbackShop.await("the review saved", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.zalletix.dialog.EvaluateDialog);
        android.app.Dialog savedOnce = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        app.zalletix.entity.resulte.CommodityEvaluateResult saved = LoopbackShop.fetch("the review", NetFactory.SERVICE_API.getCommentDetail(orderNo));
        // A pick-up order (delivery type 3) sends its three bars as item2, item5 and item1.
        assertEquals(3, saved.getOrderComment().getItem2());
        assertEquals(3, saved.getOrderComment().getItem5());
        assertEquals(3, saved.getOrderComment().getItem1());
        assertEquals(1, saved.getCommodityComments().size());
        assertEquals(5, saved.getCommodityComments().get(0).getScore());

        LoopbackShop.tapView(main.findViewById(R.id.rl_order), "我的订单");
        app.zalletix.zpage.order.activity.OrderListActivity orders = Robolectric.buildActivity(app.zalletix.zpage.order.activity.OrderListActivity.class,
                LoopbackShop.nextStarted(main, app.zalletix.zpage.order.activity.OrderListActivity.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView listed = orders.findViewById(R.id.recyclerView);
        LoopbackShop.await("the order listed", () -> listed.findViewHolderForAdapterPosition(0) != null);
        LoopbackShop.tap(listed.findViewHolderForAdapterPosition(0).itemView, "评价");
        app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity again = Robolectric.buildActivity(app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity.class,
                LoopbackShop.nextStarted(orders, app.zalletix.zpage.me.activity.PublishAssessmentCenterActivity.class)).setup().get();
        app.zalletix.view.controls.RatingBar first = again.findViewById(BARS[0]);
        LoopbackShop.await("the saved stars", () -> first.getStar() == 3);
        LoopbackShop.tapView(first, "the order's stars");
        LoopbackShop.await("已评价不可修改", () -> "已评价不可修改".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        androidx.recyclerview.widget.RecyclerView rest = again.findViewById(R.id.recyclerViewShop);
        LoopbackShop.await("the product left", () -> rest.findViewHolderForAdapterPosition(1) != null);
        LoopbackShop.tapView(rest.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rt_activity_publish_shop), "the product's stars");
        LoopbackShop.tap(again.getWindow().getDecorView(), "发布");
        LoopbackShop.await("the rest saved", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != savedOnce
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.zalletix.dialog.EvaluateDialog);
        java.util.List<String> reviewed = new java.util.ArrayList<>();
        for (app.zalletix.entity.resulte.CommodityEvaluateResult.CommodityCommentsEntity one
                : LoopbackShop.fetch("the review", NetFactory.SERVICE_API.getCommentDetail(orderNo)).getCommodityComments()) {
            reviewed.add(one.getCommodityName() + one.getScore());
        }
        assertEquals(java.util.Arrays.asList("红富士苹果5", "上海青5"), reviewed);

        app.zalletix.zpage.order.activity.OrderDetailsReachActivity page = Robolectric.buildActivity(
                app.zalletix.zpage.order.activity.OrderDetailsReachActivity.class, new Intent().putExtra("orderNo", orderNo)).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("查看评价", page.getWindow().getDecorView()),
                () -> LoopbackShop.findText(page.getWindow().getDecorView(), "查看评价") != null);
        LoopbackShop.tap(page.getWindow().getDecorView(), "查看评价");
        app.zalletix.zpage.me.activity.SeeEvaluationActivity review = Robolectric.buildActivity(app.zalletix.zpage.me.activity.SeeEvaluationActivity.class,
                LoopbackShop.nextStarted(page, app.zalletix.zpage.me.activity.SeeEvaluationActivity.class)).setup().get();
        app.zalletix.view.controls.RatingBar packing = review.findViewById(BARS[0]);
        LoopbackShop.await("the stars read back", () -> packing.getStar() == 3);
        eachLabelBesideItsBar(review.getWindow().getDecorView());
    }

    /** The review's bars, as a pick-up order labels them: 商品包装, 店内环境, 服务态度. */
    private static final int[] BARS = {R.id.rt_activity_publish_logistics, R.id.rt_activity_publish_deliver, R.id.rt_activity_publish_expressage};

    /** Each label of a pick-up order's review stands in a row with its bar and with no other bar. */
    private static void eachLabelBesideItsBar(View page) {
        String[] labels = {"商品包装", "店内环境", "服务态度"};
        for (int i = 0; i < BARS.length; i++) {
            View row = LoopbackShop.holding(page, labels[i], BARS[i]);
            assertTrue(labels[i], row.findViewById(BARS[(i + 1) % 3]) == null && row.findViewById(BARS[(i + 2) % 3]) == null);
        }
    }

    /** The Me tab's 收藏, the way into my collections, counts the stores I follow. */
    @Test
    public void theMeTabsCollectionsCountTheStoresIFollow() {
        LoopbackShop.newCustomer();
        LoopbackShop.fetch("the follow", NetFactory.SERVICE_API.getFollow("12", 1));
        LoopbackShop.fetch("the follow", NetFactory.SERVICE_API.getFollow("13", 1));
        Host tab = meTab().get();
        TextView collected = tab.me().getView().findViewById(R.id.tv_fragment_mine_head_collect);
        LoopbackShop.await("the stores followed on the Me tab", () -> "2".contentEquals(collected.getText()));
    }

    /** A supplier I follow is listed, by name, among the suppliers I follow. */
    @Test
    public void aFollowedSupplierIsListedByName() {
        LoopbackShop.newCustomer();
        java.util.HashMap<String, Object> follow = new java.util.HashMap<>();
        follow.put("customerId", Constants.getCustomerId());
        follow.put("status", 1);
        follow.put("supplierId", "7001");
        LoopbackShop.fetch("the follow", app.zalletix.remote.NetFactory.SERVICE_API.customerFocusonSupplier(follow));
        app.zalletix.zpage.me.activity.MyFollowActivity mine =
                Robolectric.buildActivity(app.zalletix.zpage.me.activity.MyFollowActivity.class).setup().get();
        LoopbackShop.await("the supplier's name", () -> LoopbackShop.visibleTexts(mine.getWindow().getDecorView())
                .toString().contains("田园合作社"));
    }

    /** The platinum card bought with points makes the customer a platinum member. */
    @Test
    public void thePlatinumCardBoughtWithPointsMakesMePlatinum() {
        // A new customer holds the 100 points for new customers; the card costs 100 points.
        LoopbackShop.newCustomer();
        app.zalletix.zpage.me.activity.RiseCardActivity rise =
                Robolectric.buildActivity(app.zalletix.zpage.me.activity.RiseCardActivity.class).setup().get();
        LoopbackShop.await(LoopbackShop.onScreen("the platinum card", rise.getWindow().getDecorView()), () -> LoopbackShop.visibleTexts(rise.getWindow().getDecorView()).contains("白金会员年卡"));
        TextView points = rise.findViewById(R.id.tv_myIntegral);
        LoopbackShop.await("my points", () -> points.getText().toString().contains("100 积分"));
        ((CheckBox) rise.findViewById(R.id.ckAgree)).setChecked(true);
        rise.findViewById(R.id.cb_integral).performClick();
        TextView pay = rise.findViewById(R.id.btn_integralPay);
        LoopbackShop.await("the points price", () -> "积分支付100积分".contentEquals(pay.getText()));
        pay.performClick();
        LoopbackShop.await("the platinum membership", () -> new com.google.gson.Gson().fromJson(Constants.getInfo(),
                app.zalletix.entity.resulte.LoginResult.CustomerInfoBean.class).getVipType().getVipType() == 2);
    }

    /**
     * The platinum card's pay rows, tapped, choose how to pay; the agreement opens
     * from its link; 立即开通 with WeChat chosen hands the card's order to WeChat, not installed here.
     */
    @Test
    public void thePlatinumCardsPayRowsChooseHowToPay() {
        LoopbackShop.newCustomer();
        app.zalletix.zpage.me.activity.RiseCardActivity rise =
                Robolectric.buildActivity(app.zalletix.zpage.me.activity.RiseCardActivity.class).setup().get();
        View page = rise.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the pay rows", page), () -> LoopbackShop.findText(page, "微信支付") != null
                && LoopbackShop.findText(page, "微信支付").isShown());
        LoopbackShop.tap(page, "《会员协议》");
        LoopbackShop.nextStarted(rise, app.zalletix.h5.QQWWebViewActivity.class);

        CheckBox wx = rise.findViewById(R.id.cb_rise_card_fragment_wx);
        CheckBox ali = rise.findViewById(R.id.cb_rise_card_fragment_ali);
        LoopbackShop.tap(page, "支付宝支付");
        assertTrue(ali.isChecked());
        LoopbackShop.tap(page, "微信支付");
        assertTrue(wx.isChecked());
        assertFalse(ali.isChecked());
        LoopbackShop.tap(page, "我已阅读并同意");
        LoopbackShop.tap(page, "立即开通");
        LoopbackShop.await("WeChat asked to pay", () -> "请先安装微信客户端".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** An activation code accepted on the page the platinum card's 激活白金会员 opens makes the customer a platinum member. */
    @Test
    public void anActivationCodeMakesMePlatinum() {
        LoopbackShop.newCustomer();
        app.zalletix.zpage.me.activity.RiseCardActivity rise =
                Robolectric.buildActivity(app.zalletix.zpage.me.activity.RiseCardActivity.class).setup().get();
        View page = rise.getWindow().getDecorView();
        LoopbackShop.await(LoopbackShop.onScreen("the platinum card", page), () -> LoopbackShop.visibleTexts(page).contains("激活白金会员"));
        LoopbackShop.tap(page, "激活白金会员");
        app.zalletix.zpage.me.activity.ActivateCodeActivity activate = Robolectric.buildActivity(app.zalletix.zpage.me.activity.ActivateCodeActivity.class,
                LoopbackShop.nextStarted(rise, app.zalletix.zpage.me.activity.ActivateCodeActivity.class)).setup().get();
        // a physical member card of shop-data.json with its activation code
        ((EditText) activate.findViewById(R.id.et__account)).setText("8800000002");
        ((EditText) activate.findViewById(R.id.et_activecode)).setText("AC100002");
        LoopbackShop.tap(activate.getWindow().getDecorView(), "激活");
        LoopbackShop.await("the platinum membership", () -> "2".equals(LoopbackShop.fetch("my profile",
                app.zalletix.remote.NetFactory.SERVICE_API.getCustomersInfo()).getCustomerVipInfoDto().getCustomerVipType()));
    }
}
