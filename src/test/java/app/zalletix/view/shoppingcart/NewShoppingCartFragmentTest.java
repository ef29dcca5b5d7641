package app.zalletix.view.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.remote.NetFactory;

/**
 * The old main screen's cart tab (view/MainActivity -> NewShoppingCartFragment) talks to the old
 * API of the shop stand-in: it shows what the live app put in the same customer's cart, and its
 * "+" changes the cart that the live app then counts.
 */
@RunWith(RobolectricTestRunner.class)
public class NewShoppingCartFragmentTest {

    private static final String APPLE = "红富士苹果";

    @Test
    public void cartTabShowsTheLiveCartAndItsPlusChangesIt() {
        // A new customer, whose cart holds only this apple row (the returning customer's fills up in other tests).
        LoopbackShop.newCustomer();
        LoopbackShop.putInCart(11, 100101, 2);
        final int before = liveCount();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewShoppingCartFragment fragment = new NewShoppingCartFragment();
        Bundle args = new Bundle();
        args.putString(NewShoppingCartFragment.EXTRA_STORE_ID, "11");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        final ListView list = activity.findViewById(R.id.shopping_cart_lv);
        LoopbackShop.await("the apple row", () -> row(list) != null);
        View row = row(list);
        assertEquals("500g", ((TextView) row.findViewById(R.id.item_cart_sku_tv)).getText().toString());
        assertEquals("¥6.80", ((TextView) row.findViewById(R.id.item_cart_price_tv)).getText().toString());
        final int num = Integer.parseInt(((TextView) row.findViewById(R.id.item_cart_num_tv)).getText().toString());

        row.findViewById(R.id.item_cart_plus_tv).performClick();
        LoopbackShop.await("the new number", () -> num(list) == num + 1);
        assertEquals(before + 1, liveCount());

        row(list).findViewById(R.id.item_cart_delete_tv).performClick();
        LoopbackShop.await("the row to go", () -> row(list) == null);
        assertEquals(before + 1 - (num + 1), liveCount());
        assertNull(row(list));
    }

    /** The cart count the live app reads. */
    private static int liveCount() {
        return LoopbackShop.fetch("the live cart count", NetFactory.SERVICE_API.getCartNum());
    }

    /** The row of the apple (500g) as the list's adapter draws it, or null. */
    private static View row(ListView list) {
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.item_cart_title_tv);
            TextView sku = row.findViewById(R.id.item_cart_sku_tv);
            if (APPLE.equals(title.getText().toString()) && "500g".equals(sku.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static int num(ListView list) {
        View row = row(list);
        return row == null ? -1 : Integer.parseInt(((TextView) row.findViewById(R.id.item_cart_num_tv)).getText().toString());
    }
}
