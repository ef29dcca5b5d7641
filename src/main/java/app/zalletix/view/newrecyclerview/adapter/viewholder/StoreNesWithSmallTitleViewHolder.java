/*
 * Renders a module as a titled, horizontally scrolling row of picture cards, each showing one news
 * item's image, title and publish time. bindModule clears the card container, shows the header
 * with the module title and hides the "more" label. It then inflates one card per item and adds it
 * to the container inside the scroll view. Tapping a card's image opens that item's detail page
 * for the current store.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.InfoItemBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;

/**
 *
 * 自定义图文列表，小标题模式
 *
 */

public class StoreNesWithSmallTitleViewHolder {

    @Bind(R.id.module_head_rl)
    LinearLayout mModuleHeadRl;
    @Bind(R.id.module_title_tv)
    TextView module_title_tv;
    @Bind(R.id.module_more_tv)
    TextView module_more_tv;

    @Bind(R.id.container_ll)
    LinearLayout mContainerLl;
    @Bind(R.id.multitude_pic_hsv)
    HorizontalScrollView mMultitudePicHsv;

    private Context context;
    private LayoutInflater inflater;
    private InfoBean modularInfo;

    /**
     * Takes the context from the item view and creates the inflater once; it is reused for every
     * card.
     */
    public StoreNesWithSmallTitleViewHolder(View itemView) {
        context = itemView.getContext();
        inflater = LayoutInflater.from(context);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 多图按钮模块
     */
    public void bindModule(BaseDataBean<InfoBean> dataList) {
        // The module data and its item list must be non-null; an empty list leaves the row empty
        // after it is cleared.
        modularInfo = dataList.getData();
        // --------------------- 初始化大模块 ---------------------//
        mContainerLl.removeAllViews();
        //  ----------------------------- 显示模块头部 ----------------------------- //
        mModuleHeadRl.setVisibility(View.VISIBLE);
        module_title_tv.setVisibility(View.VISIBLE);
        module_title_tv.setText(modularInfo.getModularTitle() != null ? modularInfo.getModularTitle() + "" : "");
        module_more_tv.setVisibility(View.GONE);
        //--------------------- 添加主题模块 ---------------------//
        mMultitudePicHsv.setVisibility(View.VISIBLE);
        for (int index = 0; index < modularInfo.getModularDataList().size(); index++) {
            // The card is inflated without a parent, so its root layout params are dropped and
            // must be set explicitly before it is added.
            RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.item_found_all_store, null);
            final InfoItemBean item = modularInfo.getModularDataList().get(index);
            TextView textViewName = ButterKnife.findById(itemView, R.id.store_name_tv);
            TextView textViewDistance = ButterKnife.findById(itemView, R.id.store_distance_tv);
            ImageView imageView = ButterKnife.findById(itemView, R.id.store_image_tv);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CenterNavigator.startInfoDetail(context, item.getItemWikipediaId(), StoreUtils.getStoreId(context));
                }
            });
            // Each card is freshly inflated, so an empty title, date or picture simply leaves the
            // layout's own content in place.
            if (!StringUtils2.isEmpty(item.getTitle())) {
                textViewName.setText(item.getTitle());
            }
            if (!StringUtils2.isEmpty(item.getCreated())) {
                // The publish time is followed by the suffix 发布 ("published").
                textViewDistance.setText(item.getCreated() + "发布");
            }
            if (!StringUtils2.isEmpty(item.getPicUrl())) {
                ImageLoader.getInstance().display(ImageUrlBuilder.build(context, item.getPicUrl(), 500), imageView);
            }
            // The card is 250dp by 150dp, converted to pixels. setMargins takes raw pixels, so the
            // 10 and 20 margins are not scaled by screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(context, 250f), ScreenUtils.dpToPx(context, 150f));
            params.setMargins(10, 20, 10, 20);
            itemView.setLayoutParams(params);
            mContainerLl.addView(itemView);
        }
    }


}
