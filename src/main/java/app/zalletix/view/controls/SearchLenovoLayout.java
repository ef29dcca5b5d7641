/*
 * A dropdown of search suggestions fed by SearchSuggestPresenter. search() builds a request from
 * the keyword and the store id, and the presenter replies through getSuggestListSuccess. An empty
 * reply hides the layout, while a non-empty one can trigger a direct page jump, then shows the
 * layout and fills the list. Tapping a suggestion hides the layout and passes the suggestion to
 * the listener. The view starts hidden and needs an RxAppCompatActivity context, whose lifecycle
 * the presenter observes.
 */
package app.zalletix.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.presenter.search.GoodSearchKeyWordModule;
import app.zalletix.presenter.search.SearchSuggestPresenter;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.presenter.search.SearchSuggestView;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.search.adapter.SearchLenovoAdapter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchLenovoLayout extends LinearLayout implements SearchSuggestView {

    private SearchLenovoAdapter adapter;
    private RecyclerView rc_lenovo_search;
    private SearchSuggestPresenter presenter;
    private OnSearchItemClickListener onSearchItemClickListener;

    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchItemClickListener) {
        this.onSearchItemClickListener = onSearchItemClickListener;
    }

    public SearchLenovoLayout(Context context) {
        super(context);
        initView( context);
    }

    public SearchLenovoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView( context);
    }

    public SearchLenovoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView( context);
    }

    private void initView(Context context) {
        View rootView= LayoutInflater.from(context).inflate(R.layout.layout_lenovo_search,this);
        rc_lenovo_search=rootView.findViewById(R.id.rc_lenovo_search);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rc_lenovo_search.setLayoutManager(layoutManager);
        presenter=new SearchSuggestPresenter(this);
        // Any other kind of context makes this cast throw ClassCastException during construction.
        RxAppCompatActivity rxAppCompatActivity= (RxAppCompatActivity) context;
        rxAppCompatActivity.getLifecycle().addObserver(presenter);
        // The view stays hidden until a non-empty suggestion list arrives.
        setVisibility(GONE);
    }

    /**
     * The adapter is built on the first result and reused after that through replaceData, with the
     * keyword updated in both cases.
     */
    private void setAdapter(List<SearchSuggestResult> list, String key){
        if(null == adapter){
            adapter=new SearchLenovoAdapter(R.layout.item_search_lenovo_list,list);
            adapter.setSearchKeyWord(key);
            rc_lenovo_search.setAdapter(adapter);
        }else{
            adapter.setSearchKeyWord(key);
            adapter.replaceData(list);
        }

        // The click listener is set again on every result, replacing the previous one. Inside the
        // lambda, adapter means the field, not the adapter1 parameter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            setVisibility(GONE);
            if(null != onSearchItemClickListener){
                // The item is read from the adapter's current data when it is tapped.
                onSearchItemClickListener.onSearchItemClick(adapter.getData().get(position));
            }
        });
    }

    /**
     * Each call sends a new request object; the reply arrives later through getSuggestListSuccess.
     */
    public void search(String keyWord){
        GoodSearchKeyWordModule moduel=new GoodSearchKeyWordModule();
        moduel.setKeyWord(keyWord);
        moduel.setStoreId(Constants.getStoreId());
        presenter.getSuggestSearch(moduel);
    }

    @Override
    public void getSuggestListSuccess(String key, List<SearchSuggestResult> list) {
        // A null or empty list hides the dropdown.
        if(null != list && list.size() > 0){
            // The jump check runs before the list is shown, and the list is still shown and filled
            // after a jump.
            dealSuggestIsCanJump(list);
            setVisibility(VISIBLE);
            setAdapter(list,key);
        }else{
            setVisibility(GONE);
        }
    }

    /**
     * 只有一个联想结果带跳转页面时直接跳转
     */
    private void dealSuggestIsCanJump(List<SearchSuggestResult> list) {
        // Only results with a positive page type count. With page types 0, 3 and 0, exactly one
        // qualifies, so the app jumps with link type 3 and that result's page id; with types 2 and
        // 5 nothing happens.
        List<SearchSuggestResult> jumpList = new ArrayList<>();
        for (SearchSuggestResult searchSuggestResult : list) {
            if(searchSuggestResult.getPageType() > 0){
                jumpList.add(searchSuggestResult);
            }
        }
        if(jumpList.size() == 1){
            DecorationEntity.DecorationDetail decorationDetail = new DecorationEntity.DecorationDetail();
            decorationDetail.setLinkType(jumpList.get(0).getPageType());
            decorationDetail.setLinkValue(jumpList.get(0).getPageId());
            DecorationClickProxy.getInstance().jumpByLinkType(getContext(),decorationDetail);
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Loading and error callbacks are ignored, so after an error the dropdown keeps its current
     * visibility and data.
     */
    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onError(String err) {

    }

    public interface OnSearchItemClickListener{
        // a listener may take the whole suggestion or only its key word
        default void onSearchItemClick(SearchSuggestResult searchSuggestResult) {
            // Because this default forwards the keyword, a listener that only overrides the String
            // version still gets called. If neither version is overridden, taps do nothing.
            onSearchItemClick(searchSuggestResult.getKeyWord());
        }

        default void onSearchItemClick(String keyWord) {
        }
    }
}
