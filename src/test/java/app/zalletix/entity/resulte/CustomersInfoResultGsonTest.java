package app.zalletix.entity.resulte;

import static org.junit.Assert.assertEquals;

import com.android.net.remote.GsonProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's Gson reads the "me" page's customer answer into its nested result and the
 * computed getters give what the page shows (text money read as a number, empty balance as 0.00,
 * a count sent as text).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersInfoResultGsonTest {

    @Test
    public void parsesNestedCustomerInfoAndComputedGetters() {
        String json = "{\"favorites\":3,\"coupons\":\"2\","
                + "\"orders\":{\"waitPayNum\":\"4\",\"unFinishNum\":1,\"finishNum\":\"\",\"groupOrderNum\":0},"
                + "\"customerVipInfoDto\":{\"nickName\":\"小王\",\"points\":120,\"economicalMoney\":\"12.5\"},"
                + "\"customerAccountVo\":{\"balance\":\"\",\"commission\":\"3.20\"}}";

        CustomersInfoResult result = GsonProvider.getInstance().get().fromJson(json, CustomersInfoResult.class);

        assertEquals(3, result.getFavorites());
        assertEquals(2, result.getCoupons());
        assertEquals(4, result.getOrders().getWaitPayNum());
        assertEquals(0, result.getOrders().getFinishNum());
        assertEquals("小王", result.getCustomerVipInfoDto().getNickName());
        assertEquals(12.5, result.getCustomerVipInfoDto().getEconomicalMoney(), 1e-9);
        assertEquals("0.00", result.getCustomerAccountVo().getBalance());
    }
}
