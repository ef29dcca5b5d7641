/*
 * Fills each pet card row in a list with card number, balance, validity period, bind date and
 * status, styled by item type, plus an unbind button and a recharge-balance button. The
 * constructor registers the row layout for both types and reads the balance flag once. convert
 * runs each time a row is bound or rebound, and toggles views from that flag, the card's type and
 * its deposit.
 */
package app.zalletix.zpage.petcard.adapter;

import android.content.Context;
import android.graphics.Color;

import app.zalletix.R;
import app.zalletix.common.SpManager;
import app.zalletix.common.ext.CommonExtKt;
import app.zalletix.entity.resulte.PetCardEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class CardInfoAdapter extends BaseMultiItemQuickAdapter<PetCardEntity, BaseViewHolder> {

    private Context context;
    private boolean showRechargeBalance;
    public CardInfoAdapter(Context context,List<PetCardEntity> list){
        super(list);
        this.context=context;
        // Both types share one layout. Type 0 is drawn as a usable card, with a dark number, a red
        // balance and the status hidden; any other type is drawn in grey with the status shown.
        addItemType(0, R.layout.item_cardinfo_useful);
        addItemType(1, R.layout.item_cardinfo_useful);
        showRechargeBalance = SpManager.getInstance().getIsOpenBalance();
        showRechargeBalance = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetCardEntity item) {
        // Registers both buttons with the adapter's child-click callback, so taps reach whoever
        // listens on the adapter and are not handled here.
        helper.addOnClickListener(R.id.btn_unbind);
        helper.addOnClickListener(R.id.btn_recharge_balance);
        helper.setText(R.id.tv_card_no,"卡号 "+item.getStrCardNo()).setText(R.id.tv_card_balance,"¥"+item.getDecDeposit())
                .setText(R.id.tv_card_validtime,"有效时间 "+item.getDtStartDate()+"至"+item.getDtEndDate())
                .setText(R.id.tv_card_createtime,"绑卡日期 "+item.getDtBindTime())
                .setText(R.id.tv_card_status,item.getStrStatus())
                .setImageResource(R.id.iv_line,item.getItemType()==0?R.drawable.decorate_available_card_long:R.drawable.decorate_disabled_card_long)
                .setTextColor(R.id.tv_card_no,item.getItemType()==0?Color.parseColor("#222222"):Color.parseColor("#b2b2b2"))
                .setTextColor(R.id.tv_card_balance,item.getItemType()==0?Color.parseColor("#f23d3d"):Color.parseColor("#b2b2b2"))
                .setVisible(R.id.tv_card_status,item.getItemType()!=0);

        // compareTo ignores scale, so a deposit of 0.00 counts the same as 0 and leaves the
        // recharge button disabled.
        BigDecimal decCount = new BigDecimal(item.getDecDeposit());

        //加入充值余额
        if (item.getItemType() == 0 && showRechargeBalance) {
            // Rows are recycled, so each branch sets the divider, the recharge button and the
            // unbind colour; otherwise a reused row could keep another card's state.
            helper.setVisible(R.id.lineV,true);
            helper.setVisible(R.id.btn_recharge_balance,true);
            helper.setTextColor(R.id.btn_unbind, CommonExtKt.findColor(mContext, R.color.tv_color_222_two));
            if (decCount.compareTo(new BigDecimal("0")) > 0) {
                helper.setTextColor(R.id.btn_recharge_balance,CommonExtKt.findColor(mContext, R.color.color_ff5400));
                helper.getView(R.id.btn_recharge_balance).setEnabled(true);
            } else {
                helper.setTextColor(R.id.btn_recharge_balance, CommonExtKt.findColor(mContext, R.color.tv_color_b2));
                helper.getView(R.id.btn_recharge_balance).setEnabled(false);
            }
        } else {
            // setGone with false sets GONE, so the divider and the recharge button take no space
            // on disabled cards or when the flag is off.
            helper.setGone(R.id.lineV,false);
            helper.setGone(R.id.btn_recharge_balance,false);
            helper.setTextColor(R.id.btn_unbind, CommonExtKt.findColor(mContext, R.color.color_ff5400));
        }

    }



}
