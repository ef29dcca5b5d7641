package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 售后原因列表
 */
public interface OrderRefundsReasonView extends BaseView {

    /**
     * @param data 每个 map 的 key 是原因 id，value 是原因文字
     */
    void orderRefundsReasonSuccess(List<Map<String, String>> data);
}
