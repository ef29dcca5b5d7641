/*
 * Callbacks BirthdayPresenter uses to hand results back to its screen.
 */
package app.zalletix.presenter.person;

import app.zalletix.common.base.BaseView;

public interface BirthdayView extends BaseView {
    void getUpdateBirthday(String str);

    void addIntegralFormBaseInfo();
}
