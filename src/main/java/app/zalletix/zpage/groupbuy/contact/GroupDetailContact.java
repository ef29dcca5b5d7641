package app.zalletix.zpage.groupbuy.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.FightTogetherEntity;
import app.zalletix.entity.resulte.GroupDetailBean;
import app.zalletix.entity.resulte.GroupInfoBean;

import java.util.List;

/**
 * The page after paying for a group buy: the group's state, the product of the group (for
 * sharing) and the names of others buying in groups.
 */
public interface GroupDetailContact {

    interface View extends BaseView {

        void groupDetailSuccess(GroupDetailBean detailBean);

        void getGroupInfo(GroupInfoBean groupInfoBean);

        void showHasFightTogether(List<FightTogetherEntity> list);
    }
}
