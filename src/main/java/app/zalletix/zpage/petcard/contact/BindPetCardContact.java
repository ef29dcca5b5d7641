/*
 * Called by the bind presenter once the server accepts the card; errors arrive through BaseView.
 */
package app.zalletix.zpage.petcard.contact;

import app.zalletix.common.base.BaseView;

/**
 * 绑定储值卡页（BindPetCardActivity）与 BindPetCardPresenter 之间的约定
 */
public interface BindPetCardContact {

    interface View extends BaseView {
        void bindSuccess();
    }
}
