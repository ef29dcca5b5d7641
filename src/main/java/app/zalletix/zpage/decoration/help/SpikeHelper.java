/*
 * Builds home-page flash-sale modules for a vlayout list and fills them from network requests.
 * startDecoration turns one decoration module into a SpikeAdapter (style 1) or a
 * SpikeStyle2Adapter (style 2). It appends that adapter to the caller's list, files it in a
 * SparseArray under a fresh tag, and starts the matching loadData request. The request observers
 * later find the adapter by tag and hand it the response, so an adapter has to be registered
 * before its request starts. Both styles share one tag counter that only grows, so each module
 * this helper builds gets its own tag.
 */
package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.entity.resulte.PromotionEntity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.SpikeAdapter;
import app.zalletix.zpage.decoration.adapter.SpikeStyle2Adapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 主页面秒杀模块中，需要调用接口获取数据
 */
public class SpikeHelper implements BaseDecorationHelper {

    /**
     * 秒杀数据请求
     */
    private CommodityRequest commodityRequest;
    /**
     * 商品的绑定类型
     */
    private int groupType;

    /**
     * Display labels for status codes 1 to 4 (about to start, in progress, paused, ended); any
     * other code has no entry, so get returns null.
     */
    public static final HashMap<Integer, String> StatusMap = new HashMap<Integer, String>() {
        {
            put(1, "即将开抢");
            put(2, "进行中");
            put(3, "暂停中");
            put(4, "已结束");
        }
    };

    private Context context;
    /**
     * Last tag handed out. It starts at 0 and is incremented before use, so the first module built
     * gets tag 1 and the second gets 2, whichever style each has.
     */
    private int tagId;

    /**
     * Created on the first module of its style. The callbacks read these without a null check,
     * which works because each entry is put before its loadData call.
     */
    private SparseArray<SpikeAdapter> spikeAdapterSparseArray;
    private SparseArray<SpikeStyle2Adapter> spikeStyle2AdapterSparseArray;
    /**
     * Link type of each style 1 module, keyed by tag id.
     */
    private final SparseIntArray spikeGroupTypeArray = new SparseIntArray();

    public SpikeHelper(Context context) {
        this.context = context;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapterList, DecorationEntity.DecorationModule decorationDetails, DecorationExtendEntity extendEntity) {
        List<DecorationEntity.DecorationDetail> decorationList = decorationDetails.getDetails();
        int style = decorationDetails.getStyle();
        // Only styles 1 and 2 are handled; any other style adds no adapter and sends no request.
        switch (style) {
            case 1:
                if (!ListUtils.isEmpty(decorationList)) {
                    // Only the first detail is used, and the shared groupType field is overwritten
                    // by every module, so each module's link type is also kept under its tag.
                    groupType = decorationList.get(0).getLinkType();
                    String linkValue = decorationList.get(0).getLinkValue();
                    // A style 1 module with an empty link value is skipped entirely: no adapter is
                    // added, no tag is used and no request is sent.
                    if (!TextUtils.isEmpty(linkValue)) {
                        tagId += 1;
                        SingleLayoutHelper spikeHelper = new SingleLayoutHelper();
                        // Style 1 side padding comes from Decoration.getDp10(), while style 2 uses
                        // getDp15().
                        int dp15 = Decoration.getDp10();
                        spikeHelper.setPaddingLeft(dp15);
                        spikeHelper.setPaddingRight(dp15);
                        spikeHelper.setBgColor(extendEntity.getBackgroundColorInt());
                        SpikeAdapter spikeAdapter = new SpikeAdapter(true, linkValue, spikeHelper, groupType);
                        // Gives the adapter this helper and its tag, the same pair that reloadData
                        // takes.
                        spikeAdapter.bind(this, tagId);
                        spikeAdapter.setDecorationModule(decorationDetails);
                        adapterList.add(spikeAdapter);
                        if (spikeAdapterSparseArray == null) {
                            spikeAdapterSparseArray = new SparseArray<>();
                        }
                        spikeAdapterSparseArray.put(tagId, spikeAdapter);
                        spikeGroupTypeArray.put(tagId, groupType);
                        loadData(groupType, linkValue, tagId);
                    }
                }
                break;
            case 2:
                if (!ListUtils.isEmpty(decorationList)) {
                    groupType = decorationList.get(0).getLinkType();
                    String linkValue = decorationList.get(0).getLinkValue();
                    // Unlike style 1, style 2 builds an adapter and uses a tag even when the link
                    // value is empty.
                    tagId += 1;
                    SingleLayoutHelper spikeStyle2Helper = new SingleLayoutHelper();
                    int dp15 = Decoration.getDp15();
                    spikeStyle2Helper.setPaddingLeft(dp15);
                    spikeStyle2Helper.setPaddingRight(dp15);
                    spikeStyle2Helper.setBgColor(extendEntity.getBackgroundColorInt());
                    SpikeStyle2Adapter spikeStyle2Adapter = new SpikeStyle2Adapter(spikeStyle2Helper, linkValue, extendEntity.getBackgroundUrl(), groupType);
                    spikeStyle2Adapter.setDecorationModule(decorationDetails);
                    adapterList.add(spikeStyle2Adapter);

                    if (spikeStyle2AdapterSparseArray == null) {
                        spikeStyle2AdapterSparseArray = new SparseArray<>();
                    }
                    spikeStyle2AdapterSparseArray.put(tagId, spikeStyle2Adapter);
                    // With a link value, the comma-separated ids are split and sent with type -1,
                    // so "12,34" goes out as {"12","34"}; without one, no ids are sent and type 1
                    // is used. Both ask for count 5.
                    if (!TextUtils.isEmpty(linkValue)) {
                        loadData(groupType, linkValue.split(","), -1, 5, tagId);
                    } else {
                        loadData(groupType, null, 1, 5, tagId);
                    }
                }
                break;
        }
    }

