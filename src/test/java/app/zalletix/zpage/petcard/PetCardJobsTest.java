package app.zalletix.zpage.petcard;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.zalletix.LoopbackShop;
import app.zalletix.R;

/**
 * Stored-value cards: job 40 with job 41 (bind a card by number and password; the card centre
 * then lists it with its balance).
 */
@RunWith(RobolectricTestRunner.class)
public class PetCardJobsTest {

    @Test
    public void aBoundCardIsListedInTheCardCentreWithItsBalance() {
        // The card of shop-data.json's petCards: 6600000001, password 123456, 100.00 on it.
        LoopbackShop.newCustomer();
        BindPetCardActivity bind = Robolectric.buildActivity(BindPetCardActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_bind_petcard_code)).setText("6600000001");
        ((EditText) bind.findViewById(R.id.et_bind_petcard_password)).setText("123456");
        bind.findViewById(R.id.btn_bind_petcard).performClick();

        BindPetCardSuccessActivity bound = Robolectric.buildActivity(BindPetCardSuccessActivity.class,
                LoopbackShop.nextStarted(bind, BindPetCardSuccessActivity.class)).setup().get();
        bound.findViewById(R.id.btn_tocenter).performClick();
        PetCardCenterActivity centre = Robolectric.buildActivity(PetCardCenterActivity.class,
                LoopbackShop.nextStarted(bound, PetCardCenterActivity.class)).setup().get();
        LoopbackShop.await("the card in the centre", () -> {
            List<String> texts = LoopbackShop.visibleTexts(centre.findViewById(R.id.rv_card_list_useful));
            return texts.contains("卡号 6600000001") && texts.contains("¥100.00");
        });
    }
}
