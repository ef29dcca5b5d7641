/*
 * Binds each store in a search result to one row layout: a logo loaded through PicassoUtils, the
 * name, the distance with an "m" appended, the address, and the star rating. The rating bar is set
 * only when the rating string is non-null.
 */
package app.zalletix.zpage.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.StoresBeanResult;
import app.zalletix.view.controls.RatingBar;
import app.draleria.bussinessutils.utils.PicassoUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索门店列表适配器
 */

public class StoresAdapter extends BaseMultiItemQuickAdapter<StoresBeanResult.StroeListBean, BaseViewHolder> {
    public StoresAdapter(List<StoresBeanResult.StroeListBean> data) {
        super(data);
        // Only item type 0 is registered, so every item must report type 0 to get this layout.
        addItemType(0, R.layout.item_search_store_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoresBeanResult.StroeListBean item) {
        ImageView storeLogoImg = (ImageView) helper.getView(R.id.iv_store_logo);
        TextView storeNameTv = (TextView)helper.getView(app.zalletix.draleria.R.id.tv_store_name);
        TextView distanceTv =(TextView)helper.getView(R.id.tv_distance);
        TextView addressTv = (TextView)helper.getView(app.zalletix.draleria.R.id.tv_address);
        RatingBar evaluateBar = (RatingBar)helper.getView(R.id.rt_evaluate_store);
        //店铺图片
        PicassoUtils.loadImage(mContext,item.getStoreUrl(),storeLogoImg);
        // 店铺名称
        storeNameTv.setText(item.getName());
        // 距离
        distanceTv.setText(item.getDistance()+"m");
        // 地址
        addressTv.setText(item.getAddress());
        // 门店评分
        if (item.getStarRating()!=null){
            // Float.valueOf throws NumberFormatException if the rating string is not numeric.
            evaluateBar.setStar(Float.valueOf(item.getStarRating()));
        }
    }
}
