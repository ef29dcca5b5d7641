package app.zalletix.presenter.calssify;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.PlatformClassifyResult;

import java.util.List;

/**
 * Answer of ClassifyPresenter: the platform's category tree (primary categories with their
 * children).
 */
public interface ClassifyView extends BaseView {

    void getCategoryList(List<PlatformClassifyResult> list);
}
