/*
 * Shows one anchor section of a decoration page as a paged product list with load-more. Settings
 * come from the newInstance arguments and from setters; onViewCreated chooses a layout from the
 * style argument and builds the adapter, and initData fills page 1 from the per-tag cache or from
 * the network. Each load-more raises pageIndex and calls getData. Its callback splices
 * still-pending ads into the page by their overall position, updates the footer, stores page 1 in
 * the cache under tagId, and steps pageIndex back on error.
 */
package app.zalletix.zpage.decoration;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.zalletix.R;
import app.zalletix.common.base.BaseLazyFragment;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.entity.resulte.BigPicEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.NewAdvertiseBean;
import app.zalletix.listener.OnDataChangeListener;
import app.zalletix.more.MoreProductJumpDataHelper;
import app.zalletix.view.customeview.ChildRecyclerView;
import app.zalletix.zpage.decoration.adapter.DecorationCommodityAdapter;
import app.zalletix.zpage.decoration.help.CommodityHelper;
import app.zalletix.zpage.decoration.help.NumHelper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

//锚点专用
public class DecorationAnchorFragment extends BaseLazyFragment implements OnLoadMoreListener, OnDataChangeListener {
    /**
     * Bundle keys shared by newInstance and the readers in initData and onViewCreated, so both
     * sides must use these same constants.
     */
    private static final String ID = "id";
    private static final String SHOW = "showCart";
    private static final String TAGID = "tagId";
    private static final String CACHE = "cahce";
    private static final String STYLE = "style";
    private static final String BG = "bg";
    private static final String GROUP = "group";//查询接口分组

    /**
     * Created on the first getData call and reused for every later page.
     */
    private CommodityRequest commodityRequest;
    private String ids;
    /**
     * One-based number of the page last asked for; it is raised before a request and lowered again
     * when that request fails or would pass totalPage.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last response or from the cache; onLoadMore stops asking once pageIndex
     * would pass it.
     */
    private int totalPage;
    private int groupType = 0;
    private DecorationCommodityAdapter commodityAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    private String TAG = getClass().getSimpleName();
    private int tagId;
    private ChildRecyclerView recyclerView;
    /**
     * Passed unchanged as the last argument of every getCommodityDetailById call.
     */
    private int pageType = 0;//tab分页
    private DecorationEntity.DecorationModule module;
    /**
     * Ads not yet placed in the list; getData removes each one as it inserts it, so an ad appears
     * only once across all pages.
     */
    private List<NewAdvertiseBean> advertiseBeans;
    private HashMap<String, BigPicEntity> bigPicEntityHashMap;
    private DecorationExtendEntity extendEntity;

    public static DecorationAnchorFragment newInstance(String ids, boolean showCart, int tagId, boolean isCache, int style, String spacingBg, int type) {
        Bundle args = new Bundle();
        args.putString(ID, ids);
        args.putBoolean(SHOW, showCart);
        args.putInt(TAGID, tagId);
        args.putBoolean(CACHE, isCache);
        args.putInt(STYLE, style);
        args.putString(BG, spacingBg);
        args.putInt(GROUP, type);
        DecorationAnchorFragment fragment = new DecorationAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPageType(int type) {
        this.pageType = type;
    }

    /**
     * The module, the big-picture map and the extend entity reach the adapter only in
     * onViewCreated, so they must be set before the view is built.
     */
    public void setModule(DecorationEntity.DecorationModule module) {
        this.module = module;
    }

    /**
     * Sorts the caller's list in place by num, ascending, so getData visits ads in position order;
     * it must be set before page data arrives for ads to be inserted.
     */
    public void setAdvertiseBeans(List<NewAdvertiseBean> bigPicBeanList) {
        advertiseBeans = bigPicBeanList;
        CollectionsKt.sortBy(advertiseBeans, NewAdvertiseBean::getNum);
    }

    public void setBigPicEntityHashMap(HashMap<String, BigPicEntity> bigPicEntityHashMap) {
        this.bigPicEntityHashMap = bigPicEntityHashMap;
    }

    public void setExtendEntity(DecorationExtendEntity extendEntity) {
        this.extendEntity = extendEntity;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_docoration_anchor, container, false);
        return contentView;
    }

    @Override
    protected void initPrepare(View rootView) {

    }

