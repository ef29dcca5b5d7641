package app.zalletix.presenter.store;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.MemberLifeResult;

/**
 * Answers of MemberLifePresenter: the signed-in days, a sign-in done, and the reminder switch
 * changed.
 */
public interface MemberLifeView extends BaseView {

    void getSignList(MemberLifeResult memberLifeResult);

    void getSign(String msg);

    void getSignSwitch(String msg);
}
