/*
 * Adds one thing to an inherited balance record: a fixed TYPE_ITEM view type, so records can sit
 * in the same multi-type list as month headers.
 */
package app.zalletix.entity.resulte;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 余额明细列表中按月分组下的一条记录，可直接作为 BalanceDetailsBean 传给交易详情页
 */
public class BalanceDetailItemEntity extends BalanceDetailsBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return BalanceDetailEntity.TYPE_ITEM;
    }
}
