/*
 * Fills one row per card trade with a title, the date text as given, and an amount that is signed
 * and coloured by direction. Only type 0 counts as income; any other type is shown as spending.
 */
package app.zalletix.zpage.petcard.adapter;

import android.content.Context;
import android.graphics.Color;

import app.zalletix.R;
import app.zalletix.entity.resulte.PetCardTradeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 储值卡交易记录：备注（没有时按收入/支出显示）、时间和金额（收入为 +，支出为 -）。
 */
public class CardTradeDetailAdapter extends BaseQuickAdapter<PetCardTradeEntity, BaseViewHolder> {

    public CardTradeDetailAdapter(Context context, List<PetCardTradeEntity> list) {
        super(R.layout.item_card_trade_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetCardTradeEntity item) {
        boolean income = item.getType() == 0;
        String title = item.getStrNote() == null || item.getStrNote().isEmpty() ? (income ? "收入" : "支出") : item.getStrNote();
        helper.setText(R.id.tv_trade_title, title)
                .setText(R.id.tv_trade_date, item.getDtDate())
                .setText(R.id.tv_trade_amount, (income ? "+" : "-") + item.getDecAmount())
                .setTextColor(R.id.tv_trade_amount, income ? Color.parseColor("#f23d3d") : Color.parseColor("#222222"));
    }
}
