package app.zalletix.zpage.prodetails;

import android.content.Context;
import android.content.Intent;

/**
 * The product page opened from the commission (分享赚) lists: the same product page, started with
 * the store commodity found for the current store.
 */
public class GoodDetailUnionActivity extends ProDetailsActivity {

    public static void startThisActivity(Context context, String storeCommodityId) {
        Intent intent = new Intent(context, GoodDetailUnionActivity.class);
        intent.putExtra(STORECOMMODITYID, storeCommodityId);
        context.startActivity(intent);
    }
}
