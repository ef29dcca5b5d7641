/*
 * Turns a single-image decoration module (style 1) whose first detail links with type 12 or 32
 * into a pre-sale section, then fetches that section's commodities asynchronously. Each section
 * gets a new tagId and a padded SingleLayoutHelper, and its PreSaleAdapter is appended to the
 * caller's adapter list and stored in a SparseArray under the tag. The tag goes with the request,
 * and the key of the response map selects the adapter to fill. Because of that, several sections
 * built by one helper each receive their own data.
 */
package app.zalletix.zpage.decoration.help;

import android.text.TextUtils;
import android.util.SparseArray;

import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.PromotionCommodityEntity;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.PreSaleAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.HashMap;
import java.util.List;

public class PreSaleHelper implements BaseDecorationHelper {

    /**
     * Created on first use and reused for every later request from this helper.
     */
    private CommodityRequest commodityRequest;
    private SparseArray<PreSaleAdapter> preSaleAdapterSparseArray;
    /**
     * Incremented before each use, so the first section of a helper gets tag 1.
     */
    private int tagId;

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapterList,
                                DecorationEntity.DecorationModule module,
                                DecorationExtendEntity extendEntity) {
        if(module!=null){
            List<DecorationEntity.DecorationDetail> details=module.getDetails();
            if(module.getStyle()==1){
                //单图
                if(!ListUtils.isEmpty(details)){
                    final DecorationEntity.DecorationDetail detail = details.get(0);
                    int linkType=detail.getLinkType();
                    String linkId=detail.getLinkValue();
                    if(linkType==12 || linkType == 32){
                        //绑定管理者
                        tagId++;
                        int margin= Decoration.getDp10();
                        final SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
                        layoutHelper.setPaddingLeft(margin);
                        layoutHelper.setPaddingRight(margin);
                        // extendEntity is dereferenced here, so it must be non-null for link types
                        // 12 and 32.
                        layoutHelper.setBgColor(extendEntity.getBackgroundColorInt());
                        final PreSaleAdapter preSaleAdapter = new PreSaleAdapter(layoutHelper,
                                extendEntity,linkId,linkType);
                        preSaleAdapter.setDecorationModule(module);
                        // The adapter is appended before loading starts, so the section is laid
                        // out and shown empty until data arrives.
                        adapterList.add(preSaleAdapter);
                        if(preSaleAdapterSparseArray==null){
                            preSaleAdapterSparseArray=new SparseArray<>();
                        }
                        preSaleAdapterSparseArray.put(tagId,preSaleAdapter);
                        // With an empty linkId the empty section stays in the list and no request
                        // is made.
                        if(!TextUtils.isEmpty(linkId)){
                            // Type 12 sends the link value as the promotion id; type 32 sends it
                            // as the goods group id.
                            if(linkType==12){
                                loadData(null,linkId,tagId);
                            }else if(linkType == 32){
                                loadData(linkId,null,tagId);
                            }
                        }
                    }
                }
            }
        }
    }

    private void loadData(String goodsGroupId,String promotionId,int id){
        if(commodityRequest==null){
            commodityRequest=new CommodityRequest();
        }
        commodityRequest.getPromotionCommodity(goodsGroupId, promotionId, 4, id,
                new BaseObserver<HashMap<Integer, List<PromotionCommodityEntity>>>() {
            @Override
            public void onNext(HashMap<Integer, List<PromotionCommodityEntity>> listHashMap) {
                super.onNext(listHashMap);
                if(listHashMap!=null){
                    // Only the first key of the response map is used as the tag. An empty map
                    // would make iterator().next() throw NoSuchElementException.
                    final int tag=listHashMap.keySet().iterator().next();
                    final List<PromotionCommodityEntity> commodityEntityList= listHashMap
                            .get(tag);
                    final PreSaleAdapter preSaleAdapter=preSaleAdapterSparseArray.get(tag);
                    if(preSaleAdapter!=null&&commodityEntityList!=null){
                        preSaleAdapter.setList(commodityEntityList);
                    }
                }
            }
        });

    }
}
