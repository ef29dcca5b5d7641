/*
 * Binds each unavailable order item into the cart's exception row, with the checkbox hidden, a
 * square picture, the item name and its quantity. The reason is shown through
 * CartShopExceptionView, which is given the cart bean type, so each item's invalid detail is
 * copied into a new ShoppingCartBean.InvalidPartitionBean before it is passed to
 * checkExceptionType.
 */
package app.zalletix.zpage.confirmorder.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.draleria.R;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.shopcart.adapter.CartShopExceptionView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * function: 购物车 -- 失效
 */

public class ConfirmInvalidShopAdapter extends BaseQuickAdapter<ConfirmShopBean.InvalidPartitionBean,BaseViewHolder> {
    public ConfirmInvalidShopAdapter(int layoutResId, List<ConfirmShopBean.InvalidPartitionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmShopBean.InvalidPartitionBean item) {
        ImageView icon = helper.getView(R.id.iv_item_shop_cart_fragment_item_exception_icon);
        TextView name = helper.getView(app.zalletix.R.id.tv_item_shop_cart_fragment_item_exception_name);
        CheckBox ck = helper.getView(app.zalletix.R.id.ck_item_shop_cart_fragment_item_exception_ck);
        CartShopExceptionView except = helper.getView(R.id.cev_item_shop_cart_fragment_item_exception_reason);
        except.setNumVisibility();

        ck.setVisibility(View.GONE);//不可编辑
        // The picture is sized to the dp_100 dimension on both sides, so it is square whatever the
        // source image's proportions.
        Decoration.dealPic(mContext,item.getPicUrl(),icon,
                Decoration.getDistance(app.zalletix.R.dimen.dp_100),
                Decoration.getDistance(app.zalletix.R.dimen.dp_100),
                null,null);
        name.setText(item.getCommodityName());
        // A fresh cart bean is built on every bind and holds only the invalid detail; no other
        // cart fields are filled in.
        ShoppingCartBean.InvalidPartitionBean bean = new ShoppingCartBean.InvalidPartitionBean();
        ShoppingCartBean.InvalidPartitionBean.InvalidDetailBean detailBean = new ShoppingCartBean.InvalidPartitionBean.InvalidDetailBean();
        detailBean.setInvalidReason(item.getInvalidDetail().getInvalidReason());
        // The type is fixed at 1 for every item, whatever type the item reports; only the reason
        // text comes from the item. Any different display for other types in checkExceptionType is
        // never reached from here.
        detailBean.setInvalidType(1);
        bean.setInvalidDetail(detailBean);
        except.checkExceptionType(bean);
        // The quantity is applied after checkExceptionType, so the count is set after the reason
        // has been handled.
        except.setNum(item.getQuantity());

    }
}
