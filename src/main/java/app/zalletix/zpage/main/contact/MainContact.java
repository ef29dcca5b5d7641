package app.zalletix.zpage.main.contact;

import app.zalletix.entity.resulte.ConfigVo;
import app.zalletix.entity.resulte.LiveConfigBean;
import app.zalletix.entity.resulte.RongUserVo;

/**
 * 首页（MainActivity）与 MainPresenter 的约定：Presenter 发起请求，结果通过 View 的对应回调返回。
 */
public interface MainContact {

    interface View {
        /**
         * 融云 token，用于连接融云 IM
         */
        void onRongTokenSuccess(String rongToken);

        /**
         * 直播配置（直播 licence 与腾讯 IM 的 appId）
         */
        void onLiveConfigSuccess(LiveConfigBean liveConfigBean);

        /**
         * 融云用户信息（昵称、头像）
         */
        void onRongUserInfoSuccess(RongUserVo rongUserVo);

        /**
         * 通用配置（余额、宠物卡等开关），回调前各项已存入 SpManager
         */
        void onConfigSuccess(ConfigVo configVo);
    }

    interface Presenter {
        void getRongToken();

        void getLiveConfig();

        void getRongUserInfo(String customerId);

        void getGeneralConfig();
    }
}
