package app.zalletix.zpage.prodetails.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.WriteStoreVo;

import java.util.List;

/**
 * The store picker of a product (pick-up stores that stock it): one page of stores.
 */
public interface ChooseStoreContact {

    interface View extends BaseView {
        void onSuccess(List<WriteStoreVo.ListBean> listBeanList);
    }
}
