/*
 * Builds the header of the search screen. It inflates the header layout and keeps up to six past
 * queries in a greenDAO table, shown as tags. It also shows hot keywords parsed from a page-module
 * result, and routes each chosen keyword to a result or decoration screen according to formFlag.
 * The host calls setFlag, setSupplierId, setP and bindData, then showHistoryView; showHistoryView
 * also loads the historyDao and qb that insertSearchContent and deleHistory rely on. Typed text,
 * suggestion clicks, history tags and hot tags are saved with insertSearchContent and then
 * launched. A store-source hot keyword with a page link first asks the presenter for page info,
 * and the answer returns through dealPageInfo or dealPageInfoError.
 */
package app.zalletix.zpage.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.db.SearchHistory;
import app.zalletix.db.SearchHistoryDao;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.MerHomeFramePageResult;
import app.zalletix.entity.resulte.PageInfoResult;
import app.zalletix.entity.resulte.SearchHotRestBean;
import app.zalletix.presenter.search.HotSearchPresenter;
import app.zalletix.presenter.search.SearchSuggestResult;
import app.zalletix.view.controls.SeachEditView;
import app.zalletix.view.controls.SearchLayout;
import app.zalletix.view.controls.SearchLenovoLayout;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.DecorationSecondActivity;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Once bindData has registered it, this view is both the SearchLayout's search listener and the
 * suggestion list's click listener.
 */
public class HeaderSearchLayout extends FrameLayout implements SearchLayout.OnSearchListener, SearchLenovoLayout.OnSearchItemClickListener {

