/*
 * Binds a multi-type list of BaseDataBean items for a RecyclerView. The constructor maps each
 * numeric item type to a layout, and the BaseMultiItemQuickAdapter base inflates that layout and
 * creates a CustomViewHolder. convert then routes the holder to one CustomViewHolder setup method
 * per type. The settings pageType, isCenter and isCache are set on the adapter by callers and
 * forwarded to the holder methods that take them. Every created holder is kept so refresh can
 * reset the position each one last bound, and convert skips a holder whose adapter position has
 * not changed since that record.
 */
package app.zalletix.view.newrecyclerview.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.ViewGroup;

import app.zalletix.R;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.view.newrecyclerview.adapter.viewholder.CustomViewHolder;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter extends BaseMultiItemQuickAdapter<BaseDataBean, CustomViewHolder> {
    /**
     * Holds the context after ActivityContextHelper.unwrap. Case 0 and the default case cast it to
     * Activity, so for those item types it must be an Activity or the cast throws
     * ClassCastException.
     */
    private Context context;
    /**
     * Holds the value given to setIsCenter, which is forwarded unchanged to the holders for types
     * 3, 5 and 6.
     */
    private int isCenter;
    /**
     * Forwarded to types 3, 5, 6 (as a String for 6), 40 and 42.
     */
    private int pageType;

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    private boolean isScrolling;


    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setIsCenter(int findLastVisibleItemPosition) {
        this.isCenter = findLastVisibleItemPosition;
    }

    /**
     * Only type 300 reads this flag in convert; it starts true.
     */
    public void setCache(boolean b) {
        this.isCache = b;
    }

    public boolean isCache() {
        return this.isCache;
    }

    //是否开启缓存机制
    private boolean isCache = true;

    /**
     * Registers each item type with its layout, and the base adapter picks the layout from each
     * item's type. Several types share one layout and differ only in binding: 102 and 103 use
     * item_divide with a count of 2 or 3, 41, 42 and 43 share item_custom_page_info, 44 reuses the
     * layout of 70, and 300 and 301 share one. The raw List cast lets a list of any BaseDataBean
     * subtype reach the base constructor.
     */
    public BaseRecyclerAdapter(List<? extends BaseDataBean> data, Context environmentContext) {
        super((List) data);
        this.context = ActivityContextHelper.unwrap(environmentContext);
        addItemType(50, R.layout.monthly_bannerpager_layout);
        addItemType(501, R.layout.monthly_linear_layout);
        addItemType(502, R.layout.monthly_grid_layout);
        addItemType(100, R.layout.item_singleimg);
        addItemType(102, R.layout.item_divide);
        addItemType(103, R.layout.item_divide);
        addItemType(3, R.layout.item_recy);
        addItemType(13, R.layout.view_pager);
        addItemType(5, R.layout.item_custom_page_single_goods_carousel);
        addItemType(6, R.layout.item_custom_page_multitude_goods);
        addItemType(7, R.layout.item_custom_page_live_show);
        addItemType(70, R.layout.item_custom_page_all_branch);
        addItemType(21, R.layout.item_custom_page_v_branch);
        addItemType(12, R.layout.layout_dymatic_item);
        addItemType(10, R.layout.modular_space_decoration);
        addItemType(0, R.layout.item_modular_unknow);
        addItemType(40, R.layout.layout_store_news);
        addItemType(101, R.layout.item_banner_viewpage);
        addItemType(43, R.layout.item_custom_page_info);
        addItemType(41, R.layout.item_custom_page_info);
        addItemType(44, R.layout.item_custom_page_all_branch);
        addItemType(42, R.layout.item_custom_page_info);
        addItemType(106, R.layout.item_banner_images_viewpage);
        addItemType(104, R.layout.item_banner_more_ad_recycle);
        addItemType(105, R.layout.item_banner_four_pic);
        addItemType(108, R.layout.left_and_right_banner);
        addItemType(107, R.layout.banner_top_bottom);
        addItemType(302, R.layout.item_custom_page_promotion_with_single_pic_carousel);

        addItemType(300, R.layout.item_custom_page_promotion_with_left_slide);
        addItemType(301, R.layout.item_custom_page_promotion_with_left_slide);

        addItemType(1001, R.layout.layout_news_arrival);//新品上市
        addItemType(2001, R.layout.item_main_ad);//特卖模块
    }

    /**
     * Appends to the current data through addData rather than replacing it; call refresh first to
     * start from an empty list.
     */
    public void setData(@NonNull List<? extends BaseDataBean> data) {
        this.addData((List) data);
    }

    @Override
    protected void convert(CustomViewHolder helper, BaseDataBean item) {
        // Records the layout position on the item before the rebind check, so the item's position
        // stays current even when binding is skipped.
        item.setPosition(helper.getLayoutPosition());

        // Skips setup when the holder is already bound at this adapter position; for example,
        // notifyItemChanged on a holder still at the same position does not rebind it.
        if (!hasToConvert(helper)) {
            return;
        }
        switch (helper.getItemViewType()) {
            case 0:
                helper.unKnowView((Activity) context);
                break;

            case 50:

                helper.setMonthlyBannerPagerHolder(item);
                break;

            case 501:
                helper.setMonthlyLinearHolder(item);
                break;

            case 502:
                helper.setMonthlyGridHolder(item);
                break;

            case 100:
                helper.setSingleView(context, item, helper.getAdapterPosition());
                break;

            case 102:
                helper.divideImageHolder(context, item, 2);

                break;

            case 103:
                helper.divideImageHolder(context, item, 3);

                break;
            case 3:
                helper.horizontalViewHolder(context, item, pageType, isCenter);

                break;
            case 13:
                helper.viewPagerHolder(item);

                break;
            case 5:
                helper.setSingleGoodCarouseHolder(item, pageType, isCenter);
                break;
            case 6:
                // This holder method takes the page type as text, so a page type of 2 becomes "2".
                helper.gridViewHolder(item, pageType + "", isCenter);
                break;
            case 7:
                helper.liveShowListViewHolder(item);
                break;
            case 70:

                helper.allBranceViewHolder(item);
                break;
            case 21:
                helper.setStoreStylePullTableHolder(item, context);
                break;
            case 12:
                // Types 12 and 107 receive the base adapter's mContext rather than the unwrapped
                // context field.
                helper.guiderInfoHolder(item, mContext);
                break;
            case 10:
                helper.spaceItemHolder(item);
                break;
            case 40:
                helper.setStoreHotNewsHolder(item, context, pageType);
                break;
            case 101:
                helper.setViewPageBannerHolder(item);
                break;
            case 41:
                helper.setStoreNewsWithTitleHolder(item);
                break;
            case 42:
                helper.setStoreNewsWithSmallPicHolder(item, pageType);
                break;
            case 43:
                helper.setStoreNewsWithGoodsHolder(item);
                break;
            case 44:
                helper.setStoreNewsWithSmallTitleHolder(item);
                break;
            case 106:
                helper.imagesViewPageHolder(item, item.getModularWidth(), item.getModularHeight());
                break;
            case 104:
                helper.setMoreAdRecycyleViewHolder(item);
                break;
            case 105:
                helper.setBannerByStyleFiveHolder(item);
                break;
            case 107:
                helper.setBannerStyleServenHolder(item, mContext);
                break;
            case 108:
                helper.setBannerByStyleEightHolder(item);
                break;
            case 302:
                helper.setPromotionWithSinglePicCarouselViewHolder(item);
                break;
            case 300:
                helper.setPromotionWithLeftSlideHolder(item, context, isCache);
                break;
            case 301:
                helper.setPromotionWithBigPicLeftSlideHolder(item, context);
                break;
            case 1001:
                helper.initNewsArrival(item, context);
                break;
            case 2001:
                helper.initSpecialSale(item, context);
                break;
            // Types with no case fall back to the same unknown-item view as type 0, so the context
            // must be an Activity here too.
            default:
                helper.unKnowView((Activity) context);
                break;
        }
    }

    /**
     * Every holder the adapter creates is added here and none is removed, so refresh can reach all
     * of them.
     */
    private List<CustomViewHolder> viewHolders = new ArrayList<>();

    @Override
    protected CustomViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        CustomViewHolder customViewHolder = super.onCreateDefViewHolder(parent, viewType);
        viewHolders.add(customViewHolder);
        return customViewHolder;
    }


    /**
     * Returns true only when the holder's adapter position differs from the one it stored, and
     * stores the current position either way. For example, a stored 3 with the holder now at 3
     * gives false; the holder now at 7 gives true and stores 7, so the next bind at 7 is skipped.
     * refresh sets the stored value to -1, which no real position equals.
     */
    private boolean hasToConvert(CustomViewHolder customViewHolder) {
        boolean isConvert = false;
        if (customViewHolder.getAdapterPosition() != customViewHolder.getmCurrentPositon()) {
            isConvert = true;
        }
        customViewHolder.setmCurrentPositon(customViewHolder.getAdapterPosition());
        return isConvert;
    }

    /**
     * 清空数据并通知列表，并重置所有 viewHolder 记录的位置，使其重新绑定
     */
    public void refresh() {
        // The size check means clear runs only on a non-empty list, and a null list is left as it
        // is.
        if (getData() != null && getData().size() > 0)
            getData().clear();
        // Positions are reset before notifyDataSetChanged so that the rebinding that follows
        // passes hasToConvert for every kept holder.
        for (CustomViewHolder ls : viewHolders) {
            ls.setmCurrentPositon(-1);
        }
        notifyDataSetChanged();
    }
}
