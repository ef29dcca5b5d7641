/*
 * A search title bar: a keyword field with a per-type list of past searches beneath it, plus back,
 * cancel and search-icon controls, all reported to one SearchCallBack. Building the view inflates
 * the layout into itself, binds the fields, creates the history adapter and asks for focus.
 * setSearchType then picks which stored history, keyed by user id and type, fills the list.
 * Submitting from the keyboard or tapping a history entry saves or reuses a keyword, calls search
 * and hides the list and keyboard. Focus on the keyword field drives setViewStatus, which swaps
 * cancel for back and, in category mode, swaps the field for a plain title.
 */
package app.zalletix.view.store;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.core.SearchHistoryManager;
import app.zalletix.model.javabean.store.SearchHistoryBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ClearEditText;
import com.chad.library.adapter.base.BaseViewHolder;
import com.widget.irecyclerview.RecycleBaseAdapter;

import java.util.ArrayList;

public class SeachTitleView extends LinearLayout {

    /**
     * Default for mSearchProType. Its value 1 matches no comparison in this class, so the normal
     * keyword layout stays.
     */
    public static final int SEARCHTYPE_PRODUCTDEFAULT = 1;

    public static final int SEARCHTYPE_PRODUCT = 1;
    public static final int SEARCHTYPE_STORE = 2;
    public static final int SEARCHTYPE_STOREANDPRODUCT = 3;//商品和店铺
    /**
     * Compared against mSearchProType in setSearchProType and setViewStatus. Any call passing 2
     * selects category mode, including one passing SEARCHTYPE_STORE.
     */
    public static final int SEARCHTYPE_PRODUCTCATEGORY = 2;//商品

    @Bind(R.id.mIvBack)
    ImageView mIvBack;
    @Bind(R.id.mRlytBack)
    RelativeLayout mRlytBack;
    @Bind(R.id.mCetSearchKeyWord)
    ClearEditText mCetSearchKeyWord;
    @Bind(R.id.mRcvSearchList)
    RecyclerView mRcvSearchList;
    @Bind(R.id.mLlytSearchList)
    LinearLayout mLlytSearchList;
    @Bind(R.id.ll_searchclear)
    LinearLayout mLlytClearHistory;
    @Bind(R.id.mCetFocus)
    ClearEditText mCetFocus;
    @Bind(R.id.mTvCancelSearch)
    TextView mTvCancelSearch;
    @Bind(R.id.mRlytMenu)
    RelativeLayout mRlytMenu;
    @Bind(R.id.mTvTitle)
    TextView mTvTitle;
    @Bind(R.id.mRlytSearchIcon)
    RelativeLayout mRlytSearchIcon;
    @Bind(R.id.mLlytRightMenu)
    LinearLayout mLlytRightMenu;
    private Context mContext;

    private RecycleBaseAdapter searchHistoryAdapter;

    private int mSearchProType = SEARCHTYPE_PRODUCTDEFAULT;

    private SearchCallBack mCallBack;

    /**
     * Key for the stored history together with the user id. It stays 0 until setSearchType is
     * called.
     */
    private int mSearchType;