    @Override
    protected void initData() {
        // Without arguments nothing is loaded and the list stays empty.
        if (getArguments() == null) return;

        ids = getArguments().getString(ID);
        // The tag id, -1 when missing, is also the key for reading and saving the cache.
        tagId = getArguments().getInt(TAGID, -1);
        groupType = getArguments().getInt(GROUP, 0);
        //商品缓存
        boolean isCache = getArguments().getBoolean(CACHE, false);
        if (isCache) {
            //使用缓存
            Log.e(TAG, "锚点使用本地缓存");
            CategoryCommoditiesResult cache = CommodityHelper.getCache(tagId);
            // On a cache hit only totalPage and the list are restored; pageIndex stays 1, so the
            // next load-more asks for page 2. The list is shown only if onViewCreated has already
            // created the adapter.
            if (cache != null) {
                Log.e(TAG, "锚点本地缓存不为空");
                totalPage = cache.getPages();
                if (commodityAdapter != null) {
                    commodityAdapter.setDataList(cache.getList());
                }
            } else {
                Log.e(TAG, "锚点本地缓存为空,开始请求网络数据");
                getData();
            }
        } else {
            //不使用缓存
            getData();
        }
    }

    /**
     * Requests page pageIndex for the ids parsed from the ids argument, within the groupType
     * group, and routes the reply to the adapter, footer and cache.
     */
    private void getData() {
        if (commodityRequest == null) commodityRequest = new CommodityRequest();
        commodityRequest.getCommodityDetailById(groupType, CommodityHelper.getCommodityIds(ids), pageIndex, new BaseObserver<CategoryCommoditiesResult>() {
            @Override
            public void onNext(CategoryCommoditiesResult result) {
                super.onNext(result);

                if (result != null) {
                    totalPage = result.getPages();
                    List<CategoryCommoditiesResult.ListBean> list = result.getList();

                    //按位置插入广告
                    if (!ListExtKt.kotIsNullOrEmpty(list) && !ListExtKt.kotIsNullOrEmpty(advertiseBeans)) {
                        Iterator<NewAdvertiseBean> iterator = advertiseBeans.iterator();
                        // Measured before any ad is added: a full page means later pages may
                        // follow, so ads whose position lies past this page are kept for them.
                        boolean isFullPage = list.size() >= CommodityRequest.pageSize;
                        while (iterator.hasNext()) {
                            //判断是否在当前展示范围
                            NewAdvertiseBean advertiseBean = iterator.next();
                            CategoryCommoditiesResult.ListBean listBean = new CategoryCommoditiesResult.ListBean();
                            listBean.setNewAdvertiseBean(advertiseBean);
                            // On page 1 an ad's num is used directly as the index, with negatives
                            // clamped to 0.
                            if (pageIndex == 1) {
                                if (advertiseBean.getNum() <= list.size()) {
                                    MoreProductJumpDataHelper.Companion.getInstance().dealInsertBySamePosition(list, listBean, Math.max(advertiseBean.getNum(), 0));
                                    iterator.remove();
                                } else {
                                    // A short page is the last one, so ads positioned past its end
                                    // are appended to its tail rather than waiting for a page that
                                    // won't come.
                                    if (!isFullPage) {
                                        list.add(listBean);
                                        iterator.remove();
                                    }
                                }
                            } else {
                                //下标减去前几页的数量
                                int num = advertiseBean.getNum() - CommodityRequest.pageSize * (pageIndex - 1);
                                if (num <= list.size()) {
                                    MoreProductJumpDataHelper.Companion.getInstance().dealInsertBySamePosition(list, listBean, num);
                                    iterator.remove();

                                } else {
                                    if (!isFullPage) {
                                        list.add(listBean);
                                        iterator.remove();
                                    }

                                }
                            }
                        }
                    }

                    // The size compared here includes any ads inserted above; a page shorter than
                    // pageSize marks the footer as having no more data, while a null list just
                    // closes the footer.
                    if (list != null && list.size() < CommodityRequest.pageSize) {
                        finishLoadMoreWithNoMoreData();
                    } else {
                        finishLoadMore();
                    }
                    if (commodityAdapter != null) {
                        // Later pages are appended; page 1 replaces the list and is the only page
                        // written to the cache.
                        if (pageIndex > 1) {
                            commodityAdapter.addDataList(list);
                        } else {
                            commodityAdapter.setDataList(list);
                            CommodityHelper.saveCache(tagId, result);
                        }

                        // Purchase numbers are bound only when the adapter exists.
                        NumHelper.getInstance().bindPurchase(result.getList());
                    }
                } else {
                    // A null result closes the footer but leaves pageIndex where it is.
                    finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stepping back lets the next pull retry the same page; page 1 is never lowered
                // below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                finishLoadMore();
            }

        }, pageType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.childRecyclerView);
        smartRefreshLayout = view.findViewById(R.id.childSmartRefresh);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setRefreshFooter(new DecorationFooter(getContext()));
        smartRefreshLayout.setOnLoadMoreListener(this);
        // These defaults apply only when there are no arguments; style 1 falls through to the
        // staggered branch.
        int style = 1;
        BaseLayoutHelper layoutHelper;
        String spacingBg = "#f5f5f5";
        if (getArguments() != null) {
            style = getArguments().getInt(STYLE);
            spacingBg = getArguments().getString(BG);
        }

        // Style 5 is a single-column grid with vertical gaps and side padding, style 3 a linear
        // list with dividers and side padding, and any other style a two-column staggered grid;
        // each uses spacingBg as its background.
        if (style == 5) {
            layoutHelper = new GridLayoutHelper(1);
            ((GridLayoutHelper) layoutHelper).setBgColor(Color.parseColor(spacingBg));
            ((GridLayoutHelper) layoutHelper).setVGap(Decoration.getDp10());
            ((GridLayoutHelper) layoutHelper).setPaddingLeft(Decoration.getDp10());
            ((GridLayoutHelper) layoutHelper).setPaddingRight(Decoration.getDp10());

        } else if (style == 3) {
            layoutHelper = new LinearLayoutHelper();
            ((LinearLayoutHelper) layoutHelper).setBgColor(Color.parseColor(spacingBg));
            ((LinearLayoutHelper) layoutHelper).setPaddingLeft(Decoration.getDp10());
            ((LinearLayoutHelper) layoutHelper).setPaddingRight(Decoration.getDp10());
            ((LinearLayoutHelper) layoutHelper).setDividerHeight(Decoration.getDp10());
        } else {
            layoutHelper = new StaggeredGridLayoutHelper();
            CommodityHelper.initStaggerSetting((StaggeredGridLayoutHelper) layoutHelper, 2, Color.parseColor(spacingBg));
        }
        commodityAdapter = new DecorationCommodityAdapter(style, layoutHelper, getArguments().getBoolean(SHOW, true));
        commodityAdapter.setBigPicEntityHashMap(bigPicEntityHashMap);
        commodityAdapter.setDecorationModule(module);
        commodityAdapter.setExtendEntity(extendEntity);
        // A DelegateAdapter holding this single sub-adapter lets the chosen layout helper lay out
        // the whole list.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(commodityAdapter);
        recyclerView.setAdapter(delegateAdapter);
        //绑定关系
        Fragment fragment = getParentFragment();
        // Only when nested inside a DecorationFragment is this child list linked to the parent's
        // tag index.
        if (fragment instanceof DecorationFragment) {
            recyclerView.bindParentRecycleTag(((DecorationFragment) fragment).getTagIndex());
        }

    }

    /**
     * Flag for a deferred refresh: onHiddenChanged runs onNeedfresh once when the fragment becomes
     * visible with the flag set, then clears it.
     */
    private boolean isNeedFresh = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden() && isNeedFresh) {
            onNeedfresh();
            isNeedFresh = false;
        }
    }

    @Override
    public void onNeedfresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment then check: with totalPage 3 and pageIndex 3, the value becomes 4, fails
        // the check and is set back to 3 so later pulls test the same bound.
        if (++pageIndex <= totalPage) {
            getData();
        } else {
            pageIndex--;
            if (smartRefreshLayout != null) {
                // No request is made here, so the footer is closed after a 500 ms delay.
                smartRefreshLayout.finishLoadMore(500);
            }
        }
    }

    /**
     * smartRefreshLayout is null until onViewCreated, so both footer helpers skip the call before
     * then.
     */
    private void finishLoadMoreWithNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }


    @Override
    protected void onInvisible() {

    }
}
