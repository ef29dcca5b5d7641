package app.zalletix.zpage.search;

/**
 * The goods of one store matching a keyword (extras "commodityName" and "storeId", the current
 * store): the search results page of the older search screen. It shows what SearchResultActivity
 * shows for the current store.
 */
public class StoreSearchGoodsActivity extends SearchResultActivity {
}