    /**
     * Stored history in the reversed order shown as tags, as last loaded by showHistoryView; the
     * tag adapter and the tag click handler both index into it.
     */
    private List<SearchHistory> historyList;
    @BindView(R.id.flow_history)
    TagFlowLayout flow_history;
    @BindView(R.id.rl_activity_search)
    RelativeLayout rl_activity_search;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.flow_recommend)
    TagFlowLayout flow_recommend;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.layout_search_lenovo)
    SearchLenovoLayout layout_search_lenovo;
    @BindView(R.id.constraintCommon)
    ConstraintLayout constraintCommon;
    private SearchHistoryDao historyDao;
    /**
     * Query over the whole history table, built by getCache; each list() call rereads the table.
     */
    private QueryBuilder qb;
    /**
     * Source screen, one of the NewSearchActivity FORM_ values; 0 or any other value falls into
     * the default branches of the switches, which launch nothing.
     */
    private int formFlag = 0;

    public HeaderSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private TagAdapter mTagAdapter;

    private HotSearchPresenter mHotSearchPresenter;

    /**
     * Chooses which saved request dealPageInfo and dealPageInfoError answer: false means the
     * searchContent and linkValue pair, true means the hot entry at pos; searchContent sets it to
     * false before asking the presenter.
     */
    private boolean isHot;

    private Activity activity;

    private String supplierId;

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_search, this, true);
        ButterKnife.bind(this, view);
    }

    public HeaderSearchLayout(Activity activity) {
        super(activity);
        // The Activity is stored for navigation and tracking; init() inflates with getContext().
        this.activity = activity;
        init();
    }

    /**
     * Sets the hint text per source, registers this view for typed searches and suggestion clicks,
     * and wires the clear-history and common-products clicks, each tracked before acting. The edit
     * box hint comes from the launching Intent's "name" extra, read through activity.
     */
    public void bindData(SearchLayout search_layout, SeachEditView et_search) {
        switch (formFlag) {
            case NewSearchActivity.FORM_HOME:
                search_layout.setHintText("请您输入商品、品牌、店铺");
                search_layout.showSelect();
                break;
            case NewSearchActivity.FORM_STORE:
                search_layout.setHintText("搜索商品");
                break;
            case NewSearchActivity.FORM_C2M:
                break;
            default:
                break;
        }
        search_layout.setOnSearchListener(this);
        search_layout.getFocus();
        layout_search_lenovo.setOnSearchItemClickListener(this);
        et_search.setHint(activity.getIntent().getStringExtra("name"));
        iv_delete.setOnClickListener(v -> {
            BPSDK.getInstance().track(activity, "search_delete");
            deleHistory();
        });
        constraintCommon.setOnClickListener(v -> {
            BPSDK.getInstance().track(activity, "search_bought_more_click");
            UIHelper.startCommonProduct(activity);
        });
    }

    @Override
    public void onSearch(String content, boolean isFromEditText) {
        // Text from the edit box is saved and searched directly; any other source goes through
        // searchContent, which may first look the text up among the hot keywords.
        if (isFromEditText) {
            insertSearchContent(content);
            startSearchActivity(content);
            // Refreshes the tags so the entry just saved appears.
            showHistoryView();
        } else {
            searchContent(content);
        }
    }

    @Override
    public void onSearchTextChanged(String newText) {

        // Each text change is handed to the suggestion list, which runs its own query.
        layout_search_lenovo.search(newText);
    }

    @Override
    public void onSearchItemClick(SearchSuggestResult resultBean) {
        final String name = resultBean.getKeyWord();
        insertSearchContent(name);
        // A nonzero page type opens the suggestion's page through the decoration proxy, using link
        // type 8 with the page id as link value, instead of a keyword search; the keyword is saved
        // to history in both cases.
        if (resultBean.getPageType() != 0) {
            DecorationEntity.DecorationDetail detail = new DecorationEntity.DecorationDetail();
            detail.setLinkType(8);
            detail.setLinkValue(resultBean.getPageId());
            DecorationClickProxy.getInstance().jumpByLinkType(getContext(), detail);
        } else {
            // Same routing as a hint search: the home source opens the second search screen, the
            // store source the plain result screen, C2M the supplier's result screen.
            switch (formFlag) {
                case NewSearchActivity.FORM_HOME:
                    Intent intent = new Intent(activity, SearchSecondActivity.class);
                    intent.putExtra("SEARCH_NAME", name);
                    activity.startActivity(intent);
                    break;
                case NewSearchActivity.FORM_STORE:
                    SearchResultActivity.start(activity, name);
                    break;
                case NewSearchActivity.FORM_C2M:
                    SearchResultActivity.startFromSupplier(activity, name, supplierId);
                    break;
                default:
                    break;
            }
        }
        showHistoryView();
    }

    public void setFlag(int flag) {
        formFlag = flag;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns pos, the index into restBeanList that the hot branch of dealPageInfo and
     * dealPageInfoError reads.
     */
    public int position() {
        return pos;
    }

    private String searchContent;
    private SearchHotRestBean searchHotRestBean;
    private List<SearchHotRestBean> restBeanList;
    private int pos;
    private Gson gson;

    /**
     * Stores content so a later page-info answer can search it. The home source opens the second
     * search screen at once, and the store source first looks content up by exact name among the
     * hot keywords. C2M and other sources launch nothing here.
     */
    public void searchContent(String content) {
        searchContent = content;
        switch (formFlag) {
            case NewSearchActivity.FORM_HOME:
                Intent intent = new Intent(activity, SearchSecondActivity.class);
                intent.putExtra("SEARCH_NAME", content);
                activity.startActivity(intent);
                break;
            case NewSearchActivity.FORM_STORE:
                // When restBeanList is still null or no name matches, nothing is launched and only
                // the history view is refreshed.
                if (restBeanList != null) {
                    for (int i = 0; i < restBeanList.size(); i++) {
                        SearchHotRestBean temp = restBeanList.get(i);
                        if (content.equals(temp.getName())) {
                            searchHotRestBean = temp;
                            // Link type 9 with a nonempty link value leaves the decision to the
                            // presenter's page-info reply; every other match is saved and searched
                            // right away.
                            if (searchHotRestBean.getLinkType() == 9) {
                                if (!StringUtils.isEmpty(searchHotRestBean.getLinkValue())) {
                                    isHot = false;
                                    // Kept so dealPageInfo can cache this page id if the page
                                    // exists.
                                    linkValue = searchHotRestBean.getLinkValue();
                                    mHotSearchPresenter.hasPageInfo(searchHotRestBean.getLinkValue());
                                } else {
                                    insertSearchContent(content);
                                    startSearchActivity(content);
                                }
                            } else {
                                insertSearchContent(content);
                                startSearchActivity(content);
                            }

                        }
                    }
                }
                break;
            case NewSearchActivity.FORM_C2M:
                break;
            default:
                break;
        }
        showHistoryView();
    }

    private String linkValue;

    /**
     * C2M searches stay within the supplier's results; all other sources, including 0, use the
     * plain result screen.
     */
    public void startSearchActivity(String name) {
        if (formFlag == NewSearchActivity.FORM_C2M) {
            SearchResultActivity.startFromSupplier(activity, name, supplierId);
        } else {
            SearchResultActivity.start(activity, name);
        }
    }

    private TagAdapter mHotSearchAdapter;

    // Chinese characters count as 1, all other characters as 0.5; rounded up
    private double getLength(String content) {
        double valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < content.length(); i++) {
            String temp = content.substring(i, i + 1);
            if (temp.matches(chinese)) {
                valueLength += 1;
            } else {
                valueLength += 0.5;
            }
        }
        // For example "ab中" gives 0.5 + 0.5 + 1 = 2.0, and "abc" gives 1.5, rounded up to 2.0.
        return Math.ceil(valueLength);
    }

    /**
     * Reloads history, reverses it, and rebuilds the tag adapter and click handler from that list;
     * with no entries the whole history block is hidden.
     */
    public void showHistoryView() {
        historyList = getCache();
        // Reversed so the row appended last by insertSearchContent becomes the first tag.
        Collections.reverse(historyList);
        if (historyList != null && historyList.size() > 0) {
            rl_activity_search.setVisibility(VISIBLE);
            mTagAdapter = new TagAdapter<SearchHistory>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistory keyword) {
                    View view = null;
                    try {
                        // Texts with a getLength of 4 or less use the short tag layout and longer
                        // ones the wide layout; the wide layout is also the fallback if measuring
                        // throws.
                        if (getLength(historyList.get(position).getHistoryContent()) <= 4) {
                            view = LayoutInflater.from(activity).inflate(R.layout.item_search_activity,
                                    parent, false);
                        } else {
                            view = LayoutInflater.from(activity).inflate(R.layout.item_search_activity_two,
                                    parent, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        view = LayoutInflater.from(activity).inflate(R.layout.item_search_activity_two,
                                parent, false);
                    }
                    TextView tab_text = view.findViewById(R.id.tab_text);
                    tab_text.setText(historyList.get(position).getHistoryContent());
                    return view;
                }
            };
            flow_history.setAdapter(mTagAdapter);
            // Clicks go to the same screens as dealHot. The home and store sources also send the
            // tapped text to the tracker under the key "热词".
            flow_history.setOnTagClickListener((view, position, parent) -> {
                switch (formFlag) {
                    case NewSearchActivity.FORM_HOME:
                        Intent intent = new Intent(activity, SearchSecondActivity.class);
                        intent.putExtra("SEARCH_NAME", historyList.get(position).getHistoryContent());
                        activity.startActivity(intent);
                        HashMap<String, Object> mapHome = MapFactory.ofObjectMap();
                        mapHome.put("热词", historyList.get(position).getHistoryContent());

                        BPSDK.getInstance().track(activity, "search_recmd-item_click", mapHome);
                        BPSDK.getInstance().track(activity, "search_result", mapHome);
                        break;
                    case NewSearchActivity.FORM_STORE:
                        SearchResultActivity.start(activity, historyList.get(position).getHistoryContent());
                        HashMap<String, Object> mapStore = MapFactory.ofObjectMap();
                        mapStore.put("热词", historyList.get(position).getHistoryContent());

                        BPSDK.getInstance().track(activity, "search_recmd-item_click", mapStore);
                        BPSDK.getInstance().track(activity, "search_result", mapStore);
                        break;
                    case NewSearchActivity.FORM_C2M:
                        SearchResultActivity.startFromSupplier(activity, historyList.get(position).getHistoryContent(), supplierId);
                        break;
                }
                return false;
            });
        } else {
            rl_activity_search.setVisibility(GONE);
        }
    }

    /**
     * Fetches the DAO from the app's session and builds a fresh query; historyDao and qb stay set
     * afterwards for insertSearchContent and deleHistory.
     */
    private List<SearchHistory> getCache() {
        historyDao = App.getContext().getDaoSession().getSearchHistoryDao();
        qb = historyDao.queryBuilder();
        return qb.list();

    }

    /**
     * Keeps at most six stored entries and no duplicate text. Any entry with the same text is
     * deleted; only if there was none and 6 are stored, the first (oldest) is deleted. Then the new
     * one is appended, so a repeated text moves to newest and 6 entries stay 6.
     */
    public void insertSearchContent(String content) {
        // Relies on qb and historyDao from getCache; both are null until showHistoryView has run
        // once.
        List<SearchHistory> wholeList = qb.list();
        boolean found = false;
        for (SearchHistory h : wholeList) {
            if (content.equals(h.getHistoryContent())) {
                Long id = h.getId();
                historyDao.deleteByKey(id);
                found = true;
            }
        }
        // With six stored entries a to f and a new "g", a is deleted and g appended. With a new
        // "c", only the old c is deleted before c is appended, and a is kept.
        if (!found && wholeList.size() >= 6) {
            Long id = wholeList.get(0).getId();
            historyDao.deleteByKey(id);
        }
        SearchHistory history = new SearchHistory();
        history.setHistoryContent(content);
        historyDao.insert(history);

    }

    /**
     * Deletes every stored row in one transaction, then empties the shown list and hides the
     * block; if the history view was never filled, only the table is cleared.
     */
    private void deleHistory() {
        List<SearchHistory> wholeList = qb.list();
        historyDao.deleteInTx(wholeList);
        if (historyList != null) {
            historyList.clear();
            mTagAdapter.notifyDataChanged();
            rl_activity_search.setVisibility(GONE);
        }
    }

    /**
     * Shows the hot keyword tags for list, or hides the hot title when list is null or empty.
     * Hot-flagged items use the hot tag layouts with a short-name cutoff of 3, and the others use
     * the plain layouts with a cutoff of 4.
     */
    public void getHotSearchList(final List<SearchHotRestBean> list) {

        if (list != null && list.size() > 0) {
            tv_hot.setVisibility(VISIBLE);
            mHotSearchAdapter = new TagAdapter<SearchHotRestBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHotRestBean name) {
                    View view = null;
                    try {
                        if (name.isHot()) {
                            if (getLength(list.get(position).getName()) <= 3) {
                                view = LayoutInflater.from(activity).inflate(R.layout.item_search_hot,
                                        parent, false);
                            } else {
                                view = LayoutInflater.from(activity).inflate(R.layout.item_search_hot_two,
                                        parent, false);
                            }
                        } else {
                            if (getLength(name.getName()) <= 4) {
                                view = LayoutInflater.from(activity).inflate(R.layout.item_search_activity,
                                        parent, false);
                            } else {
                                view = LayoutInflater.from(activity).inflate(R.layout.item_search_activity_two,
                                        parent, false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If choosing a layout throws, the wide hot layout is used.
                        view = LayoutInflater.from(activity).inflate(R.layout.item_search_hot_two, parent, false);
                    }
                    TextView tab_text = (TextView) view.findViewById(R.id.tab_text);
                    tab_text.setText(list.get(position).getName());
                    return view;
                }
            };
            flow_recommend.setAdapter(mHotSearchAdapter);
            // A tap copies the item into a DecorationDetail by writing it to JSON and reading it
            // back, so fields with matching names carry over, and hands it to the decoration
            // proxy. The listener reports whether the item's link type, as text, equals the
            // keyword link type; onSuccess routes the name through dealHot.
            flow_recommend.setOnTagClickListener((view, position, parent) -> {
                if (gson == null) {
                    gson = new Gson();
                }
                SearchHotRestBean model = list.get(position);
                DecorationClickProxy.getInstance().jumpByLinkType(activity,
                        gson.fromJson(gson.toJson(model), DecorationEntity.DecorationDetail.class),
                        null,
                        -1,
                        new DecorationClickProxy.OpenLinkListener() {
                            @Override
                            public boolean checkBoolean() {
                                return String.valueOf(model.getLinkType()).equals(LinkType.LINK_TYPE_KEYWORD);
                            }

                            @Override
                            public void onSuccess() {
                                dealHot(list, position);
                            }
                        });
                return false;
            });
        } else {
            tv_hot.setVisibility(GONE);
        }
    }

    /**
     * Opens results for the item's name according to the source. Unlike history clicks, tracking
     * puts the whole SearchHotRestBean under "热词", not only its name. Other sources launch
     * nothing.
     */
    public void dealHot(List<SearchHotRestBean> list, int position) {
        switch (formFlag) {
            case NewSearchActivity.FORM_HOME:
                Intent intent = new Intent(activity, SearchSecondActivity.class);
                intent.putExtra("SEARCH_NAME", list.get(position).getName());
                activity.startActivity(intent);
                HashMap<String, Object> mapHome = MapFactory.ofObjectMap();
                mapHome.put("热词", list.get(position));

                BPSDK.getInstance().track(activity, "search_recmd-item_click", mapHome);
                BPSDK.getInstance().track(activity, "search_result", mapHome);
                break;
            case NewSearchActivity.FORM_STORE:
                SearchResultActivity.start(activity, list.get(position).getName());
                HashMap<String, Object> mapStore = MapFactory.ofObjectMap();
                mapStore.put("热词", list.get(position));

                BPSDK.getInstance().track(activity, "search_recmd-item_click", mapStore);
                BPSDK.getInstance().track(activity, "search_result", mapStore);
                break;
            case NewSearchActivity.FORM_C2M:
                SearchResultActivity.startFromSupplier(activity, list.get(position).getName(), supplierId);
                break;
        }
    }

    /**
     * Presenter that searchContent asks for page info, so it is set before a store-source search
     * reaches a linked hot keyword.
     */
    public void setP(HotSearchPresenter p) {
        this.mHotSearchPresenter = p;
    }

    /**
     * Status 1 caches the page id and a store flag in Constants and opens DecorationSecondActivity
     * with no extras, so that screen reads the cached id. Any other status falls back to saving
     * and searching the text.
     */
    public void dealPageInfo(PageInfoResult result) {
        if (!isHot) {
            if (result.getStatus() == 1) {
                Intent intent = new Intent();
                intent.setClass(activity, DecorationSecondActivity.class);
                Constants.cachePageId(linkValue);
                Constants.cacheIsStorePageId(true);
                activity.startActivity(intent);
            } else {
                insertSearchContent(searchContent);
                startSearchActivity(searchContent);
            }
        } else {
            // Uses the entry at pos in restBeanList, so the list is loaded and pos is in range.
            if (result.getStatus() == 1) {
                Intent intent = new Intent();
                intent.setClass(activity, DecorationSecondActivity.class);
                Constants.cachePageId(restBeanList.get(pos).getLinkValue());
                Constants.cacheIsStorePageId(true);
                activity.startActivity(intent);
            } else {
                insertSearchContent(restBeanList.get(pos).getName());
                dealHot(restBeanList, pos);
                showHistoryView();
            }
        }
    }

    /**
     * A failed request is handled like a status other than 1: the keyword is saved and searched.
     */
    public void dealPageInfoError() {
        if (!isHot) {
            insertSearchContent(searchContent);
            startSearchActivity(searchContent);
        } else {
            insertSearchContent(restBeanList.get(pos).getName());
            dealHot(restBeanList, pos);
            showHistoryView();
        }
    }

    /**
     * Hot keywords come only from the first page module: its extend field is parsed as a JSON
     * object, and the object's "link" array is read as SearchHotRestBean items. Nothing changes
     * when there are no modules or the first module's content list is empty. restBeanList is
     * replaced only here.
     */
    public void dealHotResult(MerHomeFramePageResult result) {
        List<MerHomeFramePageResult.PageModuleListBean> pageModuleList = result.getPageModuleList();
        if (!ListUtils.isEmpty(pageModuleList)) {
            JsonObject jsonObject = new JsonParser().parse(pageModuleList.get(0).getExtend()).getAsJsonObject();
            if (!ListUtils.isEmpty(pageModuleList.get(0).getPmContentList())) {
                restBeanList = new Gson().fromJson(jsonObject.get("link").getAsJsonArray().toString(),
                        new TypeToken<List<SearchHotRestBean>>() {
                        }.getType());
                getHotSearchList(restBeanList);
            }
        }
    }

    /**
     * Hides the common-products entry; the activity calls it when that product list is empty or
     * missing.
     */
    public void getHint() {
        if (constraintCommon != null) {
            constraintCommon.setVisibility(GONE);
        }
    }

    /**
     * Returns the bound tvRight, or null if binding left it unset.
     */
    public TextView getTvRight() {
        if (tvRight != null) {
            return tvRight;
        } else {
            return null;
        }
    }
}
