package app.zalletix.presenter.publish;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;

/**
 * 商品全部评价页的回调
 */
public interface AllPublishView extends BaseView {

    /**
     * 一页评价
     */
    void getAllPublish(AllPublishResult allPublishResult);

    /**
     * 各分类（全部、好评、中评、差评、有图）的评价数
     */
    void getAllNumber(AllPublishNumberResult allPublishNumberResult);
}
