/*
 * Searches the current store's take-away goods by keyword in a paged pull-to-refresh list. Nothing
 * loads when the page opens. The search button or the keyboard's search action stores the trimmed
 * keyword and asks the base class for a refresh, and the base class calls onDataPrepare for each
 * page. Results fill a TakeAwayGoodsAdapter whose add and quantity buttons are handled by a
 * TakeAwayGoodsLoader bound to the same store.
 */
package app.zalletix.view.productList;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.utils.StoreUtils;

/**
 * 外卖商品搜索：输入关键词后按页搜索当前门店的商品（searchShopGoods 的 items 和 total），
 * 列表同外卖商品页，可直接加购。
 */
public class TakeAwayGoodsSearchActivity extends BaseAbsActivity<PullToRefreshListView> {

    private EditText keywordEt;
    /**
     * Keyword of the last accepted search; later pages reuse it even if the text box has been
     * edited since.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_take_away_goods_search, 0);
    }

    @Override
    public void initView() {
        super.initView();
        keywordEt = (EditText) findViewById(R.id.take_away_search_et);
        findViewById(R.id.take_away_search_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        findViewById(R.id.take_away_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        TakeAwayGoodsAdapter goodsAdapter = new TakeAwayGoodsAdapter(this);
        // Starts with an empty model list, so the adapter holds a list before the first search.
        goodsAdapter.setModels(new ArrayList<TakeAwayGoodsBean>());
        initAdapter(goodsAdapter);
        // The store id from StoreUtils is the one the add-to-cart requests send.
        new TakeAwayGoodsLoader(this, goodsAdapter, String.valueOf(StoreUtils.getStoreId(this))).load();
    }

    @Override
    public void initData() {
        // 输入关键词后才搜索
    }

    private void search() {
        keyword = keywordEt.getText().toString().trim();
        // Input that is blank after trimming starts no search, and the previous results stay.
        if (!keyword.isEmpty()) {
            // true marks this as a refresh, which the base class passes back to onDataPrepare as
            // isRefresh.
            getData(true);
        }
    }

    @Override
    protected void onDataPrepare(final boolean isRefresh) {
        // Sends the customer id, the business id parsed to int, the stored keyword and the base
        // class's page index and size.
        ApiManager.getInstance().searchShopGoods(String.valueOf(AppSession.getCustomerId()),
                NumberParser.toInt(AppSession.getBusinessId()), keyword, getIndexPage(), getPageSize(), 0, 0, 0, 0,
                new HttpCallback(this) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        // Parses the items array and hands it, with the response total and
                        // isRefresh, to the base class.
                        executeOnLoadDataSuccess(new JsonParser<TakeAwayGoodsBean>().parseList(response.optString("items"),
                                TakeAwayGoodsBean.class), response.getTotal(), isRefresh);
                    }

                    @Override
                    public void onError(int errorCode) {
                        // On failure this only ends the loading state; the list is left as it was.
                        executeOnLoadFinish();
                    }
                });
    }
}