    /**
     * Uses the link type the module with this tag had when it was built.
     */
    public void reloadData(String linkValue, int tagId) {
        Log.e(this.getClass().getSimpleName(), "重新请求数据");
        // Style 2 tags are never recorded in spikeGroupTypeArray, so for them, or for any unknown
        // tag, this falls back to the groupType field, which holds the last module's link type.
        loadData(spikeGroupTypeArray.get(tagId, groupType), linkValue, tagId);
    }

    /**
     * Style 1 request. The CommodityRequest is created on first use and reused by every later
     * call. One observer takes a PromotionEntity and the other takes commodity lists keyed by an
     * integer.
     */
    private void loadData(int groupType, String linkId, int tagId) {
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        commodityRequest.getSpikeCommodity(groupType, linkId, 5, 1, tagId, new BaseObserver<PromotionEntity>() {
                    @Override
                    public void onNext(PromotionEntity entity) {
                        super.onNext(entity);
                        // tagId is the tag this request started with, so the entity reaches that
                        // module's adapter.
                        SpikeAdapter spikeAdapter = spikeAdapterSparseArray.get(tagId);
                        if (spikeAdapter != null) {
                            spikeAdapter.setPromotionEntity(entity);
                        }
                    }
                },
                new BaseObserver<HashMap<Integer, CategoryCommoditiesResult>>() {
                    @Override
                    public void onNext(HashMap<Integer, CategoryCommoditiesResult> stringCategoryCommoditiesResultHashMap) {
                        super.onNext(stringCategoryCommoditiesResultHashMap);
                        if (stringCategoryCommoditiesResultHashMap != null) {
                            // Only the first key is read, and it serves as the tag that selects
                            // the adapter. A map with several entries delivers only one of them,
                            // and on an empty map next() throws NoSuchElementException.
                            int key = stringCategoryCommoditiesResultHashMap.keySet().iterator().next();
                            CategoryCommoditiesResult categoryCommoditiesResult = stringCategoryCommoditiesResultHashMap.get(key);
                            SpikeAdapter spikeAdapter = spikeAdapterSparseArray.get(key);
                            if (spikeAdapter != null && categoryCommoditiesResult != null) {
                                List<CategoryCommoditiesResult.ListBean> ListBean = categoryCommoditiesResult.getList();
                                spikeAdapter.setDataList(ListBean);
                                // The same list also goes to NumHelper.bindPurchase after the
                                // adapter receives it.
                                NumHelper.getInstance().bindPurchase(ListBean);
                            }
                        }
                    }
                });
    }

    /**
     * Style 2 request. The response map's first key picks the SpikeStyle2Adapter, and a null list
     * or an unknown tag is ignored.
     */
    private void loadData(int groupType, String[] linkId, int type, int count, int tagId) {
        if (commodityRequest == null) {
            commodityRequest = new CommodityRequest();
        }
        commodityRequest.getSpikeData(groupType, linkId, type, count, tagId, new BaseObserver<HashMap<Integer, List<PromotionCommodityEntity>>>() {
            @Override
            public void onNext(HashMap<Integer, List<PromotionCommodityEntity>> integerListHashMap) {
                super.onNext(integerListHashMap);
                if (integerListHashMap != null) {
                    int key = integerListHashMap.keySet().iterator().next();
                    List<PromotionCommodityEntity> ListBean = integerListHashMap.get(key);
                    SpikeStyle2Adapter adapter = spikeStyle2AdapterSparseArray.get(key);
                    if (adapter != null && ListBean != null) {
                        adapter.setList(ListBean);
                    }
                }
            }
        });
    }
}
