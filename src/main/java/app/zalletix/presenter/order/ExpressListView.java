package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ExpressBean;

import java.util.List;

/**
 * 选择快递公司
 */
public interface ExpressListView extends BaseView {

    /**
     * 全部快递公司
     */
    void expressListSuccess(List<ExpressBean> data);

    /**
     * 按名称搜到的快递公司
     */
    void searchExpressListSuccess(List<ExpressBean> data);
}
