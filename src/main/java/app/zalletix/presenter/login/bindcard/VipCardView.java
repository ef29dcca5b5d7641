package app.zalletix.presenter.login.bindcard;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.VipCardBean;

import java.util.ArrayList;

/**
 * 手机号名下会员卡列表的回调
 */
public interface VipCardView extends BaseView {

    /**
     * @param list 该手机号的会员卡，可能为空
     */
    void onCardListSuccess(ArrayList<VipCardBean> list);
}
