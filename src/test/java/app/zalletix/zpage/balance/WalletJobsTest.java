/*
 * Drives the wallet screens under Robolectric against LoopbackShop, one customer per test, set up
 * before any activity is built. Each UI step clicks a view, takes the Intent that the click
 * started from LoopbackShop.nextStarted and builds the next activity from that Intent, so the
 * screen gets the same extras. The test then waits on a labelled condition, because results arrive
 * from the server later. The private helpers act or read without the UI: balance() asks the server
 * for the account balance, smsCode() reads the last code the shop sent, and topUp() calls the card
 * presenter directly.
 */
package app.zalletix.zpage.balance;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.entity.resulte.UnitResult;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.remote.TestShop;
import app.zalletix.view.customeview.InputView;
import app.zalletix.zpage.me.activity.EditPayPasswordActivity;
import app.zalletix.zpage.me.activity.PayPasswordActivity;

/**
 * The wallet: the balance screen shows my balance, and a physical top-up card raises it; the
 * balance records list a top-up, and none shows the empty view; a new customer sets a pay
 * password from the wallet; the pay code for the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * A new customer starts at 0.00, so one card top-up of 50 must show as 50.00.
     */
    @Test
    public void aTopUpCardRaisesTheBalanceTheWalletShows() {
        LoopbackShop.newCustomer();
        // The balance TextView is captured once here and read again only after the pause and
        // resume below reload it.
        ActivityController<BalanceActivity> wallet = Robolectric.buildActivity(BalanceActivity.class).setup();
        TextView balance = wallet.get().findViewById(R.id.balanceDetail);

        // The click starts UnitCardActivity, and the Intent it started is passed to buildActivity
        // so the card screen sees the same extras.
        wallet.get().findViewById(R.id.tvUnit).performClick();
        UnitCardActivity card = Robolectric.buildActivity(UnitCardActivity.class,
                LoopbackShop.nextStarted(wallet.get(), UnitCardActivity.class)).setup().get();
        ((EditText) card.findViewById(R.id.cardId)).setText("8800000001");
        ((EditText) card.findViewById(R.id.cardIdPas)).setText("123456");
        card.findViewById(R.id.btnUp).performClick();
        // The top-up runs only after the HintDialog is confirmed, so the test waits for that
        // dialog type before clicking its tv_right.
        LoopbackShop.await("the confirm dialog", () -> ShadowDialog.getLatestDialog() instanceof HintDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // llFinish turns visible only once the top-up reply has come back, and only then is
        // tvPrice worth checking.
        LoopbackShop.await("the top-up", () -> card.findViewById(R.id.llFinish).getVisibility() == View.VISIBLE);
        assertEquals("您已成功充值￥50", ((TextView) card.findViewById(R.id.tvPrice)).getText().toString());

        // Back on the wallet, which reads the balance again.
        wallet.pause().resume();
        // A new customer holds nothing before (the layout's own text is 0.00 too).
        LoopbackShop.await("the raised balance", () -> "50.00".contentEquals(balance.getText()));
    }

    @Test
    public void theBalanceRecordsListATopUp() {
        // The records need a top-up first, so one is made through the presenter instead of the
        // card screen.
        LoopbackShop.newCustomer();
        topUp("8800000002", "654321");
        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.balanceDetail);
        // Waiting for 100.00 ensures the top-up is in place before the records screen asks for it.
        LoopbackShop.await("the balance", () -> "100.00".contentEquals(balance.getText()));

        wallet.findViewById(R.id.tv_balance_activity_detail).performClick();
        Intent opened = LoopbackShop.nextStarted(wallet, BalanceDetailNewActivity.class);
        ActivityController<BalanceDetailNewActivity> records = Robolectric.buildActivity(BalanceDetailNewActivity.class, opened).setup();
        ViewPager pages = records.get().findViewById(R.id.balanceDetailViewPager);
        // setCurrentItem(1) switches to the second page, where the awaited top-up row must appear.
        pages.setCurrentItem(1);
        // Both the record's type label and its signed amount must be visible, so a row with only
        // one of them does not pass.
        LoopbackShop.await("the top-up among the records", () -> {
            java.util.List<String> texts = LoopbackShop.visibleTexts(pages);
            return texts.contains("充值") && texts.contains("+100.00");
        });

        // Made anew (as on turning the phone), the top-up tab still lists the top-up.
        ViewPager again = records.recreate().get().findViewById(R.id.balanceDetailViewPager);
        // recreate() destroys the old activity, so its ViewPager is stale and the new one is
        // looked up again.
        LoopbackShop.await("the top-up among the records made anew", () -> LoopbackShop.visibleTexts(again).contains("+100.00"));
    }

    /** A new customer's spending records, none, show the list's empty view. */
    @Test
    public void noSpendingRecordsShowTheEmptyView() {
        LoopbackShop.newCustomer();
        BalanceDetailNewActivity records = Robolectric.buildActivity(BalanceDetailNewActivity.class).setup().get();
        ViewPager pages = records.findViewById(R.id.balanceDetailViewPager);
        // onScreen wraps the label with the pages view.
        LoopbackShop.await(LoopbackShop.onScreen("no records", pages), () -> LoopbackShop.visibleTexts(pages).contains("抱歉，暂无数据"));
    }

    @Test
    public void aNewCustomerSetsAPayPasswordFromTheWallet() {
        String phone = LoopbackShop.newCustomer();
        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        wallet.findViewById(R.id.payPassword).performClick();
        ActivityController<PayPasswordActivity> manage = Robolectric.buildActivity(PayPasswordActivity.class,
                LoopbackShop.nextStarted(wallet, PayPasswordActivity.class)).setup();
        View set = manage.get().findViewById(R.id.setPassWord);
        View change = manage.get().findViewById(R.id.modifyPassword);
        // A new customer has no pay password, so only the set row may show.
        LoopbackShop.await("no pay password yet", () -> set.getVisibility() == View.VISIBLE && change.getVisibility() == View.GONE);

        LoopbackShop.tapView(set, "the set row (设置支付密码)");
        EditPayPasswordActivity edit = Robolectric.buildActivity(EditPayPasswordActivity.class,
                LoopbackShop.nextStarted(manage.get(), EditPayPasswordActivity.class)).setup().get();
        // The code the login sent to the same phone comes first, so this waits for a newer one.
        String loginCode = smsCode(phone);
        ((InputView) edit.findViewById(R.id.inputCodeMsg)).getInputCodeView().performClick();
        LoopbackShop.await("the captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        LoopbackShop.slideCaptcha(ShadowDialog.getLatestDialog(), "the captcha picture");
        // smsCode returns null before any code is sent, so the wait needs a non-null code that
        // differs from the login's.
        LoopbackShop.await("the SMS code", () -> smsCode(phone) != null && !smsCode(phone).equals(loginCode));
        ((InputView) edit.findViewById(R.id.inputCodeMsg)).getInputEditView().setText(smsCode(phone));
        ((InputView) edit.findViewById(R.id.inputPayPassword)).getInputEditView().setText("135790");
        LoopbackShop.tap(edit.getWindow().getDecorView(), "提交");
        // The screen finishing is the only sign here that the save succeeded.
        LoopbackShop.await("the pay password saved", edit::isFinishing);

        // Back on the management screen, which asks the server again.
        manage.pause().resume();
        // After resume the two rows swap: set hidden, change shown.
        LoopbackShop.await("the pay password in place", () -> set.getVisibility() == View.GONE && change.getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePayCodeScreenShowsAFreshCodeForTheBalance() {
        // The returning customer of shop-data.json has a pay password.
        LoopbackShop.returningCustomer();
        BalancePayActivity pay = Robolectric.buildActivity(BalancePayActivity.class).setup().get();
        TextView number = pay.findViewById(R.id.seeNum);
        // The text must be 28, two more digits, two spaces, six asterisks, two spaces and the
        // label, for example "2812  ******  查看数字".
        LoopbackShop.await(LoopbackShop.onScreen("the pay code", pay.getWindow().getDecorView()),
                () -> number.getText().toString().matches("28\\d\\d  \\*{6}  查看数字"));
    }

    /** A gift card of mine put into my account raises the balance by its face value. */
    @Test
    public void aGiftCardPutIntoMyAccountRaisesTheBalance() {
        // The returning customer of shop-data.json holds gift cards GC10000001 (100.00) and GC10000002 (50.00).
        LoopbackShop.returningCustomer();
        // The starting balance comes from the server, not the screen, so it matches what balance()
        // returns afterwards.
        java.math.BigDecimal before = balance();
        app.zalletix.zpage.giftscard.activity.MyGiftCardListActivity cards =
                Robolectric.buildActivity(app.zalletix.zpage.giftscard.activity.MyGiftCardListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = cards.findViewById(R.id.giftCardRecyclerView);
        LoopbackShop.await("my gift card", () -> LoopbackShop.findText(list, "卡号：GC10000002") != null);
        // findContainingItemView gives the row holding GC10000002's number, so that row's own
        // tvRecharge is clicked and not another card's.
        View row = list.findContainingItemView(LoopbackShop.findText(list, "卡号：GC10000002"));
        row.findViewById(R.id.tvRecharge).performClick();
        LoopbackShop.await("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();

        Intent result = LoopbackShop.nextStarted(cards, app.zalletix.zpage.giftscard.activity.GiftCardRechargePage.class);
        // The started page gets the card's face value as the charge amount.
        assertEquals("50.00", result.getStringExtra("charge_amount"));
        // BigDecimal.equals compares scale as well, so the server must report two decimals: 100.00
        // plus 50.00 must read back as 150.00, not 150.
        assertEquals(before.add(new java.math.BigDecimal("50.00")), balance());
    }

    private static java.math.BigDecimal balance() {
        // new BigDecimal throws on a non-numeric or null balance string, which fails the test.
        return new java.math.BigDecimal(LoopbackShop.fetch("my profile",
                app.zalletix.remote.NetFactory.SERVICE_API.getCustomersInfo()).getCustomerAccountVo().getBalance());
    }

    /** The SMS code the shop sent to phone last (null before any). */
    public static String smsCode(String phone) {
        try {
            return TestShop.smsCode(phone);
        } catch (java.io.IOException e) {
            // The IOException is turned into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Tops the balance up with a card through the card screen's own presenter. */
    private static void topUp(String cardNo, String password) {
        // A one-element array lets the anonymous View write the result, since the lambda and inner
        // class can only capture effectively final locals.
        final UnitResult[] done = new UnitResult[1];
        new UnitCardPresenter(new UnitCardContract.View() {
            @Override public void getCheckoutCard(String cardMoney) { }
            @Override public void isSuccess(UnitResult unitResult) { done[0] = unitResult; }
            @Override public void showLoadingDialog() { }
            @Override public void hintLoadingDialog() { }
            // Any error the presenter reports becomes an AssertionError instead of a silent wait.
            @Override public void onError(String msg) { throw new AssertionError(msg); }
        }).getUnitCard(cardNo, password);
        // isSuccess fills done[0], which ends the wait; the other callbacks do nothing.
        LoopbackShop.await("the top-up", () -> done[0] != null);
    }
}
