/*
 * Shows a search title bar above a product-list fragment. Intent extras decide how the fragment
 * starts. Category entries filter it by category and label the title, then ask the server for the
 * category's level name. Store and category-title entries turn off its first load. Each search
 * typed into the title bar switches loading back on, sets the search text and fetches again.
 */
package app.zalletix.view.productList;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.view.store.ProductListFragment;
import app.zalletix.view.store.SeachTitleView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.base.BaseActivity;
import com.u1city.androidframe.common.text.StringUtils2;

public class ProListBySearchActivity extends BaseActivity {

    //INTENTPARAMS
    public static final String INTENTPARAMS_SEARCHFROMBUSINESSTYPE = "INTENTPARAMS_SEARCHFROMBUSINESSTYPE";
    /**
     * Intent extra keys that initSearch reads: the entry business type, the store id, and the
     * category id and name.
     */
    public static final String INTENTPARAMS_CATEGORYID = "INTENTPARAMS_CATEGORYID";
    public static final String INTENTPARAMS_CATEGORYNAME = "INTENTPARAMS_CATEGORYNAME";
    public static final String INTENTPARAMS_STOREID = "INTENTPARAMS_STOREID";

    /**
     * Intent extra key for the category type string. getData sends it to the server and also
     * switches on it ("1", "2", "3") to choose which level's name goes in the title.
     */
    public static final String QUICKENTRY_TYPE = "categoryType";

    //businessType

    /**
     * 店铺		1
     */
    public static final int SEARCHFROMBUSINESSTYPE_STOREHOME = 1;

    /**
     * 直接搜索分类跳转	2
     */
    public static final int SEARCHFROMBUSINESSTYPE_CATEGORY = 2;

    /**
     * 分类快捷入口 3
     */
    public static final int SEARCHFROMBUSINESSTYPE_CATEGORYBYQUICKENTRY = 3;

    /**
     * 分类标题进入 4
     */
    public static final int SEARCHFROMBUSINESSTYPE_CATEGORYTITLE = 4;



    /**
     * Either found already attached to mContentFrame or created and added in initSearch, so it is
     * set before any search callback can use it.
     */
    private ProductListFragment proSearchFragment;

    @Bind(R.id.mSearchTitle)
    SeachTitleView mSearchTitle;
    @Bind(R.id.mLlytSearchProductList)
    LinearLayout mLlytSearchProductList;

    /**
     * Read from the intent only in the branch that creates the fragment; it defaults to 0 and is
     * sent to the server as a string.
     */
    private int storeId;
    private String categoryType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set, and
        // super.onCreate sets it here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState, R.layout.activity_search_product, 0);
        // Binding runs after super.onCreate has inflated activity_search_product, so the ids
        // resolve to real views.
        ButterKnife.bind(this);
        initSearch();
    }

    private void initSearch() {
        mSearchTitle.setSearchListener(new SeachTitleView.SearchCallBack() {
            @Override
            public void search(String searchStr) {
                // Loading is switched back on because store and category-title entries turn it
                // off. Only then does the list show and reload with the new text.
                proSearchFragment.setIsInitLoadData(true);
                mLlytSearchProductList.setVisibility(View.VISIBLE);
                proSearchFragment.setSearchText(searchStr);
                proSearchFragment.getData();
            }

            @Override
            public void editFocusChange(boolean focusing) {
                // The list is hidden while the search box has focus and shown again when focus
                // leaves.
                if (focusing) {

                    mLlytSearchProductList.setVisibility(View.GONE);
                } else {
                    mLlytSearchProductList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void back() {
                finishAnimation();
            }
        });
        mSearchTitle.setSearchType(1);
        // INVISIBLE keeps the list's layout space while nothing is shown, until the first search
        // or until focus leaves the box.
        mLlytSearchProductList.setVisibility(View.INVISIBLE);

        // A fragment already in the container, for example after the activity is recreated, is
        // reused. All intent handling and the add transaction run only when none exists, which
        // avoids adding a second copy.
        proSearchFragment = (ProductListFragment) getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
        if (proSearchFragment == null) {
            proSearchFragment = ProductListFragment.newInstance();
            proSearchFragment.setType(0);

            // The default 0 matches no case, so the fragment keeps its own loading default and
            // gets no category.
            int searchBusinessType = getIntent().getIntExtra(INTENTPARAMS_SEARCHFROMBUSINESSTYPE, 0);
            storeId = getIntent().getIntExtra(INTENTPARAMS_STOREID,0);
            proSearchFragment.setStoreId(storeId);
            switch (searchBusinessType) {
                case SEARCHFROMBUSINESSTYPE_CATEGORY:
                case SEARCHFROMBUSINESSTYPE_CATEGORYBYQUICKENTRY:
                    String categoryId = getIntent().getStringExtra(INTENTPARAMS_CATEGORYID);
                    categoryType=getIntent().getStringExtra(QUICKENTRY_TYPE);
                    // With a missing or empty category id, no server request is made and the title
                    // gets no category label, so the fragment is not filtered by category.
                    if (!StringUtils2.isEmpty(categoryId)) {
                        getData(categoryId);
                        String proTypeName=getIntent().getStringExtra(INTENTPARAMS_CATEGORYNAME);
                        // The passed name is shown at once; getData may replace it when the server
                        // answers.
                        mSearchTitle.setSearchProType(2,proTypeName);
                        proSearchFragment.setCategoryId(categoryId);
                    }
                    break;
                case SEARCHFROMBUSINESSTYPE_CATEGORYTITLE:
                case SEARCHFROMBUSINESSTYPE_STOREHOME:
                        // With initial loading off, the list stays empty until the user runs a
                        // search.
                        proSearchFragment.setIsInitLoadData(false);
                    break;
            }


            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.mContentFrame, proSearchFragment);
            transaction.commit();
        }
    }


    /**
     * Asks the server for goods-class info for the category and uses the answer to relabel the
     * title. onError does nothing, so on failure the name from the intent stays.
     */
    private void getData(String categoryId) {
        HttpCallback httpCallback = new HttpCallback(this) {
            @Override
            public void onResult(ApiResponse bean) throws Exception {
                // The JSON result is parsed into GoodsClassBean. A null parse leaves the title
                // unchanged.
                GoodsClassBean resultBean = new JsonParser<GoodsClassBean>().parse(bean.getResult(), GoodsClassBean.class);
                if (resultBean != null) {
                    // Type "1" takes the first left-side level's name. Types "2" and "3" take the
                    // first child of that level instead. Any other type leaves the title as it is.
                    switch (categoryType) {
                        case "1":
                            mSearchTitle.setSearchProType(2, resultBean.getLeftBeen().get(0).getLevelName());
                            break;
                        case "2":
                            mSearchTitle.setSearchProType(2, ((IGoodsLevelModel)resultBean.getLeftBeen().get(0).getChildren().get(0)).getLevelName());
                            break;
                        case "3":
                            mSearchTitle.setSearchProType(2, ((IGoodsLevelModel)resultBean.getLeftBeen().get(0).getChildren().get(0)).getLevelName());
                            break;
                    }

                }
            }

            @Override
            public void onError(int errorCode) {
            }
        };
        // The request carries the session customer id, the category type, the category id and the
        // store id as text (a store id of 0 is sent as "0").
        ApiManager.getInstance().getGoodsClassInfo(AppSession.getCustomerId(), categoryType, categoryId,String.valueOf(storeId) , httpCallback);
    }
}
