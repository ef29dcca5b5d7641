package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.DecorationClickProxy;
import app.zalletix.zpage.decoration.adapter.EatAdapter;
import app.zalletix.zpage.decoration.adapter.EatTitleAdapter;
import app.zalletix.zpage.decoration.adapter.SeeMoreAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;

/**
 * 吃什么 (module type 22): recipe cards of the content pages linked by the module (its first
 * detail's link value, page ids separated by commas), under the module's title picture. The
 * page's last module of this kind pages on with the pull-up of the page; any other shows its
 * first MAX_SIZE cards and "查看更多", which opens the full recipe list.
 */
public class EatHelper implements BaseDecorationHelper, OnLoadMoreListener {

    private static final int MAX_SIZE = 4;

    private final Context context;
    private CommodityRequest commodityRequest;
    private SmartRefreshLayout smartRefreshLayout;
    private FragmentManager fragmentManager;
    private boolean isEnableLoadMore;
    private boolean isDecorationLast;
    private int tagId;
    private final HashMap<Integer, EatAdapter> eatAdapters = new HashMap<>();
    private int loadMoreTag = -1;
    private String loadMoreIds;
    private int pageIndex = 1;

    public EatHelper(Context context) {
        this.context = context;
    }

    public void setSmartRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        isEnableLoadMore = enableLoadMore;
    }

    public void setDecorationLast(boolean decorationLast) {
        isDecorationLast = decorationLast;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        if (ListUtils.isEmpty(details)) {
            return;
        }
        DecorationEntity.DecorationDetail detail = details.get(0);
        final String ids = !TextUtils.isEmpty(detail.getLinkValue()) ? detail.getLinkValue() : detail.getValue();
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        if (!TextUtils.isEmpty(extendEntity.getImgUrl())) {
            adapters.add(new EatTitleAdapter(ids, extendEntity));
        }
        boolean pagesOn = isEnableLoadMore && isDecorationLast;
        EatAdapter eatAdapter = new EatAdapter(pagesOn ? 0 : MAX_SIZE, true, extendEntity);
        adapters.add(eatAdapter);
        tagId++;
        eatAdapters.put(tagId, eatAdapter);
        if (!pagesOn) {
            SingleLayoutHelper moreHelper = new SingleLayoutHelper();
            moreHelper.setBgColor(extendEntity.getBackgroundColorInt());
            SeeMoreAdapter seeMoreAdapter = new SeeMoreAdapter(decorationModule, moreHelper);
            seeMoreAdapter.setOnMoreClickListener(v -> DecorationClickProxy.getInstance()
                    .jumpEatMore(v.getContext(), ids, extendEntity.isShowCategory()));
            eatAdapter.bindMore(seeMoreAdapter);
            adapters.add(seeMoreAdapter);
        } else {
            loadMoreTag = tagId;
            loadMoreIds = ids;
            pageIndex = 1;
            if (smartRefreshLayout != null) {
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.setOnLoadMoreListener(this);
            }
        }
        load(ids, 1, tagId);
    }

    private void load(String ids, int page, int tag) {
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        commodityRequest.getMarketingList(ids, false, page, tag, new BaseObserver<HashMap<Integer, List<EatEntity>>>() {
            @Override
            public void onNext(HashMap<Integer, List<EatEntity>> result) {
                super.onNext(result);
                if (result == null || result.isEmpty()) {
                    finishLoadMore(tag, false);
                    return;
                }
                int key = result.keySet().iterator().next();
                List<EatEntity> list = result.get(key);
                EatAdapter adapter = eatAdapters.get(key);
                if (adapter != null) {
                    if (page > 1) {
                        if (!ListUtils.isEmpty(list)) {
                            adapter.addDataList(list);
                        }
                    } else if (ListUtils.isEmpty(list)) {
                        adapter.empty();
                    } else {
                        adapter.setDataList(list);
                        adapter.showBottomMore(list.size(), MAX_SIZE);
                    }
                }
                finishLoadMore(key, list != null && list.size() >= CommodityRequest.pageSize);
            }

            @Override
            public void onError(Throwable e) {
                if (page > 1) {
                    pageIndex--;
                }
                finishLoadMore(tag, true);
            }
        });
    }

    private void finishLoadMore(int tag, boolean hasMore) {
        if (tag != loadMoreTag || smartRefreshLayout == null) {
            return;
        }
        if (hasMore) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (loadMoreTag < 0 || loadMoreIds == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        pageIndex++;
        load(loadMoreIds, pageIndex, loadMoreTag);
    }
}
