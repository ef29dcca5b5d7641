/*
 * Turns each commodity module into one horizontally scrolling adapter and fills it from an
 * asynchronous commodity request. Commodity ids come from every detail, read from its link value
 * or, when that is empty, from its value. Each module that yields ids takes the next number from
 * tagId. Its adapter is stored under that number, and the request carries the same number, so the
 * response map's key picks out the adapter it belongs to. Loaded lists stay under their tag in
 * loaded, which getAllCommodityData joins into one list.
 */
package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.view.customeview.AnchorTitleView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.ProdetailHorizontalScrollAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商品 (module type 4) on a recipe / product page: the commodities a recipe uses, one section per
 * module (the first one also the anchor "食材"), in the module's
 * style ("1" vertical, "2" horizontal, "3" grid). Every commodity loaded is kept, so the page can
 * put all of them into the cart at once (getAllCommodityData).
 */
public class ProdetailCommodityHelper implements BaseDecorationHelper {

    private final Context context;
    private final AnchorTitleView anchorTitleView;
    /**
     * Created on the first load and reused for every later module.
     */
    private CommodityRequest commodityRequest;
    /**
     * Incremented once per module that yields ids, so the first such module gets 1, the next 2,
     * and so on; modules without ids take no number.
     */
    private int tagId;
    /**
     * Keeps the anchor title to one per helper: only the first module with ids adds it.
     */
    private boolean anchorAdded;
    /**
     * Tag to adapter, so a response can find the adapter its request was made for.
     */
    private final HashMap<Integer, ProdetailHorizontalScrollAdapter> adapters = new HashMap<>();
    /**
     * Insertion order is the order in which each tag's first response arrived, which is the order
     * getAllCommodityData returns lists in; a repeated put for a tag keeps its place.
     */
    private final LinkedHashMap<Integer, List<CategoryCommoditiesResult.ListBean>> loaded = new LinkedHashMap<>();

    public ProdetailCommodityHelper(Context context, AnchorTitleView anchorTitleView) {
        this.context = context;
        this.anchorTitleView = anchorTitleView;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapterList, DecorationEntity.DecorationModule decorationModule, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> details = decorationModule.getDetails();
        if (ListUtils.isEmpty(details)) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (DecorationEntity.DecorationDetail detail : details) {
            // A non-empty link value wins; an empty or null one falls back to the plain value.
            String value = !TextUtils.isEmpty(detail.getLinkValue()) ? detail.getLinkValue() : detail.getValue();
            // A detail whose value gives no ids (null) is skipped rather than stopping the module.
            List<String> detailIds = CommodityHelper.getCommodityIds(value);
            if (detailIds != null) {
                ids.addAll(detailIds);
            }
        }
        // No ids at all means no adapter, no tag consumed and no anchor.
        if (ids.isEmpty()) {
            return;
        }
        tagId++;
        ProdetailHorizontalScrollAdapter adapter = new ProdetailHorizontalScrollAdapter();
        // Style 0 is shown as "2"; any other style passes through as its number, e.g. style 3
        // becomes "3".
        adapter.setCommodityStyle(String.valueOf(decorationModule.getStyle() == 0 ? 2 : decorationModule.getStyle()));
        adapterList.add(adapter);
        adapters.put(tagId, adapter);
        if (!anchorAdded) {
            anchorAdded = true;
            Decoration.addAnchorTitle(anchorTitleView, adapterList, "食材", extendEntity.isDecorationLastModule());
        }
        // The tag is passed by value, so later modules raising tagId do not change which adapter
        // this request fills.
        load(ids, tagId);
    }

    private void load(List<String> ids, int tag) {
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        // Page 1, with a page size of at least the id count: for 30 ids the size is 30 whenever
        // CommodityRequest.pageSize is 30 or less, so all ids fit on one page.
        commodityRequest.getCommodityDetailById(ids, 1, Math.max(ids.size(), CommodityRequest.pageSize), tag,
                new BaseObserver<HashMap<Integer, CategoryCommoditiesResult>>() {
                    @Override
                    public void onNext(HashMap<Integer, CategoryCommoditiesResult> result) {
                        super.onNext(result);
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Only the first key of the map is read and used as the tag; any other
                        // entries are ignored.
                        int key = result.keySet().iterator().next();
                        CategoryCommoditiesResult commodities = result.get(key);
                        ProdetailHorizontalScrollAdapter adapter = adapters.get(key);
                        // An unknown tag or a null list stores nothing and leaves the adapter as
                        // it was.
                        if (adapter != null && commodities != null && commodities.getList() != null) {
                            loaded.put(key, commodities.getList());
                            adapter.setListBeans(commodities.getList());
                            NumHelper.getInstance().bindPurchase(commodities.getList());
                        }
                    }
                });
    }

    /**
     * Every commodity loaded so far, module by module.
     */
    public List<CategoryCommoditiesResult.ListBean> getAllCommodityData() {
        // A new list on each call, so callers can change it without touching loaded.
        List<CategoryCommoditiesResult.ListBean> all = new ArrayList<>();
        for (List<CategoryCommoditiesResult.ListBean> list : loaded.values()) {
            all.addAll(list);
        }
        return all;
    }
}
