/*
 * Binds one valid partition per row: a promotion header, then a nested list of the partition's
 * cart items. The values passed to the setters are kept on this adapter and read each time a row
 * binds, so they should be set before rows bind; a later change reaches only rows bound
 * afterwards. The activity is stored only for getActivity.
 */
package app.zalletix.zpage.shopcart.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.TempBean;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The valid goods of one store in the old cart, one row per partition: the partition's promotion
 * (tag and description, only when it has a promotion) above its items, which CartNormalShopAdapter
 * draws. tempBean, fragment and storeId are handed on to the item adapter.
 */
public class PreferentialListAdapter extends BaseQuickAdapter<ShoppingCartBean.ValidPartitionBean, BaseViewHolder> {

    private TempBean tempBean;
    private Activity activity;
    private Fragment fragment;
    private int storeId;

    public PreferentialListAdapter(int layoutResId, @Nullable List<ShoppingCartBean.ValidPartitionBean> data) {
        super(layoutResId, data);
    }

    public void setTempBean(TempBean tempBean) {
        this.tempBean = tempBean;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean.ValidPartitionBean item) {
        View promotionLayout = helper.getView(R.id.ll_preferential_promotion);
        TextView tag = helper.getView(R.id.tv_preferential_tag);
        TextView desc = helper.getView(R.id.tv_preferential_desc);
        ShoppingCartBean.ValidPartitionBean.PromotionBean promotion = item.getPromotion();
        // A promotion with an id of 0 or below counts as no promotion and the header is hidden,
        // which also hides any header left over from a recycled row.
        if (promotion != null && promotion.getPromotionId() > 0) {
            promotionLayout.setVisibility(View.VISIBLE);
            // The tag prefers cornerLabel and falls back to promotionName; when both are empty the
            // tag view is hidden, but the description still shows.
            String label = !StringUtils.isEmpty(promotion.getCornerLabel()) ? promotion.getCornerLabel() : promotion.getPromotionName();
            tag.setText(label == null ? "" : label);
            tag.setVisibility(StringUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
            // A null description is shown as empty text, so a recycled row's old text is cleared.
            desc.setText(promotion.getPromotionDesc() == null ? "" : promotion.getPromotionDesc());
        } else {
            promotionLayout.setVisibility(View.GONE);
        }

        RecyclerView items = helper.getView(R.id.rv_preferential_items);
        // A new item adapter on every bind, so nothing carries over from a recycled row.
        CartNormalShopAdapter itemAdapter = new CartNormalShopAdapter(R.layout.item_shop_cart_fragment_item_normal, item.getCartItems());
        itemAdapter.setTempBean(tempBean);
        itemAdapter.setFragment(fragment);
        itemAdapter.setStoreId(storeId);
        items.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner list does not scroll by itself inside the
        // outer cart list.
        items.setNestedScrollingEnabled(false);
        items.setAdapter(itemAdapter);
    }
}
