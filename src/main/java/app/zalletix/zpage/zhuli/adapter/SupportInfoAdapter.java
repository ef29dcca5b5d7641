package app.zalletix.zpage.zhuli.adapter;

import androidx.annotation.NonNull;

import app.zalletix.R;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.zpage.zhuli.widget.Layout_User;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The friends who helped one boost, three to a row in SupportInfoDialog: each as avatar and
 * name, the new-customer frame (helpCustomerType 1) marked.
 */
public class SupportInfoAdapter extends BaseQuickAdapter<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos, BaseViewHolder> {

    public SupportInfoAdapter() {
        super(R.layout.item_support_info, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoostDetailDtos item) {
        Layout_User layoutUser = helper.getView(R.id.layout_user);
        layoutUser.bindData(item.getHelpCustomerLogo(), item.getHelpCustomerName(), item.getHelpCustomerType() == 1);
    }
}
