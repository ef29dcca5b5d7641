package app.zalletix.presenter.pay;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.BaseResultEntity;

/**
 * 设置、找回或修改余额支付密码的页面
 */
public interface PayFindView extends BaseView {

    /**
     * 接口的原始结果（code、msg），由页面判断成功与否
     */
    void dealResult(BaseResultEntity result);
}
