package app.zalletix.zpage.commission;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import app.zalletix.LoopbackShop;
import app.zalletix.R;

/**
 * Commission: my commission screen shows what I earned, and a withdrawal moves
 * commission from withdrawable to withdrawn; the Me pages' withdraw tabs take an amount within it. The
 * returning customer of shop-data.json has earned 88.00.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionJobsTest {

    @Test
    public void myCommissionScreenShowsWhatIEarned() {
        LoopbackShop.returningCustomer();
        MyCommissionActivity mine = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        TextView total = mine.findViewById(R.id.tv_total_com);
        LoopbackShop.await("my commission", () -> "￥88.00".contentEquals(total.getText()));
    }

    @Test
    public void aWithdrawalMovesCommissionFromWithdrawableToWithdrawn() {
        LoopbackShop.returningCustomer();
        MyCommissionActivity mine = Robolectric.buildActivity(MyCommissionActivity.class).setup().get();
        TextView withdrawable = mine.findViewById(R.id.tv_can_withdraw);
        TextView withdrawn = mine.findViewById(R.id.tv_total_withdraw);
        LoopbackShop.await("my commission", () -> withdrawable.getText().toString().matches("￥\\d+\\.\\d\\d"));
        BigDecimal before = amount(withdrawable);
        BigDecimal withdrawnBefore = amount(withdrawn);

        mine.findViewById(R.id.btn_withdraw).performClick();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class,
                LoopbackShop.nextStarted(mine, WithDrawActivity.class)).setup().get();
        TextView offered = withdraw.findViewById(R.id.tv_can_withdraw);
        LoopbackShop.await("the withdrawable amount", () -> ("￥" + before.toPlainString()).contentEquals(offered.getText()));
        // Into the balance, the way out that needs no real-name check.
        withdraw.findViewById(R.id.rb_balance).performClick();
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("10");
        ((CheckBox) withdraw.findViewById(R.id.checkbox)).setChecked(true);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        LoopbackShop.nextStarted(withdraw, WithDrawResultActivity.class);

        // The commission screen reloads when a withdrawal is made.
        LoopbackShop.await("the commission moved", () -> amount(withdrawable).equals(before.subtract(BigDecimal.TEN))
                && amount(withdrawn).equals(withdrawnBefore.add(BigDecimal.TEN)));
    }

    /** 0.29 yuan times 100 is just under 29 as a double, and the cent must not be lost. */
    @Test
    public void aWithdrawalInCentsTakesWhatWasTyped() {
        LoopbackShop.returningCustomer();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView offered = withdraw.findViewById(R.id.tv_can_withdraw);
        LoopbackShop.await("the withdrawable amount", () -> offered.getText().toString().matches("￥\\d+\\.\\d\\d"));
        BigDecimal left = amount(offered).subtract(new BigDecimal("0.29"));
        LoopbackShop.tapView(withdraw.findViewById(R.id.rb_balance), "into the balance");
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("0.29");
        ((CheckBox) withdraw.findViewById(R.id.checkbox)).setChecked(true);
        LoopbackShop.tapView(withdraw.findViewById(R.id.btn_withdraw), "withdraw");
        LoopbackShop.nextStarted(withdraw, WithDrawResultActivity.class);

        TextView after = Robolectric.buildActivity(WithDrawActivity.class).setup().get().findViewById(R.id.tv_can_withdraw);
        LoopbackShop.await("0.29 less to withdraw", () -> ("￥" + left.toPlainString()).contentEquals(after.getText()));
    }

    /** The Me pages' withdraw screen takes 1.00 on both its tabs, into the balance and to a bank card, as the commission and the card limits allow it. */
    @Test
    public void theMePagesWithdrawTabsTakeAnAmountWithinTheCommission() {
        LoopbackShop.returningCustomer();
        ViewPager tabs = Robolectric.buildActivity(app.zalletix.zpage.me.activity.WithDrawActivity.class).setup().get().findViewById(R.id.vp_withdraw);
        for (int i = 0; i < 2; i++) {
            View tab = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(i).getView();
            EditText typed = tab.findViewById(R.id.et_amount);
            // typed again until the withdraw info is in, as the check runs on each change of the amount
            LoopbackShop.await("withdraw allowed on tab " + i, () -> {
                typed.setText("1.00");
                return tab.findViewById(R.id.btn_withdraw).isEnabled();
            });
        }
    }

    private static BigDecimal amount(TextView shown) {
        return new BigDecimal(shown.getText().toString().replace("￥", "")).setScale(2);
    }
}
