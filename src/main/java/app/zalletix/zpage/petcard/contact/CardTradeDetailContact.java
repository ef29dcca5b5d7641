/*
 * The trade-detail presenter hands each fetched page here whole, and reports errors and loading
 * through BaseView.
 */
package app.zalletix.zpage.petcard.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.PageInationEntity;
import app.zalletix.entity.resulte.PetCardTradeEntity;

/**
 * 储值卡交易明细（CardTradeDetailActivity）与 CardTradeDetailPresenter 之间的约定
 */
public interface CardTradeDetailContact {

    interface View extends BaseView {
        /** 一页交易记录，pageIndex 为这一页的页码 */
        void getTradeListSuccess(PageInationEntity<PetCardTradeEntity> pageInationEntity);
    }
}
