/*
 * Shows a two-pane category browser: a left list of first-level categories and a pull-to-refresh
 * recycler showing the children of the selected one. typeTopListener, run from initData, asks
 * GoodsPresenter for either the goods or the age category tree according to classifyTypeShow. The
 * result comes back through setData, which stores goodsBean, fills the left indicator and selects
 * entry 0 through onLeftItemClick. Left clicks swap the right pane's data and switch between it
 * and the empty layout. Lower-level picks arrive as GoodsMessageEvent over EventBus and open
 * GoodsCategoryLevelActivity with ids taken from the entry at leftPosition.
 */
package app.zalletix.view.productList;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.event.LoadingEvent;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.AgeGoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.presenter.productList.GoodsView;
import app.zalletix.presenter.productList.GoodsPresenter;
import app.zalletix.utils.StoreUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.net.Logger;
import com.u1city.module.base.LazyFragment;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;
import app.draleria.bussinessutils.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTabGoodsClassFragment extends LazyFragment implements GoodsView, GoodsLeftIndicator.LeftItemListener {

    /**
     * Created in initPrepareData and attached with this fragment as its GoodsView, so loaded data
     * comes back through this class's GoodsView methods.
     */
    protected GoodsPresenter presenter;
    @Bind(R.id.pull_to_refresh_recycler_view)
    PullToRefreshRecyclerView mPullToGoodsShowRcy;
    @Bind(R.id.activity_shop_guide_goods_egv)
    GridView mSupplierGv;
    @Bind(R.id.custom_empty_view)
    View emptyView;
    @Bind(R.id.fragment_goods_new_lv)
    ListView leftLv;
    @Bind(R.id.fragment_goods_new_rl)
    View firstRl;
    @Bind(R.id.goods_category_empty_rl)
    View emptyRl;
    @Bind(R.id.goods_category_empty_bt)
    Button emptyBtn;
    protected boolean isDown;
    private boolean hastoRefresh = true;
    private NewGoodsClassShowView classShowView;
    private GoodsLeftIndicator leftIndicator;
    /**
     * Banner for the current first-level entry; it is replaced with a new BaseModel on every
     * selection and filled only when a picture URL exists, so an entry without one hands an empty
     * model to the right pane.
     */
    private BaseModel model;
    /**
     * Values for classifyTypeShow: GOODS_CATEGRORY and AGE_CATEGRORY decide which presenter
     * request runs, while BRANDS_LIST and SUPPLIER_LIST only change the empty-state text.
     */
    public static final String GOODS_CATEGRORY = "GOODS_CATEGRORY";
    public static final String BRANDS_LIST = "brandList";
    public static final String SUPPLIER_LIST = "supplier";
    public static final String AGE_CATEGRORY = "AGE_CATEGRORY";
    private static final String TAG = "GoodsClassFragment";
    //分类类型：商品分类、年龄商品分类、品牌或供应商
    protected String classifyTypeShow = "";
    //Intent参数
    protected boolean mIsStore;
    /**
     * Category tree from the last setData call; it stays null until the first result arrives.
     */
    private GoodsClassBean goodsBean;
    /**
     * Index into goodsBean.getLeftBeen() of the selected first-level entry; the event handler and
     * the empty button both use it to find that entry.
     */
    private int leftPosition;
    protected GoodsBrandView brandView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.new_fragment_goods_class;
    }

    @Override
    protected boolean hastitle() {
        return false;
    }

    @Override
    protected void initPrepareData() {
        super.initPrepareData();
        // The guard keeps the same presenter across repeated calls instead of attaching a second
        // one.
        if (presenter == null) {
            presenter = new GoodsPresenter();
            presenter.attachView(this);
        }
    }

    @Override
    protected boolean getAttachToRoot() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Binding has to come first because initShowGoodsView and initLeftIndicator read
        // mPullToGoodsShowRcy and leftLv.
        ButterKnife.bind(this, view);
        // EventBus throws if one subscriber registers twice, and initView runs again each time the
        // view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initShowGoodsView();
        initLeftIndicator();
    }

    @Override
    public void initData() {
        typeTopListener();
    }

    //懒加载
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }


    protected void initShowGoodsView() {
        RecyclerView refreshableView = mPullToGoodsShowRcy.getRefreshableView();
        mPullToGoodsShowRcy.setFooterLayout(new GoodsFooterLayout(getActivity()));
        // The pane is built once per view and gets classifyTypeShow only at creation, so changing
        // the type afterwards does not reach it.
        if (classShowView == null) {
            classShowView = new NewGoodsClassShowView(getActivity(), refreshableView);
            classShowView.setType(classifyTypeShow);
        }
        classShowView.initRecyclerView();
    }


    protected void initLeftIndicator() {
        // onDestroyView nulls the indicator, so a recreated view gets a new one built on the new
        // leftLv. The listener is set again on every call.
        if (leftIndicator == null) {
            leftIndicator = new GoodsLeftIndicator(getActivity(), leftLv);
        }
        leftIndicator.setLeftItemListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so StatService can pair the start and end of
        // the page view.
        StatService.onPageStart(getActivity(), "商品分类");
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "商品分类");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /* 按分类类型加载数据 */
    protected void typeTopListener() {
        // Only the goods and age types start a request here. For any other type nothing is loaded,
        // but the panes are still made visible.
        if (GOODS_CATEGRORY.equals(classifyTypeShow)) {
            presenter.getItemCategoryList(0, 1, ismIsStore());
        } else if (AGE_CATEGRORY.equals(classifyTypeShow)) {
            presenter.getItemCategoryAgeList(0, AppSession.getCategoryParam(getContext()), ismIsStore());
        }
        mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
        firstRl.setVisibility(View.VISIBLE);
        // Pull gestures are switched off, so the right pane changes only through setData and
        // onLeftItemClick.
        mPullToGoodsShowRcy.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void onLeftItemClick(int position) {
        Logger.debug(TAG, "setData0=" + position);
        // Nothing happens until a non-empty tree has arrived. position is not range-checked, so it
        // must be a valid index into getLeftBeen().
        if (goodsBean == null || goodsBean.getLeftBeen().size() == 0) {
            return;
        }
        Logger.debug(TAG, "setData0--id--=" + goodsBean.getLeftBeen().get(position).getLevelId());
        leftPosition = position;
        String advertisementContent = "";
        List<IGoodsLevelModel> secondList = goodsBean.getLeftBeen().get(position).getChildren();
        // Only the goods type reads a banner picture, so for the age type advertisementContent
        // stays empty and the model goes out blank.
        if (GOODS_CATEGRORY.equals(classifyTypeShow)) {
            advertisementContent = goodsBean.getLeftBeen().get(leftPosition).getPicUrl();
        }
        model = new BaseModel();
        if (!StringUtils2.isEmpty(advertisementContent)) {
            model.setLinkId(goodsBean.getLeftBeen().get(leftPosition).getLinkId());
            model.setPicUrl(advertisementContent);
            // This line runs only when a picture URL was found; the entry is cast to
            // FirstLevelList to read its advertisement type.
            model.setType(((GoodsClassBean.FirstLevelList) goodsBean.getLeftBeen().get(leftPosition)).getAdvertisementType());
        }
        classShowView.setData2(secondList,
                goodsBean.getLeftBeen().get(position).getIsThirdLevel(), model);
        // Example: an entry with three children hides emptyRl and shows the recycler; an entry
        // with an empty child list shows emptyRl instead, whose button opens that first-level
        // category.
        if (!ListUtils.isEmpty(secondList)) {
            emptyRl.setVisibility(View.GONE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
        } else {
            emptyRl.setVisibility(View.VISIBLE);
            mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyView() {
        // Used when the whole tree is empty. The jump button is hidden because there is no
        // selected entry for it to open.
        mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
        emptyRl.setVisibility(View.VISIBLE);
        findViewById(R.id.goods_category_empty_bt).setVisibility(View.GONE);
        if (BRANDS_LIST.equals(classifyTypeShow)) {
            ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无品牌");
        } else if (SUPPLIER_LIST.equals(classifyTypeShow)) {
            ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无供应商");
        } else {
            // For the brand and supplier types firstRl stays visible; for every other type the
            // left column is hidden as well.
            firstRl.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.goods_category_empty_tv)).setText("暂无分类");
        }
    }

    public void hideEmptyView() {
    }

    @Override
    public void showProgress(int actionType) {
        // Loading state is posted as a LoadingEvent on EventBus instead of being shown here;
        // actionType is not used.
        LoadingEvent loadingEvent = new LoadingEvent();
        loadingEvent.setLoading(true);
        EventBus.getDefault().post(loadingEvent);
    }

    @Override
    public void hideProgress() {
        LoadingEvent loadingEvent = new LoadingEvent();
        loadingEvent.setLoading(false);
        EventBus.getDefault().post(loadingEvent);
    }

    //接收商品分组点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(GoodsMessageEvent messageEvent) {
        Logger.debug(TAG, "二级分类按钮 messageEvent-->" + messageEvent.getState());
        // The type check makes each fragment ignore events whose type differs from its own
        // classifyTypeShow.
        if (messageEvent == null || !messageEvent.getType().equals(classifyTypeShow)) {
            return;
        }
        // State 2 is the only state acted on; events with any other state are ignored.
        if (2 == messageEvent.getState()) {
            Logger.debug(TAG, "二级分类按钮 messageEvent-11->" + messageEvent.getState());
            Intent intent = new Intent(getActivity(), GoodsCategoryLevelActivity.class);
            intent.putExtra("storeId", StoreUtils.getStoreId(getContext()));
            IGoodsLevelModel firstLevelLists = goodsBean.getLeftBeen().get(leftPosition);
            // The event's position indexes the children of the entry at leftPosition, so
            // leftPosition must still match the list shown in the right pane.
            IGoodsLevelModel secondLevelLists = (IGoodsLevelModel) firstLevelLists.getChildren().get(messageEvent.getPosition());
            intent.putExtra("firstLevelId", firstLevelLists.getLevelId());
            intent.putExtra("firstLevelName", firstLevelLists.getLevelName());
            // For a third-level pick, the age tree gets parent links on the chosen second- and
            // third-level nodes, while the goods tree records the first-level id on the
            // third-level item.
            if (messageEvent.isThreeLevel()) {
                IGoodsLevelModel thirdLevel = messageEvent.getThreeLevelList();
                if (AGE_CATEGRORY.equals(classifyTypeShow)) {
                    secondLevelLists.setParent(firstLevelLists);
                    thirdLevel.setParent(secondLevelLists);
                } else {
                    ((GoodsClassBean.ThirdLevelList) thirdLevel).setFirstLevelIds(firstLevelLists.getLevelId());
                }
                intent.putExtra("threeLevelId", thirdLevel.getLevelId());
                intent.putExtra("ThreeLevel", thirdLevel);
            } else {
                intent.putExtra("secondLevelId", secondLevelLists.getLevelId());
                intent.putExtra("secondLevelName", secondLevelLists.getLevelName());
                // The chosen second-level index and the showThree flag are stored on the
                // first-level node itself, and the age type then passes that whole node as
                // FirstLevel.
                firstLevelLists.setPosition(messageEvent.getPosition());
                firstLevelLists.setShowThree(messageEvent.isShowThree());
                intent.putExtra("SecondLevel", secondLevelLists);
                if (AGE_CATEGRORY.equals(classifyTypeShow)) {
                    intent.putExtra("FirstLevel", firstLevelLists);
                }
            }
            intent.putExtra("isShowTwoTab", messageEvent.isShowTwoTab());
            // comeFrom is 13 for the goods type and 15 for every other type. The other branch puts
            // firstLevelName again with the same value.
            if (GOODS_CATEGRORY.equals(classifyTypeShow)) {
                intent.putExtra("comeFrom", 13);
            } else {
                intent.putExtra("firstLevelName", firstLevelLists.getLevelName());
                intent.putExtra("comeFrom", 15);
            }
            startActivity(intent, false);
        }
    }


    @OnClick({R.id.goods_category_empty_bt})
    void onClick(View v) {
        switch (v.getId()) {
            //空视图按钮跳转到当前一级分类的商品页
            case R.id.goods_category_empty_bt:
                // A FirstLevelList entry uses getFirstLevelId, not getLevelId; other entries use getLevelId.
                IGoodsLevelModel firstBean = goodsBean.getLeftBeen().get(leftPosition);
                if (firstBean != null) {
                    Intent intent = new Intent(getActivity(), GoodsCategoryLevelActivity.class);
                    if (firstBean instanceof GoodsClassBean.FirstLevelList) {
                        intent.putExtra("firstLevelId", ((GoodsClassBean.FirstLevelList) firstBean).getFirstLevelId());
                    } else {
                        intent.putExtra("firstLevelId", firstBean.getLevelId());
                    }
                    // Both lower levels are sent as "0", so only the first-level id selects what
                    // the opened screen shows.
                    intent.putExtra("secondLevelId", "0");
                    intent.putExtra("threeLevelId", "0");
                    intent.putExtra("firstLevelName", firstBean.getLevelName());
                    startActivity(intent, false);
                }
                break;
            default:
                break;
        }
    }

    //Intent参数
    public boolean ismIsStore() {
        return mIsStore;
    }

    /**
     * Returns this so calls can be chained. It must be set before initData runs, because
     * typeTopListener passes it into the presenter request.
     */
    public NewTabGoodsClassFragment setmIsStore(boolean mIsStore) {
        this.mIsStore = mIsStore;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the helper panes dropped so the next initView rebuilds them on the
        // new views; goodsBean, leftPosition and model are kept.
        ButterKnife.unbind(this);
        classShowView = null;
        leftIndicator = null;
        brandView = null;
    }

    @Override
    public void setData(Object data, int others) {
        if (data instanceof GoodsClassBean) {
            if (isFirstLoading()) {
                setFirstLoading(false);
            }
            hideProgress();
            // Each new tree starts at its first entry, since the old index may be out of range for
            // it.
            leftPosition = 0;
            goodsBean = (GoodsClassBean) data;
            Logger.debug(TAG, "----------------getItemCategoryList-------1------>" + data);
            if (data != null && ((GoodsClassBean) data).getLeftBeen().size() > 0) {
                mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
                firstRl.setVisibility(View.VISIBLE);
                String advertisementContent = "";
                Logger.debug(TAG, "setData00000=" + leftPosition + ";secondList=" + goodsBean.getLeftBeen().get(leftPosition).getChildren());
                if (GOODS_CATEGRORY.equals(classifyTypeShow)) {
                    advertisementContent = goodsBean.getLeftBeen().get(leftPosition).getPicUrl();
                }
                model = new BaseModel();
                if (!StringUtils2.isEmpty(advertisementContent)) {
                    model.setLinkId(goodsBean.getLeftBeen().get(leftPosition).getLinkId());
                    model.setPicUrl(advertisementContent);
                    model.setType(((IGoodsLevelModel) goodsBean.getLeftBeen().get(leftPosition)).getAdvertisementType());
                }
                // Applies the same banner and child-list logic as onLeftItemClick to entry 0;
                // onLeftItemClick(0) below runs it again once the left list is filled.
                classShowView.setData2(goodsBean.getLeftBeen().get(leftPosition).getChildren(),
                        goodsBean.getLeftBeen().get(leftPosition).getIsThirdLevel(), model);
                if (goodsBean.getLeftBeen().get(leftPosition).getChildren() != null
                        && goodsBean.getLeftBeen().get(leftPosition).getChildren().size() > 0) {
                    emptyRl.setVisibility(View.GONE);
                    mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.VISIBLE);
                } else {
                    emptyRl.setVisibility(View.VISIBLE);
                    mPullToGoodsShowRcy.getRefreshableView().setVisibility(View.GONE);
                }
                // Only FirstLevelList entries are copied into l for the left indicator; entries of
                // other types are not added.
                List<GoodsClassBean.FirstLevelList> l = new ArrayList<>();
                for (IGoodsLevelModel goodsClassBean : goodsBean.getLeftBeen()) {
                    if (goodsClassBean instanceof GoodsClassBean.FirstLevelList) {
                        l.add((GoodsClassBean.FirstLevelList) goodsClassBean);
                    } else if (goodsClassBean instanceof AgeGoodsClassBean.AgeFirstList) {

                    }
                }
                leftIndicator.setData(l);
                leftIndicator.notifyDataSetChanged();
                onLeftItemClick(0);
            } else {
                // An empty tree clears the left list before switching to the empty layout.
                leftIndicator.setData(new ArrayList<GoodsClassBean.FirstLevelList>());
                leftIndicator.notifyDataSetChanged();
                setEmptyView();
            }
        }
    }

    public String getClassifyTypeShow() {
        return classifyTypeShow;
    }

    /**
     * Returns this for chaining. The type also decides which GoodsMessageEvents are handled and
     * which empty-state text is shown.
     */
    public NewTabGoodsClassFragment setClassifyTypeShow(String type) {
        this.classifyTypeShow = type;
        return this;
    }
}
