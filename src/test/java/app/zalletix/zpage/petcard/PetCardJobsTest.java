/*
 * Tests stored-value cards under Robolectric, each starting with a newly registered customer. The
 * first test types a card number and password on the bind screen. It then follows each started
 * intent, from the success screen to the card centre, and waits for the card's number and balance
 * in the list of usable cards. The second test checks that the back button finishes the bind
 * screen. The third binds a card and moves money to the balance through the service API, then
 * waits for the transfer among the card's transactions.
 */
package app.zalletix.zpage.petcard;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.petcard.presenter.PetCardCenterPresenter;

/**
 * Stored-value cards: bind a card by number and password, and the card centre
 * then lists it with its balance; a card's transactions list its transfer to the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class PetCardJobsTest {

    @Test
    public void aBoundCardIsListedInTheCardCentreWithItsBalance() {
        // The card of shop-data.json's petCards: 6600000001, password 123456, 100.00 on it.
        LoopbackShop.newCustomer();
        // setup() runs onCreate through onResume, so the input fields exist before text is typed
        // into them.
        BindPetCardActivity bind = Robolectric.buildActivity(BindPetCardActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_petcard_code)).setText("6600000001");
        ((EditText) bind.findViewById(R.id.et_bind_petcard_password)).setText("123456");
        bind.findViewById(R.id.btn_bind_petcard).performClick();

        // Each next screen is built from the intent the previous one started, so it receives the
        // extras passed to it.
        BindPetCardSuccessActivity bound = Robolectric.buildActivity(BindPetCardSuccessActivity.class,
                LoopbackShop.nextStarted(bind, BindPetCardSuccessActivity.class)).setup().get();
        bound.findViewById(R.id.btn_tocenter).performClick();
        PetCardCenterActivity centre = Robolectric.buildActivity(PetCardCenterActivity.class,
                LoopbackShop.nextStarted(bound, PetCardCenterActivity.class)).setup().get();
        // The list is polled because its rows are not yet there when the screen has just been set
        // up.
        LoopbackShop.await("the card in the centre", () -> {
            List<String> texts = LoopbackShop.visibleTexts(centre.findViewById(R.id.rv_card_list_useful));
            // Both strings must match exactly, so a different card number or amount format fails
            // the wait.
            return texts.contains("卡号 6600000001") && texts.contains("¥100.00");
        });
    }

    @Test
    public void theTitleBarsBackButtonClosesTheBindScreen() {
        LoopbackShop.newCustomer();
        BindPetCardActivity bind = Robolectric.buildActivity(BindPetCardActivity.class).setup().get();
        LoopbackShop.tapView(bind.findViewById(R.id.ibt_back), "the back button");
        // isFinishing is true once the activity has called finish().
        assertTrue("the bind screen closed", bind.isFinishing());
    }

    @Test
    public void aTransferToTheBalanceIsAmongTheCardsTransactions() {
        // The second card of shop-data.json's petCards, 100.00 on it.
        String phone = LoopbackShop.newCustomer();
        HashMap<String, Object> card = new HashMap<>();
        card.put("cardNo", "6600000002");
        card.put("password", "246810");
        // The card is bound to this customer first, as the first test does on screen, before money
        // is moved from it.
        LoopbackShop.fetch("the card bound", NetFactory.SERVICE_API_2.petCardBind(card));
        HashMap<String, Object> transfer = new HashMap<>();
        transfer.put("account", phone);
        transfer.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        transfer.put("cardNo", "6600000002");
        transfer.put("amount", "30.00");
        // The path comes from the card centre's presenter, so the test calls the same endpoint the
        // app uses.
        LoopbackShop.fetch("the transfer", NetFactory.SERVICE_API.petCardRechargeToBalance(PetCardCenterPresenter.RECHARGE_TO_BALANCE_PATH, transfer));

        // buildActivity supplies the component, so only the card number goes in the intent.
        Intent open = new Intent().putExtra("cardNo", "6600000002");
        CardTradeDetailActivity trades = Robolectric.buildActivity(CardTradeDetailActivity.class, open).setup().get();
        View screen = trades.getWindow().getDecorView();
        // The transactions screen must show the 30.00 moved to the balance as "-30.00".
        LoopbackShop.await(LoopbackShop.onScreen("the transfer among the transactions", screen),
                () -> LoopbackShop.visibleTexts(screen).contains("-30.00"));
    }
}
