/*
 * Runs the search entry screen: it shows stored search history and a list of hot words, and turns
 * a typed query, a suggestion, a history tag or a hot tag into a jump to a result screen chosen by
 * the FORM_CONTEXT extra. History rows live in a greenDAO table that getCache opens and
 * insertSearchContent caps at six, so showHistoryView must run first (initData calls it) before
 * anything is inserted or deleted. Hot words arrive from HotSearchPresenter in dealResult, which
 * builds the hot tag list and may start a five-second timer that rotates the input hint. onDestroy
 * disposes that timer and clears the static SEARCH reference.
 */
package app.zalletix.zpage.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.HotSearchUtils;
import app.zalletix.db.SearchHistory;
import app.zalletix.db.SearchHistoryDao;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.SearchHotRestBean;
import app.zalletix.presenter.search.HotSearchContract;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.presenter.search.HotSearchPresenter;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.view.controls.SearchLenovoLayout;
import app.zalletix.zpage.decoration.DecorationSecondActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhuge.analysis.stat.ZhugeSDK;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 搜索首页
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchLayout.OnSearchListener, SearchLenovoLayout.OnSearchItemClickListener, HotSearchContract.View {
    @BindView(R.id.search_layout)
    SearchLayout search_layout;
    @BindView(R.id.flow_history)
    TagFlowLayout flow_history;
    @BindView(R.id.flow_recommend)
    TagFlowLayout flow_recommend;
    @BindView(R.id.rl_activity_search)
    RelativeLayout rl_activity_search;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.layout_search_lenovo)
    SearchLenovoLayout layout_search_lenovo;
    @BindView(R.id.et_search)
    SeachEditView et_search;

    // 从哪里进到全局搜索，流入口
    public static final String FORM_CONTEXT = "FORM_CONTEXT";
    /**
     * Values of the FORM_CONTEXT extra; any other value, including the default 0, matches no case,
     * so searches are still saved to history but no result screen opens.
     */
    public static final int FORM_HOME = 1;
    public static final int FORM_STORE = 2;
    /**
     * Holds the live instance from onCreate until onDestroy, so other code can reach this screen
     * while it exists.
     */
    public static Activity SEARCH = null;

    private int formFlag = 0;

    /**
     * historyDao and qb are set only by getCache; insertSearchContent and deleHistory use them
     * without a null check.
     */
    private SearchHistoryDao historyDao;
    private List<SearchHistory> historyList;
    private QueryBuilder qb;
    private TagAdapter mTagAdapter;
    private TagAdapter mHotSearchAdapter;

    private HotSearchPresenter mHotSearchPresenter;
    private Disposable subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry flag is read before the three-argument onCreate sets up the layouts, so
        // formFlag is already known to the setup that follows.
        SEARCH = this;
        getIntentData();
        onCreate(savedInstanceState, R.layout.activity_search, R.layout.title_search);
    }

    private void getIntentData() {
        formFlag = getIntent().getIntExtra(FORM_CONTEXT, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endTrack in onPause, so each visible stretch of the screen is timed as one
        // "search_view" event.
        ZhugeSDK.getInstance().startTrack("search_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZhugeSDK.getInstance().endTrack("search_view", null);
    }

    @Override
    public void initView() {
        super.initView();
        // Home entry gets the wider hint and the select control; store entry only changes the
        // hint; any other flag keeps the layout's defaults.
        switch (formFlag) {
            case FORM_HOME:
                search_layout.setHintText("请您输入商品、品牌、店铺");
                search_layout.showSelect();
                break;
            case FORM_STORE:
                search_layout.setHintText("搜索商品");
                break;
        }
        search_layout.setOnSearchListener(this);
        search_layout.getFocus();
        layout_search_lenovo.setOnSearchItemClickListener(this);

        // 设置hint词
        et_search.setHint(getIntent().getStringExtra("name"));
    }

    @Override
    public void initData() {
        super.initData();
        //热搜词
        if (mHotSearchPresenter == null) {
            mHotSearchPresenter = new HotSearchPresenter(this, this);
        }
        // The presenter answers through this activity's dealResult or onError; adding it to the
        // base class's presenters list hands it to that shared list.
        mHotSearchPresenter.getHotDataList(Constants.getChannelId(), "14");
        presenters.add(mHotSearchPresenter);
        // Loads history now, which also opens the DAO and query builder that later inserts and
        // deletes need.
        showHistoryView();
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finishAnimation();
                ZhugeSDK.getInstance().track(this, "search_cancle");
                break;
            case R.id.iv_delete:
                deleHistory();
                ZhugeSDK.getInstance().track(this, "search_delete");
                break;
        }
    }

    @Override
    public void onSearch(String search) {
        // The query is saved before navigating, and showHistoryView rebuilds the tags afterwards
        // so the new entry appears when the user comes back.
        insertSearchContent(search);
        switch (formFlag) {
            case FORM_HOME:
                Intent intent = new Intent(this, SearchSecondActivity.class);
                intent.putExtra("SEARCH_NAME", search);
                startActivity(intent);
                break;
            case FORM_STORE:
                Intent intent1 = new Intent(this, StoreSearchGoodsActivity.class);
                intent1.putExtra("commodityName", search);
                intent1.putExtra("storeId", Constants.getStoreId());
                startActivity(intent1);
        }

        showHistoryView();
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Each text change is passed to the suggestion layout; picking a suggestion comes back
        // through onSearchItemClick.
        layout_search_lenovo.search(text);
    }

    // 汉字计1，其它字符计0.5，向上取整
    private double getLength(String s) {
        // Worked example: "ab" plus one Chinese character gives 0.5 + 0.5 + 1 = 2; "abc" gives
        // 1.5, rounded up to 2. The callers use the result to choose a narrow or wide tag layout.
        double valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 1;
            } else {
                valueLength += 0.5;
            }
        }
        return Math.ceil(valueLength);
    }


    private void showHistoryView() {
        // A fresh query every time, so the tags reflect inserts and deletes made since the last
        // call.
        historyList = getCache();
        if (historyList != null && historyList.size() > 0) {
            rl_activity_search.setVisibility(View.VISIBLE);
            //标签
            Collections.reverse(historyList);

            mTagAdapter = new TagAdapter<SearchHistory>(historyList) {

                @Override
                public View getView(FlowLayout parent, int position, SearchHistory s) {

                    View view;
                    // Length up to 4 picks the narrow item layout and anything longer the wide
                    // one; for example, three Chinese characters plus "abc" give 3 + 1.5 = 4.5,
                    // rounded to 5, so the wide layout.
                    if (getLength(historyList.get(position).getHistoryContent()) <= 4) {
                        view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_activity, parent, false);
                    } else {
                        view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_activity_two, parent, false);
                    }
                    TextView tabText = (TextView) view.findViewById(R.id.tab_text);
                    tabText.setText(historyList.get(position).getHistoryContent());
                    return view;
                }

            };
            flow_history.setAdapter(mTagAdapter);
            //点击监听
            flow_history.setOnTagClickListener((view, position, parent) -> {
                switch (formFlag) {
                    case FORM_HOME:
                        Intent intent = new Intent(this, SearchSecondActivity.class);
                        intent.putExtra("SEARCH_NAME", historyList.get(position).getHistoryContent());
                        startActivity(intent);

                        /**
                         * 热搜词点击：热词
                         * 热搜词结果展示：热词
                         */
                        HashMap<String, Object> map = MapFactory.ofObjectMap();
                        // Only the history text is sent here, whereas dealHot sends the whole
                        // hot-word object under the same key.
                        map.put("热词", historyList.get(position).getHistoryContent());
                        ZhugeSDK.getInstance().track(this, "search_recmd-item_click", map);
                        ZhugeSDK.getInstance().track(this, "search_result", map);

                        break;
                    case FORM_STORE:
                        Intent intent1 = new Intent(this, StoreSearchGoodsActivity.class);
                        intent1.putExtra("commodityName", historyList.get(position).getHistoryContent());
                        intent1.putExtra("storeId", Constants.getStoreId());
                        startActivity(intent1);

                        /**
                         * 热搜词点击：热词
                         * 热搜词结果展示：热词
                         */
                        HashMap<String, Object> hashMap = MapFactory.ofObjectMap();
                        hashMap.put("热词", historyList.get(position).getHistoryContent());
                        ZhugeSDK.getInstance().track(this, "search_recmd-item_click", hashMap);
                        ZhugeSDK.getInstance().track(this, "search_result", hashMap);

                        break;
                }
                return false;
            });

        } else {
            // With no rows the whole history section is hidden, including the delete icon.
            rl_activity_search.setVisibility(View.GONE);

        }
    }

    private List<SearchHistory> getCache() {
        // The DAO comes from the application-wide greenDAO session; qb is an unfiltered query over
        // all history rows.
        historyDao = App.getContext().getDaoSession().getSearchHistoryDao();
        qb = historyDao.queryBuilder();
        return qb.list();
    }

    //存储搜索内容到数据库
    private void insertSearchContent(String searchContent) {
        List<SearchHistory> list = qb.list();
        // Caps history at 6 rows. With 6 rows and a new term, the oldest is removed, giving 5 and
        // then 6 after insert. If the term already exists, only its old row goes instead, so a
        // repeated search moves to newest.
        boolean found = false;
        for (SearchHistory q : list) {
            if (searchContent.equals(q.getHistoryContent())) {
                historyDao.deleteByKey(q.getId());
                found = true;
            }
        }
        if (!found && list.size() >= 6) {
            historyDao.deleteByKey(list.get(0).getId());
        }

        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setHistoryContent(searchContent);
        // The new row is inserted after any deletions, so the table holds at most six rows once
        // this returns.
        historyDao.insert(searchHistory);
    }

    //删除历史记录
    private void deleHistory() {
        List<SearchHistory> list = qb.list();
        // Deletes every row in one transaction, then empties the in-memory list and refreshes the
        // adapter so the tags disappear without a new query.
        historyDao.deleteInTx(list);
        if (historyList != null) {
            historyList.clear();
            mTagAdapter.notifyDataChanged();
            rl_activity_search.setVisibility(View.GONE);
        }

    }


    @Override
    public void onSearchItemClick(SearchSuggestResult suggestResult) {
        // A chosen suggestion is handled like a typed search: saved to history, sent to the screen
        // picked by formFlag, and the history tags rebuilt.
        String searchText = suggestResult.getKeyWord();
        insertSearchContent(searchText);
        switch (formFlag) {
            case FORM_HOME:
                Intent intent = new Intent(this, SearchSecondActivity.class);
                intent.putExtra("SEARCH_NAME", searchText);
                startActivity(intent);
                break;
            case FORM_STORE:
                Intent intent1 = new Intent(this, StoreSearchGoodsActivity.class);
                intent1.putExtra("commodityName", searchText);
                intent1.putExtra("storeId", Constants.getStoreId());
                startActivity(intent1);
                break;
        }
        showHistoryView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SEARCH = null;
        if (subscribe != null) {
            // Stops the hint-rotation timer so it no longer updates et_search after the screen is
            // gone.
            subscribe.dispose();
        }
    }

    //*********************************************热搜接口请求*********************************************
    @Override
    @SuppressLint("CheckResult")
    public void dealResult(MerHomeFramePageResult resultEntity) {
        List<MerHomeFramePageResult.PageModuleListBean> pageModuleList = resultEntity.getPageModuleList();
        if (!ListUtils.isEmpty(pageModuleList)) {
            // Only the first page module is read: its extend string is parsed as JSON and its
            // "link" array becomes the hot-word list, but only when that module's content list is
            // not empty.
            JsonObject searchWord = new JsonParser().parse(pageModuleList.get(0).getExtend()).getAsJsonObject();
            List<MerHomeFramePageResult.PageModuleListBean.PmContentListBean> pmContentList = pageModuleList.get(0).getPmContentList();
            if (!ListUtils.isEmpty(pmContentList)) {
                List<SearchHotRestBean> restBeanList = new Gson().fromJson(searchWord.get("link").getAsJsonArray().toString(), new TypeToken<List<SearchHotRestBean>>() {}.getType());


                //初始化搜索热词
                getHotSearchList(restBeanList);


                // The timer starts only when a stored hot-search string exists; every five seconds
                // it sets a new hint from HotSearchUtils on the main thread.
                if (!StringUtils.isEmpty(SpManager.getInstance().getHotSearch())) {
                    subscribe = Flowable.interval(5, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> et_search.setHint(HotSearchUtils.getInstance().dealHotSearch(SpManager.getInstance().getHotSearch())));
                }
            }
        }
    }

    /**
     * 初始化搜索热词
     *
     * @param list
     */
    private void getHotSearchList(List<SearchHotRestBean> list) {
        if (list != null && list.size() > 0) {
            tv_hot.setVisibility(View.VISIBLE);
            mHotSearchAdapter = new TagAdapter<SearchHotRestBean>(list) {

                @Override
                public View getView(FlowLayout parent, int position, SearchHotRestBean s) {

                    View view;
                    // Hot tags switch to the wide layout at a length above 3, one less than
                    // history tags.
                    if (getLength(list.get(position).getName()) <= 3) {
                        view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_hot, parent, false);
                    } else {
                        view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_search_hot_two, parent, false);
                    }
                    TextView tabText = (TextView) view.findViewById(R.id.tab_text);
                    tabText.setText(list.get(position).getName());
                    return view;
                }
            };
            flow_recommend.setAdapter(mHotSearchAdapter);
            //点击监听
            flow_recommend.setOnTagClickListener((view, position, parent) -> {

                // The hot word is saved to history whichever way the tap then goes, and
                // showHistoryView at the end shows it among the history tags.
                insertSearchContent(list.get(position).getName());

                // Link type 9 with a non-empty link value opens DecorationSecondActivity; the page
                // id and store-page flag are cached in Constants before the start rather than put
                // in the Intent. Any other case falls back to dealHot's keyword search.
                if (list.get(position).getLinkType() == 9) {
                    if (!StringUtils.isEmpty(list.get(position).getLinkValue())) {
                        Intent intent1 = new Intent();
                        intent1.setClass(this, DecorationSecondActivity.class);
                        Constants.cachePageId(list.get(position).getLinkValue());
                        Constants.cacheIsStorePageId(true);
                        startActivity(intent1);
                    } else {
                        dealHot(list, position);
                    }
                } else {
                    dealHot(list, position);
                }
                showHistoryView();
                return false;
            });
        } else {
            // No hot words hides only the section title; the flow layout keeps any adapter it
            // already had.
            tv_hot.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转
     *
     * @param list
     * @param position
     */
    private void dealHot(List<SearchHotRestBean> list, int position) {
        // Opens the same result screens as onSearch; the analytics map carries the whole hot-word
        // object rather than its name.
        switch (formFlag) {
            case FORM_HOME:
                Intent intent = new Intent(this, SearchSecondActivity.class);
                intent.putExtra("SEARCH_NAME", list.get(position).getName());
                startActivity(intent);


                /**
                 * 热词传热词实体类
                 * 热搜词点击：热词
                 * 热搜词结果展示：热词
                 */

                HashMap<String, Object> map = MapFactory.ofObjectMap();
                map.put("热词", list.get(position));
                ZhugeSDK.getInstance().track(this, "search_recmd-item_click", map);
                ZhugeSDK.getInstance().track(this, "search_result", map);

                break;
            case FORM_STORE:
                Intent intent1 = new Intent(this, StoreSearchGoodsActivity.class);
                intent1.putExtra("commodityName", list.get(position).getName());
                intent1.putExtra("storeId", Constants.getStoreId());
                startActivity(intent1);


                /**
                 * 热词传热词实体类
                 * 热搜词点击：热词
                 * 热搜词结果展示：热词
                 */

                HashMap<String, Object> hashMap = MapFactory.ofObjectMap();
                hashMap.put("热词", list.get(position));
                ZhugeSDK.getInstance().track(this, "search_recmd-item_click", hashMap);
                ZhugeSDK.getInstance().track(this, "search_result", hashMap);
                break;
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String msg) {
        // The message is ignored; an error only hides the loading dialog.
        hintLoadingDialog();
    }

}