    /**
     * Each constructor keeps the context before iniView, which needs it to inflate the layout and
     * to read history.
     */
    public SeachTitleView(Context context) {
        super(context);
        mContext = context;
        iniView();
    }
    public SeachTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        iniView();
    }

    public SeachTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        iniView();
    }

    /**
     * 设置搜索历史关键字的类型,商品搜索和店铺搜索
     *
     * @param searchType
     */
    public void setSearchType(int searchType) {
        // Reloads the list at once, so changing the type swaps the shown history.
        mSearchType = searchType;
        getSearchHistoryData();
    }

    /**
     * Only category mode (2) changes any views: the keyword field is hidden, and proName shows as
     * a title with a search icon that opens editing. Other values just record the type.
     */
    public void setSearchProType(int searchProType,String proName){
        mSearchProType = searchProType;
        if(mSearchProType == SEARCHTYPE_PRODUCTCATEGORY){
            mCetSearchKeyWord.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
            mRlytSearchIcon.setVisibility(View.VISIBLE);
            mTvTitle.setText(proName);
        }
    }

    private void iniView() {
        // attachToRoot true puts the layout's views under this LinearLayout. This has to happen
        // before ButterKnife.bind so the required lookups find them.
        LayoutInflater.from(mContext).inflate(R.layout.title_searchview, this, true);
        ButterKnife.bind(this);
        mCetSearchKeyWord.setOnEditorActionListener(onEditorActionListener);
        // Gaining focus opens the history list and the editing state. Losing it closes the list
        // and returns to the title state, where setViewStatus(2) also reports
        // editFocusChange(false).
        mCetSearchKeyWord.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLlytSearchList.setVisibility(VISIBLE);
                    setViewStatus(1);
                } else {
                    mLlytSearchList.setVisibility(GONE);
                    setViewStatus(2);
                }

                // Only the gain is reported here; the loss is reported inside setViewStatus.
                if (hasFocus && mCallBack != null)
                    mCallBack.editFocusChange(hasFocus);
            }
        });
        // The adapter must exist before any getSearchHistoryData call, since that call fills it.
        initSearchHistoryData();
        // The focus listener is already set, so this can open the history list. mCallBack is still
        // null at this point, so no callback fires.
        mCetSearchKeyWord.requestFocus();
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on the send action or on any Enter key event. event is null for plain IME
            // actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                mCetSearchKeyWord.setFocusable(true);
                mCetSearchKeyWord.requestFocus();

                // Text that StringUtils2 treats as empty is not saved to history, but it is still
                // passed to startSearch below, untrimmed.
                if (!StringUtils2.isEmpty(mCetSearchKeyWord.getText().toString())) {
                    SearchHistoryManager.getInstance(mContext).addSearchHistory(mCetSearchKeyWord.getText().toString().trim(), AppSession.getUserId(mContext), mSearchType);
                    getSearchHistoryData();
                }
                String keyword =mCetSearchKeyWord.getText().toString();
                startSearch(keyword);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        }
    };

    private void initSearchHistoryData() {
        // Each row shows one saved keyword. Tapping it refills the field and searches, but only
        // when a callback is set.
        searchHistoryAdapter = new RecycleBaseAdapter<SearchHistoryBean>(mContext, R.layout.item_search_history) {
            @Override
            public void convertViewHolder(BaseViewHolder holder, SearchHistoryBean t) {
                final String searchText = t.getSearchText();
                holder.setText(R.id.tv_history, searchText);
                holder.setOnClickListener(R.id.item_search_history_rl, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mCallBack) {
                            mCetSearchKeyWord.setText(searchText);
                            mCallBack.search(searchText);
                            hideSearchHistory();
                            // Moving focus to mCetFocus takes it off the keyword field, whose
                            // listener then restores the title state and reports
                            // editFocusChange(false).
                            mCetFocus.requestFocus();
                        }
                    }
                });

            }
        };
        mRcvSearchList.setAdapter(searchHistoryAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcvSearchList.setLayoutManager(linearLayoutManager);
    }

    private void getSearchHistoryData() {
        // Skipped when the view is drawn in a layout editor, so the preview touches no stored
        // data.
        if (!isInEditMode()) {
            ArrayList<SearchHistoryBean> searcjlist = SearchHistoryManager.getInstance(mContext).getSearchHistory(AppSession.getUserId(mContext), mSearchType);
            searchHistoryAdapter.setData(searcjlist);
            // The clear row shows only when history exists; for example, 0 entries hides it.
            if (searcjlist.size() > 0) {
                mLlytClearHistory.setVisibility(VISIBLE);
            } else {
                mLlytClearHistory.setVisibility(GONE);
            }
        }
    }

    public void setHintText(String hintText) {
        mCetSearchKeyWord.setHint(hintText);
    }

    @OnClick({R.id.mRlytBack, R.id.ll_searchclear,R.id.mRlytSearchIcon,R.id.mTvCancelSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRlytBack://返回
                if (null != mCallBack) {
                    mCallBack.back();
                }
                break;
            case R.id.ll_searchclear://点击清空历史搜索记录
                // Clears only the current user's history for mSearchType, then reloads so the list
                // and the clear row reflect the empty state.
                SearchHistoryManager.getInstance(mContext).clearSearchHistory(AppSession.getUserId(mContext), mSearchType);
                getSearchHistoryData();
                hideSearchHistory();
                break;
            case R.id.mRlytSearchIcon://点击搜索Icon时,展开搜索输入框
                // Opens editing directly. If the field then gains focus, the focus listener
                // repeats setViewStatus(1) and editFocusChange(true).
                mLlytSearchList.setVisibility(VISIBLE);
                if (mCallBack != null) {
                    mCallBack.editFocusChange(true);
                }
                setViewStatus(1);
                mCetSearchKeyWord.requestFocus();
                InputMethodManager manager = (InputMethodManager) mCetSearchKeyWord.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED raises the keyboard even though no touch on the field asked for it.
                manager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            // Cancel leaves the same way as the back area: both call back().
            case R.id.mTvCancelSearch:
                if (null != mCallBack) {
                    mCallBack.back();
                }
                break;
        }
    }

    /**
     * 设置搜索监听事件
     *
     * @param listener
     */
    public void setSearchListener(SearchCallBack listener) {
        mCallBack = listener;
    }

    /**
     * Public so callers can search a preset keyword. Without a callback nothing happens, and the
     * history stays shown.
     */
    public void startSearch(String keyword) {
        if (null != mCallBack) {
            mCallBack.search(keyword);
            hideSearchHistory();
        }
    }

    /**
     * 隐藏搜索历史记录
     */
    private void hideSearchHistory() {
        mLlytSearchList.setVisibility(GONE);
        hideSoftInputFromWindow();
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInputFromWindow() {
        // isActive guards the hide call. The keyword field's window token tells the input manager
        // which window's keyboard to close.
        InputMethodManager imm = (InputMethodManager) mCetSearchKeyWord.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(mCetSearchKeyWord.getApplicationWindowToken(), 0);
        }
    }

    public interface SearchCallBack {
        void back();

        /**
         * 具体的搜索事件
         *
         * @param searchKeyWord
         */
        void search(String searchKeyWord);

        /**
         * 编辑框焦点变化监听
         *
         * @param hasFocus 是否处于焦点
         */
        void editFocusChange(boolean hasFocus);
    }

    /**
     * Exposes the keyword field so callers can read or set its text directly.
     */
    public ClearEditText getClearEditText() {
        return mCetSearchKeyWord;
    }

    /**
     * @param type 1获取焦点  其他未获取焦点
     */
    private void setViewStatus(int type) {
        // type 1 is the editing state: cancel replaces the back and menu areas.
        if (type == 1) {
            mTvCancelSearch.setVisibility(View.VISIBLE);
            mRlytMenu.setVisibility(View.GONE);
            mRlytBack.setVisibility(View.GONE);
            if(mSearchProType == SEARCHTYPE_PRODUCTCATEGORY){
                mRlytSearchIcon.setVisibility(View.GONE);
                mCetSearchKeyWord.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
            }
        } else {
            mTvCancelSearch.setVisibility(View.GONE);
            mRlytBack.setVisibility(View.VISIBLE);
            if(mSearchProType == SEARCHTYPE_PRODUCTCATEGORY){
                mRlytSearchIcon.setVisibility(View.VISIBLE);
                mCetSearchKeyWord.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
            }
            // Any value other than 1 closes the history and keyboard and reports the loss of focus
            // to the callback.
            hideSearchHistory();
            if (mCallBack != null) {
                mCallBack.editFocusChange(false);
            }

        }
    }
}
