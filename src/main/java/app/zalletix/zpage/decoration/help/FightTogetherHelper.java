/*
 * Builds one single-cell commodity adapter for a style-1 module from the first detail's link type
 * and value, then fetches commodities and passes the list to that adapter. Each adapter gets the
 * next tagId value and is stored in commodityAdapterHashMap under it; the tag travels with the
 * request and is used on the response to find the adapter.
 */
package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.FightTogetherAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.HashMap;
import java.util.List;

public class FightTogetherHelper implements BaseDecorationHelper {
    private String TAG = getClass().getSimpleName();
    private CommodityRequest commodityRequest;
    /**
     * Request tag to adapter; the shown code only adds entries, and a tag unknown to the map gets
     * no data.
     */
    private HashMap<Integer, FightTogetherAdapter> commodityAdapterHashMap = new HashMap<>();
    private int tagId = 0;
    private Context context;

    public FightTogetherHelper(Context context) {
        this.context = context;
    }

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapters, DecorationEntity.DecorationModule decorationModuleDTO, DecorationExtendEntity decorationExtendEntity) {
        // Only style 1 is built; anything else adds no adapter.
        if (decorationModuleDTO == null || decorationModuleDTO.getStyle() != 1)
            return;

        List<DecorationEntity.DecorationDetail> decorationDetails = decorationModuleDTO.getDetails();
        if (ListUtils.isEmpty(decorationDetails))
            return;

        // Only the first detail is read; its link type goes both to the adapter and to the
        // request, and an empty link value adds nothing.
        int linkType = decorationDetails.get(0).getLinkType();
        String linkValue = decorationDetails.get(0).getLinkValue();
        if (TextUtils.isEmpty(linkValue))
            return;

        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setPaddingLeft(Decoration.getDp10());
        singleLayoutHelper.setPaddingRight(Decoration.getDp10());
        // 10dp side paddings; the background comes from the extend entity's color.
        singleLayoutHelper.setBgColor(decorationExtendEntity.getBackgroundColorInt());
        FightTogetherAdapter fightTogetherAdapter = new FightTogetherAdapter(linkValue, singleLayoutHelper, linkType);
        fightTogetherAdapter.setDecorationModule(decorationModuleDTO);
        adapters.add(fightTogetherAdapter);
        // Incremented before storing, so the first module uses tag 1.
        tagId++;
        commodityAdapterHashMap.put(tagId, fightTogetherAdapter);
        loadData(linkType, linkValue,tagId);
    }

    private void loadData(int requestType,String topicId ,int requestId) {
        if (commodityRequest == null) commodityRequest = new CommodityRequest();
        // The tag is passed as requestId so the response map carries it back.
        commodityRequest.getSpikeCommodity(requestType,topicId, 8, 1, requestId, null,new BaseObserver<HashMap<Integer, CategoryCommoditiesResult>>() {
            @Override
            public void onNext(HashMap<Integer, CategoryCommoditiesResult> integerCategoryCommoditiesResultHashMap) {
                super.onNext(integerCategoryCommoditiesResultHashMap);
                if (integerCategoryCommoditiesResultHashMap==null)return;
                // Takes the first key of the response map as the request tag.
                int tag = integerCategoryCommoditiesResultHashMap.keySet().iterator().next();
                Log.e(TAG,"tag请求标签："+tag);
                CategoryCommoditiesResult categoryCommoditiesResult = integerCategoryCommoditiesResultHashMap.get(tag);
                FightTogetherAdapter fightTogetherAdapter = commodityAdapterHashMap.get(tag);
                // An unknown tag or a null result leaves the adapter untouched.
                if (fightTogetherAdapter==null)return;
                if (categoryCommoditiesResult==null)return;
                fightTogetherAdapter.setDataList(categoryCommoditiesResult.getList());
            }
        });
    }
}
