/*
 * Builds a related-recommendation section from the module's extend JSON. The "recommendArticles"
 * value is read either as a JSON array of strings, which is joined with commas, or as a plain
 * string used as is. If the result is non-empty, it appends, in display order, a divider, a title
 * tag adapter, an anchor title, an EatAdapter, and a closing divider. The EatAdapter starts empty.
 * loadData fills it later from the getMarketingList response, reading only the list under key 0.
 */
package app.zalletix.zpage.decoration.help;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.R;
import app.zalletix.common.base.BaseDecorationHelper;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.ext.ListExtKt;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.DecorationExtendEntity;
import app.zalletix.entity.resulte.EatEntity;
import app.zalletix.view.customeview.AnchorTitleView;
import app.zalletix.zpage.decoration.CommodityRequest;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.decoration.adapter.EatAdapter;
import app.zalletix.zpage.decoration.adapter.ProdetailTitleTagAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProdetailRecommendHelper implements BaseDecorationHelper {

    private Context context;
    private Gson gson;

    /**
     * The context is used only to look up the background color for the dividers.
     */
    public ProdetailRecommendHelper(Context context, AnchorTitleView anchorTitleView) {
        this.context = context;
        this.anchorTitleView = anchorTitleView;
    }

    private CommodityRequest commodityRequest;
    private AnchorTitleView anchorTitleView;

    @Override
    public void startDecoration(List<DelegateAdapter.Adapter> adapterList,
                                DecorationEntity.DecorationModule module,
                                DecorationExtendEntity extendEntity) {
        // module must be non-null. An empty extend string adds nothing to the list.
        String extent = module.getExtend();
        if(!TextUtils.isEmpty(extent)){
            if (gson == null) {
                gson = new Gson();
            }
            String recommendIds = "";
            try {
                JSONObject object = new JSONObject(extent);
                final String keyName = "recommendArticles";
                // A missing key defaults to "[]", which parses to an empty list and leaves
                // recommendIds empty.
                String recommendArticles = object.optString(keyName, "[]");
                // Bracketed text is parsed as a string array, so ["11","12"] becomes "11,12". Any
                // other value is passed through unchanged.
                if(recommendArticles.startsWith("[")&&recommendArticles.endsWith("]")){
                    List<String> recommendlist= gson.fromJson(recommendArticles, new TypeToken
                            <List<String>>(){}.getType());
                    if(!ListUtils.isEmpty(recommendlist)){
                        recommendIds= ListExtKt.join(recommendlist,",");
                    }
                }else{
                    //string
                    recommendIds=recommendArticles;
                }
            } catch (JSONException e) {
                // Invalid extend JSON is logged, and recommendIds stays empty, so no section is
                // added.
                e.printStackTrace();
            }
            // Adapters are appended in display order, so the dividers, title, and list must be
            // added in this sequence.
            if(!TextUtils.isEmpty(recommendIds)){
                adapterList.add(DivideHelper.addDivide(Decoration.getDp10(), context
                        .getResources().getColor(R.color.background_color)));
                final String titleName="相关推荐";
                final ProdetailTitleTagAdapter titleTagAdapter = new ProdetailTitleTagAdapter();
                titleTagAdapter.setTitleTagName(titleName);
                adapterList.add(titleTagAdapter);
                Decoration.addAnchorTitle(anchorTitleView,adapterList,titleName,true);

                final EatAdapter eatAdapter = new EatAdapter(0);
                eatAdapter.setExtendEntity(extendEntity);
                adapterList.add(eatAdapter);
                // The request starts before the closing divider is added. The list fills in
                // whenever the response arrives.
                loadData(recommendIds,eatAdapter);

                adapterList.add(DivideHelper.addDivide(Decoration.getDistance(R.dimen.dp_21),
                        context.getResources().getColor(R.color.background_color)));

            }
        }
    }

    public  void loadData(String recommendIds, EatAdapter adapter){
        if(commodityRequest==null){
            commodityRequest=new CommodityRequest();
        }
        // Only the entry under key 0 is read. A null map or an empty list leaves the adapter
        // unchanged.
        commodityRequest.getMarketingList(recommendIds,false,1, 0, new BaseObserver<HashMap<Integer, List<EatEntity>>>() {
                    @Override
                    public void onNext(HashMap<Integer, List<EatEntity>> integerListHashMap) {
                        super.onNext(integerListHashMap);
                        if(integerListHashMap!=null){
                            final List<EatEntity> eatEntities = integerListHashMap.get(0);
                            if(!ListUtils.isEmpty(eatEntities)){
                                if(adapter!=null){
                                    adapter.setDataList(eatEntities);
                                }
                            }

                        }
                    }
                });
    }
}
