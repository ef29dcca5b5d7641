/*
 * Shows a search title bar above a StoreListFragment and runs store searches through that
 * fragment. The fragment is created or reused once and told not to load at start. Each search sets
 * the keyword and calls the fragment's getData directly. While the search field has focus the
 * results frame is hidden.
 */
package app.zalletix.view.store;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import app.zalletix.R;
import app.zalletix.view.attention.StoreListFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.module.base.BaseActivity;

public class StoreSearchActivity extends BaseActivity{

    @Bind(R.id.mSearchTitle)
    SeachTitleView mSearchTitle;
    @Bind(R.id.mContentFrame)
    FrameLayout mContentFrame;

    private StoreListFragment mStoreListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, since window features must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState, R.layout.activity_store_search, 0);
        ButterKnife.bind(this);
        initUi();
    }

    private void initUi() {

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the restored fragment is reused instead of a second one being added.
        mStoreListFragment = (StoreListFragment) fm.findFragmentById(R.id.mContentFrame);
        if (mStoreListFragment == null) {
            mStoreListFragment = StoreListFragment.newInstance();
        }
        // The list type defaults to 2 when there is no intent or the extra is missing.
        int type = getIntent() != null ? getIntent().getIntExtra("TYPE_STORE_LIST",2) : 2;
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_STORE_LIST",type);
        mStoreListFragment.setArguments(bundle);
        // Initial loading stays off until a keyword exists; search turns it on again before
        // fetching.
        mStoreListFragment.setIsInitLoadData(false);
        if (!mStoreListFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.mContentFrame, mStoreListFragment).commit();
        }

        mSearchTitle.setHintText("搜索店铺");
        mSearchTitle.setSearchListener(new SeachTitleView.SearchCallBack() {
            @Override
            public void search(String keyword) {
                mContentFrame.setVisibility(View.VISIBLE);
                mStoreListFragment.setIsInitLoadData(true);
                mStoreListFragment.setSearchKeyWord(keyword);
                mStoreListFragment.getData();
            }

            @Override
            public void editFocusChange(boolean isFocusable) {
                if(isFocusable){
                    // Hidden while the user types so the results don't cover the search field's
                    // own suggestions area; shown again once focus leaves.
                    mContentFrame.setVisibility(View.GONE);
                }else {
                    mContentFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void back() {
                finishAnimation();
            }
        });
        mSearchTitle.setSearchType(2);
    }

}
