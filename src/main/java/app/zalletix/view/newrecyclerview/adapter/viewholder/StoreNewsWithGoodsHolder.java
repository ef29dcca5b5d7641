/*
 * Shows a module header (icon and title) above a list of news items, each row holding a picture, a
 * title and a row of product thumbnails. bindData fills the header and sets a new adapter over the
 * module's item list. The adapter's convert fills one row at a time and rebuilds that row's
 * thumbnails from the item's goods list. Tapping a thumbnail opens SubbranchInfoActivity with that
 * goods bean passed as an extra.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.InfoItemBean;
import app.zalletix.view.found.SubbranchInfoActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 *
 * 图文列表-值显示商品
 *
 */

public class StoreNewsWithGoodsHolder {

    @Bind(R.id.module_icon_iv)
    ImageView moduleIconIv;
    @Bind(R.id.module_title_tv)
    TextView moduleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView moduleMoreTv;
    @Bind(R.id.remain_time_tv)
    TextView remainTimeTv;
    @Bind(R.id.module_head_rl)
    LinearLayout moduleHeadRl;
    @Bind(R.id.list_view)
    ExactlyListView listView;

    /**
     * Holds the context of the constructor's item view; thumbnail clicks start their activity with
     * it.
     */
    private Context context;
    private DisplayImageOptions loadingOptions = DisplayOptions.create(
            R.drawable.list_loading_special_banner);

    public StoreNewsWithGoodsHolder(View itemView) {
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        listView.setFocusable(false);
    }

    /**
     *  数据源绑定
     */
    public void bindData(BaseDataBean<InfoBean> dataList) {
        // Icon and title are written when non-empty; an empty value clears the view.
        InfoBean modularInfo = dataList.getData();
        if (!StringUtils2.isEmpty(modularInfo.getModularIcon())) {
            ImageLoader.getInstance()
                    .displayWithPlaceholder(modularInfo.getModularIcon(), R.drawable.list_loading_goods2,
                            moduleIconIv);
        } else {
            moduleIconIv.setImageDrawable(null);
        }
        if (!StringUtils2.isEmpty(modularInfo.getModularTitle())) {
            moduleTitleTv.setText(modularInfo.getModularTitle());
        } else {
            moduleTitleTv.setText("");
        }

        // A new adapter is created on every bind, over the module's item list as given. It is
        // built with the application context, which becomes its mContext.
        listView.setAdapter(new CommonAdapter<InfoItemBean>(App.getContext(),
                R.layout.item_custom_page_info_with_goods_item, modularInfo.getModularDataList()) {
            @Override
            protected void convert(ViewHolder holder, final InfoItemBean item, int position) {
                LinearLayout pictureContainer = holder.getView(R.id.container_ll);
                if (!StringUtils2.isEmpty(item.getPicUrl())) {
                    ImageLoader.getInstance().displayWithPlaceholder(item.getPicUrl(), R.drawable.list_loading_goods2,(ImageView)holder.getView(R.id.pic_iv));
                }
                if (!StringUtils2.isEmpty(item.getTitle())) {
                    holder.setText(R.id.title_tv,item.getTitle());
                }
                // Clears thumbnails left by an earlier convert call on the same row view, so they
                // do not pile up when rows are reused.
                pictureContainer.removeAllViews();
                // Each item's goods list must be non-null; an empty one leaves the row without
                // thumbnails.
                for (int index = 0; index < item.getItemList().size(); index++) {
                    ImageView itemView = new ImageView(mContext);
                    final InfoItemBean.InfoGoodsBean goodsBean = item.getItemList().get(index);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, SubbranchInfoActivity.class);
                            intent.putExtra("infoGoodsBean",goodsBean);
                            // Starts the activity from the holder's view context rather than the
                            // adapter's application context, and adds no FLAG_ACTIVITY_NEW_TASK.
                            StoreNewsWithGoodsHolder.this.context.startActivity(intent);
                        }
                    });
                    if (!StringUtils2.isEmpty(goodsBean.getPicUrl())) {
                        // Thumbnail URLs pass through ImageUrlBuilder.build with 500, while the
                        // row picture above uses its URL unchanged.
                        ImageLoader.getInstance().displayWithPlaceholder(ImageUrlBuilder.build(mContext, goodsBean.getPicUrl(), 500),R.drawable.list_loading_goods2, itemView);
                    }
                    // Each thumbnail is 75dp wide and as tall as its content; its margins are in
                    // raw pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(mContext, 75f), ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 20, 10, 20);
                    itemView.setLayoutParams(params);
                    pictureContainer.addView(itemView);
                }
            }
        });
    }

}
