/*
 * Gift promotion page built on ProFullCutActivity's list screen. onDataPrepare requests one page
 * of the gift list. showData parses it, hides the share, hot-sale, title and cart views, sets the
 * page title and banner, and hands the items to the parent's paging. Each item is flagged as a
 * gift before it is handed over.
 */
package app.zalletix.view.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.homepage.GiftPromotionListBean;
import app.zalletix.model.javabean.homepage.PromotionGoodsBean;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.util.ListUtils;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.framework.model.analysis.JsonAnalyzer;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.module.net.ApiResponse;

import java.util.List;

/**
 * 赠品页
 */
public class GiftPromotionActivity extends ProFullCutActivity {
   /**
    * Parsed result of the latest page.
    */
   private GiftPromotionListBean mGiftPromotionListBean;

    @Override
    protected void showData(ApiResponse response) {
        JsonAnalyzer<GiftPromotionListBean> jsonAnalyzer = new JsonAnalyzer<>();
        mGiftPromotionListBean = jsonAnalyzer.parse(response.getResult(), GiftPromotionListBean.class);
        ivShare.setVisibility(View.GONE);

        // A failed parse returns before the head view is made visible.
        if (null == mGiftPromotionListBean) {
            return;
        }
        headView.setVisibility(View.VISIBLE);
        findViewById(R.id.hot_sale_ll).setVisibility(View.GONE);
        fullCutActivityTitle.setVisibility(View.GONE);
        activityTitle.setVisibility(View.GONE);
        List<PromotionGoodsBean> discountList = mGiftPromotionListBean.getItemList();
        StringUtils2.setText(tvTitle, mGiftPromotionListBean.getGiftTitle());
        shoppingCartIv.setVisibility(View.GONE);

        // An empty page still reports the total to the parent, with null items and a "no content"
        // message.
        if (ListUtils.isEmpty(discountList)) {
            textNoneData.setText("暂无内容！");
            super.executeOnLoadDataSuccess(null, response.getTotal(), isFirstLoading);
        } else {
            // 设置头部图片高度
            if (!StringUtils2.isEmpty(mGiftPromotionListBean.getAdPicUrl())) {
                // The banner keeps a 750:450 ratio, e.g. a 1080px screen gives 1.44 × 450 = 648px.
                float density = ScreenUtils.getScreenWidth(this) / 750F;
                int height = (int) (density * 450);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                bannerIv.setLayoutParams(params);
                bannerIv.setVisibility(View.VISIBLE);
                String picUrl = ImageUrlBuilder.build(this,
                        mGiftPromotionListBean.getAdPicUrl(), 800);
                ImageLoader.getInstance().displayImage(picUrl, bannerIv,
                        DisplayOptions.create(R.drawable.list_loading_goods2));
            } else {
                bannerIv.setVisibility(View.GONE);
            }

            // 商品列表
            if (discountList.size() > 0) {
                for (PromotionGoodsBean promotionGoodsBean : discountList) {
                    // Sets isGift to 1 on every item before it reaches the list.
                    promotionGoodsBean.setIsGift(1);
                }
                headView.findViewById(R.id.listNoneData).setVisibility(View.GONE);
                super.executeOnLoadDataSuccess(discountList, response.getTotal(), isFirstLoading);
            } else {
                headView.findViewById(R.id.listNoneData).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDataPrepare(boolean isFirstLoading) {
        // Stores the first-loading flag that showData passes on, and loads without a progress view
        // using the parent's page index and size.
        super.isFirstLoading = isFirstLoading;
        callback.setShowProgress(false);
        ApiManager.getInstance().getGiftPromotionList(indexPage, getPageSize(), storeId, callback);
    }

    /**
     * Left empty, so sharing does nothing on this page.
     */
    @Override
    protected void startShare(View v) {
    }


}
