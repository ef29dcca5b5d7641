/*
 * Declares a page decoration request that takes a map of parameters, with the view receiving the
 * resulting PageDecorationResult.
 */
package app.zalletix.presenter.storeid;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.PageDecorationResult;

import java.util.HashMap;

/**
 * 页面装修
 */
public interface PageDecorationContract {
    interface View extends BaseView {
        void dealPageDecoration(PageDecorationResult pageDecorationResult);
    }

    interface Presenter {
        void pageDecoration(HashMap<String, Object> hashMap);
    }
}
