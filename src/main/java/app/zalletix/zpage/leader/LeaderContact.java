/*
 * Pairs the leader application page with its presenter. applyLeader leads to onApplySuccess, and
 * getImage leads to onImageSuccess. LeaderPresenter implements the presenter side.
 */
package app.zalletix.zpage.leader;

import android.app.Activity;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.LeaderModule;

/**
 * 团长申请页与 LeaderPresenter 之间的约定
 */
public interface LeaderContact {

    interface View extends BaseView {
        /**
         * 申请已提交
         */
        void onApplySuccess(String result);

        /**
         * 团长招募图
         */
        void onImageSuccess(String url);
    }

    interface Presenter {
        void applyLeader(LeaderModule module, Activity activity);

        void getImage(String channelId, String roleId);
    }
}
