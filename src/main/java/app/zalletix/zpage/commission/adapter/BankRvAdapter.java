/*
 * List adapter that inflates item_banklist for each BankVo and writes only the bank name into
 * tv_name, taken from the draleria R class.
 */
package app.zalletix.zpage.commission.adapter;

import app.zalletix.R;
import app.zalletix.entity.resulte.BankVo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BankRvAdapter extends BaseQuickAdapter<BankVo, BaseViewHolder> {
    public BankRvAdapter() {
        super(R.layout.item_banklist);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankVo item) {
        // A null item is skipped, so a recycled row keeps whatever name it showed before.
        if (item == null) return;
        helper.setText(app.zalletix.draleria.R.id.tv_name, item.getBankName());
    }
}
