/*
 * Fills each bound-card row from a BankCardBindBeanRequest using the fixed item_bankcard_list
 * layout. Text fields are set directly. The branch line is shown or hidden depending on its
 * content. The card number goes through maskCardNo, which strips spaces and keeps only the last
 * four digits.
 */
package app.zalletix.zpage.me.adapter;

import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.BankCardBindBeanRequest;
import app.draleria.bussinessutils.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 已绑定的银行卡列表：银行名称、开户支行、持卡人和只露末四位的卡号。
 */
public class BankCardListAdapter extends BaseQuickAdapter<BankCardBindBeanRequest, BaseViewHolder> {

    public BankCardListAdapter(List<BankCardBindBeanRequest> data) {
        super(R.layout.item_bankcard_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBindBeanRequest item) {
        TextView tvBankName = helper.getView(R.id.tv_bankcard_bank_name);
        TextView tvBranch = helper.getView(R.id.tv_bankcard_branch);
        TextView tvCardName = helper.getView(R.id.tv_bankcard_card_name);
        TextView tvCardNo = helper.getView(R.id.tv_bankcard_card_no);

        tvBankName.setText(item.getBankName());
        // Visibility is set in both branches because rows are recycled; otherwise a row reused
        // from a card that had a branch would keep showing it.
        if (StringUtils.isEmpty(item.getBankBranch())) {
            tvBranch.setVisibility(View.GONE);
        } else {
            tvBranch.setVisibility(View.VISIBLE);
            tvBranch.setText(item.getBankBranch());
        }
        tvCardName.setText(item.getBankCardName());
        tvCardNo.setText(maskCardNo(item.getBankCardNo()));
    }

    /**
     * 卡号只显示末四位，例如 6222020200001234 显示为 **** **** **** 1234。
     */
    static String maskCardNo(String cardNo) {
        if (StringUtils.isEmpty(cardNo)) {
            return "";
        }
        // Spaces are removed first, so a grouped number such as "6217 0000 1111 5678" is cut from
        // its digits and ends in 5678.
        String no = cardNo.replaceAll(" ", "");
        // Four digits or fewer are shown unmasked; for example, "123" stays "123".
        if (no.length() <= 4) {
            return no;
        }
        // The masked prefix is the same for every length above four, so a 19-digit number looks
        // the same as a 16-digit one.
        return "**** **** **** " + no.substring(no.length() - 4);
    }
}
