package app.zalletix.zpage.petcard.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.PetCardEntity;

import java.util.List;

/**
 * 储值卡中心（PetCardCenterActivity）与 PetCardCenterPresenter 之间的约定
 */
public interface PetCardCenterContact {

    interface View extends BaseView {

        /** 已绑定的储值卡（查询失败时不回调） */
        void getBindListSuccess(List<PetCardEntity> dataList);

        void getUnbindSuccess();

        /**
         * 储值卡余额转入账户余额的结果
         *
         * @param result   请求是否得到了结果（false 为网络或接口错误）
         * @param success  是否转入成功
         * @param errorMsg 失败原因
         */
        void rechargeResult(boolean result, boolean success, String errorMsg);
    }
}
