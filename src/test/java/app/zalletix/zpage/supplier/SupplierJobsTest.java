/*
 * Opens the C2M supplier shop directly from an Intent against LoopbackShop and polls for its
 * loads: first the supplier's name, then its goods list. The first test checks that the goods are
 * limited to supplier 7001, with one of its products present and 红富士苹果 absent, and that a tap on
 * follow turns the button into "已关注". The second test leaves out the pageId extra and expects the
 * same goods.
 */
package app.zalletix.zpage.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalletix.LoopbackShop;
import app.zalletix.R;
import app.zalletix.zpage.supplier.activity.SupplierStoreActivity;

/**
 * A C2M supplier's shop shows the supplier, only its goods, and follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest {

    @Test
    public void theSupplierShopShowsItsGoodsOnlyAndIsFollowed() {
        // The customer and the shop are set before buildActivity, so the page's first requests see
        // them.
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        // as UIHelper.startToC2MStorePage opens it for supplier 7001 of shop-data.json (no decorated page)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierStoreActivity.class)
                .putExtra("supplierId", "7001").putExtra("pageId", "0");
        SupplierStoreActivity shop = Robolectric.buildActivity(SupplierStoreActivity.class, intent).setup().get();
        TextView name = shop.findViewById(R.id.tvSupplierName);
        // contentEquals compares the CharSequence without calling toString; await keeps polling
        // until the name has been bound.
        LoopbackShop.await("the supplier's name", () -> "田园合作社".contentEquals(name.getText()));

        LoopbackShop.await("the supplier's goods", () -> {
            // The list is looked up inside the poll because it may not exist yet; a null simply
            // keeps the wait going.
            RecyclerView goods = shop.findViewById(R.id.recyclerView);
            return goods != null && LoopbackShop.visibleTexts(goods).toString().contains("黄心土豆");
        });
        // Read once, after the wait; the absence of 红富士苹果, which shop 11's category page lists,
        // shows the list holds only this supplier's goods.
        List<String> shown = LoopbackShop.visibleTexts(shop.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.toString().contains("阿克苏冰糖心苹果"));
        assertFalse(shown.toString(), shown.toString().contains("红富士苹果"));

        TextView follow = shop.findViewById(R.id.tvFocus);
        // A new customer starts out not following, so the button reads "+ 关注"; after the click the
        // text becomes "已关注" only once the follow completes, hence the await.
        assertEquals("+ 关注", follow.getText().toString());
        follow.performClick();
        LoopbackShop.await("the follow", () -> "已关注".contentEquals(follow.getText()));
    }

    /** The same shop opened without a page id falls back to the supplier's goods. */
    @Test
    public void aSupplierShopWithoutAPageIdShowsItsGoods() {
        LoopbackShop.newCustomer();
        LoopbackShop.shopIn(11);
        // Here there is no pageId extra at all, not even an empty one, and the page must still
        // reach the goods list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierStoreActivity.class)
                .putExtra("supplierId", "7001");
        SupplierStoreActivity shop = Robolectric.buildActivity(SupplierStoreActivity.class, intent).setup().get();
        LoopbackShop.await("the supplier's goods", () -> {
            RecyclerView goods = shop.findViewById(R.id.recyclerView);
            return goods != null && LoopbackShop.visibleTexts(goods).toString().contains("黄心土豆");
        });
    }
}
