/*
 * Feeds a list of WithDrawDetailsBean rows to a multi-type quick adapter that knows one item type.
 */
package app.zalletix.zpage.me.adapter;

import app.zalletix.R;
import app.zalletix.model.javabean.WithDrawDetailsBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能描述: 提现明细adapter
 */

public class WithDrawDetailsAdapter extends BaseMultiItemQuickAdapter<WithDrawDetailsBean, BaseViewHolder> {


    public WithDrawDetailsAdapter(List<WithDrawDetailsBean> data) {
        super(data);
        // Item type 0 is mapped to the withdrawal-details row layout; beans reporting any other
        // type have no layout registered here.
        addItemType(0, R.layout.item_withdraw_details_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WithDrawDetailsBean withDrawDetailsBean) {

    }
}
